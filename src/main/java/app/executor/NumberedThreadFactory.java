/*
 * Creates threads from the platform default factory, naming each with the prefix plus a running
 * count and wrapping its task so the thread priority is set to 0 before it runs.
 */
package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.common.internal.Preconditions;

public class NumberedThreadFactory implements ThreadFactory {

  /** Counts created threads; the count is appended to each thread's name. */
  private final AtomicInteger threadCounter = new AtomicInteger();
  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

  private final String threadNamePrefix;

  public NumberedThreadFactory(String name) {
    Preconditions.checkNotNull(name, "Name must not be null");
    threadNamePrefix = name;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    BackgroundPriorityRunnable
      backgroundRunnable = new BackgroundPriorityRunnable(runnable, 0);
    Thread thread = defaultFactory.newThread(backgroundRunnable);
    // getAndIncrement gives each concurrent call its own number starting at 0, so prefix "io"
    // yields "io[0]", "io[1]" and so on.
    int threadNumber = threadCounter.getAndIncrement();
    thread.setName(threadNamePrefix + "[" + threadNumber + "]");
    return thread;
  }

}
