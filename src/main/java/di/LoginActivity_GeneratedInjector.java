/*
 * Installing this interface in the activity component makes the generated component implement
 * injectLoginActivity, which fills the activity's injected members from bindings visible at
 * activity scope.
 */
package di;

import com.zenredor.ui.login.LoginActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Hilt entry point that injects LoginActivity; its base BaseLoginActivity casts the generated
 * activity component to it.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivity_GeneratedInjector {

    void injectLoginActivity(LoginActivity activity);
}
