/*
 * Injects MainTabsFragment through Hilt when it attaches: each onAttach overload builds the
 * context wrapper and then calls inject, which casts the fragment component to
 * MainTabsFragmentInjector. getContext and onGetLayoutInflater hand out wrapped contexts, so code
 * using them reaches the same fragment component. View models come from Hilt's factory. Attaching
 * again to a different activity is refused, because the cached wrapper stays tied to the first
 * one.
 */
package app.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.update.ConnectionAwareFragment;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MainTabsFragment, the main screen's tab host. It supplies a wrapped context, a
 * lazily created component and a one-time injection.
 */
public abstract class BaseFragment extends ConnectionAwareFragment implements GeneratedComponentManagerHolder {
    /**
     * Guards the creation of componentManager; a dedicated object keeps this lock apart from the
     * fragment itself.
     */
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * True when the get-context fix is disabled for the host. getContext then keeps returning the
     * cached wrapper after detach.
     */
    private boolean hasParentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Never reset once true, so one fragment instance injects only once.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        // Created only on the first call. Later calls keep that wrapper even if the underlying
        // context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is attached again to an activity other than the one the cached
        // wrapper was built from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // onAttach(Context) already routes through onAttach(Activity) when an activity is the
        // host, so inject() runs twice. The injected flag stops the second run.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null after detach unless the get-context fix is disabled. In that case the
        // original wrapper keeps being returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        // Builds the wrapper on first access if onAttach has not already done it.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // cloneInContext returns a new inflater, so the inflater from super is left unchanged.
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so views inflated here can be injected.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first request for the component builds the manager through componentManager.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one: view models set up for Hilt get their
        // dependencies, and others fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field guarantees other threads see a completely
        // constructed manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // createComponentManager is called at most once per fragment, and only inside
                    // the lock.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; it runs only under the lock in
     * componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (injected) {
            return;
        }
        // Set before injecting, so a repeated call returns early. The cast below fails for any
        // subclass other than MainTabsFragment.
        injected = true;
        ((MainTabsFragmentInjector) generatedComponent()).injectMainTabsFragment((MainTabsFragment) UnsafeCasts.unsafeCast(this));
    }
}
