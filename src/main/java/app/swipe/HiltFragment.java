/*
 * Base screen fragment, built on ConnectionAwareFragment, that hooks Hilt injection into attach.
 * Each onAttach overload first builds a component-aware wrapper around the host context with
 * initContext, then calls inject once, which casts itself to SwipeFragment and passes itself to
 * the FragmentInjector entry point. A single lazily built FragmentComponentManager serves
 * generatedComponent, inject and the default view-model factory. getContext and the layout
 * inflater expose the wrapped context, so views resolve dependencies from this fragment's
 * component.
 */
package app.swipe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.update.ConnectionAwareFragment;

public abstract class HiltFragment extends ConnectionAwareFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once on first attach and reused for every later getContext call.
     */
    private ContextWrapper componentContext;
    /**
     * Set from the get-context-fix flag; if it is true, the wrapper is still returned after
     * detach.
     */
    private boolean contextInjected;
    /**
     * Volatile so that the double-checked lock hands other threads a completely constructed
     * manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();
    /**
     * Makes injection happen once per instance, even across repeated attaches.
     */
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a re-attach to a different activity, since the wrapper is tied to the activity
        // found on first attach.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // When there is no base context and the flag is false, the method reports null instead of
        // the old wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around the component wrapper so inflated views can reach the
        // fragment's bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is still missing; the inner check prevents a
        // second creation by a racing thread.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second call returns without injecting again.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject(((SwipeFragment) UnsafeCasts.unsafeCast(this)));
        }
    }
}
