/*
 * Provides the schedule filter fragment's Hilt plumbing around one component manager created on
 * first use. On attach, the fragment wraps its base context once and then injects itself through
 * the component cast to ScheduleFilterInjector. getContext and the layout inflater hand out
 * wrapped contexts tied to that component, and the view-model factory is layered over the default
 * one. One instance must stay with a single host activity.
 */
package filters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ScheduleFilterFragment: a wrapped context, the fragment component and Hilt's
 * view-model factory, so the sheet's @HiltViewModel is created by the app's injection.
 */
public abstract class ScheduleFilterBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Set only together with the wrapper. When true, getContext returns the existing wrapper even
     * after the platform context becomes null, for example after detach. When false, getContext
     * returns null in that state.
     */
    private boolean hasBaseContext;
    /**
     * Volatile, so a thread that reads the field outside the lock sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking on the volatile field means only one component manager is created,
     * even under concurrent first access.
     */
    public final FragmentComponentManager componentManager() {
        FragmentComponentManager result = componentManagerInstance;
        if (result == null) {
            synchronized (componentManagerLock) {
                result = componentManagerInstance;
                if (result == null) {
                    componentManagerInstance = createComponentManager();
                    result = componentManagerInstance;
                }
            }
        }
        return result;
    }

    /**
     * The wrapper is built once on the first attach. Later calls keep the first context.
     */
    private void injectIfNeeded() {
        if (contextWrapper == null) {
            // super.getContext() is used because this class's own getContext calls injectIfNeeded,
            // and calling it here would recurse before the wrapper exists.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = contextWrapper;
        // A second attach to a different activity fails this check, because the wrapper is tied to
        // the first one and retained fragments are not supported.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // For an activity host, the androidx onAttach(Context) also calls the Activity overload.
        // The precondition check, wrapper setup and injection therefore run from that nested call
        // first, and the calls after it here do nothing.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    protected void inject() {
        // The flag makes injection run once even though both onAttach overloads call it.
        if (!injected) {
            injected = true;
            ((ScheduleFilterInjector) generatedComponent()).injectScheduleFilterFragment((ScheduleFilterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, with no base context, this returns null just as the platform fragment
        // would, instead of building a wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over the wrapped context so that inflated views can resolve the
        // same components.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform's default factory is passed in as the fallback for view models that Hilt
        // does not create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
