/*
 * Installed in the activity component, so only the generated activity component implements this
 * method, which fills OnboardingFlowActivity's injected members.
 */
package di;

import com.zenredor.ui.onboarding.OnboardingFlowActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Hilt entry point that injects OnboardingFlowActivity; its base OnboardingBaseActivity casts the
 * generated activity component to it.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface OnboardingFlowActivity_GeneratedInjector {

    void injectOnboardingFlowActivity(OnboardingFlowActivity activity);
}
