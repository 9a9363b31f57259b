/*
 * Adapts a two-argument call (a timestamp and a relative flag) to NotificationsFragment's date
 * formatting. This lets the notifications adapter format dates through the fragment's view model.
 */
package app.notifications2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class DateFormatAdapter extends FunctionReferenceImpl implements Function2 {
    DateFormatAdapter(Object obj) {
        super(2, obj, NotificationsFragment.class, "formatNotificationsDate", "formatNotificationsDate(JZ)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A null Boolean here throws NullPointerException when it is unboxed.
        return formatDate(((Number) obj).longValue(), (Boolean) obj2);
    }

    public final String formatDate(long timestamp, boolean relative) {
        return NotificationsFragment.formatDate$lambda$1((NotificationsFragment) this.receiver, timestamp, relative);
    }
}
