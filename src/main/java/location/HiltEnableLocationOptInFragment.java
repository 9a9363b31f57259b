/*
 * Gives EnableLocationOptInFragment a Hilt fragment component: attaching wraps the host context so
 * Hilt can find the component, the component is created on first use, and the subclass is injected
 * once. getContext and the layout inflater both hand out component-aware wrappers, and the default
 * view model factory is Hilt's. The subclass must be EnableLocationOptInFragment, as inject casts
 * to it.
 */
package location;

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
 * Hilt base of EnableLocationOptInFragment: a wrapped context, a lazily created fragment component, one injection on
 * the first attach, and the Hilt view model factory (EnableLocationOptInViewModel).
 */
public abstract class HiltEnableLocationOptInFragment extends Fragment implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Read from the context at wrapping time; true keeps getContext returning the wrapper after
     * detach.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    private void initializeComponentContext() {
        // Built once; later calls keep the first wrapper.
        if (contextWrapper == null) {
            // Wraps the host context so that lookups through getContext reach this fragment's
            // component.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment attached again to another activity would keep stale dependencies.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // AndroidX Fragment's onAttach(Context) calls this overload with the host activity, so
        // wrapping and injection normally happen here first.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Null after detach, unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component-aware context, so views inflated by this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds @HiltViewModel classes such as EnableLocationOptInViewModel and
        // passes other view models to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking; the volatile field publishes the finished manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable so a subclass can supply its own manager; componentManager calls it at most
     * once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call this; the flag keeps it to one injection.
        if (!injected) {
            // The casts fail unless this object is an EnableLocationOptInFragment and the
            // component implements EnableLocationOptInFragmentInjector.
            injected = true;
            ((EnableLocationOptInFragmentInjector) generatedComponent()).injectEnableLocationOptInFragment((EnableLocationOptInFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
