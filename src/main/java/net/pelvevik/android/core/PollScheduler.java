/*
 * Schedules the SDK's recurring background work with WorkManager: settings, surface, zone, beacon,
 * data-sending and active polls. Each is enqueued as unique periodic work that replaces any
 * earlier request of the same name. Two flags gate scheduling: start sets scheduled and stop
 * clears it, and setActive toggles active. Most polls are scheduled only when both flags are true,
 * while the active poll needs only scheduled. Changing the interval, or reactivating, re-enqueues
 * the work.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

final class PollScheduler {

    private final Context context;
    /**
     * Starts true, so the first start schedules the full set unless setActive(false) was called
     * before it.
     */
    private boolean active = true;
    private boolean scheduled = false;
    private boolean beaconsEnabled;
    private boolean surfacesEnabled;
    /**
     * Minutes between runs, and the initial delay when a poll is not immediate. WorkManager does
     * not run periodic work more often than every 15 minutes.
     */
    private int pollIntervals = 15;

    public PollScheduler(Context applicationContext) {
        this.context = applicationContext;
    }

    private void scheduleSettingsPoll(boolean immediate) {
        // With immediate true the initial delay is 0. Otherwise the first run waits one interval,
        // 15 minutes with the default.
        final PeriodicWorkRequest poll = new PeriodicWorkRequest.Builder(SettingsPollWorker.class,
                pollIntervals, TimeUnit.MINUTES).setInitialDelay(immediate ? 0 : pollIntervals, TimeUnit.MINUTES)
                .addTag(AuthManager.unscramble("")).build();
        // REPLACE cancels existing work under the same unique name, so rescheduling with a new
        // interval replaces the request instead of adding a second one.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(AuthManager.unscramble(""), ExistingPeriodicWorkPolicy.REPLACE, poll);
    }

    private void cancelSettingsPoll() {
        WorkManager.getInstance(context).cancelAllWorkByTag(AuthManager.unscramble(""));
    }

    private void scheduleAll(boolean immediate) {

        if (active && scheduled) {
            scheduleSettingsPoll(immediate);
            scheduleSurfacePoll(immediate);
            // A disabled feature has its work cancelled by tag, which also removes polls enqueued
            // for that feature by an earlier start.
            if (surfacesEnabled) {
                scheduleZonePoll(immediate);
            } else {
                WorkManager.getInstance(context).cancelAllWorkByTag(AuthManager.unscramble(""));
            }
            if (beaconsEnabled) {
                scheduleBeaconsPoll(immediate);
            } else {
                WorkManager.getInstance(context).cancelAllWorkByTag(AuthManager.unscramble(""));
            }
            scheduleSendData();
        }

        // The active poll depends only on scheduled, so it is enqueued even when active is false.
        if (scheduled) {
            scheduleActivePoll();
        }

    }

    private void scheduleSurfacePoll(boolean immediate) {

        final PeriodicWorkRequest poll = new PeriodicWorkRequest.Builder(SurfacePollWorker.class,
                pollIntervals, TimeUnit.MINUTES).setInitialDelay(immediate ? 0 : pollIntervals, TimeUnit.MINUTES)
                .addTag(AuthManager.unscramble("")).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(AuthManager.unscramble(""), ExistingPeriodicWorkPolicy.REPLACE, poll);
    }

    private void scheduleZonePoll(boolean immediate) {
        final PeriodicWorkRequest poll = new PeriodicWorkRequest.Builder(ZonePollWorker.class,
                pollIntervals, TimeUnit.MINUTES).setInitialDelay(immediate ? 0 : pollIntervals, TimeUnit.MINUTES)
                .addTag(AuthManager.unscramble("")).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(AuthManager.unscramble(""), ExistingPeriodicWorkPolicy.REPLACE, poll);
    }

    private void cancelAll() {
        WorkManager.getInstance(context).cancelAllWorkByTag(AuthManager.unscramble(""));
        WorkManager.getInstance(context).cancelAllWorkByTag(AuthManager.unscramble(""));
        WorkManager.getInstance(context).cancelAllWorkByTag(AuthManager.unscramble(""));
        WorkManager.getInstance(context).cancelAllWorkByTag(AuthManager.unscramble(""));
        WorkManager.getInstance(context).cancelAllWorkByTag(AuthManager.unscramble(""));
    }


    public void scheduleSendData() {
        // Unlike the polls, this uses a fixed 15-minute period and always waits one period before
        // its first run.
        final PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SendDataWorker.class,
                15L, TimeUnit.MINUTES).addTag(AuthManager.unscramble("")).setInitialDelay(15L, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(AuthManager.unscramble(""), ExistingPeriodicWorkPolicy.REPLACE, request);
    }

    public void scheduleBeaconsPoll(boolean immediate) {
        final PeriodicWorkRequest poll = new PeriodicWorkRequest.Builder(BeaconsPollWorker.class,
                pollIntervals, TimeUnit.MINUTES).setInitialDelay(immediate ? 0 : pollIntervals, TimeUnit.MINUTES)
                .addTag(AuthManager.unscramble("")).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(AuthManager.unscramble(""), ExistingPeriodicWorkPolicy.REPLACE, poll);
    }

    public void scheduleActivePoll() {
        // Always delayed by one interval, even when the other polls start immediately.
        PeriodicWorkRequest poll = new PeriodicWorkRequest.Builder(ActivePollWorker.class,
                pollIntervals, TimeUnit.MINUTES).addTag(AuthManager.unscramble("")).setInitialDelay(pollIntervals, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(AuthManager.unscramble(""), ExistingPeriodicWorkPolicy.REPLACE, poll);
    }

    public void stop() {
        // With scheduled cleared, later setActive or setPollInterval calls enqueue nothing until
        // start runs again.
        scheduled = false;
        cancelSettingsPoll();
        cancelAll();
    }

    public void setPollInterval(int frequency) {
        // Only a real change reschedules, with delayed first runs. For example, going from 15 to
        // 30 re-enqueues the polls at 30 minutes, while passing 15 again schedules nothing.
        if (frequency != pollIntervals) {
            pollIntervals = frequency;
            scheduleAll(false);
        } else {
            pollIntervals = frequency;
        }
    }

    public void setActive(boolean value) {
        // While scheduled, going from active to inactive cancels the work, and going from inactive
        // to active reschedules it with immediate runs. Every other case just stores the value.
        if (scheduled && active && !value) {
            active = value;
            cancelAll();
        }
        if (scheduled && !active && value) {
            active = value;
            scheduleAll(true);
        } else {
            active = value;
        }
    }

    public void start(boolean beaconsEnabled, boolean surfacesEnabled, boolean immediate ) {
        // The feature flags are stored before scheduleAll reads them to decide which polls to
        // enqueue or cancel.
        this.beaconsEnabled = beaconsEnabled;
        this.surfacesEnabled = surfacesEnabled;
        scheduled = true;
        scheduleAll(immediate);
    }
}
