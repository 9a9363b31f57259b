/*
 * Shows an event agenda in a RecyclerView, backed by one list that mixes session items with marker
 * strings for two section headers, plus an optional banner ad slot after the last entry.
 * submitItems rebuilds that list through withHeaders and refreshes everything. getItemViewType
 * maps each position to a view type, onCreateViewHolder builds the matching holder with the
 * colours and callbacks stored on the adapter, and onBindViewHolder fills only session holders.
 * Session holders are styled once in their constructor, then bind runs a fixed sequence of helpers
 * that set text, visibility, tint and click handling for one session. Each holder keeps the
 * colours it was created with.
 */
package app.agenda2;

import app.schedule.time.TimeDateUseCase;

import app.ads.AdHolder;
import app.ads.AdSection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import app.ui.binding.LabelBinding;
import app.ui.binding.MainContentBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.AdLocation;
import at.intros.api.models.EventProgramItem;
import at.intros.api.models.EventProgramItemKt;
import at.intros.api.models.SessionRole;
import at.intros.api.models.SessionSpecialSponsor;
import at.intros.api.models.User;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.other.bannerAd.BannerAdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;


import ui.tint.FontUtils;
import ui.tint.ImageOptions;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

/**
 * RecyclerView adapter for displaying the event program as a scrollable agenda.
 *
 * Supports event session items, happening-now / upcoming section headers, and
 * an inline banner ad shown after all agenda entries.
 * Section headers are injected automatically; callers provide only [EventProgramItem]s.
 */
public final class EventProgramAdapter2 extends RecyclerView.Adapter<EventProgramAdapter2.EventProgramViewHolder> implements ProgramCallbacks {
   public static final Companion Companion = new Companion(null);
   public static final int spacing = 8;

   /**
    * Receives the tapped session; handed to every session holder and called from that holder's
    * root click listener.
    */
   private final Function1 onSessionClicked;
   /**
    * Asked with the session on every bind; a true result selects the same icon as an attended
    * session.
    */
   private final Function1 isContributor;
   /**
    * getNextAd, logAdClicked, openThingProfile, openSessionDetails and openLink are passed
    * unchanged to each banner ad view built for the ad slot.
    */
   private final Function1 getNextAd;
   private final Function1 logAdClicked;
   private final Function1 openThingProfile;
   private final Function1 openSessionDetails;
   private final Function2 openLink;
   /**
    * Formats each session's time range and decides whether two neighbouring sessions share one;
    * both calls use is24HourFormat.
    */
   private final TimeDateUseCase timeDateUseCase;
   private final boolean is24HourFormat;
   /**
    * May be null; header titles then fall back to fixed English text, and session holders skip
    * their translated labels.
    */
   private final Translation translation;
   /**
    * When true, adds one position after all entries for the ad; only submitItems changes it.
    */
   private boolean showBannerAd;
   /**
    * Called with the attending flag from before the tap, the session and the holder's adapter
    * position when the attend icon is tapped.
    */
   private final Function3 onCalendarIconClicked;
   /**
    * The four colours start at zero until setMargins sets them; headerBackgroundColor also colours
    * the banner ad view.
    */
   private int headerBackgroundColor;
   private int headerTextColor;
   private int itemBackgroundColor;
   private int itemTextColor;
   /**
    * Mixed list in display order: EventProgramItem entries and the two header marker strings added
    * by withHeaders. The ad slot is not stored here; it is the position equal to this list's size.
    */
   private final ArrayList items;

   /**
    * translation is the only reference parameter not checked for null, because the adapter and its
    * holders handle a missing translation.
    */
   public EventProgramAdapter2(Function1 onSessionClicked, Function1 isContributor, Function3 onCalendarIconClicked, Function1 getNextAd, Function1 logAdClicked, Function1 openThingProfile, Function1 openSessionDetails, Function2 openLink, Translation translation, TimeDateUseCase timeDateUseCase, boolean is24HourFormat) {
      super();
      Intrinsics.checkNotNullParameter(onSessionClicked, "onSessionClicked");
      Intrinsics.checkNotNullParameter(isContributor, "isContributor");
      Intrinsics.checkNotNullParameter(onCalendarIconClicked, "onCalendarIconClicked");
      Intrinsics.checkNotNullParameter(getNextAd, "getNextAd");
      Intrinsics.checkNotNullParameter(logAdClicked, "logAdClicked");
      Intrinsics.checkNotNullParameter(openThingProfile, "openThingProfile");
      Intrinsics.checkNotNullParameter(openSessionDetails, "openSessionDetails");
      Intrinsics.checkNotNullParameter(openLink, "openLink");
      Intrinsics.checkNotNullParameter(timeDateUseCase, "timeDateUseCase");
      this.onSessionClicked = onSessionClicked;
      this.isContributor = isContributor;
      this.onCalendarIconClicked = onCalendarIconClicked;
      this.getNextAd = getNextAd;
      this.logAdClicked = logAdClicked;
      this.openThingProfile = openThingProfile;
      this.openSessionDetails = openSessionDetails;
      this.openLink = openLink;
      this.translation = translation;
      this.timeDateUseCase = timeDateUseCase;
      this.is24HourFormat = is24HourFormat;
      this.items = new ArrayList();
   }

