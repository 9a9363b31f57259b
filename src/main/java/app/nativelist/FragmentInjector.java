package app.nativelist;

/**
 * Injects dependencies into a list fragment; the fragment's generated component implements this.
 */
public interface FragmentInjector {
    void inject(ListFragment listFragment);

}
