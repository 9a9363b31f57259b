package com.zenredor.ui.login.regular;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import di.LoginEmailFragment_GeneratedInjector;

/**
 * Base class that sets up the injection component for {@link LoginEmailFragment}.
 */
public abstract class LoginEmailFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /** Cached component holder, created lazily. */
  private volatile FragmentComponentManager componentManager;

  /** Lock to guarantee cache initialization is atomic. */
  private final Object componentManagerLock = new Object();

  /** Context wrapper created on the first attach. */
  private ContextWrapper contextWrapper;

  /** When set, getContext() returns the wrapper even while the fragment has no host context. */
  private boolean contextDisabled;

  /** Internal boolean to guarantee injection is only performed once. */
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it; the subclass must be
   * LoginEmailFragment or the cast in inject() fails.
   */
  LoginEmailFragmentBase() {
  }

  /**
   * Runs once; later attaches reuse the first wrapper, so the fix flag is also read only once.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // The wrapper keeps the first activity, so a second attach to a different activity is rejected
    // instead of injecting with a stale host.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Injection happens after super.onAttach so the host context exists when the component is
    // built.
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  @Nullable
  public Context getContext() {
    // Returns null while detached, matching Fragment, unless the flag says to keep handing out the
    // wrapper.
    if (super.getContext() == null && !contextDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates views with a context that carries this fragment's component, so views can
    // be injected too.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Gets the cached ComponentManager, creating one if necessary.
   */
  @NonNull
  public final FragmentComponentManager componentManager() {
    // Double-checked locking; the volatile field makes the unlocked read see a fully built
    // manager.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be created; non-Hilt view models fall back
    // to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the component manager for this fragment.
   */
  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Both onAttach overloads may run for one attach; the flag keeps injection to a single pass per
   * instance.
   */
  protected void inject() {
    if (!injected) {
      // Set the flag before injecting so that injection runs only once.
      injected = true;
      ((LoginEmailFragment_GeneratedInjector) generatedComponent()).injectLoginEmailFragment((LoginEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
