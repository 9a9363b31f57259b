package locale;

import java.util.List;
import java.util.Map;

/**
 * Interface for handling locale-related operations.
 * Provides methods to retrieve and apply locale configurations.
 */
public interface LocaleProvider {
    /**
     * Returns the language part of the preferred locale.
     */
    String getLanguage();

    /**
     * Returns the device and default locales that are supported, or a fallback list.
     */
    List<String> getSupportedLocales();

    /**
     * Returns the supported locale whose key is present in the map.
     * Returns a fallback locale if none is present.
     */
    String resolveLocale(Map map);

    /**
     * Returns the preferred locale, the first of the supported locales.
     */
    String getDefaultLocale();

    /**
     * Applies configuration settings for supported locales.
     * @param config A map containing locale-related configuration values.
     */
    void applyConfig(Map config);
}
