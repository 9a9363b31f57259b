/*
 * Base activity that wires Hilt dependency injection into the onboarding flow activity. It creates
 * its component manager lazily under a lock and injects once, when the context first becomes
 * available. In onCreate it takes the manager's SavedStateHandleHolder and gives it view-model
 * creation extras when the holder is invalid. onDestroy clears that holder, and Hilt's activity
 * factory wraps the default view-model factory.
 */
package com.zenredor.ui.onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import app.ui.update.UpdateCheckActivity;

import di.OnboardingFlowActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OnboardingBaseActivity extends UpdateCheckActivity implements GeneratedComponentManager {
    /**
     * The lock and the volatile componentManager give double-checked locking, so only one manager
     * is created even when several threads ask at once.
     */
    private final Object componentLock;
    private boolean injected;
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder activityComponent;

    OnboardingBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so injection runs as soon as the context is available,
        // ahead of this class's own onCreate work.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                OnboardingBaseActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Skipped when the Application is not a Hilt component manager, which leaves the holder
        // null.
        if ((getApplication() instanceof GeneratedComponentManager)) {
            SavedStateHandleHolder componentHandle = getComponentManager().getSavedStateHandleHolder();
            activityComponent = componentHandle;
            if (componentHandle.isInvalid()) {
                activityComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting so later context callbacks do not inject again; unsafeCast
            // relies on this instance being an OnboardingFlowActivity.
            injected = true;
            ((OnboardingFlowActivity_GeneratedInjector) generatedComponent()).injectOnboardingFlowActivity((OnboardingFlowActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentHandle = activityComponent;
        // The holder is null when injectIfNeeded skipped it, so only a fetched holder is cleared.
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }
}
