package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.G_2;
import androidx.work.i_2;
import androidx.work.z_2;

import java.util.concurrent.TimeUnit;

final class PollScheduler {

    private final Context context;
    private boolean active = true;
    private boolean scheduled = false;
    private boolean beaconsEnabled;
    private boolean surfacesEnabled;
    private int pollIntervals = 15;

    public PollScheduler(Context applicationContext) {
        this.context = applicationContext;
    }

    private void scheduleSettingsPoll(boolean immediate) {
        final z_2 poll = new z_2.a_2(SettingsPollWorker.class,
                pollIntervals, TimeUnit.MINUTES).k(immediate ? 0 : pollIntervals, TimeUnit.MINUTES)
                .a(AuthManager.unscramble("")).b();
        G_2.g(context).d(AuthManager.unscramble(""), i_2.REPLACE, poll);
    }

    private void cancelSettingsPoll() {
        G_2.g(context).a(AuthManager.unscramble(""));
    }

    private void scheduleAll(boolean immediate) {

        if (active && scheduled) {
            scheduleSettingsPoll(immediate);
            scheduleSurfacePoll(immediate);
            if (surfacesEnabled) {
                scheduleZonePoll(immediate);
            } else {
                G_2.g(context).a(AuthManager.unscramble(""));
            }
            if (beaconsEnabled) {
                scheduleBeaconsPoll(immediate);
            } else {
                G_2.g(context).a(AuthManager.unscramble(""));
            }
            scheduleSendData();
        }

        if (scheduled) {
            scheduleActivePoll();
        }

    }

    private void scheduleSurfacePoll(boolean immediate) {

        final z_2 poll = new z_2.a_2(SurfacePollWorker.class,
                pollIntervals, TimeUnit.MINUTES).k(immediate ? 0 : pollIntervals, TimeUnit.MINUTES)
                .a(AuthManager.unscramble("")).b();
        G_2.g(context).d(AuthManager.unscramble(""), i_2.REPLACE, poll);
    }

    private void scheduleZonePoll(boolean immediate) {
        final z_2 poll = new z_2.a_2(ZonePollWorker.class,
                pollIntervals, TimeUnit.MINUTES).k(immediate ? 0 : pollIntervals, TimeUnit.MINUTES)
                .a(AuthManager.unscramble("")).b();
        G_2.g(context).d(AuthManager.unscramble(""), i_2.REPLACE, poll);
    }

    private void cancelAll() {
        G_2.g(context).a(AuthManager.unscramble(""));
        G_2.g(context).a(AuthManager.unscramble(""));
        G_2.g(context).a(AuthManager.unscramble(""));
        G_2.g(context).a(AuthManager.unscramble(""));
        G_2.g(context).a(AuthManager.unscramble(""));
    }


    public void scheduleSendData() {
        final z_2 request = new z_2.a_2(SendDataWorker.class,
                15L, TimeUnit.MINUTES).a(AuthManager.unscramble("")).k(15L, TimeUnit.MINUTES).b();
        G_2.g(context).d(AuthManager.unscramble(""), i_2.REPLACE, request);
    }

    public void scheduleBeaconsPoll(boolean immediate) {
        final z_2 poll = new z_2.a_2(BeaconsPollWorker.class,
                pollIntervals, TimeUnit.MINUTES).k(immediate ? 0 : pollIntervals, TimeUnit.MINUTES)
                .a(AuthManager.unscramble("")).b();
        G_2.g(context).d(AuthManager.unscramble(""), i_2.REPLACE, poll);
    }

    public void scheduleActivePoll() {
        z_2 poll = new z_2.a_2(ActivePollWorker.class,
                pollIntervals, TimeUnit.MINUTES).a(AuthManager.unscramble("")).k(pollIntervals, TimeUnit.MINUTES).b();
        G_2.g(context).d(AuthManager.unscramble(""), i_2.REPLACE, poll);
    }

    public void stop() {
        scheduled = false;
        cancelSettingsPoll();
        cancelAll();
    }

    public void setPollInterval(int frequency) {
        if (frequency != pollIntervals) {
            pollIntervals = frequency;
            start(beaconsEnabled, surfacesEnabled,false);
        } else {
            pollIntervals = frequency;
        }
    }

    public void setActive(boolean value) {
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
        this.beaconsEnabled = beaconsEnabled;
        this.surfacesEnabled = surfacesEnabled;
        scheduled = true;
        scheduleAll(immediate);
    }
}
