/*
 * Base for a Hilt-injected ConnectionAwareFragment. On attach it wraps the host context in a Hilt
 * wrapper and then injects once, through the ContactSharingListener entry point of a lazily built
 * fragment component. getContext and onGetLayoutInflater hand out wrapped contexts, and the
 * default view model factory goes through Hilt.
 */
package app.eventqr;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.update.ConnectionAwareFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class GeneratedFragmentBase extends ConnectionAwareFragment implements GeneratedComponentManagerHolder {
	private volatile FragmentComponentManager componentManager;

	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	private ContextWrapper contextWrapper;
	private boolean hasContextBase;

	/**
	 * The wrapper is built once and kept. hasContextBase records whether the getContext fix is
	 * disabled.
	 */
	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasContextBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrapper = contextWrapper;
		// Fails when a later attach comes from an activity other than the one the kept wrapper
		// belongs to.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! " +
				"Hilt Fragments should not be retained.");
		ensureContextWrapper();
		injectIfNeeded();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// androidx calls onAttach(Activity) from onAttach(Context) when there is a host activity.
		// The injected flag keeps injection to one run.
		ensureContextWrapper();
		injectIfNeeded();
	}

	@Override
	public Context getContext() {
		// Returns null while detached, unless an earlier attach found the fix disabled. Otherwise
		// it returns the kept wrapper.
		if (super.getContext() == null && !hasContextBase) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater result = super.onGetLayoutInflater(bundle);
		return result.cloneInContext(
				FragmentComponentManager.createContextWrapper(result, this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final FragmentComponentManager componentManager() {
		// Double-checked locking: volatile publishes the manager to other threads, and the lock
		// allows only one to be created.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

		protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

		protected void injectIfNeeded() {
		if (!injected) {
			// The flag is set before injecting, so a failed injection is not retried. The cast
			// expects this object to be a ContactSharingFragment.
			injected = true;
			((ContactSharingListener) generatedComponent()).onSharingUpdated((ContactSharingFragment) UnsafeCasts.unsafeCast(this));
		}
	}
}
