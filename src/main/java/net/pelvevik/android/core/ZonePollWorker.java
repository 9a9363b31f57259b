/*
 * WorkManager job that fetches zones from the API through the running core, saves and publishes
 * them, and then triggers a sync tagged as a poll.
 */
package net.pelvevik.android.core;

import sync.SyncReason;

import model.ZonesMessage;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import java.util.List;

public final class ZonePollWorker extends Worker {

    public ZonePollWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        final PelveVikCore cc = PelveVikCore.getInstance();
        // Returns failure when no core is running or the API returns null. An empty list is still
        // saved and published.
        if((cc == null)) return ListenableWorker.Result.failure();
        final List zones = PelveVikCore.getInstance().getCore().getApi().fetchZones();

        if (zones == null) return ListenableWorker.Result.failure();

        cc.getCore().saveZones(zones);
        cc.getCore().publish(new ZonesMessage(zones));
        cc.getCore().getSync().sync(SyncReason.POLL);

        return ListenableWorker.Result.success();
    }
}
