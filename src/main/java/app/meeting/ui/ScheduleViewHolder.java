/*
 * Renders schedule rows for a RecyclerView through two holder kinds. A header styles one label at
 * construction. A meeting item holder keeps colors, a translation, a time formatter and many
 * callbacks, then fills a ProfileDetailBinding for each ScheduleItem in bind. bind runs a fixed
 * chain of private steps, each setting text, visibility or color on part of the layout; some later
 * steps overwrite earlier ones, so their order matters. Taps go to the stored callbacks: rating
 * taps also pass a function that hides the rating footer, and row taps record the adapter position
 * in ScheduleAdapter's companion.
 */
package app.meeting.ui;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import app.connectivity.CustomTypefaceSpan;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.Attendee;
import at.intros.api.models.ScheduleItem;
import at.intros.api.models.meeting.MeetingStatus;

import com.zenredor.App;
import com.zenredor.data.model.Translation;

import app.ui.binding.LabelBinding;
import app.ui.binding.ProfileDetailBinding;
import app.ui.binding.ThreeImageRowBinding;
import app.ui.binding.TripleButtonBarBinding;
import app.ui.binding.TwoTextRowBinding;

import app.schedule.time.TimeDateUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ScheduleViewHolder extends RecyclerView.ViewHolder {
	public static final Companion Companion = new Companion(null);

	/**
	 * The marker is ignored; both nested holders reach the private constructor through this one by
	 * passing null.
	 */
	public ScheduleViewHolder(View view, DefaultConstructorMarker marker) {
		this(view);
	}

	private ScheduleViewHolder(View view) {
		super(view);
	}

	/**
	 * Has no members besides its constructors.
	 */
	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
		}
	}

	/**
	 * Styles its label once in the constructor and has no bind step, so text and colors stay fixed
	 * for the holder's life; a different title or color needs a new holder.
	 */
	public static final class MeetingHeaderViewHolder extends ScheduleViewHolder {
		 private final LabelBinding binding;
		 private final int backgroundColor;
		 private final int textColor;
		 private final String headerTitle;
		 public MeetingHeaderViewHolder(LabelBinding binding, int backgroundColor, int textColor, String headerTitle) {
	        super( binding.getRoot(), null );
			this.binding = binding;
			this.backgroundColor = backgroundColor;
			this.textColor = textColor;
			this.headerTitle = headerTitle;
			FontUtils.applyFont( App.Companion.getInstance().getLatoBold(), binding.labelView );
			binding.labelView.setBackgroundColor(backgroundColor);
			binding.labelView.setTextColor(textColor);
			binding.labelView.setText(headerTitle);
		}

		/**
		 * Equal when all four constructor values match: binding and title by equals, colors by
		 * value.
		 */
		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof MeetingHeaderViewHolder)) {
				return false;
			}
			MeetingHeaderViewHolder meetingHeaderViewHolder = (MeetingHeaderViewHolder) other;
			if (!Intrinsics.areEqual( binding, meetingHeaderViewHolder.binding )) {
				return false;
			}
			if (backgroundColor != meetingHeaderViewHolder.backgroundColor) {
				return false;
			}
			if (textColor != meetingHeaderViewHolder.textColor) {
				return false;
			}
			if (!Intrinsics.areEqual( headerTitle, meetingHeaderViewHolder.headerTitle )) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Folds the same four fields with factor 31 so equal holders hash alike; binding and
			// headerTitle are dereferenced, so both must be non-null here.
			return ((binding.hashCode() * 31 + Integer.hashCode( backgroundColor )) * 31 + Integer.hashCode( textColor )) * 31 + headerTitle.hashCode();
		}

		@Override
		public String toString() {
			return "MeetingHeaderViewHolder(binding=" + binding + ", backgroundColor=" + backgroundColor + ", textColor=" + textColor + ", headerTitle=" + headerTitle + ")";
		}
	}

	/**
	 * Built once with fixed colors, translation, formatter and callbacks, then reused for any item
	 * through bind. Per-item data is never kept in a field; it is only captured by click listeners
	 * or read back from the root view's tag.
	 */
	public static final class MeetingItemViewHolder extends ScheduleViewHolder {
		 private final ProfileDetailBinding binding;
		 private final int mainBackgroundColor;
		 private final int mainTextIconColor;
		 /**
		  * Tints the card root and, blended at a 0.5 factor, both hybrid tags in bindBadges.
		  */
		 private final int backgroundColor;
		 /**
		  * Colors most texts, the attendee and company spans, the live icon and the workshop
		  * company suffix.
		  */
		 private final int textIconColor;
		 /**
		  * May be null; every read is guarded and falls back to null.
		  */
		 private final Translation translation;
		 private final TimeDateUseCase timeDateUseCase;
		 private final Function1<? super ScheduleItem, Unit> onMeetingClicked;
		 /**
		  * Its result picks which of two drawables bindLiveIcon shows.
		  */
		 private final Function1<? super ScheduleItem, Boolean> isSeen;
		 /**
		  * Takes an attendee's thing id, with null passed as "", and returns true for entries left
		  * out of attendee summaries.
		  */
		 private final Function1<? super String, Boolean> isCurrentUser;
		 /**
		  * The three container flags combine with each item's location type in bind to choose
		  * which hybrid tags show.
		  */
		 private final boolean isContainerEventInPerson;
		 private final boolean isContainerEventHybrid;
		 private final boolean isContainerEventVirtual;
		 private final boolean canUserMeet;
		 private final Function1<? super ScheduleItem, Unit> onAcceptMeetingClicked;
		 private final Function1<? super ScheduleItem, Unit> onDeclineMeetingClicked;
		 private final Function1<? super ScheduleItem, Unit> onRescheduleMeetingClicked;
		 private final Function1<? super ScheduleItem, Unit> onRecommendedAddClicked;
		 private final Function1<? super ScheduleItem, Unit> onRecommendedSkipClicked;
		 /**
		  * Rating callbacks get the item plus a function that hides the rating footer; the footer
		  * stays up until the callback invokes it.
		  */
		 private final Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingGoodClicked;
		 private final Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingBadClicked;
		 private final Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingNoMeetingClicked;
		 /**
		  * Gets the item and its adapter position; true turns the time range INVISIBLE so the row
		  * keeps its height.
		  */
		 private final Function2<? super ScheduleItem, ? super Integer, Boolean> isSameDayAsPreviousItem;
		 /**
		  * True keeps the rating footer hidden even for past accepted meetings.
		  */
		 private final Function1<? super ScheduleItem, Boolean> hasFeedback;
		 public MeetingItemViewHolder(ProfileDetailBinding binding, int mainBackgroundColor, int mainTextIconColor, int backgroundColor, int textIconColor, Translation translation, TimeDateUseCase timeDateUseCase, Function1<? super ScheduleItem, Unit> onMeetingClicked, Function1<? super ScheduleItem, Boolean> isSeen, Function1<? super String, Boolean> isCurrentUser, boolean isContainerEventInPerson, boolean isContainerEventHybrid, boolean isContainerEventVirtual, boolean canUserMeet, Function1<? super ScheduleItem, Unit> onAcceptMeetingClicked, Function1<? super ScheduleItem, Unit> onDeclineMeetingClicked, Function1<? super ScheduleItem, Unit> onRescheduleMeetingClicked, Function1<? super ScheduleItem, Unit> onRecommendedAddClicked, Function1<? super ScheduleItem, Unit> onRecommendedSkipClicked, Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingGoodClicked, Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingBadClicked, Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingNoMeetingClicked, Function2<? super ScheduleItem, ? super Integer, Boolean> isSameDayAsPreviousItem, Function1<? super ScheduleItem, Boolean> hasFeedback) {
	        super( binding.getRoot(), null );
			this.binding = binding;
			this.mainBackgroundColor = mainBackgroundColor;
			this.mainTextIconColor = mainTextIconColor;
			this.backgroundColor = backgroundColor;
			this.textIconColor = textIconColor;
			this.translation = translation;
			this.timeDateUseCase = timeDateUseCase;
			this.onMeetingClicked = onMeetingClicked;
			this.isSeen = isSeen;
			this.isCurrentUser = isCurrentUser;
			this.isContainerEventInPerson = isContainerEventInPerson;
			this.isContainerEventHybrid = isContainerEventHybrid;
			this.isContainerEventVirtual = isContainerEventVirtual;
			this.canUserMeet = canUserMeet;
			this.onAcceptMeetingClicked = onAcceptMeetingClicked;
			this.onDeclineMeetingClicked = onDeclineMeetingClicked;
			this.onRescheduleMeetingClicked = onRescheduleMeetingClicked;
			this.onRecommendedAddClicked = onRecommendedAddClicked;
			this.onRecommendedSkipClicked = onRecommendedSkipClicked;
			this.onRatingGoodClicked = onRatingGoodClicked;
			this.onRatingBadClicked = onRatingBadClicked;
			this.onRatingNoMeetingClicked = onRatingNoMeetingClicked;
			this.isSameDayAsPreviousItem = isSameDayAsPreviousItem;
			this.hasFeedback = hasFeedback;
			// Registered once. The item is read from the root's tag at tap time, so the current
			// ScheduleItem must sit in that tag or taps do nothing.
			binding.getRoot().setOnClickListener( view -> onItemClicked( this, view ) );
			App.Companion companion = App.Companion;
			Typeface latoBold = companion.getInstance().getLatoBold();
			// Fonts do not depend on the item, so they are applied once here: nine views get the
			// bold face and four the regular one.
			TextView[] textViewArr = new TextView[9];
			textViewArr[0] = binding.followingText;
			textViewArr[1] = binding.header.meetingAcceptButton;
			textViewArr[2] = binding.header.meetingRescheduleButton;
			textViewArr[3] = binding.header.meetingDeclineButton;
			textViewArr[4] = binding.mandatoryAttendance;
			textViewArr[5] = binding.recommendedBadge;
			textViewArr[6] = binding.actions.firstText;
			textViewArr[7] = binding.actions.secondText;
			textViewArr[8] = binding.liveBadge;
			FontUtils.applyFont( latoBold, textViewArr );
			FontUtils.applyFont( companion.getInstance().getLatoRegular(), new TextView[]{ binding.joinedText, binding.meetingLocation, binding.statusText, binding.followersText } );
		}

		/**
		 * The first flag shows the virtual tag and the second the in-person tag; 0 is VISIBLE and
		 * 8 is GONE. Both can be shown together.
		 */
		private final ProfileDetailBinding setActionButtons(boolean hasUsername, boolean hasName) {
			binding.hybridTagVirtual.setVisibility(hasUsername ? 0 : 8);
			binding.hybridTagInPerson.setVisibility(hasName ? 0 : 8);
			return binding;
		}

		/**
		 * A tag that is missing or not a ScheduleItem ends the tap with no callback. Otherwise the
		 * callback runs first, then the adapter position is stored in ScheduleAdapter's companion.
		 */
		private static final void onItemClicked(MeetingItemViewHolder meetingItemViewHolder, View it) {
			ScheduleItem tag;
			Object tag2 = it.getTag( 2131297055 );
			if (tag2 instanceof ScheduleItem) {
				tag = (ScheduleItem) tag2;
			} else {
				tag = null;
			}
			if (tag != null) {
				meetingItemViewHolder.onMeetingClicked.invoke(tag);
				ScheduleAdapter.Companion.setIndex( meetingItemViewHolder.getAdapterPosition() );
			}
		}

		/**
		 * Static bridge that lets the HideRatingBarRef classes, which live outside this class,
		 * call the private hideRatingBar.
		 */
		public static final void access$hideRatingBar(MeetingItemViewHolder meetingItemViewHolder) {
			meetingItemViewHolder.hideRatingBar();
		}

		/**
		 * Only hides the footer; the next bind, through bindTimeAndVisibility, can show it again
		 * for an item with an end date.
		 */
		private final void hideRatingBar() {
			binding.footer.getRoot().setVisibility(8);
		}

		/**
		 * Hides the add/skip row and the recommended badge together after either is tapped; the
		 * next bind recomputes both from the item.
		 */
		private final ProfileDetailBinding hideRecommendedButtons() {
			binding.actions.getRoot().setVisibility(8);
			TextView textView = binding.recommendedBadge;
			textView.setVisibility(8);
			return binding;
		}

		/**
		 * Builds the prefix, at most two other attendees' names each with an optional company, and
		 * from the third one on the more label. Example: others A (company X), B, C, D give prefix
		 * + "A (X) & B & " + more label.
		 */
		private final void bindAttendees(List<Attendee> attendees) {
			String str;
			if (translation != null) {
				str = translation.getMultiuserMeetingMeetingTitlePrefix();
			} else {
				str = null;
			}
			SpannableStringBuilder builder = new SpannableStringBuilder( str );
			if (attendees != null) {
				// Filtering first means the index below counts only other attendees, so the
				// current user never uses up one of the two name slots.
				List<Attendee> otherAttendees = new ArrayList<>();
				for (Attendee element : attendees) {
					String thingId = element.getThingId();
					if (thingId == null) {
						thingId = "";
					}
					if (!isCurrentUser.invoke( thingId ).booleanValue()) {
						otherAttendees.add( element );
					}
				}
				int index = 0;
				for (Attendee attendee : otherAttendees) {
					// start is taken after " & " is added, so each span covers exactly its name.
					if (index > 0) {
						builder.append( " & " );
					}
					int start = builder.length();
					// At the third other attendee, the more label is written in place of a name.
					if (index >= 2) {
						String moreLabel = null;
						if (translation != null) {
							str = translation.getMultiuserMeetingMoreLabel();
						} else {
							str = null;
						}
						builder.append( str );
						ForegroundColorSpan moreSpan = new ForegroundColorSpan( textIconColor );
						if (translation != null) {
							moreLabel = translation.getMultiuserMeetingMoreLabel();
						}
						if (moreLabel != null) {
							str = moreLabel;
						} else {
							str = "";
						}
						// The span end uses the more label read again with "" for null, matching
						// the text just appended.
						builder.setSpan( moreSpan, start, str.length() + start, 34 );
						// "more" stands for every further attendee, so it is written once.
						break;
					} else {
						builder.append( attendee.getName() );
						ForegroundColorSpan nameSpan = new ForegroundColorSpan( textIconColor );
						String name = attendee.getName();
						if (name == null) {
							name = "";
						}
						builder.setSpan( nameSpan, start, name.length() + start, 34 );
					}
					// Reset after the name so the company span starts at " (".
					start = builder.length();
					index++;
					String company = attendee.getCompanyName();
					if (company != null) {
						// Whitespace-only companies count as absent, so no empty parentheses are
						// written.
						if (StringsKt.isBlank( company )) {
							company = null;
						}
						if (company != null) {
							builder.append( " (" ).append( company ).append( ")" );
							ForegroundColorSpan companySpan = new ForegroundColorSpan( textIconColor );
							int companyLength = company.length();
							// The extra 3 covers " (" and ")"; with company "X" the span covers 4
							// characters.
							builder.setSpan( companySpan, start, start + companyLength + 3, 34 );
						}
					}
				}
			}
			// setText replaces the whole text, so a recycled holder keeps no names from the
			// previous item; with null or no other attendees only the prefix shows.
			binding.followingText.setText( builder );
		}

		/**
		 * Listeners are replaced on every bind and capture the item passed in, so a recycled
		 * holder reports only its latest item.
		 */
		private final ProfileDetailBinding bindActionListeners(ScheduleItem item) {
			TripleButtonBarBinding header = binding.header;
			header.meetingAcceptButton.setOnClickListener( view -> onAcceptMeetingClicked.invoke( item ) );
			header.meetingDeclineButton.setOnClickListener( view -> onDeclineMeetingClicked.invoke( item ) );
			header.meetingRescheduleButton.setOnClickListener( view -> onRescheduleMeetingClicked.invoke( item ) );
			TwoTextRowBinding actions = binding.actions;
			// Add and skip notify the callback first, then hide the buttons locally without
			// waiting for a rebind.
			actions.firstText.setOnClickListener( view -> {
				onRecommendedAddClicked.invoke( item );
				hideRecommendedButtons();
			} );
			actions.secondText.setOnClickListener( view -> {
				onRecommendedSkipClicked.invoke( item );
				hideRecommendedButtons();
			} );
			ThreeImageRowBinding footer = binding.footer;
			// imageSecond rates good, imageFirst bad and imageThird no meeting. Each tap builds a
			// new reference bound to this holder, so the callback can hide the footer when it
			// chooses.
			footer.imageSecond.setOnClickListener( view -> onRatingGoodClicked.invoke( item, (Function0<Unit>) new HideRatingBarRef1( this ) ) );
			footer.imageFirst.setOnClickListener( view -> onRatingBadClicked.invoke( item, (Function0<Unit>) new HideRatingBarRef2( this ) ) );
			footer.imageThird.setOnClickListener( view -> onRatingNoMeetingClicked.invoke( item, (Function0<Unit>) new HideRatingBarRef3( this ) ) );
			return binding;
		}

		/**
		 * The decline button serves both decline and cancel. It shows if either is allowed, and it
		 * reads the cancel label whenever canCancel is true, even when decline is allowed too.
		 */
		private final ProfileDetailBinding bindAcceptDeclineButtons(boolean canAccept, boolean canDecline, boolean canCancel, boolean canReschedule) {
			String str = null;
			Button acceptButton = binding.header.meetingAcceptButton;
			acceptButton.setVisibility( canAccept ? 0 : 8 );
			Button rescheduleButton = binding.header.meetingRescheduleButton;
			rescheduleButton.setVisibility( canReschedule ? 0 : 8 );
			Button declineButton = binding.header.meetingDeclineButton;
			// Visible when canDecline or canCancel holds: for example, false and true give VISIBLE
			// with the cancel text.
			declineButton.setVisibility( ((canDecline || canCancel) ? 1 : 0) != 0 ? 0 : 8 );
			if (canCancel) {
				if (translation != null) {
					str = translation.utilCancel;
				}
			} else if (translation != null) {
				str = translation.getMeetingsDeclineButton();
			}
			// This overwrites the decline label that bindTranslations set earlier in bind.
			declineButton.setText( str );
			return binding;
		}

		/**
		 * Applies the holder colors to the texts and the card, then the item's own color to the
		 * status text, divider and badges.
		 */
		private final ProfileDetailBinding bindBadges(ScheduleItem item) {
			ConstraintLayout root = binding.getRoot();
			ViewTintKt.tintBackground( root, backgroundColor );
			ViewStyler.setTextColors( textIconColor, binding.followingText, binding.recommendedBadge, binding.hybridTagInPerson, binding.hybridTagVirtual, binding.badgeText, binding.joinedText, binding.meetingLocation, binding.followersText, binding.header.meetingDeclineButton, binding.header.meetingAcceptButton, binding.header.meetingRescheduleButton, binding.actions.secondText, binding.actions.firstText );
			TextView liveBadge = binding.liveBadge;
			ViewTintKt.setTextColorBlended( liveBadge, textIconColor );
			// Parsed once per bind and shared by the status text, divider, both badges and their
			// text colors.
			int itemColor = ColorParser.parseColor( item.getColor() );
			ViewStyler.setTextColors( itemColor, binding.statusText );
			ViewStyler.tintBackgrounds( itemColor, binding.divider, binding.recommendedBadge, binding.mandatoryAttendance );
			TextView recommendedBadge = binding.recommendedBadge;
			// Both badges get text colors derived from the same itemColor their backgrounds were
			// tinted with.
			ViewTintKt.setTextColorContrast( recommendedBadge, itemColor );
			TextView mandatoryAttendance = binding.mandatoryAttendance;
			ViewTintKt.setTextColorContrast( mandatoryAttendance, itemColor );
			TextView hybridTagInPerson = binding.hybridTagInPerson;
			// Hybrid tags are tinted from backgroundColor at a 0.5 factor rather than from the
			// item color.
			ViewTintKt.tintBackgroundBlendedNullable( hybridTagInPerson, backgroundColor, null, 0.5f );
			TextView hybridTagVirtual = binding.hybridTagVirtual;
			ViewTintKt.tintBackgroundBlendedNullable( hybridTagVirtual, backgroundColor, null, 0.5f );
			return binding;
		}

		/**
		 * The label is shown only for mandatory items, but its text is set either way: the
		 * confirmed label when attending, else the popup title.
		 */
		private final TextView bindMandatoryLabel(boolean mandatory, boolean meetingAttending) {
			String str = null;
			TextView mandatoryLabel = binding.mandatoryAttendance;
			mandatoryLabel.setVisibility( mandatory ? 0 : 8 );
			if (meetingAttending) {
				if (translation != null) {
					str = translation.getMandatoryConfirmedLabel();
				}
			} else if (translation != null) {
				str = translation.getMandatoryPopupTitle();
			}
			mandatoryLabel.setText( str );
			return mandatoryLabel;
		}

		/**
		 * From bind, the flags are hasEnded, isAccepted, isDeclined, isPending and isRequestor.
		 * They are checked in that order and the first match wins: not ended, with accepted and
		 * declined both true, gives the confirmed badge. Ended items read completed, declined or
		 * expired; open items read confirmed, declined, awaiting response or pending.
		 */
		private final TextView bindStatusBadge(boolean cancelled, boolean completed, boolean awaitingResponse, boolean cancelledByUser, boolean jobSetPending) {
			String str = null;
			TextView badge;
			if (cancelled) {
				if (completed) {
					badge = styleStatusBadge( translation != null ? translation.getUtilCompleted() : str, "#007E33", "#FFFFFF" );
				} else if (awaitingResponse) {
					badge = styleStatusBadge( translation != null ? translation.getMeetingsDeclined() : str, "#CC0000", "#FFFFFF" );
				} else {
					badge = styleStatusBadge( translation != null ? translation.getMeetingsExpired() : str, "#CC0000", "#FFFFFF" );
				}
			} else if (completed) {
				badge = styleStatusBadge( translation != null ? translation.getUtilConfirmed() : str, "#007E33", "#FFFFFF" );
			} else if (awaitingResponse) {
				// A declined meeting that has not ended reads "declined", as an ended one does.
				badge = styleStatusBadge( translation != null ? translation.getMeetingsDeclined() : str, "#CC0000", "#FFFFFF" );
			} else if (cancelledByUser) {
				// A pending meeting the user requested shows the awaiting-response text, otherwise
				// the pending text. Example: pending true and requestor true give awaiting
				// response.
				if (jobSetPending) {
					if (translation != null) {
						str = translation.getAwaitingResponseText();
					}
				} else if (translation != null) {
					str = translation.getMeetingsPending();
				}
				badge = styleStatusBadge( str, "#FFBB33", "#FFFFFF" );
			} else {
				// An open item that is none of accepted, declined or pending still falls back to
				// the pending text.
				badge = styleStatusBadge( translation != null ? translation.getMeetingsPending() : str, "#FFBB33", "#FFFFFF" );
			}
			return badge;
		}

		/**
		 * Writes text, background and text color to lastSeenText, the single status view; the
		 * color strings are parsed on every call.
		 */
		private final TextView styleStatusBadge(String text, String backgroundColor, String textColor) {
			TextView statusBadge = binding.lastSeenText;
			statusBadge.setText( text );
			ViewStyler.tintBackgrounds( ColorParser.parseColor( backgroundColor ), statusBadge );
			statusBadge.setTextColor( ColorParser.parseColor( textColor ) );
			return statusBadge;
		}

		/**
		 * The first flag shows the status view and the second the accept/decline/reschedule bar.
		 * Non-meeting items therefore hide the badge that bindStatusBadge still fills.
		 */
		private final ProfileDetailBinding setStatusVisibility(boolean hasThing, boolean hasTeamRequest) {
			binding.lastSeenText.setVisibility(hasThing ? 0 : 8);
			binding.header.getRoot().setVisibility(hasTeamRequest ? 0 : 8);
			return binding;
		}

		/**
		 * Sets the badge to GONE on each bind. bindTimeAndVisibility, which runs later, decides
		 * whether it shows, so if that step returns early the badge stays hidden.
		 */
		private final ProfileDetailBinding bindRecommendedTexts() {
			String str = null;
			binding.recommendedBadge.setVisibility( 8 );
			TextView textView = binding.recommendedBadge;
			if (translation != null) {
				str = translation.getHomeRecommendations();
			}
			textView.setText( str );
			binding.actions.firstText.setText( translation != null ? translation.getSessionScreenAddToSchedule() : null );
			binding.actions.secondText.setText( translation != null ? translation.skip : null );
			return binding;
		}

		/**
		 * Shown only when the first flag is true (bind passes isMeeting); the second flag picks
		 * the drawable, and the icon is tinted with textIconColor.
		 */
		private final ImageView bindLiveIcon(boolean hasThing, boolean isLive) {
			ImageView imageView = binding.avatarImage;
			imageView.setVisibility( hasThing ? 0 : 8 );
			imageView.setImageResource( isLive ? 2131165508 : 2131165506 );
			ViewStyler.tintImages( textIconColor, imageView );
			return imageView;
		}

		/**
		 * Location icons take the item color. The track text gets a bullet prefix: "Design"
		 * becomes "• Design", while a null or blank track gives "".
		 */
		private final ProfileDetailBinding bindLocationAndTrack(ScheduleItem item) {
			String trackText = null;
			binding.meetingLocation.setText( item.getLocation() );
			TextView meetingLocation = binding.meetingLocation;
			ViewTintKt.tintRelativeDrawables( meetingLocation, ColorParser.parseColor( item.getColor() ) );
			TextView textView = binding.statusText;
			String trackName = item.getTrackName();
			if (trackName != null) {
				if (StringsKt.isBlank( trackName )) {
					trackName = null;
				}
				if (trackName != null) {
					trackText = "\u2022 " + trackName;
				}
			}
			// An explicit empty string clears the previous item's track on a recycled holder.
			if (trackText == null) {
				trackText = "";
			}
			textView.setText( trackText );
			return binding;
		}

		private final ProfileDetailBinding bindTimeAndVisibility(ScheduleItem item, int position, boolean use24Hours) {
			// A negative start or end second skips every step below. Time texts, footer, badges
			// and action row then keep what earlier steps or the previous item left.
			if (item.getDateStartSec() < 0 || item.getDateEndSec() < 0) {
				return binding;
			}
			binding.joinedText.setText( timeDateUseCase.formatScheduleStart( item, use24Hours ) );
			binding.followersText.setText( timeDateUseCase.formatScheduleTimeRange( item, use24Hours ) );
			// INVISIBLE (4) keeps the space, so rows stay aligned when the time range repeats the
			// previous row's day.
			binding.followersText.setVisibility( isSameDayAsPreviousItem.invoke( item, Integer.valueOf( position ) ).booleanValue() ? 4 : 0 );
			boolean hasFeedback2 = hasFeedback.invoke( item ).booleanValue();
			String type = item.getType();
			// Type and status compare case-insensitively; a null value counts as no match.
			boolean isTeamMeeting = type != null ? StringsKt.equals( type, "team_meeting", true ) : false;
			String status = item.getStatus();
			boolean validMeeting = true;
			boolean isMeetingAccepted = status != null ? StringsKt.equals( status, MeetingStatus.MEETING_ACCEPTED.getValue(), true ) : false;
			// With an end date, the rating footer shows only for a past, accepted, non-team
			// meeting without feedback. Add/skip show only for a future, recommended item the user
			// does not attend. Example: a past accepted one-to-one with no feedback shows the
			// footer; with feedback it hides.
			if (item.getDateEnd() != null) {
				boolean isInPast = item.isInPast();
				binding.footer.getRoot().setVisibility( isInPast && !hasFeedback2 && !isTeamMeeting && isMeetingAccepted ? 0 : 8 );
				binding.recommendedBadge.setVisibility( !isInPast && !item.isAttending() && item.isRecommended() ? 0 : 8 );
				binding.actions.getRoot().setVisibility( !isInPast && !item.isAttending() && item.isRecommended() ? 0 : 8 );
				// The wave-session notice shows only for a wave session not yet in the past.
				binding.badgeText.setVisibility( !item.isWaveSession() || isInPast ? 8 : 0 );
				return binding;
			}
			// Without an end date, the footer and wave notice are left untouched, and add/skip
			// depend only on attending and recommended.
			binding.recommendedBadge.setVisibility( !item.isAttending() && item.isRecommended() ? 0 : 8 );
			View root = binding.actions.getRoot();
			if (item.isAttending() || !item.isRecommended()) {
				validMeeting = false;
			}
			root.setVisibility( validMeeting ? 0 : 8 );
			return binding;
		}

		/**
		 * Uses the parameter, not the field; bind passes the field. The decline text may be
		 * replaced afterwards by bindAcceptDeclineButtons.
		 */
		private final ProfileDetailBinding bindTranslations(Translation translation) {
			String str = null;
			binding.header.meetingAcceptButton.setText( translation != null ? translation.getMeetingsAcceptButton() : null );
			binding.header.meetingDeclineButton.setText( translation != null ? translation.getMeetingsDeclineButton() : null );
			binding.header.meetingRescheduleButton.setText( translation != null ? translation.getMeetingsRescheduleButton() : null );
			if (translation != null) {
				str = translation.getWaveSessionWarningUnavailableOnMobile();
			}
			binding.badgeText.setText( str );
			binding.hybridTagInPerson.setText( translation != null ? translation.getInPersonMeetingTag() : null );
			binding.hybridTagVirtual.setText( translation != null ? translation.getScheduleVirtualMeetingLabel() : null );
			return binding;
		}

		/**
		 * Workshop is tested first, so an item that is both a workshop and a session gets the
		 * workshop format. bind does not use the return value.
		 */
		private final Object bindAttendeeSummary(ScheduleItem item) {
			if (item.isWorkshop()) {
				return bindWorkshopAttendees( item.getTitle(), item.getAttendees() );
			} else if (item.isSession() || item.isTeamMeeting()) {
				binding.followingText.setText( item.getTitle() );
				return Unit.INSTANCE;
			} else {
				bindAttendees( item.getAttendees() );
				return Unit.INSTANCE;
			}
		}

		// Appends the company of the last attendee that is not the current user to the title.
		private final ProfileDetailBinding bindWorkshopAttendees(String title, List<? extends Attendee> attendees) {
			SpannableStringBuilder builder = new SpannableStringBuilder( title );
			Unit companyShown = null;
			String company = null;
			if (attendees != null) {
				// Walking back from the end, the first entry that is not the current user is the
				// last other attendee. Example: A(X), self, B(Y) gives B; if B's company is blank
				// there is no fallback to A and the title stands alone.
				ListIterator<? extends Attendee> it = attendees.listIterator( attendees.size() );
				Attendee lastOtherAttendee = null;
				while (it.hasPrevious()) {
					Attendee attendee = it.previous();
					String thingId = attendee.getThingId();
					if (thingId == null) {
						thingId = "";
					}
					if (!isCurrentUser.invoke( thingId ).booleanValue()) {
						lastOtherAttendee = attendee;
						break;
					}
				}
				if (lastOtherAttendee != null) {
					company = lastOtherAttendee.getCompanyName();
				}
			}
			if (company != null) {
				String visibleCompany;
				if (!StringsKt.isBlank( company )) {
					visibleCompany = company;
				} else {
					visibleCompany = null;
				}
				if (visibleCompany != null) {
					int titleLength = builder.length();
					builder.append( " (" ).append( visibleCompany ).append( ")" );
					// Example: title "Intro" (5) and company "Acme" give a suffix length of 7, so
					// the spans below cover 0 to 5 and 5 to 12.
					int suffixLength = company.length() + 3;
					App.Companion companion = App.Companion;
					// Bold face goes over the title; regular face and textIconColor go over the
					// suffix.
					builder.setSpan( new CustomTypefaceSpan( "", companion.getInstance().getLatoBold() ), 0, titleLength, 34 );
					CustomTypefaceSpan regularSpan = new CustomTypefaceSpan( "", companion.getInstance().getLatoRegular() );
					int end = suffixLength + titleLength;
					builder.setSpan( regularSpan, titleLength, end, 34 );
					builder.setSpan( new ForegroundColorSpan( textIconColor ), titleLength, end, 34 );
					binding.followingText.setText( builder );
					companyShown = Unit.INSTANCE;
				}
			}
			// When no suffix was written, the plain title is set without the bold span.
			if (companyShown == null) {
				binding.followingText.setText( title );
			}
			return binding;
		}

	    public final ProfileDetailBinding getBinding() {
	        return this.binding;
	    }

		/**
		 * Order matters. bindTranslations must precede bindAcceptDeclineButtons so the cancel
		 * label survives, and bindRecommendedTexts must precede bindTimeAndVisibility so the
		 * latter sets the badge's final visibility.
		 */
		public final ProfileDetailBinding bind(ScheduleItem item, int position, boolean use24Hours) {
			bindLiveIcon( item.isMeeting(), isSeen.invoke( item ).booleanValue() );
			boolean isVirtual = false;
			// Virtual applies for a virtual container, or a hybrid one whose item location type is
			// exactly "virtual", and only for meetings.
			if (isContainerEventVirtual || (isContainerEventHybrid && "virtual".equals( item.getLocationType() ))) {
				isVirtual = item.isMeeting();
			}
			// In-person needs an in-person container, or a hybrid one where isInPerson holds, and
			// again a meeting; both tags may end up visible.
			setActionButtons( isVirtual, (isContainerEventInPerson || isContainerEventHybrid && MeetingStatusKt.isInPerson( item )) && item.isMeeting() );
			bindAttendeeSummary( item );
			setStatusVisibility( item.isMeeting(), MeetingStatusKt.hasMeetingActions( item ) );
			// Argument order maps to the badge's parameters: ended, accepted, declined, pending,
			// requestor.
			bindStatusBadge( item.hasEnded(), MeetingStatusKt.isAccepted( item ), MeetingStatusKt.isDeclined( item ), MeetingStatusKt.isPending( item ), item.isRequestor() );
			bindTranslations( translation );
			bindMandatoryLabel( item.isMandatory(), item.isAttending() );
			bindAcceptDeclineButtons( item.getCanAcceptMeeting(), item.getCanDeclineMeeting(), item.getCanCancelMeeting(), item.getCanRescheduleMeeting() );
			bindRecommendedTexts();
			bindActionListeners( item );
			bindLocationAndTrack( item );
			bindBadges( item );
			bindTimeAndVisibility( item, position, use24Hours );
			return binding;
		}

	/**
	 * Compares all 24 constructor values, callbacks included, so two holders are equal only with
	 * the same binding and equal callback objects.
	 */
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof MeetingItemViewHolder) {
				MeetingItemViewHolder meetingItemViewHolder = (MeetingItemViewHolder) other;
				if (!Intrinsics.areEqual( binding, meetingItemViewHolder.binding) || mainBackgroundColor != meetingItemViewHolder.mainBackgroundColor || mainTextIconColor != meetingItemViewHolder.mainTextIconColor || backgroundColor != meetingItemViewHolder.backgroundColor || textIconColor != meetingItemViewHolder.textIconColor || !Intrinsics.areEqual( translation, meetingItemViewHolder.translation) || !Intrinsics.areEqual( timeDateUseCase, meetingItemViewHolder.timeDateUseCase) || !Intrinsics.areEqual( onMeetingClicked, meetingItemViewHolder.onMeetingClicked) || !Intrinsics.areEqual( isSeen, meetingItemViewHolder.isSeen) || !Intrinsics.areEqual( isCurrentUser, meetingItemViewHolder.isCurrentUser) || isContainerEventInPerson != meetingItemViewHolder.isContainerEventInPerson || isContainerEventHybrid != meetingItemViewHolder.isContainerEventHybrid || isContainerEventVirtual != meetingItemViewHolder.isContainerEventVirtual || canUserMeet != meetingItemViewHolder.canUserMeet || !Intrinsics.areEqual( onAcceptMeetingClicked, meetingItemViewHolder.onAcceptMeetingClicked) || !Intrinsics.areEqual( onDeclineMeetingClicked, meetingItemViewHolder.onDeclineMeetingClicked) || !Intrinsics.areEqual( onRescheduleMeetingClicked, meetingItemViewHolder.onRescheduleMeetingClicked) || !Intrinsics.areEqual( onRecommendedAddClicked, meetingItemViewHolder.onRecommendedAddClicked) || !Intrinsics.areEqual( onRecommendedSkipClicked, meetingItemViewHolder.onRecommendedSkipClicked) || !Intrinsics.areEqual( onRatingGoodClicked, meetingItemViewHolder.onRatingGoodClicked) || !Intrinsics.areEqual( onRatingBadClicked, meetingItemViewHolder.onRatingBadClicked) || !Intrinsics.areEqual( onRatingNoMeetingClicked, meetingItemViewHolder.onRatingNoMeetingClicked) || !Intrinsics.areEqual( isSameDayAsPreviousItem, meetingItemViewHolder.isSameDayAsPreviousItem) || !Intrinsics.areEqual( hasFeedback, meetingItemViewHolder.hasFeedback)) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Same fields in the same order with factor 31. translation counts as 0 when null; every
		// other object field is dereferenced, so those must be non-null.
		int result = this.binding.hashCode();
		result = result * 31 + Integer.hashCode( this.mainBackgroundColor );
		result = result * 31 + Integer.hashCode( this.mainTextIconColor );
		result = result * 31 + Integer.hashCode( this.backgroundColor );
		result = result * 31 + Integer.hashCode( this.textIconColor );
		result = result * 31 + (this.translation == null ? 0 : this.translation.hashCode());
		result = result * 31 + this.timeDateUseCase.hashCode();
		result = result * 31 + this.onMeetingClicked.hashCode();
		result = result * 31 + this.isSeen.hashCode();
		result = result * 31 + this.isCurrentUser.hashCode();
		result = result * 31 + Boolean.hashCode( this.isContainerEventInPerson );
		result = result * 31 + Boolean.hashCode( this.isContainerEventHybrid );
		result = result * 31 + Boolean.hashCode( this.isContainerEventVirtual );
		result = result * 31 + Boolean.hashCode( this.canUserMeet );
		result = result * 31 + this.onAcceptMeetingClicked.hashCode();
		result = result * 31 + this.onDeclineMeetingClicked.hashCode();
		result = result * 31 + this.onRescheduleMeetingClicked.hashCode();
		result = result * 31 + this.onRecommendedAddClicked.hashCode();
		result = result * 31 + this.onRecommendedSkipClicked.hashCode();
		result = result * 31 + this.onRatingGoodClicked.hashCode();
		result = result * 31 + this.onRatingBadClicked.hashCode();
		result = result * 31 + this.onRatingNoMeetingClicked.hashCode();
		result = result * 31 + this.isSameDayAsPreviousItem.hashCode();
		result = result * 31 + this.hasFeedback.hashCode();
	        return result;
	}

	/**
	 * Prints every constructor value, callbacks included.
	 */
	@Override
	public String toString() {
		String str = "MeetingItemViewHolder(binding=" + binding + ", mainBackgroundColor=" + mainBackgroundColor + ", mainTextIconColor=" + mainTextIconColor + ", backgroundColor=" + backgroundColor + ", textIconColor=" + textIconColor + ", translation=" + translation + ", timeDateUseCase=" + timeDateUseCase + ", onMeetingClicked=" + onMeetingClicked + ", isSeen=" + isSeen + ", isCurrentUser=" + isCurrentUser + ", isContainerEventInPerson=" + isContainerEventInPerson + ", isContainerEventHybrid=" + isContainerEventHybrid + ", isContainerEventVirtual=" + isContainerEventVirtual + ", canUserMeet=" + canUserMeet + ", onAcceptMeetingClicked=" + onAcceptMeetingClicked + ", onDeclineMeetingClicked=" + onDeclineMeetingClicked + ", onRescheduleMeetingClicked=" + onRescheduleMeetingClicked + ", onRecommendedAddClicked=" + onRecommendedAddClicked + ", onRecommendedSkipClicked=" + onRecommendedSkipClicked + ", onRatingGoodClicked=" + onRatingGoodClicked + ", onRatingBadClicked=" + onRatingBadClicked + ", onRatingNoMeetingClicked=" + onRatingNoMeetingClicked + ", isSameDayAsPreviousItem=" + isSameDayAsPreviousItem + ", hasFeedback=" + hasFeedback + ")";
		return str;
	}
	}
}
