package com.zenredor.ui.main;

import androidx.fragment.app.Fragment;

import app.ui.tabs.MainTabsFragment;

import app.ui.update.Refreshable;

/**
 * Static helper that forwards a refresh to a fragment or to the current tab of a tabs fragment.
 */
public abstract class FragmentNotifier {

    /**
     * Refreshes the given fragment if it implements [Refreshable]. Otherwise, if it is a [MainTabsFragment],
     * the fragment of its current tab is refreshed when that one implements [Refreshable].
     * @param fragment the fragment to notify
     */
    public static final void notifyFragment(Fragment fragment) {
        notifyFragmentOrHost(fragment);
    }

    /**
     * Only one level is checked: a MainTabsFragment whose current tab is itself a tabs fragment is
     * not refreshed. A null fragment, or a null current tab, does nothing.
     */
    private static final void notifyFragmentOrHost(Fragment fragment) {
        if(fragment instanceof Refreshable) {
            ((Refreshable) fragment).refresh();
        } else {
            MainTabsFragment mainTabsFragment = (fragment instanceof MainTabsFragment) ? (MainTabsFragment) fragment : null;
            Fragment f = mainTabsFragment != null ? mainTabsFragment.getCurrentTabFragment() : null;
            Refreshable refreshable = (f instanceof Refreshable) ? (Refreshable) f : null;
            if (refreshable != null) {
                refreshable.refresh();
            }
        }
    }
}
