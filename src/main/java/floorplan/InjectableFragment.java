/*
 * Base fragment that ties Hilt member injection to the attach lifecycle. On attach it builds a
 * context wrapper bound to this fragment, then injects once through the FloorPlanInjector entry
 * point. getContext and the layout inflater both hand out wrapped contexts, so lookups reach the
 * fragment's component. The component manager is created lazily, and the default view-model
 * factory is wrapped for Hilt view models.
 */
package floorplan;

import dagger.hilt.android.flags.FragmentGetContextFix;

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

public abstract class InjectableFragment extends ConnectionAwareFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once per attach cycle by initHostContext and returned by getContext.
     */
    private ContextWrapper hostContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; getContext
     * consults it when the base context is null.
     */
    private boolean hasHostContext;
    /**
     * volatile so the double-checked creation in componentManager publishes the instance to other
     * threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject so a repeated onAttach does not inject twice.
     */
    private boolean injected = false;

    private void initHostContext() {
        if (hostContext == null) {
            hostContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper =  this.hostContext;
        // Rejects reattachment to a different activity: if a wrapper already exists, its activity
        // must be the one passed now.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHostContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initHostContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is null and the flag is false. Otherwise it
        // creates the wrapper if needed and returns it.
        if (super.getContext() == null && !hasHostContext) {
            return null;
        }
        initHostContext();
        return hostContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper of itself, so views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base factory; FactorySupplier obtains this through the
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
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
     * The cast assumes this instance is a FloorPlanFragment, the only inject target the entry
     * point declares.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FloorPlanInjector) generatedComponent()).inject((FloorPlanFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
