/*
 * Implements DataProvider by handing work to shared objects: CacheManager, the preferences from
 * getEncryptedPrefs, the onboarding repository, the locale provider and the AppConfig singleton.
 * saveOnboardingMetadata stores metadata in memory, keyed by metadata id, and
 * getOnboardingMetadata reads it back as a copied list. fetchOnboardingMetadata asks the
 * repository instead and does not touch that map.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import at.intros.api.models.ConfigCallResultApplication;
import at.intros.api.models.cpf.CpfData;

import app.cache.CacheManager;
import app.onboarding.OnboardingRepository;

import com.zenredor.App;
import com.zenredor.data.AppConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import locale.LocaleProvider;

public final class DataProviderImpl implements DataProvider {

    public static final Companion Companion = new Companion(null);
    public static final int LIMIT = 8;
    private final LocaleProvider languageRepository;
    private final OnboardingRepository onboardingRepository;
    /**
     * Keyed by getMetadataId and kept in insertion order. Each save replaces all of it, and it is
     * never null after construction.
     */
    private LinkedHashMap<Integer, CpfData> metadataById;


    public DataProviderImpl(Context context, LocaleProvider languageRepository, OnboardingRepository onboardingRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(languageRepository, "languageRepository");
        Intrinsics.checkNotNullParameter(onboardingRepository, "onboardingRepository");
        this.languageRepository = languageRepository;
        this.onboardingRepository = onboardingRepository;
        // The context is used only to load the app name and is not kept.
        AppConfig.getInstance().loadAppName(context);
        this.metadataById = new LinkedHashMap<>();
    }

    @Override
    public void clearCache() {
        CacheManager.clear();
    }

    @Override
    public void clearAccessToken() {
        SharedPreferences.Editor edit = App.Companion.getInstance().getEncryptedPrefs().edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        // Only the ACCESS_TOKEN key is removed. apply updates the in-memory preferences at once
        // and writes to disk in the background.
        edit.remove("ACCESS_TOKEN");
        edit.apply();
    }

    @Override
    public Object fetchOnboardingMetadata(Continuation<? super List<CpfData>> continuation) {
        // The Object return type and trailing Continuation follow Kotlin's suspend calling
        // convention. NoOpAction is the callback passed along, so invoking it does nothing.
        return this.onboardingRepository.fetchMetadata(NoOpAction.INSTANCE, continuation);
    }

    @Override
    public boolean saveAppConfig(ConfigCallResultApplication appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        try {
            // Locale settings are applied before the merge, so if the merge throws, the locale
            // change stays in place while the method returns false.
            this.languageRepository.applyConfig(appConfig.getLocaleSettings());
            AppConfig.getInstance().mergeFrom(AppConfig.fromConfigResult(appConfig));
            return true;
        } catch (Throwable th) {
            Log.d("DataProvider", "SaveConfig", th);
            return false;
        }
    }

    @Override
    public void saveOnboardingMetadata(List<CpfData> onboardingMetadata) {
        Intrinsics.checkNotNullParameter(onboardingMetadata, "onboardingMetadata");
        // Clearing first makes each call a full replacement, and an empty list leaves the map
        // empty. With ids 3, 5, 3 the map ends with two entries in the order 3, 5, and id 3 holds
        // the third item, because put on an existing key keeps its position.
        this.metadataById.clear();
        for (CpfData data : onboardingMetadata) {
            this.metadataById.put(data.getMetadataId(), data);
        }
    }

    @Override
    public List<CpfData> getOnboardingMetadata() {
        // Each call builds a new list, so callers can change it without affecting the map.
        return new ArrayList(this.metadataById.values());
    }

    static final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpAction INSTANCE = new NoOpAction();

        NoOpAction() {
            super(0);
        }

        public final void doNothing() {
        }

        @Override
        public Unit invoke() {
            doNothing();
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
