/*
 * Feeds a RecyclerView with a list of event program sessions, optionally followed by one banner-ad
 * row after the last session. Callers fill it through submitItems and updateItem, and set the ad
 * width and row colors through setMargins. onCreateViewHolder picks a session row or an ad row
 * from getItemViewType, and onBindViewHolder fills session rows only. Each session row shows
 * title, date, time, speakers, sponsor, track and location, tinted with the session's color, and
 * turns taps on the row and on its calendar icon into the callbacks passed to the constructor. Row
 * i shows element i of the adapter's own list, and the footer sits at index size.
 */
package app.agenda2;

import app.ads.AdHolder;
import app.ads.AdSection;
import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;
import app.schedule.time.TimeDateUseCase;
import app.ui.binding.DetailCardBinding2;
import app.ui.binding.LoadingOverlayBinding;

import ui.tint.FontUtils;
import ui.tint.ImageOptions;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.AdLocation;
import at.intros.api.models.EventProgramItem;
import at.intros.api.models.SessionRole;
import at.intros.api.models.SessionSpecialSponsor;
import at.intros.api.models.User;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.ui.main.other.bannerAd.BannerAdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class EventProgramAdapter extends RecyclerView.Adapter implements ProgramCallbacks {
   /**
    * Owned copy of the sessions, replaced as a whole by submitItems; its size decides where the
    * footer row falls.
    */
   private final ArrayList<EventProgramItem> eventPrograms;
   
   /**
    * Passed to formatEventTimeRange for every bound row.
    */
   private final boolean isSingleDay;
   private final Function1 openThingProfile;
   private final Function2 openLink;
   private final Function1 logAdClicked;
   private final Function1 getNextAd;
   /**
    * When true, getItemCount adds one row after the last session, and getItemViewType gives that
    * row the ad type.
    */
   private boolean hasFooter;
   /**
    * Width handed to each BannerAdView when an ad row is created.
    */
   private int adWidth;
   private final Function1 onSessionClicked;
   private final Function3 onCalendarIconClicked;
   private final Function1 isContributor;
   private final String sponsorLabel;
   private final TimeDateUseCase timeDateFormatter;
   private final Function1 openSessionDetails;
   private int headerColor;
   /**
    * backgroundColor and textIconColor are read only in onCreateViewHolder, so holders created
    * before a setMargins call keep the colors they were built with.
    */
   private int backgroundColor;
   private int textIconColor;
   public static final EventProgramAdapter.Companion companion = new EventProgramAdapter.Companion((DefaultConstructorMarker)null);
   public static final int $stable;

   static {
      $stable = 8;
   }

   /**
    * The list starts empty and hasFooter starts false, so getItemCount is 0 until submitItems is
    * called.
    */
   public EventProgramAdapter(Function1 onSessionClicked, Function3 onCalendarIconClicked, Function1 isContributor, String sponsorLabel, TimeDateUseCase timeDateUseCase, boolean isSingleDay, Function1 getNextAd, Function1 logAdClicked, Function1 openThingProfile, Function1 openSessionDetails, Function2 openLink) {
      super();
      this.onSessionClicked = onSessionClicked;
      this.onCalendarIconClicked = onCalendarIconClicked;
      this.isContributor = isContributor;
      this.sponsorLabel = sponsorLabel;
      this.timeDateFormatter = timeDateUseCase;
      this.isSingleDay = isSingleDay;
      this.getNextAd = getNextAd;
      this.logAdClicked = logAdClicked;
      this.openThingProfile = openThingProfile;
      this.openSessionDetails = openSessionDetails;
      this.openLink = openLink;
      this.eventPrograms = new ArrayList();
   }

   /**
    * Binds session rows only; an ad holder fails the instanceof check and is left as created.
    */
   public void bindItem(EventProgramAdapter.EventProgramViewHolder holder, int position) {
      if (holder instanceof EventProgramViewHolder.EventProgramSearchItemViewHolder) {
         EventProgramViewHolder.EventProgramSearchItemViewHolder viewHolder = (EventProgramViewHolder.EventProgramSearchItemViewHolder)holder;
         EventProgramItem item = (EventProgramItem)this.eventPrograms.get(position);
         // The first row has no predecessor, so it always shows its date. Example: if rows 1 and 2
         // fall on the same day, row 2 gets isSameDay true and its date label is hidden.
         boolean isSameDay = position > 0 ? this.timeDateFormatter.isSameDay(item, (EventProgramItem)this.eventPrograms.get(position - 1)) : false;
         // The pattern "d\nMMM" puts the day number and an English month abbreviation on two
         // lines, e.g. "5" above "Mar".
         viewHolder.bind(item, isSameDay, this.timeDateFormatter.formatEventTimeRange(item, this.isSingleDay), this.timeDateFormatter.formatDateStart(item, new SimpleDateFormat("d\nMMM", Locale.ENGLISH)));
         // The root view carries the bound item so the row click listener can read the current
         // item at click time, even after the view is recycled.
         viewHolder.getBinding().getRoot().setTag(R.id.program_item_id, item);
      }

   }

   @Override
   public EventProgramAdapter.EventProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      EventProgramAdapter.EventProgramViewHolder viewHolder;
      // Type 0 is a session row; any other type (getItemViewType returns 3 for the footer) builds
      // an ad row.
      if (viewType == 0) {
         LoadingOverlayBinding binding = LoadingOverlayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         viewHolder = new EventProgramViewHolder.EventProgramSearchItemViewHolder(binding, this.backgroundColor, this.textIconColor, this.sponsorLabel, this.onCalendarIconClicked, this.onSessionClicked, this.isContributor);
      } else {
         Context context = parent.getContext();
         // The ad view receives the ad callbacks and the current adWidth, with no attribute set
         // and a default style of 0.
         BannerAdView adView = new BannerAdView(this.getNextAd, this.logAdClicked, this.openThingProfile, this.openSessionDetails, this.openLink, context, null, 0, this.adWidth);
         AdLocation location = AdLocation.EVENT_AGENDA;
         // Registers the new ad view with the tracker under the event agenda location before it is
         // wrapped in a holder.
         AdSection.tracker.trackView(location, adView);
         AdHolder adHolder = new AdHolder(adView, location);
         adHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.msgCounterColor));
         viewHolder = new EventProgramViewHolder.EventProgramAdViewHolder(adHolder);
      }

      return viewHolder;
   }

   @Override
   public void submitItems(List eventProgramList, boolean hasFooter) {
      // hasFooter is set before the notify call so the redraw counts the footer row.
      this.hasFooter = hasFooter;
      // Clearing first and then copying means the caller's list is not kept; later changes to it
      // do not reach the adapter.
      this.eventPrograms.clear();
      this.eventPrograms.addAll((Collection)eventProgramList);
      this.notifyDataSetChanged();
   }

   @Override
   public Unit updateItem(EventProgramItem item, int position) {
      // Looks for the first stored element whose id equals the new item's id; Intrinsics.areEqual
      // also treats two null ids as equal.
      Iterator iterator = this.eventPrograms.iterator();

      Object match;
      while(true) {
         if (iterator.hasNext()) {
            Object element = iterator.next();
            EventProgramItem it = (EventProgramItem)element;
            if (!Intrinsics.areEqual(it.getId(), item.getId())) {
               continue;
            }

            match = element;
            break;
         }

         match = null;
         break;
      }

      Unit result;
      // When a match exists, the element at the passed position is replaced, not the element at
      // the matching index, so callers pass the position of that same item. Returns Unit after a
      // replace and null when no id matches, in which case nothing changes.
      if ((EventProgramItem)match != null) {
         this.eventPrograms.set(position, item);
         // Rebinding this row runs setDateVisibility again, which hides the progress bar shown by
         // updateAttendingState and shows the calendar icon.
         this.notifyItemChanged(position);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public void setMargins(int adWidth, int headerColor, int backgroundColor, int textIconColor) {
      // Stores the ad width and colors, then redraws all rows; the colors reach only holders
      // created after this call.
      this.adWidth = adWidth;
      this.headerColor = headerColor;
      this.backgroundColor = backgroundColor;
      this.textIconColor = textIconColor;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      // Example: 10 sessions with a footer gives 11 rows, with the ad at position 10.
      return this.eventPrograms.size() + (this.hasFooter ? 1 : 0);
   }

   @Override
   public int getItemViewType(int position) {
      // Only the position equal to the list size, which exists only when hasFooter is true, is an
      // ad row.
      return position == this.eventPrograms.size() ? 3 : 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Every holder created here is an EventProgramViewHolder, so the cast holds for both row
      // kinds.
      this.bindItem((EventProgramAdapter.EventProgramViewHolder)holder, position);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Common base for the two row kinds this adapter creates: session rows and ad rows.
    */
   public abstract static class EventProgramViewHolder extends RecyclerView.ViewHolder {

      private EventProgramViewHolder(View view) {
         super(view);
      }

      public EventProgramViewHolder(View view, DefaultConstructorMarker $constructor_marker) {
         this(view);
      }

      public static final class EventProgramAdViewHolder extends EventProgramViewHolder {
         /**
          * Wrapped ad holder whose itemView becomes this holder's view.
          */
         private final AdHolder adViewHolder;

         public EventProgramAdViewHolder(AdHolder adViewHolder) {
            super(adViewHolder.itemView, (DefaultConstructorMarker)null);
            this.adViewHolder = adViewHolder;
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof EventProgramAdViewHolder)) {
               return false;
            } else {
               EventProgramAdViewHolder otherHolder = (EventProgramAdViewHolder)other;
               return Intrinsics.areEqual(this.adViewHolder, otherHolder.adViewHolder);
            }
         }

         @Override
         public int hashCode() {
            return this.adViewHolder.hashCode();
         }

         @Override
         public String toString() {
            return "EventProgramAdViewHolder(adViewHolder=" + this.adViewHolder + ")";
         }
      }

      public static final class EventProgramSearchItemViewHolder extends EventProgramViewHolder {
         private final LoadingOverlayBinding binding;
         private final int backgroundColor;
         private final int textIconColor;
         private final String sessionSponsorLabel;
         private final Function3 onCalendarIconClicked;
         private final Function1 onSessionClicked;
         private final Function1 isContributor;

         public EventProgramSearchItemViewHolder(LoadingOverlayBinding binding, int backgroundColor, int textIconColor, String sessionSponsorLabel, Function3 onCalendarIconClicked, Function1 onSessionClicked, Function1 isContributor) {
            super(binding.getRoot(), (DefaultConstructorMarker)null);
            this.binding = binding;
            this.backgroundColor = backgroundColor;
            this.textIconColor = textIconColor;
            this.sessionSponsorLabel = sessionSponsorLabel;
            this.onCalendarIconClicked = onCalendarIconClicked;
            this.onSessionClicked = onSessionClicked;
            this.isContributor = isContributor;
            // The listener reads the item from the root tag at click time rather than capturing
            // it, so a recycled row reports the item it currently shows.
            this.binding.getRoot().setOnClickListener(view -> onItemClick(this, view));
            DetailCardBinding2 panel = this.binding.includedPanel;
            // Fonts are applied once per holder, not on every bind, because the same labels are
            // reused for each bound item.
            FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), new TextView[]{panel.footerLabel, panel.firstLabel});
            FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), new TextView[]{panel.thirdLabel, panel.secondLabel, panel.fourthLabel, panel.fifthLabel});
            // Sets the initial state: progress hidden, icon shown, and the background and text
            // colors given at creation.
            this.resetVisibility();
         }

         // The clicked root view carries its program item as a tag.
         private static final void onItemClick(EventProgramSearchItemViewHolder holder, View itemView) {
            // A missing or foreign tag gives null and the click is ignored.
            Object tag = itemView.getTag(R.id.program_item_id);
            EventProgramItem item;
            if (tag instanceof EventProgramItem) {
               item = (EventProgramItem)tag;
            } else {
               item = null;
            }

            if (item != null) {
               holder.onSessionClicked.invoke(item);
            }

         }

         // Only sessions with free places can be toggled; shows progress while the callback runs.
         private final Unit updateAttendingState(EventProgramItem item) {
            // Example: placesLeft 3 shows the spinner and calls the callback; placesLeft 0 or less
            // does nothing and returns null.
            int placesLeft = item.getPlacesLeft();
            Unit result = null;
            if ((placesLeft > 0 ? item : null) != null) {
               this.binding.progressBar.setVisibility(0);
               this.binding.iconImage.setVisibility(8);
               // The callback gets the current attending flag, the item and this row's adapter
               // position, which the caller can pass back to updateItem.
               this.onCalendarIconClicked.invoke(item.isAttending(), item, this.getAdapterPosition());
               result = Unit.INSTANCE;
            }

            return result;
         }

         private final LoadingOverlayBinding setAttendingIcon(boolean attendingState, boolean isContributor, int tintColor) {
            // One drawable is used when the user neither attends nor contributes, the other in
            // both remaining cases; the session color tints the icon and the top divider alike.
            this.binding.iconImage.setImageResource(!attendingState && !isContributor ? 2131165403 : 2131165405);
            this.binding.iconImage.setColorFilter(tintColor);
            this.binding.includedPanel.topDivider.setBackgroundColor(tintColor);
            return this.binding;
         }

         private final TextView setSpeakerNames(List things, int tintColor) {
            TextView speakerNames = this.binding.includedPanel.secondLabel;
            // Starts empty, so a null or empty list clears any speaker text left from a previous
            // bind.
            SpannableStringBuilder builder = new SpannableStringBuilder("");
            if (things != null) {
               int index = 0;

               for (Object element : things) {
                  int nextIndex = index + 1;
                  // Guards the running index against int overflow before it is used.
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                  }

                  User user = (User)element;
                  // Separators go before every name except the first: ", " between names and " and
                  // " before the last. Example: A (with company Co), B and C gives "A (Co), B and
                  // C".
                  if (index > 0) {
                     int spanStart = builder.length();
                     if (index == things.size() - 1) {
                        builder.append(" and ");
                     } else {
                        builder.append(", ");
                     }

                     // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the color covers only the separator
                     // and does not spread to text appended later.
                     builder.setSpan(new ForegroundColorSpan(tintColor), spanStart, builder.length(), 33);
                  }

                  String name = user.getName();
                  // A user with a null name adds no name and no company, but the separator before
                  // it is still written.
                  if (name != null) {
                     builder.append(name);
                     String companyName = user.getCompanyName();
                     // A blank company name is skipped, so no empty parentheses appear.
                     if (companyName != null && !StringsKt.isBlank(companyName)) {
                        int spanStart = builder.length();
                        builder.append(" (").append(companyName).append(")");
                        builder.setSpan(new ForegroundColorSpan(tintColor), spanStart, builder.length(), 33);
                     }
                  }

                  index = nextIndex;
               }
            }

            speakerNames.setText(builder);
            return speakerNames;
         }

         private final void setRolesText(List roles, int tintColor) {
            // Collects the users of every role that is not a sponsor role, in role order, and
            // passes them to setSpeakerNames.
            ArrayList speakers = new ArrayList();
            Collection roleCollection = (Collection)roles;
            if (roleCollection != null && !roleCollection.isEmpty()) {
               ArrayList speakerRoles = new ArrayList();

               for (Object role : roles) {
                  // Sponsor roles are left out here; bindSponsor shows the session sponsor
                  // separately.
                  if (!((SessionRole)role).isSponsor()) {
                     speakerRoles.add(role);
                  }
               }

               Iterator iterator = speakerRoles.iterator();

               while(iterator.hasNext()) {
                  speakers.addAll((Collection)((SessionRole)iterator.next()).getThings());
               }
            }

            // Called even for null or empty roles so the speaker label is reset.
            this.setSpeakerNames(speakers, tintColor);
         }

         private final LoadingOverlayBinding resetVisibility() {
            // 8 is GONE and 0 is VISIBLE.
            this.binding.progressBar.setVisibility(8);
            this.binding.iconImage.setVisibility(0);
            this.binding.getRoot().setBackgroundColor(this.backgroundColor);
            DetailCardBinding2 sessionInfo = this.binding.includedPanel;
            ViewStyler.setTextColors(this.textIconColor, new TextView[]{sessionInfo.footerLabel, sessionInfo.thirdLabel, sessionInfo.infoSection.headerText, sessionInfo.infoSection.detailText, sessionInfo.secondLabel, sessionInfo.firstLabel, sessionInfo.fourthLabel});
            return this.binding;
         }

         /**
          * thirdLabel gets the location here, but bindLocation runs later in bindItem and sets its
          * text and visibility again.
          */
         private final DetailCardBinding2 bindTitleAndDate(EventProgramItem item, String time, String date) {
            DetailCardBinding2 sessionPanel = this.binding.includedPanel;
            sessionPanel.footerLabel.setText((CharSequence)item.getName());
            sessionPanel.thirdLabel.setText((CharSequence)item.getSessionLocation());
            sessionPanel.firstLabel.setText((CharSequence)date);
            sessionPanel.fourthLabel.setText((CharSequence)time);
            return sessionPanel;
         }

         private final LoadingOverlayBinding setCalendarClick(EventProgramItem item) {
            // The listener captures this bind's item; each rebind replaces it, so a tap acts on
            // the item currently shown.
            this.binding.iconImage.setOnClickListener(view -> onCalendarIconClick(this, item, view));
            return this.binding;
         }

         private static final void onCalendarIconClick(EventProgramSearchItemViewHolder holder, EventProgramItem item, View view) {
            holder.updateAttendingState(item);
         }

         private final DetailCardBinding2 bindLocation(String location) {
            DetailCardBinding2 locationInfo = this.binding.includedPanel;
            // A null or blank location hides the label (GONE) instead of leaving an empty line.
            if (location != null && !StringsKt.isBlank(location)) {
               locationInfo.thirdLabel.setVisibility(0);
               locationInfo.thirdLabel.setText((CharSequence)location);
            } else {
               locationInfo.thirdLabel.setVisibility(8);
            }

            return locationInfo;
         }

         private final LoadingOverlayBinding bindSponsor(SessionSpecialSponsor sponsor, int tintColor) {
            Unit shown = null;
            // A sponsor shows the info section with its name in the session color and the sponsor
            // label from the adapter.
            if (sponsor != null) {
               this.binding.includedPanel.infoSection.getRoot().setVisibility(0);
               TextView sponsorName = this.binding.includedPanel.infoSection.detailText;
               sponsorName.setText((CharSequence)sponsor.getName());
               sponsorName.setTextColor(tintColor);
               TextView sponsorLabel = this.binding.includedPanel.infoSection.headerText;
               String label = this.sessionSponsorLabel;
               // A null label shows as empty text rather than the string "null".
               sponsorLabel.setText((CharSequence)(label == null ? "" : label));
               String logoUrl = sponsor.getPictureUrl();
               // The logo is loaded only when a picture URL exists. Otherwise the logo view is
               // hidden, so no earlier image stays visible.
               if (logoUrl != null) {
                  this.binding.includedPanel.infoSection.headerIcon.setVisibility(View.VISIBLE);
                  ImageLoader.INSTANCE.loadImage(this.binding.includedPanel.infoSection.headerIcon, logoUrl, ImageShape.NONE, Boolean.TRUE, this.backgroundColor, Boolean.TRUE);
               } else {
                  this.binding.includedPanel.infoSection.headerIcon.setVisibility(View.GONE);
               }

               shown = Unit.INSTANCE;
            }

            // shown stays null only for a null sponsor, which hides the whole sponsor section.
            if (shown == null) {
               this.binding.includedPanel.infoSection.getRoot().setVisibility(8);
            }

            return this.binding;
         }

         private final DetailCardBinding2 bindTrack(String track, int tintColor) {
            DetailCardBinding2 trackInfo = this.binding.includedPanel;
            // A null or blank track hides the label; otherwise its drawables are tinted with the
            // session color.
            if (track != null && !StringsKt.isBlank(track)) {
               TextView trackLabel = trackInfo.fifthLabel;
               trackLabel.setVisibility(0);
               trackLabel.setText((CharSequence)track);
               ViewTintKt.tintRelativeDrawables(trackLabel, tintColor);
            } else {
               trackInfo.fifthLabel.setVisibility(8);
            }

            return trackInfo;
         }

         private final LoadingOverlayBinding bindItem(EventProgramItem item, boolean isSameDay, String time, String date) {
            // Order matters: bindLocation runs after bindTitleAndDate, so location visibility wins
            // over the text set there.
            this.bindTitleAndDate(item, time, date);
            this.setDateVisibility(isSameDay);
            this.setCalendarClick(item);
            // One color per session tints the icon, divider, separators, company names, sponsor
            // name and track drawables.
            int trackColor = ImageOptions.getSessionColor(item);
            this.setAttendingIcon(item.isAttending(), ((Boolean)this.isContributor.invoke(item)).booleanValue(), trackColor);
            this.bindSponsor(item.getSessionSpecialSponsor(), trackColor);
            this.setRolesText(item.getRoles(), trackColor);
            this.bindTrack(item.getSessionTrackName(), trackColor);
            this.bindLocation(item.getSessionLocation());
            return this.binding;
         }

         // The date is hidden (but keeps its space) when the previous item is on the same day.
         private final LoadingOverlayBinding setDateVisibility(boolean isSameDay) {
            this.binding.includedPanel.firstLabel.setVisibility(isSameDay ? 4 : 0);
            // Resets the icon and spinner on every bind, so a row recycled while a calendar toggle
            // was pending shows the icon again.
            this.binding.iconImage.setVisibility(0);
            this.binding.progressBar.setVisibility(8);
            return this.binding;
         }

         public final LoadingOverlayBinding getBinding() {
            return this.binding;
         }

         /**
          * Entry point used by the adapter; time and date arrive already formatted.
          */
         public final void bind(EventProgramItem eventProgramItem, boolean isSameDay, String time, String date) {
            this.bindItem(eventProgramItem, isSameDay, time, date);
         }

         @Override
         public String toString() {
            return "EventProgramSearchItemViewHolder(binding=" + this.binding + ", backgroundColor=" + this.backgroundColor + ", textIconColor=" + this.textIconColor + ", sessionSponsorLabel=" + this.sessionSponsorLabel + ", onCalendarIconClicked=" + this.onCalendarIconClicked + ", onSessionClicked=" + this.onSessionClicked + ", isContributor=" + this.isContributor + ")";
         }

         @Override
         public int hashCode() {
            int result = this.binding.hashCode();
            result = result * 31 + Integer.hashCode(this.backgroundColor);
            result = result * 31 + Integer.hashCode(this.textIconColor);
            result = result * 31 + (this.sessionSponsorLabel == null ? 0 : this.sessionSponsorLabel.hashCode());
            result = result * 31 + this.onCalendarIconClicked.hashCode();
            result = result * 31 + this.onSessionClicked.hashCode();
            result = result * 31 + this.isContributor.hashCode();
            return result;
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof EventProgramAdapter.EventProgramViewHolder.EventProgramSearchItemViewHolder)) {
               return false;
            } else {
               EventProgramAdapter.EventProgramViewHolder.EventProgramSearchItemViewHolder otherHolder = (EventProgramAdapter.EventProgramViewHolder.EventProgramSearchItemViewHolder)other;
               if (!Intrinsics.areEqual(this.binding, otherHolder.binding)) {
                  return false;
               } else if (this.backgroundColor != otherHolder.backgroundColor) {
                  return false;
               } else if (this.textIconColor != otherHolder.textIconColor) {
                  return false;
               } else if (!Intrinsics.areEqual(this.sessionSponsorLabel, otherHolder.sessionSponsorLabel)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.onCalendarIconClicked, otherHolder.onCalendarIconClicked)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.onSessionClicked, otherHolder.onSessionClicked)) {
                  return false;
               } else {
                  return Intrinsics.areEqual(this.isContributor, otherHolder.isContributor);
               }
            }
         }
      }
   }
}
