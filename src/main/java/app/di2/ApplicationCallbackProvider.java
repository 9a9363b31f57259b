package app.di2;

import app.callback.ApplicationCallback;
import app.di2.support.NullChecks;
import app.di2.support.ProvidesContract;

/**
 * Static bridge that returns the module's ApplicationCallback.
 */
public abstract class ApplicationCallbackProvider implements ProvidesContract {

    public static ApplicationCallback provideApplicationCallbackFromModule(AppModule instance) {
        // Each call yields a new ApplicationCallbackImpl from the module.
        return NullChecks.requireNonNull(instance.provideApplicationCallback());
    }
}
