/*
 * Gives a fragment Hilt dependency injection: on attach it wraps the host context so Hilt can find
 * the fragment component, then injects members once through the HostInjector entry point. The
 * component manager is created lazily and kept for the fragment's life. generatedComponent, the
 * layout inflater and the ViewModel factory all go through that manager or through wrapped
 * contexts, so views and ViewModels made by the fragment resolve from the same component. Attach
 * must come before injection, because the wrapper needs the host context.
 */
package app.barcode;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract  class BaseHiltFragment extends ConnectionAwareFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * True when the host has the get-context fix disabled; getContext then keeps returning the
     * wrapper even after the fragment has lost its host context.
     */
    private boolean usesHiltContext;
    /**
     * Volatile so the double-checked locking in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one, so a second attach must find the same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // super.onAttach(context) may itself call onAttach(Activity), so both overloads reach
        // injectOnce, and its flag keeps injection to one run.
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Once detached, the plain context is null and this returns null to match, unless the fix
        // is disabled; in that case the cached or newly built wrapper is returned.
        if (super.getContext() == null && !usesHiltContext) return null;
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a Hilt-aware wrapper so views inflated from this fragment's
        // layouts can be injected too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt ViewModels are built from this fragment's component,
        // while other ViewModels fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a failed inject is not retried on a later
            // attach.
            injected = true;
            HostInjector injector = (HostInjector)generatedComponent();
            // Injection targets ScanFragment, so a subclass that is not a ScanFragment fails here
            // with a class cast error.
            ScanFragment fragment = (ScanFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }
}
