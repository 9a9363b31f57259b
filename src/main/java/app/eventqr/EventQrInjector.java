package app.eventqr;

/**
 * Implemented by the component returned from ScanFragmentBase.d(); called once per fragment on
 * first attach.
 */
public interface EventQrInjector {
    void inject(EventQrFragment fragment);
}
