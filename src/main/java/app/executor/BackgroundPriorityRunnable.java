package app.executor;

/**
 * Runs the delegate after setting the current thread's priority to 0.
 */
final class BackgroundPriorityRunnable implements Runnable {

  private final Runnable delegate;

  public BackgroundPriorityRunnable(Runnable runnable,
      int priority) {
    delegate = runnable;
  }

  @Override
  public final void run() {

    // This is set first, so the delegate's whole body runs at priority 0.
    android.os.Process.setThreadPriority(0);

    delegate.run();
  }

}