   // Inserts a header marker before the first upcoming and the first happening-now session.
   private List withHeaders(List eventProgramList) {
      ArrayList result = new ArrayList();
      boolean upcomingHeaderAdded = false;
      boolean happeningNowHeaderAdded = false;
      Iterator iterator = eventProgramList.iterator();

      // Each item is tested as past, then future, then happening now; an item that matches none is
      // dropped. A header goes before the first matching item wherever it falls, so input order
      // decides the layout: [past A, now B, future C, now D] gives [A, NOW, B, UPCOMING, C, D],
      // with D under the upcoming header. Past items never get a header.
      while(iterator.hasNext()) {
         EventProgramItem item = (EventProgramItem)iterator.next();
         if(EventProgramItemKt.isInPast(item)) {
            result.add(item);
         } else if(EventProgramItemKt.isInFuture(item)) {
            if(!upcomingHeaderAdded) {
               result.add("SESSION_HEADER_UPCOMING_VALUE");
               upcomingHeaderAdded = true;
            }

            result.add(item);
         } else if(EventProgramItemKt.isHappeningNow(item)) {
            if(!happeningNowHeaderAdded) {
               result.add("SESSION_HEADER_HAPPENING_NOW_VALUE");
               happeningNowHeaderAdded = true;
            }

            result.add(item);
         }
      }

      return result;
   }

   @Override
   public int getItemCount() {
      // The ad slot adds exactly one position. Example: 5 entries with showBannerAd give 6
      // positions, and position 5 is the ad.
      return this.items.size() + (this.showBannerAd ? 1 : 0);
   }

