package com.zenredor.data;

import android.content.Context;
import android.provider.Settings;

import api.ClientInfoProvider;

import com.zenredor.App;
import com.zenredor.R;

import kotlin.jvm.internal.p_2;

import locale.LocaleProvider;

import kotlin.text.j_2;

public final class DeviceInfoProvider implements ClientInfoProvider {
    private final Context appContext;
    private final LocaleProvider languageRepo;

    public DeviceInfoProvider(Context context, LocaleProvider languageRepository) {
        p_2.f(context, "context");
        p_2.f(languageRepository, "languageRepository");
        this.appContext = context;
        this.languageRepo = languageRepository;
    }

    @Override
    public String getBuildType() {
        // Goes through the App singleton, not appContext, so it needs App.onCreate() to have run.
        String string = App.Companion.getInstance().getResources().getString(R.string.app_build_type);
        p_2.e(string, "getString(...)");
        return string;
    }

    @Override
    public String getAccessToken() {
        // Read directly from the encrypted store, so it sees the same "ACCESS_TOKEN" entry as
        // SharedPref.
        return App.Companion.getInstance().getEncryptedPrefs().getString("ACCESS_TOKEN", null);
    }

    @Override
    public String getUserAgent() {
        j_2 regex = new j_2("[^A-Za-z0-9]");
        String string = App.Companion.getInstance().getString(R.string.app_name);
        p_2.e(string, "getString(...)");
        // Strips every non-alphanumeric character from the app name and adds a fixed version
        // suffix, e.g. "My App!" becomes "MyApp/10.24.7.4643/24103015".
        return regex.e(string, "") + "/10.24.7.4643/24103015";
    }

    @Override
    public String getDeviceId() {
        String string = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
        // A null ANDROID_ID is turned into an empty string so callers never get null.
        return string == null ? "" : string;
    }

    @Override
    public String getLanguage() {
        return languageRepo.getDefaultLocale();
    }
}
