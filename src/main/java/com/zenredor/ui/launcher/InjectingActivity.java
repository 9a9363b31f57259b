/*
 * Base for LauncherActivity that connects it to Hilt. The constructor registers a listener so that
 * inject() runs once the activity has a context; inject() casts the generated component to
 * LauncherActivityInjector to fill LauncherActivity's fields. onCreate then fetches the
 * SavedStateHandleHolder from the lazily built ActivityComponentManager, and onDestroy clears it.
 * generatedComponent and getComponentManager share that one manager.
 */
package com.zenredor.ui.launcher;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.LauncherActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectingActivity extends AppCompatActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder componentManager;
    /**
     * Volatile so that a thread which sees the cache non-null outside the lock also sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    /**
     * Set on the first inject, so later context-available callbacks do nothing.
     */
    private boolean injected = false;

    InjectingActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectingActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is fetched only when the application is a Hilt component manager; otherwise
        // it stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentManager = getComponentManager().getSavedStateHandleHolder();
            // Only a holder that reports itself invalid receives the activity's default creation
            // extras; a valid holder is left as is.
            if (this.componentManager.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that view models requested through DefaultFactoryProvider can
        // be built by Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // Clearing happens after super.onDestroy, and only if onCreate stored a holder.
        super.onDestroy();
        SavedStateHandleHolder componentHandle = this.componentManager;
        if (componentHandle != null) {
            componentHandle.clear();
        }
    }

    // lazily created once, guarded by double-checked locking
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injection call, so a throwing injection is not retried.
        this.injected = true;
        ((LauncherActivityInjector) generatedComponent()).injectLauncherActivity((LauncherActivity) UnsafeCasts.unsafeCast(this));
    }
}
