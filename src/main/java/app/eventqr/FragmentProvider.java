/*
 * Returns the fragment given to its constructor on every invoke. EventQrFragment uses it as the
 * owner of its view model.
 */
package app.eventqr;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

	final Fragment fragment;

	public FragmentProvider(final Fragment fragment) {
		super(0);
        this.fragment = fragment;
	}

	@Override
	public final Fragment invoke() {
		return fragment;
	}
}
