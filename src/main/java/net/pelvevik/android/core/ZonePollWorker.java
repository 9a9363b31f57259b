package net.pelvevik.android.core;

import sync.SyncReason;

import model.ZonesMessage;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.s_2;

import java.util.List;

public final class ZonePollWorker extends Worker {

    public ZonePollWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public s_2.a_2 a() {
        final PelveVikCore cc = PelveVikCore.getInstance();
        if((cc == null)) return s_2.a_2.a();
        final List zones = PelveVikCore.getInstance().getCore().getApi().fetchZones();

        if (zones == null) return s_2.a_2.a();

        cc.getCore().saveZones(zones);
        cc.getCore().publish(new ZonesMessage(zones));
        cc.getCore().getSync().sync(SyncReason.POLL);

        return s_2.a_2.c();
    }
}
