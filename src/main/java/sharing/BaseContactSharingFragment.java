/*
 * Adapts the fragment to Hilt without injecting anything. It swaps the fragment's context and
 * layout inflater for wrappers tied to its component, builds that component lazily on first
 * request and routes default view-model creation through Hilt's factory. The context wrapper is
 * made on the first attach and reused; the component manager is made at most once, under a lock.
 */
package sharing;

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

/**
 * Hilt base of OnboardingContactSharingFragment (an onboarding step): gives the fragment its Hilt component, so that its
 * view model comes from Hilt's view-model factory. The step has no injected fields.
 */
public abstract class BaseContactSharingFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that reads it non-null also sees the fully built manager without
     * taking the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * This holds the get-context-fix flag; when true, getContext keeps returning the wrapper after
     * detach.
     */
    private boolean hasContextBase;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // super runs first so that super.getContext() exists when the wrapper is built.
        super.onAttach(activity);
        // This fails when an earlier wrapper belongs to another activity, that is, when the same
        // instance was attached to a new activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With an activity host, super.onAttach(context) also reaches onAttach(Activity), so the
        // wrapper usually exists by now and this call does nothing.
        ensureContextWrapper();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasContextBase) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt wrapper as their context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models get their constructor arguments from the component; any other view
        // model falls back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
