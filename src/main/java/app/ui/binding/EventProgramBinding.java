/*
 * Binding for the schedule tab's layout. The inflate methods create the view tree and then call
 * bind, which looks up nine children by id in a fixed order, wraps the included sync panel in its
 * own binding and keeps everything in final fields. Callers read the fields directly, and getRoot
 * gives the ConstraintLayout to add or set as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the schedule tab (R.layout.event_program): the tab toolbar, the time-zone header, the
 * calendar-sync panel and the flipper holding the meeting list and the event programme.
 */
public final class EventProgramBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView scheduleTabButton;

  @NonNull
  public final TextView eventProgramTabButton;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView timezoneLabel;

  @NonNull
  public final TextView timezoneText;

  @NonNull
  public final ThumbnailPairBinding syncPanel;

  @NonNull
  public final ViewFlipper contentFlipper;

  private EventProgramBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout toolbar,
      @NonNull LinearLayout tabBar, @NonNull TextView scheduleTabButton,
      @NonNull TextView eventProgramTabButton, @NonNull LinearLayout headerView,
      @NonNull TextView timezoneLabel, @NonNull TextView timezoneText,
      @NonNull ThumbnailPairBinding syncPanel, @NonNull ViewFlipper contentFlipper) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabBar = tabBar;
    this.scheduleTabButton = scheduleTabButton;
    this.eventProgramTabButton = eventProgramTabButton;
    this.headerView = headerView;
    this.timezoneLabel = timezoneLabel;
    this.timezoneText = timezoneText;
    this.syncPanel = syncPanel;
    this.contentFlipper = contentFlipper;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still gives the root layout params from parent; it is added by
    // hand only when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.event_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same lookups as a view bound elsewhere, so both paths fail the
    // same way on a missing id.
    return bind(root);
  }

  @NonNull
  public static EventProgramBinding bind(@NonNull View rootView) {
    // The first missing view stops binding and is named in the exception.
    int id;
    missingId: {
      // The lookups run in field order. findChildViewById searches the tree below rootView but
      // never matches rootView itself.
      id = R.id.schedule_toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.schedule_tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.schedule_tab_button;
      TextView scheduleTabButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTabButton == null) {
        break missingId;
      }

      id = R.id.event_program_tab_button;
      TextView eventProgramTabButton = ViewBindings.findChildViewById(rootView, id);
      if (eventProgramTabButton == null) {
        break missingId;
      }

      id = R.id.schedule_timezone_header;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.schedule_timezone_label;
      TextView timezoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLabel == null) {
        break missingId;
      }

      id = R.id.schedule_timezone_text;
      TextView timezoneText = ViewBindings.findChildViewById(rootView, id);
      if (timezoneText == null) {
        break missingId;
      }

      id = R.id.schedule_sync_panel;
      // The sync panel is found as a plain View and handed to ThumbnailPairBinding, so its inner
      // views are looked up inside that panel rather than across the whole root.
      View syncPanelView = ViewBindings.findChildViewById(rootView, id);
      if (syncPanelView == null) {
        break missingId;
      }
      ThumbnailPairBinding syncPanel = ThumbnailPairBinding.bind(syncPanelView);

      id = R.id.schedule_content_flipper;
      ViewFlipper contentFlipper = ViewBindings.findChildViewById(rootView, id);
      if (contentFlipper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, which is made only after every lookup
      // has succeeded.
      return new EventProgramBinding((ConstraintLayout) rootView, toolbar, tabBar,
          scheduleTabButton, eventProgramTabButton, headerView, timezoneLabel, timezoneText,
          syncPanel, contentFlipper);
    }
    // id still holds the lookup that failed, so the message names that view. For example, a layout
    // without the flipper reports the resource name of schedule_content_flipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
