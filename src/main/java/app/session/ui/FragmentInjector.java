package app.session.ui;

/**
 * Injection entry point that HiltFragment's generated component is cast to when it injects itself.
 */
public interface FragmentInjector {
    void inject(MoreFragment moreFragment);
}
