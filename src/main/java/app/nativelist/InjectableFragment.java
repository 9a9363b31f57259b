/*
 * Base fragment that wires Hilt into a ListFragment. On attach it wraps the host context in a Hilt
 * context wrapper, then injects members once through the FragmentInjector entry point. That entry
 * point comes from a component manager built lazily on first use. getContext, the layout inflater
 * and the default ViewModel factory all return Hilt-aware versions, so views and view models
 * created by the fragment reach its component.
 */
package app.nativelist;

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

public abstract class InjectableFragment extends ConnectionAwareFragment implements GeneratedComponentManager {

    private final Object componentLock;
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    /**
     * True when Hilt's fragment getContext fix is disabled. In that case getContext keeps
     * returning the wrapper after the fragment loses its base context.
     */
    private boolean hasInjectedContext;
    private boolean injected = false;


    public InjectableFragment() {
        componentLock = new Object();
        hasInjectedContext = false;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Only the first call with no wrapper builds one; later calls keep that wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a repeated attach brings a different activity from the one the existing
        // wrapper was built around.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag stops a second injection when both onAttach overloads run during one
        // attach.
        injectOnce();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.hasInjectedContext) {
            // With no base context and the fix enabled, this reports no context, as a plain
            // fragment does.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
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
        if (this.componentManager == null) {
            // Double-checked locking. The volatile field lets the unlocked first read see a fully
            // built manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // The concrete subclass must be a ListFragment, since any other type fails this cast.
            ListFragment unsafeCasted = (ListFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(unsafeCasted);
        }
    }
}
