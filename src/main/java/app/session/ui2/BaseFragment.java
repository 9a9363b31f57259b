/*
 * Lets Hilt inject UserDetailFragment. The first attach wraps the host context so it reaches the
 * fragment component, then injects the fragment once through UserDetailInjector. getContext() and
 * the layout inflater hand out that wrapper, and view models come from Hilt's factory layered over
 * the framework's default. The component manager is built lazily, at most once, on the first call
 * to componentManager().
 */
package app.session.ui2;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the user detail page (UserDetailFragment): a wrapped context, the fragment component and Hilt's
 * view-model factory, so that its view model comes from the app's injection.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix together with the wrapper. When true, getContext() keeps
     * returning the wrapper after the framework's own context is gone.
     */
    private boolean contextDerived;
    /**
     * volatile so the double-checked creation in componentManager() hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to one time across repeated onAttach calls.
     */
    private boolean injected = false;

    private void ensureContext() {
        // Built once, from the first attach's context; later attaches reuse it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextDerived = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the activity the wrapper was built for, or checkState
        // throws. A first attach, with no wrapper yet, always passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // When unattached and contextDerived is false, this returns null, as the framework does,
        // and builds no wrapper from a null context.
        if (super.getContext() == null && !contextDerived) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the clone get a context that reaches the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void injectIfNeeded() {
        if (!injected) {
            // Marked before the call, so injection runs on the first attach only. The cast to
            // UserDetailFragment means only that class can extend this base.
            injected = true;
            ((UserDetailInjector) generatedComponent()).inject((UserDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
