/*
 * Supplies a TranslationRepository by handing the LocaleProvider, SharedPref, AppConfig and
 * RestApi to the module's provideAppRepository; a null result throws NullPointerException before
 * the cast runs.
 */
package app.di2;

import app.network.RestApi;

import com.zenredor.data.AppConfig;
import com.zenredor.data.SharedPref;
import com.zenredor.data.TranslationRepository;

import locale.LocaleProvider;

public abstract class AccountProvider implements dagger.internal.Factory {
    public static TranslationRepository provide(AppModule module, LocaleProvider localeProvider, SharedPref pref, AppConfig appConfig, RestApi restApi) {
        return (TranslationRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppRepository(localeProvider, pref, appConfig, restApi));
    }
}
