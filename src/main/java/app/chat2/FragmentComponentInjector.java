package app.chat2;

/**
 * Interface implemented by the generated component.
 */

public interface FragmentComponentInjector {
  /**
   * Injects the members of the given fragment.
   */
  void injectFragment(ChatFragment foo);
}
