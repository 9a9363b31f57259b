package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.update.ConnectionAwareFragment;

public abstract class HiltBaseFragment extends ConnectionAwareFragment implements eb.b_2 {
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;
    private volatile cb.f_2 componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    protected cb.f_2 createComponentManager() {
        return new cb.f_2(this);
    }

    /**
     * Double-checked locking on the volatile field means only one component manager is created,
     * even under concurrent first access.
     */
    public final cb.f_2 componentManager() {
        cb.f_2 result = componentManagerInstance;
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
            contextWrapper = cb.f_2.b(super.getContext(), this);
            hasBaseContext = Ya.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = contextWrapper;
        // A second attach to a different activity fails this check, because the wrapper is tied to
        // the first one and retained fragments are not supported.
        eb.c_2.c(contextWrapper2 == null || cb.f_2.e(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    protected void inject() {
        // The flag makes injection run once even though both onAttach overloads call it.
        if (!injected) {
            injected = true;
            ((FragmentComponent) d()).onBind((UserFeedFragment) eb.d_2.a(this));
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
        return result.cloneInContext(cb.f_2.c(result, this));
    }

    @Override // eb.b_2
    public final Object d() {
        return componentManager().d();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bb.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
