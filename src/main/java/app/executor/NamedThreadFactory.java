/*
 * Creates threads from the platform default factory; each one carries exactly the given name and
 * runs its task through BackgroundPriorityRunnable, which sets the thread priority to 0 first.
 */
package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.google.android.gms.common.internal.Preconditions;

public class NamedThreadFactory implements ThreadFactory {

  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

  private final String threadName;

  public NamedThreadFactory(String name) {
    Preconditions.checkNotNull(name, "Name must not be null");
    threadName = name;
  }

  @Override
  public final Thread newThread(Runnable runnable) {

    BackgroundPriorityRunnable
      backgroundRunnable = new BackgroundPriorityRunnable(runnable, 0);
    Thread thread = defaultFactory.newThread(backgroundRunnable);

    // All threads from one factory share this name, unlike NumberedThreadFactory.
    thread.setName(threadName);

    return thread;
  }

}
