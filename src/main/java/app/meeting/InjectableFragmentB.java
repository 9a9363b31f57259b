package app.meeting;

import Ya.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.update.ConnectionAwareFragment;

import bb.DefaultViewModelFactories;

import cb.FragmentComponentManager;

import eb.Preconditions;
import eb.UnsafeCasts;
import eb.b_2;

/**
 * Base for MeetingDetailFragment that wraps the context with a component manager and injects once
 * on attach.
 */
public abstract class InjectableFragmentB extends ConnectionAwareFragment implements b_2 {
    private ContextWrapper contextWrapper;
    private boolean componentAvailable;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Wraps only once; later attaches reuse the first wrapper.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.b(super.G(), this);
            this.componentAvailable = FragmentGetContextFix.a(super.G());
        }
    }

    @Override
    public void E0(Activity activity) {
        super.E0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattaching to a different activity, since the cached wrapper is bound to the
        // first one.
        Preconditions.c(contextWrapper == null || FragmentComponentManager.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void F0(Context context) {
        super.F0(context);
        ensureContext();
        inject();
    }

    @Override
    public Context G() {
        // Returns the wrapper even after detach when componentAvailable is set; otherwise null
        // with no host.
        if (super.G() != null || this.componentAvailable) {
            ensureContext();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public LayoutInflater R0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.R0(savedInstanceState);
        // Inflater clone carries the component context so inflated views can be injected.
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public ViewModelProvider.Factory g() {
        return DefaultViewModelFactories.b(this, super.g());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking; the volatile field makes the published manager visible to all
        // threads.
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
        // Both attach callbacks may run; the flag keeps injection to one time.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) d()).inject((MeetingDetailFragment) UnsafeCasts.a(this));
        }
    }
}
