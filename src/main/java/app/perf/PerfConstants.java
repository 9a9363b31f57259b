/*
 * Holds performance constants; VERSION_NAME evaluates to "21.0.1", since String.valueOf(21.0)
 * gives "21.0".
 */
package app.perf;

public abstract class PerfConstants {
  public static final String VERSION_NAME = String
      .valueOf(21.0) + '.' + 1;
  public static final Boolean DEFAULT_ENABLED = false;

  public static final String LOG_TAG = "FIREPERF";
}
