/*
 * Implements DeviceInfo from four sources: resources and encrypted preferences read through the
 * App singleton, the secure Android id, and the injected LocaleProvider. Most getters other than
 * getDeviceId() and getLanguage() go through App.Companion.getInstance(), so they need
 * App.onCreate() to have run.
 */
package com.zenredor.data;

import android.content.Context;
import android.provider.Settings;

import app.network.DeviceInfo;

import com.zenredor.App;
import com.zenredor.R;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleProvider;

import kotlin.text.Regex;

public final class DeviceInfoProvider implements DeviceInfo {
    private final Context appContext;
    private final LocaleProvider languageRepo;

    public DeviceInfoProvider(Context context, LocaleProvider languageRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(languageRepository, "languageRepository");
        this.appContext = context;
        this.languageRepo = languageRepository;
    }

    @Override
    public String getBuildType() {
        // Reads through App's singleton rather than the injected appContext.
        String string = App.Companion.getInstance().getResources().getString(R.string.app_build_type);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public String getAccessToken() {
        // Opens the encrypted preferences anew on each call; returns null when no ACCESS_TOKEN has
        // been stored.
        return App.Companion.getInstance().getEncryptedPrefs().getString("ACCESS_TOKEN", null);
    }

    @Override
    public String getUserAgent() {
        // Every character outside A–Z, a–z and 0–9 is removed from the app name, so "My App!"
        // becomes "MyApp", and a fixed version suffix is appended.
        Regex regex = new Regex("[^A-Za-z0-9]");
        String string = App.Companion.getInstance().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return regex.replace(string, "") + "/10.24.7.4643/24103015";
    }

    @Override
    public String getDeviceId() {
        String string = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
        // A missing ANDROID_ID becomes an empty string, so callers never receive null.
        return string == null ? "" : string;
    }

    @Override
    public String getLanguage() {
        return languageRepo.getDefaultLocale();
    }
}
