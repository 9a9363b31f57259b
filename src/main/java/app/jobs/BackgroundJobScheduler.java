package app.jobs;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Owns the background services job and a flag telling whether that job must be rescheduled.
 */
public interface BackgroundJobScheduler {

    /**
     * Returns true if the job that runs the background services must be rescheduled
     */
    boolean getNeedsJobReschedule();

    void setNeedsJobReschedule(boolean needsReschedule);

    /**
     * Runs the background services
     */
    Object runBackgroundServices(Continuation<? super Unit> continuation);

    /**
     * Cancels the job that runs the background services
     */
    boolean cancelRunBackgroundServices();
}
