/*
 * Runs tasks by posting them to a handler on the given looper, so each task runs later on that
 * looper's thread in post order.
 */
package app.executor;

import com.google.android.gms.internal.common.zzi;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

  private final Handler handler;

  public MainThreadExecutor(Looper looper) {
    handler = new zzi(looper);
  }

  @Override
  public final void execute(Runnable runnable) {
    handler.post(runnable);
  }

}
