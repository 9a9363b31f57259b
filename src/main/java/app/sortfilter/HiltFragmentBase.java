/*
 * Base fragment that wires Hilt injection: it wraps the host context in a component-aware
 * ContextWrapper, injects once on attach, and routes view-model creation through Hilt's default
 * factories. The component manager is created lazily under double-checked locking and backs
 * generatedComponent, which inject uses to reach the entry point. inject casts this to
 * SortFilterFragment. getContext returns the wrapper rather than the raw host context, building it
 * on demand through ensureContext.
 */
package app.sortfilter;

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

public abstract class HiltFragmentBase extends ConnectionAwareFragment implements GeneratedComponentManager {
    /**
     * Built once from the first host context and reused on later attaches.
     */
    private ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked first check in getComponentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Holds whether the Hilt get-context fix is disabled for this context; when set, getContext
     * keeps returning the wrapper even after super.getContext() becomes null.
     */
    private boolean parentContextFlag;
    private boolean injected = false;

    private void ensureContext() {
        // Only the first call builds the wrapper; later calls keep it, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean z = true;
        // On a repeated attach the cached wrapper must still belong to the same activity; a
        // different activity fails the state check instead of keeping a wrapper around the old
        // one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null; unless the fix flag is set this returns null
        // rather than the cached wrapper.
        if (super.getContext() == null && !this.parentContextFlag) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a component-aware wrapper so views inflated through it carry
        // the fragment's Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag limits injection to one run, even though both onAttach overloads call it and
        // attach can repeat.
        if (!this.injected) {
            this.injected = true;
            ((SortFilterEntryPoint) generatedComponent()).inject((SortFilterFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
