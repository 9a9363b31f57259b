/*
 * Chooses locale strings from two device values, a configurable default and a configurable
 * supported list. applyConfig replaces the default and list from a string map; getSupportedLocales
 * then keeps, in the order device locale, device language, default, only candidates found in that
 * list, falling back to en-gb. getDefaultLocale, getLanguage and resolveLocale all derive from
 * that filtered list, so their results change only after applyConfig.
 */
package locale;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DeviceLocaleProvider implements LocaleProvider {
    public static final Companion companion = new Companion(null);
    private final String deviceLangLocale;
    private final String deviceLang;
    /**
     * Starts empty, which makes getSupportedLocales return just en-gb until applyConfig supplies a
     * list.
     */
    private List supportedLocales;
    /**
     * Only a candidate for getSupportedLocales; getDefaultLocale may return a different value.
     */
    private String defaultLocale;

    public DeviceLocaleProvider(String deviceLangLocale, String deviceLang) {
        Intrinsics.checkNotNullParameter(deviceLangLocale, "deviceLangLocale");
        Intrinsics.checkNotNullParameter(deviceLang, "deviceLang");
        this.deviceLangLocale = deviceLangLocale;
        this.deviceLang = deviceLang;
        this.supportedLocales = CollectionsKt.emptyList();
        this.defaultLocale = "en-gb";
    }

    public String getLanguage() {
        // Takes the text before the first hyphen of the preferred locale, so de-de gives de and
        // en-gb gives en.
        List parts = StringsKt.split(this.getDefaultLocale(), new String[]{"-"}, false, 0);
        List nonEmptyParts = !parts.isEmpty() ? parts : null;
        if (nonEmptyParts != null) {
            String language = (String)nonEmptyParts.get(0);
            if (language != null) {
                return language;
            }
        }

        return "en";
    }

    public List getSupportedLocales() {
        List resolved = (List)(new ArrayList());

        // Example: list en-gb,de-de,de with device values de-de and de and default en-gb yields
        // de-de, de, en-gb; with an empty list nothing matches and en-gb is returned.
        for(String locale : (List<String>) CollectionsKt.listOf(new String[]{this.deviceLangLocale, this.deviceLang, this.defaultLocale})) {
            if (this.supportedLocales.contains(locale)) {
                ((Collection)resolved).add(locale);
            }
        }

        List nonEmptyResolved = !resolved.isEmpty() ? resolved : null;
        return nonEmptyResolved == null ? CollectionsKt.listOf("en-gb") : nonEmptyResolved;
    }

    public String resolveLocale(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        String resolved = "en-gb";

        // The first match wins, so the highest-priority supported locale found in the map is
        // used. The map keys must be lowercase.
        for(String supportedLocale : (List<String>) this.getSupportedLocales()) {
            // Each candidate is lowered for the lookup but the returned value keeps its original
            // case; with map keys de and fr and candidates de-de, de, the result is de.
            String lowered = supportedLocale.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
            if (map.containsKey(lowered)) {
                resolved = supportedLocale;
                break;
            }
        }

        return resolved;
    }

    public String getDefaultLocale() {
        List supportedLocales = this.getSupportedLocales();
        List nonEmptyLocales = !supportedLocales.isEmpty() ? supportedLocales : null;
        if (nonEmptyLocales != null) {
            // The first filtered candidate wins, so a supported device locale outranks the
            // configured default.
            String first = (String)nonEmptyLocales.get(0);
            if (first != null) {
                return first;
            }
        }

        return "en-gb";
    }

    public void applyConfig(Map config) {
        // A null map or a missing key leaves the corresponding field unchanged.
        if (config != null) {
            String rawDefault = (String)config.get("default_locale");
            if (rawDefault != null) {
                String loweredDefault = rawDefault.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(loweredDefault, "toLowerCase(...)");
                this.defaultLocale = loweredDefault;
            }
        }

        if (config != null) {
            String rawSupported = (String)config.get("supported_locales");
            if (rawSupported != null) {
                // Brackets are stripped anywhere in the string and the rest is lowered, so
                // [EN-GB,De] becomes en-gb,de.
                String cleaned = StringsKt.replace(StringsKt.replace(rawSupported, "[", "", false), "]", "", false).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(cleaned, "toLowerCase(...)");
                Collection trimmedParts;
                trimTrailingEmpty: {
                    List pieces = (new Regex(",")).split(cleaned, 0);
                    if (!pieces.isEmpty()) {
                        ListIterator iterator = pieces.listIterator(pieces.size());

                        // Drop trailing empty entries
                        while(iterator.hasPrevious()) {
                            // previous walks from the end; at the first non-empty piece nextIndex
                            // equals its index, so taking index plus one keeps it, giving 1 for
                            // a,, while an all-empty split falls through to an empty list.
                            if (((CharSequence)iterator.previous()).length() != 0) {
                                trimmedParts = CollectionsKt.take((Iterable)pieces, iterator.nextIndex() + 1);
                                break trimTrailingEmpty;
                            }
                        }
                    }

                    trimmedParts = CollectionsKt.emptyList();
                }

                String[] localeArray = (String[])((Collection)trimmedParts).toArray(new String[0]);
                this.supportedLocales = CollectionsKt.listOf(Arrays.copyOf(localeArray, localeArray.length));
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
