package net.pelvevik.android.core;

import model.Strings;

final class Migration7To8 extends o2.b_2 {

    Migration7To8(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(final t2.g_2 database) {
        database.B(Strings.decode(""));
    }
}
