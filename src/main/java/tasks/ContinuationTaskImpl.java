/*
 * Bridges a Continuation to a TaskCompletionSource. continueWith schedules a ContinuationRunnable
 * on the given executor. Once the object is registered on the task a continuation returns, its
 * success, failure and cancel callbacks copy that outcome into the completion source. The static
 * accessors give ContinuationRunnable the continuation and the source.
 */
package tasks;

import java.util.concurrent.Executor;

final class ContinuationTaskImpl implements OnSuccessListener, OnFailureListener, OnCanceledListener, OnCompleteListener {

    private final Executor executor;
    private final Continuation continuation;
    private final TaskCompletionSource completionSource;

    public ContinuationTaskImpl(Executor executor, Continuation continuation, TaskCompletionSource completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    static Continuation getContinuation(ContinuationTaskImpl task) {
        return task.continuation;
    }

    static TaskCompletionSource getCompletionSource(ContinuationTaskImpl task) {
        return task.completionSource;
    }

    @Override
    public final void setResult(Object result) {
        this.completionSource.setResult(result);
    }

    @Override
    public final void setException(Exception exception) {
        this.completionSource.setException(exception);
    }

    @Override
    public final void cancel() {
        this.completionSource.cancel();
    }

    @Override
    public final void continueWith(Task task) {
        ContinuationRunnable runnable = new ContinuationRunnable(this, task);

        // The continuation runs on this executor rather than directly inside continueWith.
        this.executor.execute(runnable);
    }
}
