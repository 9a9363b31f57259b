/*
 * Static helper that builds a DataProvider through AppModule.provideLauncherRepository from a
 * Context, locale provider and onboarding repository. It caches nothing itself, so each call
 * creates a new DataProviderImpl.
 */
package app.di2;

import android.content.Context;

import app.data.DataProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import locale.LocaleProvider;
import app.onboarding.OnboardingRepository;

public abstract class LauncherRepositoryProvider implements Factory {

    public static DataProvider provideLauncherRepositoryFromModule(AppModule instance, Context context, LocaleProvider languageRepository, OnboardingRepository onboardingRepository) {
        // Arguments go to the module unchanged; the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideLauncherRepository(context, languageRepository, onboardingRepository));
    }
}
