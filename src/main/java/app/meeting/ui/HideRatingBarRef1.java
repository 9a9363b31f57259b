/*
 * Wraps a MeetingItemViewHolder as a no-argument Kotlin function. Its invoke hides that holder's
 * rating footer, so the good-rating callback can close the footer when it chooses.
 */
package app.meeting.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound reference to MeetingItemViewHolder.hideRatingBar, handed to the rating callbacks.
final class HideRatingBarRef1 extends FunctionReferenceImpl implements Function0 {
	HideRatingBarRef1(Object receiver) {
		super( 0, receiver, ScheduleViewHolder.MeetingItemViewHolder.class, "hideRatingBar", "hideRatingBar()V", 0 );
	}

	@Override
	public Unit invoke() {
		hideRatingBar();
		return Unit.INSTANCE;
	}

	public final void hideRatingBar() {
		// The call goes through the static access$ bridge because hideRatingBar is private to the
		// holder; receiver is the holder given to the constructor.
		ScheduleViewHolder.MeetingItemViewHolder.access$hideRatingBar( (ScheduleViewHolder.MeetingItemViewHolder) this.receiver );
	}
}
