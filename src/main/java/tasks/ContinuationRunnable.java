/*
 * Runs a continuation against a finished task and wires the task it returns to the owning
 * ContinuationTaskImpl. If the continuation throws, the completion source fails instead, and a
 * ContinuationException is unwrapped to its cause when that cause is an Exception. If the
 * continuation returns null, the source fails with a NullPointerException.
 */
package tasks;

import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {

    final ContinuationTaskImpl task;
    final Task continuation;

    ContinuationRunnable(ContinuationTaskImpl task, Task continuation) {
        this.task = task;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        Task task;

        try {
            // then receives the finished antecedent task, and its result must itself be a Task.
            // Any other result makes the cast throw ClassCastException, which the Exception catch
            // turns into a failure.
            task = (Task) ContinuationTaskImpl.getContinuation(this.task).then(this.continuation);
        } catch (ContinuationException exception) {
            if (exception.getCause() instanceof Exception) {
                ContinuationTaskImpl.getCompletionSource(this.task).setException((Exception)exception.getCause());
                return;
            } else {
                // A cause that is not an Exception, such as an Error, leaves the wrapper itself as
                // the failure.
                ContinuationTaskImpl.getCompletionSource(this.task).setException(exception);
                return;
            }
        } catch (Exception exception) {
            ContinuationTaskImpl.getCompletionSource(this.task).setException(exception);
            return;
        }

        if (task != null) {
            ContinuationTaskImpl direct = this.task;
            Executor directExecutor = TaskExecutors.DIRECT_EXECUTOR;
            // Result, cancellation and failure of the returned task are all forwarded on the
            // calling thread.
            task.addOnSuccessListener(directExecutor, direct);
            task.addOnCanceledListener(directExecutor, this.task);
            task.addOnFailureListener(directExecutor, this.task);
        } else {
            this.task.setException(new NullPointerException("Continuation returned null"));
        }
    }
}
