/*
 * Base fragment that plugs into Hilt injection: on attach it wraps the host context in a
 * component-aware context and injects the fragment once. getContext and the layout inflater hand
 * out that wrapper, so lookups and inflated views resolve through the fragment's component. The
 * component manager is created lazily under a lock and backs generatedComponent, which injection
 * casts to ComponentInjector. ensureContext must run before componentContext is read, and onAttach
 * and getContext both call it first.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.update.ConnectionAwareFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltFragment extends ConnectionAwareFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    /**
     * True when the get-context fix flag is disabled; getContext then keeps returning the cached
     * wrapper after the fragment loses its host context.
     */
    private boolean contextDerived;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        // Built only once; later attaches reuse the first wrapper, which is why onAttach(Activity)
        // checks that the activity has not changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextDerived = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails when a wrapper from an earlier attach belongs to a different activity, because the
        // cached wrapper would still point at the old host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");

        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextDerived) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component wrapper so the views it inflates see the
        // fragment's component context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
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
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check stops two threads from each creating a manager.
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

    /**
     * Runs injection at most once per instance even though both onAttach overloads call it; inject
     * expects this object to be a LeadNotesFragment.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((LeadNotesFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
