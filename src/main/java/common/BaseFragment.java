/*
 * Gives its subclasses a Hilt fragment component without generated code: the context wrapper, the
 * layout inflater and the default view-model factory all lead to a FragmentComponentManager
 * created lazily per instance. On attach, the wrapper is built from the host context and kept for
 * the fragment's life. getContext hands out that wrapper instead of the raw context, and inflated
 * views get their own wrapper. An instance must not be re-attached to a different activity.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


/**
 * Hilt base of the Compose-hosted login fragments (EventPickerFragment): it gives them the fragment component, so that their view models come from the Hilt factory; they have no injected members.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager {
    private volatile FragmentComponentManager componentManager;
    /**
     * Created on the first attach or getContext call and kept afterwards; onAttach(Activity)
     * compares the activity inside it against a newly attaching one.
     */
    private ContextWrapper componentContext;
    private boolean isHiltContext;
    private final Object componentLock = new Object();
    private boolean injected = false;

    protected BaseFragment() {
    }

    /**
     * Built once per instance; the flag reflects the context current when it is first created.
     */
    private void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A reused instance attached to another activity would keep a wrapper tied to the old one,
        // so that throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // Both attach overrides build the wrapper and set the injected flag, and each of those
        // steps does nothing the second time, so running both during one attach changes nothing.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the get-context fix is disabled, in which case the
        // stale wrapper is returned.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt wrapper as their context, so view-level injection can reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Hands out the manager's component; the manager itself is created on the first call here
        // or through getComponentManager.
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking on a volatile field, so only one manager is ever created even under
     * concurrent first calls.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the fragment's default one, so view models obtained through
        // ViewModelProvider without an explicit factory can be Hilt view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overridable so a subclass can supply another manager; getComponentManager calls it at most
     * once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set on the first onAttach; the subclasses declare no injected members, so there
     * is nothing further to inject.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
        }
    }
}
