package app.notifications2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.update.ConnectionAwareFragment;
import managers.ComponentManager2;
import components.ContextUnwrapper;
import components.GeneratedComponentHolder;
import components.Preconditions;
import fragments.ContextChecks;
import viewmodels.ViewModelFactoryProvider;

/**
 * Base for Hilt-injected fragments. It supplies a component-aware Context, LayoutInflater and
 * ViewModel factory, and injects the fragment once when it is attached.
 */
public abstract class HiltFragmentBase extends ConnectionAwareFragment implements GeneratedComponentHolder {
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile ComponentManager2 componentManager;
    private boolean hasComponentContext;
    private boolean injected = false;

    /**
     * Built lazily on first need. The retained flag is captured from the base context at the same
     * moment the wrapper is created.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ComponentManager2.createContextWrapper(super.G(), this);
            this.hasComponentContext = ContextChecks.isContextRetained(super.G());
        }
    }

    @Override
    public void E0(Activity activity) {
        super.E0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach must bring the same Activity. A different one means the fragment
        // outlived its host, and the cached wrapper would point at the old Activity.
        Preconditions.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void F0(Context context) {
        super.F0(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public Context G() {
        // Before attach there is no base context. Null is returned unless the wrapper was already
        // built against a retained context.
        if (super.G() == null && !this.hasComponentContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater R0(Bundle bundle) {
        LayoutInflater inflater = super.R0(bundle);
        // The cloned inflater carries the component context, so views inflated by this fragment
        // resolve their dependencies from it.
        return inflater.cloneInContext(ComponentManager2.createInflater(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory g() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.g());
    }

    /**
     * Double-checked locking on a volatile field, so at most one manager is created even under
     * concurrent first calls.
     */
    public final ComponentManager2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ComponentManager2 createComponentManager() {
        return new ComponentManager2(this);
    }

    // Injects the fragment's dependencies only once per instance
    protected void injectFragment() {
        // The flag is set before attaching, so a re-entrant or repeated attach call never injects
        // twice.
        if (!this.injected) {
            this.injected = true;
            ((NotificationsAttachListener) generatedComponent()).attach((NotificationsFragment) ContextUnwrapper.unwrap(this));
        }
    }
}
