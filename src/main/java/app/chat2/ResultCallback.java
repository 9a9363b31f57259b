package app.chat2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Injection entry point for ChatListFragment, called once from HiltDialogFragmentBase.injectIfNeeded.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ResultCallback {
    void onResult(ChatListFragment event);
}
