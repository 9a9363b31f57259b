/*
 * Hilt base for fragments that also handle connection changes. Attaching wraps the host context
 * for this fragment, builds the component manager on demand and injects the fragment into the
 * generated component one time. Context and layout inflater requests are served through wrappers
 * bound to this fragment, and view models come from a Hilt-wrapped default factory. The manager,
 * the context wrapper and the injection flag live for the whole fragment instance.
 */
package app.chat2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.update.ConnectionAwareFragment;

import chat.ChatFragment;

public abstract class HiltFragmentBase extends ConnectionAwareFragment implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path, so it is volatile to make a manager built by another
   * thread fully visible.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentLock = new Object();
  /**
   * Marked true before injectFragment runs, so a second attach never injects again.
   */
  private boolean injected = false;

  /**
   * Built once by ensureContext and reused by later calls, including after detach.
   */
  private ContextWrapper componentContext;

  /**
   * Copied from the Hilt get-context flag; true lets getContext return the wrapper even when the
   * host context is null.
   */
  private boolean hasCustomContext;

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = componentContext;
    // Passes on first attach; on a later attach the stored wrapper must resolve to the same
    // activity or the state check throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContext();
    // Both onAttach overloads lead here, and the injected flag limits injection to the first.
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  // Returns the component context wrapper instead of the plain host context.
  @Override
  public Context getContext() {
    // A null host with the flag false answers null, as a plain fragment does.
    if (super.getContext() == null && !hasCustomContext) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater's context is wrapped too, so views inflated from it see this fragment's
    // component.
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater with a context wrapped for this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, /* fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    // componentManager creates the manager on first use, so this works as soon as the fragment
    // exists.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory takes over, with the framework default passed in as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      // Locks only while the manager is missing; the inner check covers two threads racing past
      // the outer one.
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    // Subclasses may override this; componentManager calls it once per instance.
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment once. */
  protected void injectIfNeeded() {
    if (!injected) {
      // The generated component is cast to FragmentComponentInjector, and this fragment is passed
      // to it as a ChatFragment.
      injected = true;
      ((FragmentComponentInjector) generatedComponent()).injectFragment((ChatFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
