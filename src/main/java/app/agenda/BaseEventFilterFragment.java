/*
 * Injection base for EventFilterFragment. On attach it wraps the host context and injects the
 * fragment through the EventFilterFragmentInjector entry point. That entry point comes from a
 * FragmentComponentManager built lazily on first use. getContext and onGetLayoutInflater hand out
 * wrapped contexts so lookups and inflated views resolve against this fragment's component. The
 * default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.agenda;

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

public abstract class BaseEventFilterFragment extends ConnectionAwareFragment implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Set when the wrapper is first built; when true, getContext keeps returning the wrapper even
     * after the superclass context has gone null.
     */
    private boolean hasParentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards inject so a second onAttach, through either overload, does not inject the fragment
     * again.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        // Built only once per instance; later calls keep the first wrapper, which is why
        // onAttach(Activity) checks that it still belongs to the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would keep a wrapper around the old one,
        // so this throws instead of continuing with a stale context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Detached and without the flag: return null, as a plain fragment would, rather than a
        // wrapper around a context that is gone.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        // The inflater's own context is wrapped as well, so views inflated for this fragment see
        // its component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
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
        // Double-checked locking: the volatile field publishes the built manager to other threads,
        // and the lock keeps createComponentManager to a single run.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    protected void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((EventFilterFragmentInjector) generatedComponent()).injectEventFilterFragment(UnsafeCasts.unsafeCast(this));
    }
}
