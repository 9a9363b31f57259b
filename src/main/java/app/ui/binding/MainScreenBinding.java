/*
 * Holds typed references to every required view in the main screen layout, including two nested
 * layouts wrapped in their own binding classes. inflate builds the tree from that layout and
 * passes it to bind. bind looks each id up in a fixed order and stops at the first one that is
 * absent. When every lookup succeeds, the result is a binding whose fields are final and non-null;
 * an absent id instead ends in a NullPointerException naming that resource. The root view is kept
 * private and is reachable only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class MainScreenBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; a root of another type fails
   * at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnHomeIc;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Binding for the included header, built from the view found under R.id.headerBinding rather
   * than the raw view itself.
   */
  @NonNull
  public final HeaderBinding headerBinding;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final FrameLayout layProfileIcon;

  /**
   * Like headerBinding, this wraps the view found under R.id.toolbarPanelBinding in its own
   * binding class.
   */
  @NonNull
  public final ToolbarPanelBinding toolbarPanelBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView bottomBarOptions;

  @NonNull
  public final FrameLayout btnOptionMenu;

  @NonNull
  public final TextView buttonsMenu;

  @NonNull
  public final ImageView btnDeliveryIc;

  @NonNull
  public final FrameLayout btnDelivery;

  @NonNull
  public final TextView btnDeliverTxt;

  @NonNull
  public final ImageView btnHistoryIc;

  @NonNull
  public final FrameLayout layHistory;

  @NonNull
  public final TextView btnHistoryTxt;

  @NonNull
  public final FrameLayout btnHomeLoyaltyIc;

  @NonNull
  public final ImageView btnLoyaltyIc;

  @NonNull
  public final TextView btnLoyaltyTxt;

  @NonNull
  public final ImageView btnProfileIc;

  @NonNull
  public final FrameLayout btnProfileLoyaltyIc;

  @NonNull
  public final TextView btnProfileTxt;

  @NonNull
  public final ImageView btnSettingsIc;

  @NonNull
  public final ImageView btnWalletHomeIc;

  @NonNull
  public final ImageView btnWalletProfileIc;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind, once every child view and nested binding has been resolved;
   * it stores them without further checks.
   */
  private MainScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnHomeIc,
      @NonNull FrameLayout frameContent, @NonNull FragmentContainerView fragmentContainer,
      @NonNull HeaderBinding headerBinding, @NonNull ImageView imageBadge,
      @NonNull FrameLayout layProfileIcon, @NonNull ToolbarPanelBinding toolbarPanelBinding,
      @NonNull Toolbar toolbar, @NonNull ImageView bottomBarOptions,
      @NonNull FrameLayout btnOptionMenu, @NonNull TextView buttonsMenu,
      @NonNull ImageView btnDeliveryIc, @NonNull FrameLayout btnDelivery,
      @NonNull TextView btnDeliverTxt, @NonNull ImageView btnHistoryIc,
      @NonNull FrameLayout layHistory, @NonNull TextView btnHistoryTxt,
      @NonNull FrameLayout btnHomeLoyaltyIc, @NonNull ImageView btnLoyaltyIc,
      @NonNull TextView btnLoyaltyTxt, @NonNull ImageView btnProfileIc,
      @NonNull FrameLayout btnProfileLoyaltyIc, @NonNull TextView btnProfileTxt,
      @NonNull ImageView btnSettingsIc, @NonNull ImageView btnWalletHomeIc,
      @NonNull ImageView btnWalletProfileIc, @NonNull RelativeLayout layoutBottom,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnHomeIc = btnHomeIc;
    this.frameContent = frameContent;
    this.fragmentContainer = fragmentContainer;
    this.headerBinding = headerBinding;
    this.imageBadge = imageBadge;
    this.layProfileIcon = layProfileIcon;
    this.toolbarPanelBinding = toolbarPanelBinding;
    this.toolbar = toolbar;
    this.bottomBarOptions = bottomBarOptions;
    this.btnOptionMenu = btnOptionMenu;
    this.buttonsMenu = buttonsMenu;
    this.btnDeliveryIc = btnDeliveryIc;
    this.btnDelivery = btnDelivery;
    this.btnDeliverTxt = btnDeliverTxt;
    this.btnHistoryIc = btnHistoryIc;
    this.layHistory = layHistory;
    this.btnHistoryTxt = btnHistoryTxt;
    this.btnHomeLoyaltyIc = btnHomeLoyaltyIc;
    this.btnLoyaltyIc = btnLoyaltyIc;
    this.btnLoyaltyTxt = btnLoyaltyTxt;
    this.btnProfileIc = btnProfileIc;
    this.btnProfileLoyaltyIc = btnProfileLoyaltyIc;
    this.btnProfileTxt = btnProfileTxt;
    this.btnSettingsIc = btnSettingsIc;
    this.btnWalletHomeIc = btnWalletHomeIc;
    this.btnWalletProfileIc = btnWalletProfileIc;
    this.layoutBottom = layoutBottom;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root that was passed to bind, which is the inflated layout root when the
   * binding is built through inflate.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added below only on request, so bind always receives
    // the layout root rather than parent; passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that, after a break, the exception below can name which
    // view was missing.
    int id;
    // Each break jumps past the return straight to the throw; only a run in which every lookup
    // succeeds reaches the constructor call.
    missingId: {
      id = R.id.btnHomeIc;
      // The generic result of findChildViewById is cast to the variable's type on assignment, so a
      // view with the right id but a different class throws ClassCastException rather than taking
      // the missing-id path.
      ImageView btnHomeIc = ViewBindings.findChildViewById(rootView, R.id.btnHomeIc);
      if (btnHomeIc == null) {
        break missingId;
      }

      // For example, if btnHomeIc resolves but frameContent does not, id holds R.id.frameContent
      // when the break fires, so the message names frameContent.
      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, R.id.frameContent);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      // The header is fetched as a plain View because its type is not needed here; only
      // HeaderBinding.bind below turns it into typed children.
      View headerBinding = ViewBindings.findChildViewById(rootView, R.id.headerBinding);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs before the next lookup, so anything HeaderBinding.bind throws surfaces ahead of the
      // checks on later ids.
      HeaderBinding binding_headerBinding = HeaderBinding.bind(headerBinding);

      id = R.id.imageBadge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, R.id.imageBadge);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.layProfileIcon;
      FrameLayout layProfileIcon = ViewBindings.findChildViewById(rootView, R.id.layProfileIcon);
      if (layProfileIcon == null) {
        break missingId;
      }

      id = R.id.toolbarPanelBinding;
      View toolbarPanelBinding = ViewBindings.findChildViewById(rootView, R.id.toolbarPanelBinding);
      if (toolbarPanelBinding == null) {
        break missingId;
      }
      // Same pattern as the header: the found view is wrapped in ToolbarPanelBinding before the
      // lookups continue.
      ToolbarPanelBinding binding_toolbarPanelBinding = ToolbarPanelBinding.bind(toolbarPanelBinding);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id here uses snake case while the variable is camel case; both refer to the
      // same view.
      id = R.id.bottom_bar_options;
      ImageView bottomBarOptions = ViewBindings.findChildViewById(rootView, R.id.bottom_bar_options);
      if (bottomBarOptions == null) {
        break missingId;
      }

      id = R.id.btnOptionMenu;
      FrameLayout btnOptionMenu = ViewBindings.findChildViewById(rootView, R.id.btnOptionMenu);
      if (btnOptionMenu == null) {
        break missingId;
      }

      id = R.id.buttonsMenu;
      TextView buttonsMenu = ViewBindings.findChildViewById(rootView, R.id.buttonsMenu);
      if (buttonsMenu == null) {
        break missingId;
      }

      id = R.id.btnDeliveryIc;
      ImageView btnDeliveryIc = ViewBindings.findChildViewById(rootView, R.id.btnDeliveryIc);
      if (btnDeliveryIc == null) {
        break missingId;
      }

      id = R.id.btnDelivery;
      FrameLayout btnDelivery = ViewBindings.findChildViewById(rootView, R.id.btnDelivery);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btnDeliverTxt;
      TextView btnDeliverTxt = ViewBindings.findChildViewById(rootView, R.id.btnDeliverTxt);
      if (btnDeliverTxt == null) {
        break missingId;
      }

      id = R.id.btnHistoryIc;
      ImageView btnHistoryIc = ViewBindings.findChildViewById(rootView, R.id.btnHistoryIc);
      if (btnHistoryIc == null) {
        break missingId;
      }

      id = R.id.layHistory;
      FrameLayout layHistory = ViewBindings.findChildViewById(rootView, R.id.layHistory);
      if (layHistory == null) {
        break missingId;
      }

      id = R.id.btnHistoryTxt;
      TextView btnHistoryTxt = ViewBindings.findChildViewById(rootView, R.id.btnHistoryTxt);
      if (btnHistoryTxt == null) {
        break missingId;
      }

      // Looked up as a FrameLayout, unlike the ImageView ids around it; the same holds for
      // btnProfileLoyaltyIc below.
      id = R.id.btnHomeLoyaltyIc;
      FrameLayout btnHomeLoyaltyIc = ViewBindings.findChildViewById(rootView, R.id.btnHomeLoyaltyIc);
      if (btnHomeLoyaltyIc == null) {
        break missingId;
      }

      id = R.id.btnLoyaltyIc;
      ImageView btnLoyaltyIc = ViewBindings.findChildViewById(rootView, R.id.btnLoyaltyIc);
      if (btnLoyaltyIc == null) {
        break missingId;
      }

      id = R.id.btnLoyaltyTxt;
      TextView btnLoyaltyTxt = ViewBindings.findChildViewById(rootView, R.id.btnLoyaltyTxt);
      if (btnLoyaltyTxt == null) {
        break missingId;
      }

      id = R.id.btnProfileIc;
      ImageView btnProfileIc = ViewBindings.findChildViewById(rootView, R.id.btnProfileIc);
      if (btnProfileIc == null) {
        break missingId;
      }

      id = R.id.btnProfileLoyaltyIc;
      FrameLayout btnProfileLoyaltyIc = ViewBindings.findChildViewById(rootView, R.id.btnProfileLoyaltyIc);
      if (btnProfileLoyaltyIc == null) {
        break missingId;
      }

      id = R.id.btnProfileTxt;
      TextView btnProfileTxt = ViewBindings.findChildViewById(rootView, R.id.btnProfileTxt);
      if (btnProfileTxt == null) {
        break missingId;
      }

      id = R.id.btnSettingsIc;
      ImageView btnSettingsIc = ViewBindings.findChildViewById(rootView, R.id.btnSettingsIc);
      if (btnSettingsIc == null) {
        break missingId;
      }

      id = R.id.btnWalletHomeIc;
      ImageView btnWalletHomeIc = ViewBindings.findChildViewById(rootView, R.id.btnWalletHomeIc);
      if (btnWalletHomeIc == null) {
        break missingId;
      }

      id = R.id.btnWalletProfileIc;
      ImageView btnWalletProfileIc = ViewBindings.findChildViewById(rootView, R.id.btnWalletProfileIc);
      if (btnWalletProfileIc == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layoutBottom);
      if (layoutBottom == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, the block falls through to the return with every variable
      // assigned.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since many neighbours
      // share a type and a swap would compile but bind the wrong view to a field.
      return new MainScreenBinding((FrameLayout) rootView, btnHomeIc, frameContent, fragmentContainer, binding_headerBinding, imageBadge, layProfileIcon, binding_toolbarPanelBinding, toolbar, bottomBarOptions, btnOptionMenu, buttonsMenu, btnDeliveryIc, btnDelivery, btnDeliverTxt, btnHistoryIc, layHistory, btnHistoryTxt, btnHomeLoyaltyIc, btnLoyaltyIc, btnLoyaltyTxt, btnProfileIc, btnProfileLoyaltyIc, btnProfileTxt, btnSettingsIc, btnWalletHomeIc, btnWalletProfileIc, layoutBottom, viewPager);
    }
    // Reached only by a break; getResourceName turns the recorded id into its resource name for
    // the message, for example the name of viewPager when that was the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