   @Override
   public int getItemViewType(int position) {
      byte viewType;
      // Checked first because position items.size() exists only as the ad slot and would be out of
      // range for items.get. Types are 0 session, 1 happening-now header, 2 upcoming header and 3
      // ad. A string that is neither marker gives -1, which onCreateViewHolder also turns into an
      // ad holder.
      if(position == this.items.size()) {
         viewType = 3;
      } else if(this.items.get(position) instanceof String) {
         if(Intrinsics.areEqual(this.items.get(position), "SESSION_HEADER_HAPPENING_NOW_VALUE")) {
            viewType = 1;
         } else if(Intrinsics.areEqual(this.items.get(position), "SESSION_HEADER_UPCOMING_VALUE")) {
            viewType = 2;
         } else {
            viewType = -1;
         }
      } else {
         viewType = 0;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(EventProgramAdapter2.EventProgramViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Header and ad holders get no binding here. Headers set their text in their constructor,
      // and the ad view receives its callbacks when it is created.
      if(holder instanceof EventProgramAdapter2.EventProgramViewHolder.EventProgramItemViewHolder) {
         Object entry = this.items.get(position);
         Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
         EventProgramAdapter2.EventProgramViewHolder.EventProgramItemViewHolder itemHolder = (EventProgramAdapter2.EventProgramViewHolder.EventProgramItemViewHolder)holder;
         EventProgramItem item;
         if(entry instanceof EventProgramItem) {
            item = (EventProgramItem)entry;
         } else {
            item = null;
         }

         if(item != null) {
            boolean sameTimeAsPrevious;
            // The entry before may be a header marker, which is then passed as null to
            // isSameTimeRange. A true result hides the time, so a run of sessions sharing one
            // range shows it only on the first row.
            if(position > 0) {
               Object previous = this.items.get(position - 1);
               sameTimeAsPrevious = this.timeDateUseCase.isSameTimeRange(item, previous instanceof EventProgramItem ? (EventProgramItem)previous : null, this.is24HourFormat);
            } else {
               sameTimeAsPrevious = false;
            }

            itemHolder.bind(item, sameTimeAsPrevious, this.timeDateUseCase.formatEventTimeRange(item, this.is24HourFormat));
            // Stores the bound session on the root view under the tag key that onItemClick reads,
            // so a recycled holder's click reports the session it currently shows.
            itemHolder.getBinding().getRoot().setTag(2131296705, item);
         }
      }
   }

   @Override
   public EventProgramAdapter2.EventProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Any type other than 0, 1 or 2 reaches the ad branch, which covers the ad slot's 3 and the
      // -1 of an unknown marker.
      if(viewType != 0) {
         if(viewType != 1) {
            if(viewType != 2) {
               Function1 getNextAd = this.getNextAd;
               Function1 logAdClicked = this.logAdClicked;
               Function1 openThingProfile = this.openThingProfile;
               Function1 openSessionDetails = this.openSessionDetails;
               Function2 openLink = this.openLink;
               Context context = parent.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
               int adBackgroundColor = this.headerBackgroundColor;
               // The ad view takes the header background colour as it is at this moment, so a
               // later setMargins call reaches only ad views created after it.
               BannerAdView adView = new BannerAdView(getNextAd, logAdClicked, openThingProfile, openSessionDetails, openLink, context, null, 0, adBackgroundColor);
               // Each new ad view is registered with the shared tracker under the event agenda
               // location before it is wrapped in its holder.
               AdSection.tracker.trackView(AdLocation.EVENT_AGENDA, adView);
               AdHolder adHolder = new AdHolder(adView, AdLocation.EVENT_AGENDA);
               // The holder's own background comes from a colour resource, separate from the
               // colour given to the ad view above.
               adHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.msgCounterColor));
               return new EventProgramAdapter2.EventProgramViewHolder.EventProgramAdViewHolder(adHolder);
            } else {
               LabelBinding binding = LabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
               Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
               int backgroundColor = this.headerBackgroundColor;
               int textIconColor = this.headerTextColor;
               Translation translation = this.translation;
               String headerTitle;
               if(translation != null) {
                  headerTitle = translation.getScheduleComingUpNext();
               } else {
                  headerTitle = null;
               }

               // Uses the translated upcoming title when a translation exists and returns text; a
               // null from either step falls back to the fixed English title.
               if(headerTitle == null) {
                  headerTitle = "Upcoming";
               }

               return new EventProgramAdapter2.EventProgramViewHolder.EventProgramHeaderType(binding, backgroundColor, textIconColor, headerTitle);
            }
         } else {
            LabelBinding binding = LabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            int backgroundColor = this.headerBackgroundColor;
            int textIconColor = this.headerTextColor;
            Translation translation = this.translation;
            String headerTitle;
            if(translation != null) {
               headerTitle = translation.getHappeningNow();
            } else {
               headerTitle = null;
            }

            // Same fallback as the upcoming header, with the happening-now title.
            if(headerTitle == null) {
               headerTitle = "Happening now";
            }

            return new EventProgramAdapter2.EventProgramViewHolder.EventProgramHeaderType(binding, backgroundColor, textIconColor, headerTitle);
         }
      } else {
         MainContentBinding binding = MainContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         // Session holders take the item colours, not the header colours, together with the three
         // session callbacks and the translation.
         int backgroundColor = this.itemBackgroundColor;
         int textIconColor = this.itemTextColor;
         Function1 onSessionClicked = this.onSessionClicked;
         Function1 isContributor = this.isContributor;
         Function3 onCalendarIconClicked = this.onCalendarIconClicked;
         Translation translation = this.translation;
         return new EventProgramAdapter2.EventProgramViewHolder.EventProgramItemViewHolder(binding, backgroundColor, textIconColor, onSessionClicked, isContributor, onCalendarIconClicked, translation);
      }
   }

   @Override
   public void submitItems(List eventProgramList, boolean showBannerAd) {
      Intrinsics.checkNotNullParameter(eventProgramList, "eventProgramList");
      // showBannerAd is set before notifyDataSetChanged, so the refreshed item count already adds
      // or drops the ad slot.
      this.showBannerAd = showBannerAd;
      // Replaces the whole list; headers are recomputed from the new sessions, so callers pass
      // sessions only.
      this.items.clear();
      this.items.addAll((Collection)this.withHeaders(eventProgramList));
      this.notifyDataSetChanged();
   }

   @Override
   public Unit updateItem(EventProgramItem item, int position) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Searches by id for a session already in the list; header strings fail the instanceof test
      // and are skipped.
      Iterator iterator = this.items.iterator();

      Object match;
      do {
         if(!iterator.hasNext()) {
            match = null;
            break;
         }

         match = iterator.next();
      } while(!(match instanceof EventProgramItem) || !Intrinsics.areEqual(((EventProgramItem)match).getId(), item.getId()));

      Unit result;
      // When a session with that id exists, the entry at the position argument is replaced, not
      // the one found by the search, so the caller must pass that session's adapter position,
      // which counts header markers. With no id match nothing changes and null is returned instead
      // of Unit.
      if(match != null) {
         this.items.set(position, item);
         this.notifyItemChanged(position);
         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public void setMargins(int headerBackgroundColor, int headerTextColor, int itemBackgroundColor, int itemTextColor) {
      // Stores colours for holders created from now on; notifyDataSetChanged rebinds rows, but
      // existing holders keep the colours set in their constructors.
      this.headerBackgroundColor = headerBackgroundColor;
      this.headerTextColor = headerTextColor;
      this.itemBackgroundColor = itemBackgroundColor;
      this.itemTextColor = itemTextColor;
      this.notifyDataSetChanged();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Its constructor is private, so only the three nested holders extend it; they call the marker
    * constructor, which only forwards to the private one.
    */
   public abstract static class EventProgramViewHolder extends RecyclerView.ViewHolder {
      private EventProgramViewHolder(View view) {
         super(view);
      }

      public EventProgramViewHolder(View view, DefaultConstructorMarker marker) {
         this(view);
      }

      public static final class EventProgramAdViewHolder extends EventProgramAdapter2.EventProgramViewHolder {
         /**
          * The ad holder built in onCreateViewHolder; its item view becomes this holder's view.
          */
         private final AdHolder adViewHolder;

         public EventProgramAdViewHolder(AdHolder adViewHolder) {
            super(adViewHolder.itemView, (DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(adViewHolder, "adViewHolder");
            this.adViewHolder = adViewHolder;
         }

         /**
          * Equality, hash and text all depend only on the wrapped ad holder.
          */
         @Override
         public boolean equals(Object other) {
            if(this == other) {
               return true;
            } else if(!(other instanceof EventProgramAdapter2.EventProgramViewHolder.EventProgramAdViewHolder)) {
               return false;
            } else {
               EventProgramAdapter2.EventProgramViewHolder.EventProgramAdViewHolder that = (EventProgramAdapter2.EventProgramViewHolder.EventProgramAdViewHolder)other;
               return !Intrinsics.areEqual(this.adViewHolder, that.adViewHolder)?false:true;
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

      /**
       * Header row whose label gets colours and title once, in the constructor. onBindViewHolder
       * never touches it, so its text stays fixed for the holder's life.
       */
      public static final class EventProgramHeaderType extends EventProgramAdapter2.EventProgramViewHolder {
         private final LabelBinding binding;
         private final int backgroundColor;
         private final int textIconColor;
         private final String headerTitle;

         public EventProgramHeaderType(LabelBinding binding, int backgroundColor, int textIconColor, String headerTitle) {
            super(binding.getRoot(), (DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(headerTitle, "headerTitle");
            this.binding = binding;
            this.backgroundColor = backgroundColor;
            this.textIconColor = textIconColor;
            this.headerTitle = headerTitle;
            binding.labelView.setBackgroundColor(backgroundColor);
            binding.labelView.setText(headerTitle);
            binding.labelView.setTextColor(textIconColor);
         }

         @Override
         public boolean equals(Object other) {
            if(this == other) {
               return true;
            } else if(!(other instanceof EventProgramAdapter2.EventProgramViewHolder.EventProgramHeaderType)) {
               return false;
            } else {
               EventProgramAdapter2.EventProgramViewHolder.EventProgramHeaderType that = (EventProgramAdapter2.EventProgramViewHolder.EventProgramHeaderType)other;
               if(!Intrinsics.areEqual(this.binding, that.binding)) {
                  return false;
               } else if(this.backgroundColor != that.backgroundColor) {
                  return false;
               } else if(this.textIconColor != that.textIconColor) {
                  return false;
               } else if(!Intrinsics.areEqual(this.headerTitle, that.headerTitle)) {
                  return false;
               } else {
                  return true;
               }
            }
         }

         @Override
         public int hashCode() {
            return ((this.binding.hashCode() * 31 + Integer.hashCode(this.backgroundColor)) * 31 + Integer.hashCode(this.textIconColor)) * 31 + this.headerTitle.hashCode();
         }

         @Override
         public String toString() {
            LabelBinding binding = this.binding;
            int backgroundColor = this.backgroundColor;
            int textIconColor = this.textIconColor;
            String headerTitle = this.headerTitle;
            return "EventProgramHeaderType(binding=" + binding + ", backgroundColor=" + backgroundColor + ", textIconColor=" + textIconColor + ", headerTitle=" + headerTitle + ")";
         }
      }

      /**
       * Row for one session. The constructor applies colours and translations once, then bind
       * restyles the row for each session, because a recycled holder shows different sessions over
       * time.
       */
      public static final class EventProgramItemViewHolder extends EventProgramAdapter2.EventProgramViewHolder {
         private final MainContentBinding binding;
         private final int backgroundColor;
         private final int textIconColor;
         private final Function1 onSessionClicked;
         private final Function1 isContributor;
         private final Function3 onCalendarIconClicked;
         private final Translation translation;

         public EventProgramItemViewHolder(MainContentBinding binding, int backgroundColor, int textIconColor, Function1 onSessionClicked, Function1 isContributor, Function3 onCalendarIconClicked, Translation translation) {
            super(binding.getRoot(), (DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onSessionClicked, "onSessionClicked");
            Intrinsics.checkNotNullParameter(isContributor, "isContributor");
            Intrinsics.checkNotNullParameter(onCalendarIconClicked, "onCalendarIconClicked");
            this.binding = binding;
            this.backgroundColor = backgroundColor;
            this.textIconColor = textIconColor;
            this.onSessionClicked = onSessionClicked;
            this.isContributor = isContributor;
            this.onCalendarIconClicked = onCalendarIconClicked;
            this.translation = translation;
            // Set once per holder; the session comes from the view tag written in
            // onBindViewHolder, so the listener always reports the current session.
            binding.getRoot().setOnClickListener(view -> onItemClick(this, view));
            this.resetViews();
         }

         /**
          * A click on a root with no session tag, or a tag of another type, does nothing.
          */
         private static final void onItemClick(EventProgramAdapter2.EventProgramViewHolder.EventProgramItemViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Object tag = view.getTag(2131296705);
            EventProgramItem item;
            if(tag instanceof EventProgramItem) {
               item = (EventProgramItem)tag;
            } else {
               item = null;
            }

            if(item != null) {
               holder.onSessionClicked.invoke(item);
            }

         }

         /**
          * A session with no places left shows the no-more-places text set by applyTranslations
          * and disables the attend icon, unless the user already attends. Example: placesLeft 0
          * and attending false gives visible text and a disabled icon; placesLeft 0 and attending
          * true hides the text.
          */
         private final MainContentBinding updatePlacesVisibility(int placesLeft, boolean attending) {
            MainContentBinding binding = this.binding;
            if(placesLeft <= 0 && !attending) {
               binding.countText.setVisibility(0);
               binding.imageIcon.setEnabled(false);
            } else {
               binding.countText.setVisibility(8);
               binding.imageIcon.setEnabled(binding.imageIcon.isEnabled()); // as bindAttendingIcon left it: off for past sessions
            }

            return binding;
         }

         /**
          * Attended sessions and contributors get one icon, all others the other one. Past
          * sessions get a disabled icon. The progress bar shown during an attend tap is tinted
          * with the same session colour.
          */
         private final ImageView bindAttendingIcon(EventProgramItem item, boolean isContributor, int color) {
            ImageView icon = this.binding.imageIcon;
            icon.setImageResource(!item.isAttending() && !isContributor ? 2131165403 : 2131165405);
            icon.setEnabled(!EventProgramItemKt.isInPast(item));
            ProgressBar progress = this.binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progress, "progress");
            ViewTintKt.tintProgressBar(progress, color);
            ViewStyler.tintImages(color, icon);
            Intrinsics.checkNotNullExpressionValue(icon, "apply(...)");
            return icon;
         }

         /**
          * Joins speaker names with commas and a final " and ", adding a non-blank company in
          * parentheses. Separators and company parts carry the session colour, while names keep
          * the view's text colour. Example: Ann of X, then Bob, then Cy gives "Ann (X), Bob and
          * Cy". Null or empty speakers clear the text.
          */
         private final MainContentBinding bindSpeakerNames(List speakers, int color) {
            MainContentBinding binding = this.binding;
            TextView namesView = binding.titleText;
            if(speakers != null && !speakers.isEmpty()) {
               SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence)"");
               int index = 0;
               Iterator iterator = speakers.iterator();

               while(iterator.hasNext()) {
                  Object entry = iterator.next();
                  int nextIndex = index + 1;
                  if(index < 0) {
                     CollectionsKt.throwIndexOverflow();
                  }

                  // Elements are cast to User; bindRoles fills this list from the roles' things.
                  User user = (User)entry;
                  // The separator depends only on position and comes before the name check, so a
                  // speaker with a null name still adds a separator but no name or company.
                  if(index > 0) {
                     int start = builder.length();
                     if(index == speakers.size() - 1) {
                        builder.append((CharSequence)" and ");
                     } else {
                        builder.append((CharSequence)", ");
                     }

                     builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), 33);
                  }

                  String name = user.getName();
                  if(name != null) {
                     builder.append((CharSequence)name);
                     String companyName = user.getCompanyName();
                     if(companyName != null) {
                        if(StringsKt.isBlank((CharSequence)companyName)) {
                           companyName = null;
                        }

                        if(companyName != null) {
                           int start = builder.length();
                           builder.append((CharSequence)" (").append((CharSequence)companyName).append((CharSequence)")");
                           builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), 33);
                        }
                     }
                  }

                  index = nextIndex;
               }

               namesView.setText((CharSequence)builder);
            } else {
               namesView.setText((CharSequence)"");
            }

            return binding;
         }

         /**
          * Collects the things of every non-sponsor role into one speaker list, keeping role
          * order, so sponsor roles never appear among the names. Null or empty roles give an empty
          * list, which clears the title text.
          */
         private final void bindRoles(List roles, int color) {
            ArrayList speakers = new ArrayList();
            if(roles == null || roles.isEmpty()) {
               roles = null;
            }

            if(roles != null) {
               Iterable allRoles = (Iterable)roles;
               Collection nonSponsorRoles = (Collection)(new ArrayList());
               Iterator iterator = allRoles.iterator();

               while(iterator.hasNext()) {
                  Object role = iterator.next();
                  if(!((SessionRole)role).isSponsor()) {
                     nonSponsorRoles.add(role);
                  }
               }

               iterator = nonSponsorRoles.iterator();

               while(iterator.hasNext()) {
                  speakers.addAll((Collection)((SessionRole)iterator.next()).getThings());
               }
            }

            this.bindSpeakerNames((List)speakers, color);
         }

         /**
          * Regular and bold typefaces come from the application instance and are applied again on
          * every bind.
          */
         private final MainContentBinding applyFonts() {
            MainContentBinding binding = this.binding;
            App.Companion app = App.Companion;
            Typeface typeface = app.getInstance().getLatoRegular();
            TextView[] views = new TextView[]{binding.subtitleText, binding.titleText, binding.valueText, binding.footerText};
            FontUtils.applyFont(typeface, views);
            typeface = app.getInstance().getLatoBold();
            views = new TextView[]{binding.extraText, binding.labelText, binding.captionText};
            FontUtils.applyFont(typeface, views);
            return binding;
         }

         /**
          * Runs only from resetViews, once per holder. The caption text set here is replaced on
          * each bind by bindAttendanceLabel.
          */
         private final MainContentBinding applyTranslations(Translation translation) {
            MainContentBinding binding = this.binding;
            binding.captionText.setText((CharSequence)translation.getMandatoryPopupTitle());
            binding.labelText.setText((CharSequence)translation.getHomeRecommendations());
            binding.hintText.setText((CharSequence)translation.getWaveSessionWarningUnavailableOnMobile());
            binding.includedPanel.headerText.setText((CharSequence)translation.getSessionSponsor());
            binding.countText.setText((CharSequence)translation.getNoMorePlacesAvailableSessionWarningMessageOnMobile());
            return binding;
         }

         /**
          * Starting state applied from the constructor: progress, caption and recommendation label
          * hidden, fixed background and accent colours, and translated texts when a translation
          * exists. bindVisibility later decides caption and label per session.
          */
         private final MainContentBinding resetViews() {
            MainContentBinding binding = this.binding;
            binding.progressBar.setVisibility(8);
            binding.captionText.setVisibility(8);
            binding.labelText.setVisibility(8);
            binding.getRoot().setBackgroundColor(this.backgroundColor);
            binding.overlayView.setBackgroundColor(this.textIconColor);
            binding.extraText.setTextColor(this.textIconColor);
            Translation translation = this.translation;
            if(translation != null) {
               this.applyTranslations(translation);
            }

            return binding;
         }

         /**
          * A new listener is set on every bind, so the tap handler sees the session of this bind
          * rather than an earlier one.
          */
         private final MainContentBinding bindClickListener(EventProgramItem item) {
            MainContentBinding binding = this.binding;
            binding.imageIcon.setOnClickListener(view -> onAttendClick(item, binding, this, view));
            return binding;
         }

         private static final void onAttendClick(EventProgramItem item, MainContentBinding binding, EventProgramAdapter2.EventProgramViewHolder.EventProgramItemViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(item, "$item");
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            // Taps act only when a place is left or the user already attends, so leaving stays
            // possible when a session is full. The icon is swapped for the progress bar until the
            // next bind, where bindVisibility restores it.
            if(item.getPlacesLeft() > 0 || item.isAttending()) {
               binding.progressBar.setVisibility(0);
               binding.imageIcon.setVisibility(8);
               holder.onCalendarIconClicked.invoke(item.isAttending(), item, holder.getAdapterPosition());
            }

         }

         /**
          * The caption shows the confirmed label for attended sessions and the popup title
          * otherwise; without a translation its text is set to null. Its background takes the
          * session colour, and setTextColorContrast sets its text colour from that same colour.
          */
         private final TextView bindAttendanceLabel(EventProgramItem item, int color) {
            TextView label = this.binding.captionText;
            String text = null;
            if(item.isAttending()) {
               Translation translation = this.translation;
               if(translation != null) {
                  text = translation.getMandatoryConfirmedLabel();
               }
            } else {
               Translation translation = this.translation;
               if(translation != null) {
                  text = translation.getMandatoryPopupTitle();
               }
            }

            label.setText((CharSequence)text);
            ViewStyler.tintBackgrounds(color, label);
            Intrinsics.checkNotNull(label);
            ViewTintKt.setTextColorContrast(label, color);
            Intrinsics.checkNotNullExpressionValue(label, "apply(...)");
            return label;
         }

         /**
          * The session colour tints the separator, location badge, track text, recommendation
          * label and spacer; the other text views take the holder's textIconColor.
          */
         private final MainContentBinding applyColors(int color) {
            MainContentBinding binding = this.binding;
            binding.separatorView.setBackgroundColor(color);
            ViewStyler.tintImages(color, binding.badgeImage);
            ViewStyler.setTextColors(color, binding.footerText);
            ViewStyler.tintBackgrounds(color, binding.labelText, binding.spacerView);
            ViewStyler.setTextColors(this.textIconColor, binding.extraText, binding.titleText, binding.includedPanel.headerText, binding.subtitleText, binding.valueText, binding.labelText);
            return binding;
         }

         /**
          * A null or blank location hides both the text and its badge; shown records whether the
          * visible branch ran.
          */
         private final MainContentBinding bindLocation(String location) {
            MainContentBinding binding = this.binding;
            Unit shown = null;
            if(location != null) {
               if(StringsKt.isBlank((CharSequence)location)) {
                  location = null;
               }

               if(location != null) {
                  binding.subtitleText.setText((CharSequence)location);
                  binding.subtitleText.setVisibility(0);
                  binding.badgeImage.setVisibility(0);
                  shown = Unit.INSTANCE;
               }
            }

            if(shown == null) {
               binding.subtitleText.setVisibility(8);
               binding.badgeImage.setVisibility(8);
            }

            return binding;
         }

         private final void bindSponsor(SessionSpecialSponsor sponsor, int color) {
            MainContentBinding binding = this.binding;
            // The sponsor image is loaded only when a picture URL is present; otherwise it is hidden.
            if(sponsor != null) {
               // A present sponsor shows the panel with its name in the session colour.
               binding.includedPanel.getRoot().setVisibility(0);
               TextView sponsorName = binding.includedPanel.detailText;
               sponsorName.setText((CharSequence)sponsor.getName());
               sponsorName.setTextColor(color);
               String pictureUrl = sponsor.getPictureUrl();
               if(pictureUrl != null) {
                  binding.includedPanel.headerIcon.setVisibility(View.VISIBLE);
                  // The holder's background colour is passed to the loader together with the
                  // picture URL.
                  ImageLoader.INSTANCE.loadImage(binding.includedPanel.headerIcon, pictureUrl, ImageShape.NONE, Boolean.TRUE, this.backgroundColor, Boolean.TRUE);
               } else {
                  binding.includedPanel.headerIcon.setVisibility(View.GONE);
               }
            }

            // Hiding the panel when there is no sponsor keeps a recycled row from showing the
            // previous session's sponsor.
            if(sponsor == null) {
               binding.includedPanel.getRoot().setVisibility(8);
            }
         }

         /**
          * Same pattern as bindLocation: a null or blank track name hides the track text and its
          * spacer.
          */
         private final MainContentBinding bindTrackName(String trackName) {
            MainContentBinding binding = this.binding;
            Unit shown = null;
            if(trackName != null) {
               if(StringsKt.isBlank((CharSequence)trackName)) {
                  trackName = null;
               }

               if(trackName != null) {
                  binding.footerText.setText((CharSequence)trackName);
                  binding.footerText.setVisibility(0);
                  binding.spacerView.setVisibility(0);
                  shown = Unit.INSTANCE;
               }
            }

            if(shown == null) {
               binding.footerText.setVisibility(8);
               binding.spacerView.setVisibility(8);
            }

            return binding;
         }

         /**
          * Order matters: bindVisibility makes the icon visible first, bindAttendingIcon then sets
          * its enabled state, and updatePlacesVisibility runs last because it keeps the enabled
          * state bindAttendingIcon left. The subtitle set here is hidden again by bindLocation
          * when blank.
          */
         private final MainContentBinding bindItemFields(EventProgramItem item, boolean hideTime, String time) {
            MainContentBinding binding = this.binding;
            TextView textView = binding.extraText;
            textView.setText((CharSequence)item.getName());
            textView = binding.subtitleText;
            textView.setText((CharSequence)item.getSessionLocation());
            textView = binding.valueText;
            textView.setText((CharSequence)time);
            // One session colour from ImageOptions is shared by every tinting helper below.
            int color = ImageOptions.getSessionColor(item);
            this.bindVisibility(hideTime, item);
            this.bindRoles(item.getRoles(), color);
            // isContributor is called on each bind, so its answer can change between binds.
            this.bindAttendingIcon(item, ((Boolean)this.isContributor.invoke(item)).booleanValue(), color);
            this.bindTrackName(item.getSessionTrackName());
            this.bindLocation(item.getSessionLocation());
            this.applyFonts();
            this.applyColors(color);
            this.bindAttendanceLabel(item, color);
            this.bindWaveBadge(item.isWaveSession());
            this.bindSponsor(item.getSessionSpecialSponsor(), color);
            this.updatePlacesVisibility(item.getPlacesLeft(), item.isAttending());
            return binding;
         }

         // The time stays invisible (but keeps its space) when it repeats the previous session's time.
         private final MainContentBinding bindVisibility(boolean hideTime, EventProgramItem item) {
            MainContentBinding binding = this.binding;
            View timeView = binding.valueText;
            timeView.setVisibility(hideTime ? 4 : 0);
            binding.imageIcon.setVisibility(0);
            binding.progressBar.setVisibility(8);
            if(item.getDateEnd() > 0L) {
               // getDateEnd is in seconds and is multiplied by 1000 to compare with the clock in
               // milliseconds, so the recommended label shows only until the session ends.
               // Example: a dateEnd of 1700 seconds becomes 1,700,000 ms. A dateEnd of zero or
               // less skips the time check.
               binding.labelText.setVisibility(System.currentTimeMillis() <= item.getDateEnd() * 1000 && item.recommended() ? 0 : 8);
            } else {
               binding.labelText.setVisibility(item.recommended() ? 0 : 8);
            }

            // The caption, used as the attendance label, is shown only for mandatory sessions.
            binding.captionText.setVisibility(!item.isMandatory() ? 8 : 0);
            return binding;
         }

         /**
          * Shows the wave warning text set by applyTranslations only for wave sessions.
          */
         private final TextView bindWaveBadge(boolean isWaveSession) {
            TextView badge = this.binding.hintText;
            byte visibility;
            if(isWaveSession) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            badge.setVisibility(visibility);
            Intrinsics.checkNotNullExpressionValue(badge, "apply(...)");
            return badge;
         }

         /**
          * Exposed so onBindViewHolder can tag the root view with the session.
          */
         public final MainContentBinding getBinding() {
            return this.binding;
         }

         /**
          * time is the formatted range from the adapter; hideTime makes it invisible while keeping
          * its space. The click listener is bound after the fields.
          */
         public final void bind(EventProgramItem eventProgramItem, boolean hideTime, String time) {
            Intrinsics.checkNotNullParameter(eventProgramItem, "eventProgramItem");
            Intrinsics.checkNotNullParameter(time, "time");
            this.bindItemFields(eventProgramItem, hideTime, time);
            this.bindClickListener(eventProgramItem);
         }

         /**
          * Compares all seven fields in order, the callbacks by their own equals.
          */
         @Override
         public boolean equals(Object other) {
            if(this == other) {
               return true;
            } else if(!(other instanceof EventProgramAdapter2.EventProgramViewHolder.EventProgramItemViewHolder)) {
               return false;
            } else {
               EventProgramAdapter2.EventProgramViewHolder.EventProgramItemViewHolder that = (EventProgramAdapter2.EventProgramViewHolder.EventProgramItemViewHolder)other;
               if(!Intrinsics.areEqual(this.binding, that.binding)) {
                  return false;
               } else if(this.backgroundColor != that.backgroundColor) {
                  return false;
               } else if(this.textIconColor != that.textIconColor) {
                  return false;
               } else if(!Intrinsics.areEqual(this.onSessionClicked, that.onSessionClicked)) {
                  return false;
               } else if(!Intrinsics.areEqual(this.isContributor, that.isContributor)) {
                  return false;
               } else if(!Intrinsics.areEqual(this.onCalendarIconClicked, that.onCalendarIconClicked)) {
                  return false;
               } else if(!Intrinsics.areEqual(this.translation, that.translation)) {
                  return false;
               } else {
                  return true;
               }
            }
         }

         @Override
         public int hashCode() {
            // Folds the same fields as equals with factor 31, using 0 for a null translation.
            int result = ((((this.binding.hashCode() * 31 + Integer.hashCode(this.backgroundColor)) * 31 + Integer.hashCode(this.textIconColor)) * 31 + this.onSessionClicked.hashCode()) * 31 + this.isContributor.hashCode()) * 31 + this.onCalendarIconClicked.hashCode();
            Translation translation = this.translation;
            int translationHash;
            if(translation == null) {
               translationHash = 0;
            } else {
               translationHash = translation.hashCode();
            }

            return result * 31 + translationHash;
         }

         /**
          * Lists every field in the same order as equals.
          */
         @Override
         public String toString() {
            MainContentBinding binding = this.binding;
            int backgroundColor = this.backgroundColor;
            int textIconColor = this.textIconColor;
            Function1 onSessionClicked = this.onSessionClicked;
            Function1 isContributor = this.isContributor;
            Function3 onCalendarIconClicked = this.onCalendarIconClicked;
            Translation translation = this.translation;
            StringBuilder builder = new StringBuilder();
            builder.append("EventProgramItemViewHolder(binding=");
            builder.append(binding);
            builder.append(", backgroundColor=");
            builder.append(backgroundColor);
            builder.append(", textIconColor=");
            builder.append(textIconColor);
            builder.append(", onSessionClicked=");
            builder.append(onSessionClicked);
            builder.append(", isContributor=");
            builder.append(isContributor);
            builder.append(", onCalendarIconClicked=");
            builder.append(onCalendarIconClicked);
            builder.append(", translation=");
            builder.append(translation);
            builder.append(")");
            return builder.toString();
         }
      }
   }
}
