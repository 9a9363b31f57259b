/*
 * Runs a rating dialog for one meeting: the user picks one of three ratings, toggles feedback
 * items that belong to that rating, then submits or skips. The constructor reads the stored rating
 * and party types, builds and styles the views, then shows a progress bar and passes the party
 * types to loadFeedbackItems. showFeedbackItems later fills allItems, preselects stored items and
 * reveals the content. selectedRating and selectedItems are the shared state, and every change to
 * them goes through refreshList, which repaints the rating buttons and hands the adapter only the
 * matching items.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.ExtendedFeedbackItem;
import at.intros.api.models.meeting.Meeting;

import app.ui.binding.FooterBinding;
import app.ui.binding.ListCardBinding;

import com.zenredor.App;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;

public final class MeetingFeedbackDialog extends Dialog {
   private final Context context;
   private final int unselectedColor;
   private final int primaryColor;
   private final int ratingButtonsColor;
   private final int textColor;
   private final Meeting meeting;
   private final int initialFeedback;
   private final String userId;
   private final String titleText;
   private final String descriptionText;
   private final String ratingGoodText;
   private final String ratingNeutralText;
   private final String ratingBadText;
   private final String submitText;
   private final String skipText;
   private final Function4 sendMeetingRating;
   private final Function1 loadFeedbackItems;
   /**
    * Rating 0, 1 or 2 once chosen; -1 means none, which blocks submit and dims all three buttons.
    */
   private int selectedRating;
   /**
    * Passed to loadFeedbackItems when loading starts; set from the meeting in readInitialState.
    */
   private Collection otherPartyTypeIds;
   private int goodRatingColor;
   private int highlightColor;
   /**
    * Every item from the last non-empty showFeedbackItems call, unfiltered; refreshList derives
    * the visible rows from it.
    */
   private ArrayList allItems;
   /**
    * Items the user has checked. Membership is tested with contains, so item equality decides it,
    * and choosing a different rating empties it.
    */
   private final ArrayList selectedItems;
   private ListCardBinding binding;

   public MeetingFeedbackDialog(Context context, int unselectedColor, int primaryColor, int ratingButtonsColor, int textColor, Meeting meeting, int initialFeedback, String userID, String titleText, String descriptionText, String ratingButtonsGoodText, String ratingButtonsDidntHappenText, String ratingButtonsBadText, String buttonSubmitText, String buttonSkipText, Function4 sendMeetingRating, Function1 loadFeedbackItems) {
      super(context);
      this.context = context;
      this.unselectedColor = unselectedColor;
      this.primaryColor = primaryColor;
      this.ratingButtonsColor = ratingButtonsColor;
      this.textColor = textColor;
      this.meeting = meeting;
      this.initialFeedback = initialFeedback;
      this.userId = userID;
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.ratingGoodText = ratingButtonsGoodText;
      this.ratingNeutralText = ratingButtonsDidntHappenText;
      this.ratingBadText = ratingButtonsBadText;
      this.submitText = buttonSubmitText;
      this.skipText = buttonSkipText;
      this.sendMeetingRating = sendMeetingRating;
      this.loadFeedbackItems = loadFeedbackItems;
      this.selectedRating = -1;
      this.otherPartyTypeIds = CollectionsKt.emptyList();
      this.goodRatingColor = -1;
      this.highlightColor = -1;
      this.allItems = new ArrayList();
      this.selectedItems = new ArrayList();
      ListCardBinding inflated = ListCardBinding.inflate(LayoutInflater.from(context));
      this.binding = inflated;
      this.setContentView(this.binding.getRoot());
      // readInitialState must run before setupViews, because updateRatingViews reads
      // selectedRating and highlightColor. It must also run before showLoading, which sends
      // otherPartyTypeIds.
      this.readInitialState();
      this.configureWindow();
      this.setupViews();
      // Last step: hides the content behind a progress bar and requests items; the content appears
      // only once showFeedbackItems is called.
      this.showLoading();
   }

   private final ListCardBinding styleButtons() {
      ListCardBinding dialogBinding = this.binding;
      ViewStyler.tintBackgrounds(this.ratingButtonsColor, dialogBinding.card, dialogBinding.contentLayout, dialogBinding.recyclerView);
      dialogBinding.divider.setBackgroundColor(this.primaryColor);
      dialogBinding.countText.setTextColor(this.textColor);
      dialogBinding.titleText.setTextColor(this.textColor);
      ViewStyler.tintBackgrounds(this.unselectedColor, dialogBinding.secondaryButton, dialogBinding.primaryButton);
      ViewStyler.setTextColors(this.primaryColor, dialogBinding.secondaryButton, dialogBinding.primaryButton);
      dialogBinding.countText.setTextColor(this.textColor);
      return dialogBinding;
   }

   private final ListCardBinding applyFonts() {
      ListCardBinding dialogBinding = this.binding;
      Typeface boldTypeface = App.Companion.getInstance().getLatoBold();
      TextView titleView = dialogBinding.countText;
      Button skipButton = dialogBinding.secondaryButton;
      Button submitButton = dialogBinding.primaryButton;
      FooterBinding ratingButtons = dialogBinding.footerBinding;
      // countText carries the title and titleText the description (see bindTexts), so the title
      // and all five buttons get the bold face and the description gets the regular one.
      FontUtils.applyFont(boldTypeface, titleView, skipButton, submitButton, ratingButtons.badButton, ratingButtons.didntHappenButton, ratingButtons.goodButton);
      FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), dialogBinding.titleText);
      return dialogBinding;
   }

   private final ListCardBinding bindTexts() {
      ListCardBinding dialogBinding = this.binding;
      dialogBinding.countText.setText(this.titleText);
      dialogBinding.titleText.setText(this.descriptionText);
      dialogBinding.footerBinding.goodButton.setText(this.ratingGoodText);
      dialogBinding.footerBinding.didntHappenButton.setText(this.ratingNeutralText);
      dialogBinding.footerBinding.badButton.setText(this.ratingBadText);
      dialogBinding.primaryButton.setText(this.submitText);
      dialogBinding.secondaryButton.setText(this.skipText);
      return dialogBinding;
   }

   private final RecyclerView setupRecyclerView() {
      RecyclerView feedbackItemsList = this.binding.recyclerView;
      feedbackItemsList.setLayoutManager(new LinearLayoutManager(feedbackItemsList.getContext()));
      // The adapter's selected color is this dialog's unselectedColor and its text color is
      // primaryColor. The click lambda returns Unit to satisfy Function1.
      feedbackItemsList.setAdapter(new FeedbackItemAdapter(this.unselectedColor, this.primaryColor, item -> {
         this.toggleItem((ExtendedFeedbackItem) item);
         return Unit.INSTANCE;
      }, item -> this.isItemSelected((ExtendedFeedbackItem) item)));
      return feedbackItemsList;
   }

   private final void setupViews() {
      this.applyFonts();
      this.bindTexts();
      this.styleButtons();
      this.setupRecyclerView();
      this.bindClickListeners();
      this.updateRatingViews();
   }

   private final void updateRatingViews() {
      // The button whose click set the current rating is the one dimmed, and the other two take
      // highlightColor. Example: a goodButton click sets 2, so the default branch runs
      // showBadRatingState, which dims goodButton and highlights didntHappenButton and badButton.
      switch(this.selectedRating) {
      case -1:
         this.dimGoodRating();
         this.dimNeutralRating();
         this.dimBadRating();
         break;
      case 0:
         this.showNeutralRatingState();
         break;
      case 1:
         this.showGoodRatingState();
         break;
      default:
         this.showBadRatingState();
      }

   }

   private final void showGoodRatingState() {
      this.dimBadRating();
      this.highlightGoodRating();
      this.highlightNeutralRating();
   }

   private final void showNeutralRatingState() {
      this.dimNeutralRating();
      this.highlightGoodRating();
      this.highlightBadRating();
   }

   private final void showBadRatingState() {
      this.dimGoodRating();
      this.highlightNeutralRating();
      this.highlightBadRating();
   }

   private final TextView highlightBadRating() {
      TextView ratingView = this.binding.footerBinding.badButton;
      ViewStyler.tintCompoundDrawables(this.highlightColor, ratingView);
      ratingView.setTextColor(this.highlightColor);
      return ratingView;
   }

   private final TextView highlightNeutralRating() {
      TextView ratingView = this.binding.footerBinding.didntHappenButton;
      ViewStyler.tintCompoundDrawables(this.highlightColor, ratingView);
      ratingView.setTextColor(this.highlightColor);
      return ratingView;
   }

   private final TextView highlightGoodRating() {
      TextView ratingView = this.binding.footerBinding.goodButton;
      ViewStyler.tintCompoundDrawables(this.highlightColor, ratingView);
      ratingView.setTextColor(this.highlightColor);
      return ratingView;
   }

   private final void readInitialState() {
      Integer feedback = this.meeting.getFeedback(this.userId);
      // -1 means the user has not rated this meeting yet
      if (feedback.intValue() == -1) {
         feedback = null;
      }

      // A stored rating wins; initialFeedback is used only when the meeting holds -1 for this
      // user.
      this.selectedRating = feedback != null ? feedback.intValue() : this.initialFeedback;
      this.otherPartyTypeIds = this.meeting.getOtherPartyTypeIds(this.userId);
      // Both colors are resolved from resource ids against the dialog's context.
      this.goodRatingColor = ContextCompat.getColor(this.context, 2131034168);
      this.highlightColor = ContextCompat.getColor(this.context, 2131034927);
   }

   private final boolean isItemSelected(ExtendedFeedbackItem item) {
      return this.selectedItems.contains(item);
   }

   private final ListCardBinding showLoading() {
      ListCardBinding dialogBinding = this.binding;
      // 0 is View.VISIBLE and 8 is View.GONE.
      dialogBinding.progressBar.setVisibility(0);
      dialogBinding.contentLayout.setVisibility(8);
      // No result is read here; the list stays empty until showFeedbackItems is called.
      this.loadFeedbackItems.invoke(this.otherPartyTypeIds);
      return dialogBinding;
   }

   private final void toggleItem(ExtendedFeedbackItem item) {
      // After the membership flips, refreshList resets the adapter's list, so each row asks
      // isItemSelected again and repaints.
      if (this.selectedItems.contains(item)) {
         this.selectedItems.remove(item);
      } else {
         this.selectedItems.add(item);
      }

      this.refreshList();
   }

   private final void selectNeutralRating() {
      // Tapping the current rating again keeps the checked items. Any new rating clears them,
      // because refreshList will then list only items scored for that rating.
      if (this.selectedRating != 1) {
         this.selectedItems.clear();
         this.selectedRating = 1;
         this.refreshList();
      }

   }

   private final void selectGoodRating() {
      if (this.selectedRating != 0) {
         this.selectedItems.clear();
         this.selectedRating = 0;
         this.refreshList();
      }

   }

   private final void selectBadRating() {
      if (this.selectedRating != 2) {
         this.selectedItems.clear();
         this.selectedRating = 2;
         this.refreshList();
      }

   }

   private final void submitRating() {
      // Without a rating, submit does nothing and the dialog stays open.
      if (this.selectedRating == -1) {
         return;
      }
      Function4 callback = this.sendMeetingRating;
      Integer meetingId = this.meeting.getMeetingId();
      String meetingIdText;
      if (meetingId == null) {
         // A meeting without an id is sent with an empty id string rather than null.
         meetingIdText = "";
      } else {
         meetingIdText = meetingId.toString();
      }

      Integer rating = this.selectedRating;
      // The initial capacity is the selection size, and ids keep the order in which the items were
      // selected.
      Collection feedbackIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.selectedItems, 10));

      for (Object selected : this.selectedItems) {
         feedbackIds.add(((ExtendedFeedbackItem) selected).getExtendedFeedbackId());
      }

      // The live selectedItems list itself is passed. dismiss runs only after the callback
      // returns.
      callback.invoke(meetingIdText, rating, feedbackIds, this.selectedItems);
      this.dismiss();
   }

   private final ListCardBinding refreshList() {
      ListCardBinding dialogBinding = this.binding;
      this.updateRatingViews();
      RecyclerView.Adapter adapter = dialogBinding.recyclerView.getAdapter();
      FeedbackItemAdapter feedbackAdapter;
      // If getAdapter returns null or another type, the list is left untouched and only the
      // buttons are repainted.
      if (adapter instanceof FeedbackItemAdapter) {
         feedbackAdapter = (FeedbackItemAdapter) adapter;
      } else {
         feedbackAdapter = null;
      }

      if (feedbackAdapter != null) {
         ArrayList visibleItems = new ArrayList();

         // Only active items whose feedbackScore equals the rating are kept. Example: rating 1
         // keeps active items scored 1 and drops inactive ones even when they score 1.
         for (Object element : this.allItems) {
            ExtendedFeedbackItem item = (ExtendedFeedbackItem) element;
            if (item.isActive()) {
               int feedbackScore = item.getFeedbackScore();
               int rating = this.selectedRating;
               // without a rating the items for rating 2 are shown
               if (rating == -1) {
                  rating = 2;
               }

               if (feedbackScore == rating) {
                  visibleItems.add(element);
               }
            }
         }

         feedbackAdapter.setItems(visibleItems);
      }

      return dialogBinding;
   }

   private final TextView dimBadRating() {
      TextView ratingView = this.binding.footerBinding.badButton;
      // Clearing the tints and resetting the text color undo a highlight.
      ViewStyler.clearTints(ratingView);
      ratingView.setTextColor(this.textColor);
      return ratingView;
   }

   private final TextView dimNeutralRating() {
      TextView ratingView = this.binding.footerBinding.didntHappenButton;
      ViewStyler.clearTints(ratingView);
      ratingView.setTextColor(this.textColor);
      return ratingView;
   }

   private final TextView dimGoodRating() {
      TextView ratingView = this.binding.footerBinding.goodButton;
      ViewStyler.clearTints(ratingView);
      ratingView.setTextColor(this.textColor);
      return ratingView;
   }

   private final Window configureWindow() {
      Window window = this.getWindow();
      WindowManager.LayoutParams params = null;
      if (window != null) {
         // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
         window.setLayout(-1, -2);
         Window currentWindow = this.getWindow();
         if (currentWindow != null) {
            WindowManager.LayoutParams attributes = currentWindow.getAttributes();
            if (attributes != null) {
               // 17 is Gravity.CENTER, which centers the dialog on screen.
               attributes.gravity = 17;
               params = attributes;
            }
         }

         window.setAttributes(params);
      }

      return window;
   }

   private final ListCardBinding bindClickListeners() {
      ListCardBinding dialogBinding = this.binding;
      FooterBinding ratingButtons = dialogBinding.footerBinding;
      // goodButton sets rating 2, didntHappenButton sets 0 and badButton sets 1, through the
      // handlers named here.
      ratingButtons.goodButton.setOnClickListener(view -> this.selectBadRating());
      ratingButtons.didntHappenButton.setOnClickListener(view -> this.selectGoodRating());
      ratingButtons.badButton.setOnClickListener(view -> this.selectNeutralRating());
      // Skip closes the dialog without calling sendMeetingRating.
      dialogBinding.secondaryButton.setOnClickListener(view -> this.dismiss());
      dialogBinding.primaryButton.setOnClickListener(view -> this.submitRating());
      return dialogBinding;
   }

   public final ListCardBinding showFeedbackItems(List items) {
      ListCardBinding dialogBinding = this.binding;
      dialogBinding.contentLayout.setVisibility(0);
      dialogBinding.progressBar.setVisibility(8);
      // An empty result keeps the earlier items and selection, but the content is still revealed
      // and the list is refreshed.
      if (!items.isEmpty()) {
         this.allItems.clear();
         this.allItems.addAll(items);
         List<Integer> extendedFeedbackIds = this.meeting.getExtendedFeedbackIds(this.userId);
         ArrayList selected = this.selectedItems;
         Collection previouslySelected = new ArrayList();

         for (Object element : items) {
            ExtendedFeedbackItem item = (ExtendedFeedbackItem) element;
            // Preselects active items whose id is among those stored on the meeting for this user;
            // they are added to any current selection.
            if (extendedFeedbackIds.contains(item.getExtendedFeedbackId()) && item.isActive()) {
               previouslySelected.add(element);
            }
         }

         selected.addAll(previouslySelected);
      }

      this.refreshList();
      return dialogBinding;
   }
}
