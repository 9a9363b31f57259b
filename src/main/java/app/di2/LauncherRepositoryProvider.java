package app.di2;

import android.content.Context;

import app.data.DataProvider;
import app.di2.support.NullChecks;
import app.di2.support.ProvidesContract;
import locale.LocaleProvider;
import app.onboarding.OnboardingRepository;

/**
 * Static bridge from AppModule's launcher repository method, which returns a DataProviderImpl
 * typed as DataProvider.
 */
public abstract class LauncherRepositoryProvider implements ProvidesContract {

    public static DataProvider provideLauncherRepositoryFromModule(AppModule instance, Context context, LocaleProvider languageRepository, OnboardingRepository onboardingRepository) {
        // Arguments go to the module unchanged; the result goes through NullChecks.requireNonNull.
        return NullChecks.requireNonNull(instance.provideLauncherRepository(context, languageRepository, onboardingRepository));
    }
}
