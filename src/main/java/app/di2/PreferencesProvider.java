/*
 * Supplies UserSettings by passing the Android Context and the UserRepository to the module's
 * provideUserSettings; a null result throws NullPointerException before the cast.
 */
package app.di2;

import android.content.Context;

import app.repository.UserRepository;
import app.repository.UserSettings;

public abstract class PreferencesProvider implements dagger.internal.Factory {
    public static UserSettings provide(AppModule module, Context context, UserRepository userRepository) {
        return (UserSettings)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserSettings(context, userRepository));
    }
}
