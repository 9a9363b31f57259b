package scanner;

/**
 * The result that camera.size.PreviewCallback receives; the first commit names it without its
 * members, and nothing reads one.
 */
public final class PreviewResult {
}
