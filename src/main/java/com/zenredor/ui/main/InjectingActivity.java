/*
 * Base activity that connects to Hilt's generated component. A listener registered during
 * construction injects the activity once its context is available. onCreate then takes the
 * saved-state holder from the component manager, which is built lazily on first use. The default
 * ViewModel factory is wrapped by Hilt's activity factory, and onDestroy clears the holder.
 * injectActivity expects the runtime instance to be a MainFragmentActivity.
 */
package com.zenredor.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.update.FlexibleUpdateActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.home2.ActivityInjector;

public abstract class InjectingActivity extends FlexibleUpdateActivity implements GeneratedComponentManager {

    private final Object                   componentLock    = new Object();
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager
     * without taking componentLock.
     */
    private volatile ActivityComponentManager      componentManager;
    private          SavedStateHandleHolder       componentHelper;
    /**
     * Makes injectActivity a one-time action even if the context-available callback fires again.
     */
    private          boolean               injected         = false;

    InjectingActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is fetched only when the application is itself a GeneratedComponentManager;
        // otherwise componentHelper stays null.
        if(getApplication() instanceof GeneratedComponentManager) {
            componentHelper = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default view-model creation extras; a valid one is
            // left as it is.
            if(componentHelper.isInvalid()) {
                componentHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if(componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    // The second null check under the lock stops two threads that both passed the
                    // first check from creating two managers.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // The injector's inject method takes the concrete MainFragmentActivity type, so this
            // instance is cast to it.
            MainFragmentActivity activity = (MainFragmentActivity) UnsafeCasts.unsafeCast(this);
            ActivityInjector modules = (ActivityInjector) generatedComponent();
            modules.inject(activity);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder because the application is not a
        // GeneratedComponentManager.
        if (componentHelper != null) {
            componentHelper.clear();
        }
    }
}
