/*
 * Injects LoginActivity through a Hilt activity component. The constructor registers a
 * context-available listener that calls inject, which creates the component manager on first use
 * and asks its component to inject the activity. After super.onCreate, the component's saved-state
 * holder is fetched and kept, and onDestroy clears it.
 */
package com.zenredor.ui.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import app.ui.update.UpdateCheckActivity;

import di.LoginActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for LoginActivity. UpdateCheckActivity supplies the frame with the progress overlay,
 * the content hooks (createContentView, onBindingReady) and the update check; this class builds
 * the activity component lazily, injects once as soon as a context is available and hands out the
 * Hilt view model factory, so the login screens share one activity-scoped LoginViewModel.
 */
public abstract class BaseLoginActivity extends UpdateCheckActivity implements GeneratedComponentManager {
    /**
     * Guards the one-time creation of componentManager.
     */
    private final Object componentLock;
    private boolean injected;
    /**
     * Volatile so that the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Kept only so that onDestroy can clear the holder; it stays null when the application has no
     * generated component.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    BaseLoginActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so that injection happens before onCreate, whose super
        // call already asks the child for its content view.
        registerInjector();
    }

    /**
     * The listener may fire more than once, which is why inject guards with a flag.
     */
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseLoginActivity.this.inject();
            }
        });
    }

    /**
     * Only applications that provide a generated component get a saved-state holder. Extras are
     * supplied once, when the holder is still invalid.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // getComponentManager builds the manager if injection has not already done so.
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Double-checked locking: the first check avoids the lock once the manager exists, and the
     * second stops two threads that both saw null from each creating one.
     */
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

    /**
     * Subclasses may override this to change how injection happens.
     */
    protected void inject() {
        // Runs at most once, even if the context becomes available again.
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing.
            injected = true;
            ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models such as LoginViewModel get their
        // injected constructor, while other view models fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point injection has already happened through the
        // context listener.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is read into a local before the null check and the clear.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
