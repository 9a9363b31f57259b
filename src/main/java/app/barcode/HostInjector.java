package app.barcode;

/**
 * Performs field injection into the given fragment.
 */
public interface HostInjector {
    void inject(ScanFragment fragment);
}
