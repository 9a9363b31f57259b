package app.sortfilter;

/**
 * Hilt entry point; inject fills the fragment's injected members.
 */
public interface SortFilterEntryPoint {
    void inject(SortFilterFragment sortFilterFragment);
}
