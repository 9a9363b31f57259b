package app.jobs;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface BackgroundRunner {

    /**
     * Delay before the next background run, or null if none is needed
     */
    Long getScheduleBackgroundRunIn();

    /**
     * Performs one background run, taking a continuation as its last parameter.
     */
    Object backgroundRun(Continuation<? super Unit> continuation);
}
