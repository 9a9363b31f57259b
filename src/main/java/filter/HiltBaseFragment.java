package filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h0_2;

import app.ui.update.ConnectionAwareFragment;

import cb.f_2;

/**
 * Base fragment that supplies a Hilt-style component context and runs member injection once per
 * instance.
 */
public abstract class HiltBaseFragment extends ConnectionAwareFragment implements eb.b_2 {
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean hasParentContext;
    private boolean injected = false;
    /**
     * Built lazily and only once. Every later getContext call returns this same wrapper until the
     * fragment is gone.
     */
    private void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.getContext(), this);
            this.hasParentContext = Ya.a_2.a(super.getContext());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained fragment reattached to a new activity would keep a wrapper for the old one.
        // This check fails in that case.
        eb.c_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // Injection runs on each attach, but the injected flag limits it to a single time.
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and without a parent context. Otherwise it always
        // returns the component wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentContext;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment's component, not the raw activity
        // context.
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    @Override
    public final Object d() {
        return this.getComponentManager().d();
    }

    @Override
    public h0_2.c_2 getDefaultViewModelProviderFactory() {
        return bb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final f_2 getComponentManager() {
        // Double-checked locking. The volatile field makes the created manager visible to other
        // threads after the lock.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized(object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }

        }

        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before injecting, so repeat attaches skip injection even if this call throws.
            this.injected = true;
            ((FilterFragmentInjector) this.d()).injectFilterFragment((FilterFragment) eb.d_2.a(this));
        }

    }
}
