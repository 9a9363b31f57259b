package app.chat2;

import chat.ChatFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Interface implemented by the generated component.
 */

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentComponentInjector {
  /**
   * Injects the members of the given fragment.
   */
  void injectFragment(ChatFragment foo);
}
