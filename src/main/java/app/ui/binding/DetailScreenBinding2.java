/*
 * Wraps an inflated detail-screen view tree whose root is a LinearLayout and exposes each required
 * child as a public final field. inflate creates the tree from a layout resource, optionally adds
 * it to a parent, and hands the root to bind. bind looks up every child by id in a fixed order,
 * stops at the first one that is absent, and only when all are found builds the object through the
 * private constructor. Each field refers to a view inside the tree that getRoot returns. The
 * included header row is held as its own HeaderRowBinding rather than as a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class DetailScreenBinding2 {
  /**
   * The same LinearLayout object is also stored in containerDetailScreenContent, since bind passes
   * the root for both.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout containerDetailScreenHeader;

  public final FrameLayout contentFrame;

  public final ConstraintLayout containerDetailScreenFooter;

  public final TextView textDetailScreenButtonsCancel;

  public final TextView textDetailScreenButtonsDelete;

  public final TextView textDetailScreenButtonsSave;

  public final ScrollView scrollViewDetailScreenContainer;

  public final ConstraintLayout containerDetailScreenAddress;

  /**
   * Refers to the root view itself, not to a child found by id, so this field and getRoot return
   * one object.
   */
  public final LinearLayout containerDetailScreenContent;

  public final ConstraintLayout containerDetailScreenProfile;

  public final LinearLayout containerDetailScreenTags;

  /**
   * A nested binding over the included header row rather than a view; HeaderRowBinding.bind
   * resolved its children before this binding was built.
   */
  public final HeaderRowBinding includeDetailScreenHeaderRow;

  /**
   * Most form fields come as a triple of EditText, underline View and error TextView, and bind
   * looks them up in that order.
   */
  public final EditText editDetailScreenAddressCity;

  public final View editDetailScreenAddressCityUnderline;

  public final TextView editDetailScreenAddressCityError;

  public final EditText editDetailScreenAddressCountry;

  public final View editDetailScreenAddressCountryUnderline;

  public final TextView editDetailScreenAddressCountryError;

  /**
   * Unlike the other address inputs, the street input has only an EditText and an error TextView
   * and no underline view.
   */
  public final EditText editDetailScreenAddressStreet;

  public final TextView editDetailScreenAddressStreetError;

  public final EditText editDetailScreenAddressZip;

  public final View editDetailScreenAddressZipUnderline;

  public final TextView editDetailScreenAddressZipError;

  public final EditText editDetailScreenContactPhone;

  public final View editDetailScreenContactPhoneUnderline;

  public final TextView editDetailScreenContactPhoneError;

  public final EditText editDetailScreenFirstName;

  public final View editDetailScreenFirstNameUnderline;

  public final TextView editDetailScreenFirstNameError;

  public final EditText editDetailScreenLastName;

  public final View editDetailScreenLastNameUnderline;

  public final TextView editDetailScreenLastNameError;

  public final LinearLayout headerDetailScreenMapLayout;

  public final TextView headerDetailScreenMapLayoutAddressText;

  public final TextView headerDetailScreenMapLayoutLabel;

  public final TextView headerDetailScreenCaption;

  public final ConstraintLayout viewDetailScreenContactStatus;

  public final TextView viewDetailScreenContactStatusText;

  public final ImageView headerDetailScreenImage;

  public final ImageView headerDetailScreenImageDefault;

  public final LinearLayout viewDetailScreenSettingsRow;

  public final TextView viewDetailScreenSettingsRowCaption;

  public final TextView viewDetailScreenSettingsRowTitle;

  public final ProgressBar progressDetailScreenProgress;

  public final TextView headerDetailScreenSubtitle;

  public final TextView headerDetailScreenSubtitleText;

  public final RelativeLayout containerDetailScreenTitle;

  public final TextView headerDetailScreenCaptionText;

  public final ImageView viewDetailScreenProfileImage;

  public final TextView textDetailScreenTitle;

  public final Toolbar headerDetailScreenToolbar;

  public final ImageView headerDetailScreenToolbarIcon;

  public final TextView headerDetailScreenToolbarText;

  /**
   * Stores one view per field with no checks, so every argument is expected to be non-null, which
   * bind ensures. Many parameters share a type such as TextView, EditText, View or
   * ConstraintLayout. Two swapped arguments still compile and silently point fields at the wrong
   * views, so the call in bind must keep exactly this order.
   */
  private DetailScreenBinding2(LinearLayout rootView,
      ConstraintLayout containerDetailScreenHeader, FrameLayout contentFrame,
      ConstraintLayout containerDetailScreenFooter,
      TextView textDetailScreenButtonsCancel, TextView textDetailScreenButtonsDelete,
      TextView textDetailScreenButtonsSave, ScrollView scrollViewDetailScreenContainer,
      ConstraintLayout containerDetailScreenAddress,
      LinearLayout containerDetailScreenContent,
      ConstraintLayout containerDetailScreenProfile,
      LinearLayout containerDetailScreenTags,
      HeaderRowBinding includeDetailScreenHeaderRow,
      EditText editDetailScreenAddressCity,
      View editDetailScreenAddressCityUnderline,
      TextView editDetailScreenAddressCityError,
      EditText editDetailScreenAddressCountry,
      View editDetailScreenAddressCountryUnderline,
      TextView editDetailScreenAddressCountryError,
      EditText editDetailScreenAddressStreet,
      TextView editDetailScreenAddressStreetError,
      EditText editDetailScreenAddressZip,
      View editDetailScreenAddressZipUnderline,
      TextView editDetailScreenAddressZipError,
      EditText editDetailScreenContactPhone,
      View editDetailScreenContactPhoneUnderline,
      TextView editDetailScreenContactPhoneError,
      EditText editDetailScreenFirstName,
      View editDetailScreenFirstNameUnderline,
      TextView editDetailScreenFirstNameError,
      EditText editDetailScreenLastName,
      View editDetailScreenLastNameUnderline,
      TextView editDetailScreenLastNameError,
      LinearLayout headerDetailScreenMapLayout,
      TextView headerDetailScreenMapLayoutAddressText,
      TextView headerDetailScreenMapLayoutLabel,
      TextView headerDetailScreenCaption,
      ConstraintLayout viewDetailScreenContactStatus,
      TextView viewDetailScreenContactStatusText,
      ImageView headerDetailScreenImage,
      ImageView headerDetailScreenImageDefault,
      LinearLayout viewDetailScreenSettingsRow,
      TextView viewDetailScreenSettingsRowCaption,
      TextView viewDetailScreenSettingsRowTitle,
      ProgressBar progressDetailScreenProgress,
      TextView headerDetailScreenSubtitle,
      TextView headerDetailScreenSubtitleText,
      RelativeLayout containerDetailScreenTitle,
      TextView headerDetailScreenCaptionText,
      ImageView viewDetailScreenProfileImage,
      TextView textDetailScreenTitle,
      Toolbar headerDetailScreenToolbar,
      ImageView headerDetailScreenToolbarIcon,
      TextView headerDetailScreenToolbarText) {
    // Each assignment names its own field, so the order of these lines does not matter; only the
    // parameter order seen by callers does.
    this.rootView = rootView;
    this.containerDetailScreenHeader = containerDetailScreenHeader;
    this.contentFrame = contentFrame;
    this.containerDetailScreenFooter = containerDetailScreenFooter;
    this.textDetailScreenButtonsCancel = textDetailScreenButtonsCancel;
    this.textDetailScreenButtonsDelete = textDetailScreenButtonsDelete;
    this.textDetailScreenButtonsSave = textDetailScreenButtonsSave;
    this.scrollViewDetailScreenContainer = scrollViewDetailScreenContainer;
    this.containerDetailScreenAddress = containerDetailScreenAddress;
    this.containerDetailScreenContent = containerDetailScreenContent;
    this.containerDetailScreenProfile = containerDetailScreenProfile;
    this.containerDetailScreenTags = containerDetailScreenTags;
    this.includeDetailScreenHeaderRow = includeDetailScreenHeaderRow;
    this.editDetailScreenAddressCity = editDetailScreenAddressCity;
    this.editDetailScreenAddressCityUnderline = editDetailScreenAddressCityUnderline;
    this.editDetailScreenAddressCityError = editDetailScreenAddressCityError;
    this.editDetailScreenAddressCountry = editDetailScreenAddressCountry;
    this.editDetailScreenAddressCountryUnderline = editDetailScreenAddressCountryUnderline;
    this.editDetailScreenAddressCountryError = editDetailScreenAddressCountryError;
    this.editDetailScreenAddressStreet = editDetailScreenAddressStreet;
    this.editDetailScreenAddressStreetError = editDetailScreenAddressStreetError;
    this.editDetailScreenAddressZip = editDetailScreenAddressZip;
    this.editDetailScreenAddressZipUnderline = editDetailScreenAddressZipUnderline;
    this.editDetailScreenAddressZipError = editDetailScreenAddressZipError;
    this.editDetailScreenContactPhone = editDetailScreenContactPhone;
    this.editDetailScreenContactPhoneUnderline = editDetailScreenContactPhoneUnderline;
    this.editDetailScreenContactPhoneError = editDetailScreenContactPhoneError;
    this.editDetailScreenFirstName = editDetailScreenFirstName;
    this.editDetailScreenFirstNameUnderline = editDetailScreenFirstNameUnderline;
    this.editDetailScreenFirstNameError = editDetailScreenFirstNameError;
    this.editDetailScreenLastName = editDetailScreenLastName;
    this.editDetailScreenLastNameUnderline = editDetailScreenLastNameUnderline;
    this.editDetailScreenLastNameError = editDetailScreenLastNameError;
    this.headerDetailScreenMapLayout = headerDetailScreenMapLayout;
    this.headerDetailScreenMapLayoutAddressText = headerDetailScreenMapLayoutAddressText;
    this.headerDetailScreenMapLayoutLabel = headerDetailScreenMapLayoutLabel;
    this.headerDetailScreenCaption = headerDetailScreenCaption;
    this.viewDetailScreenContactStatus = viewDetailScreenContactStatus;
    this.viewDetailScreenContactStatusText = viewDetailScreenContactStatusText;
    this.headerDetailScreenImage = headerDetailScreenImage;
    this.headerDetailScreenImageDefault = headerDetailScreenImageDefault;
    this.viewDetailScreenSettingsRow = viewDetailScreenSettingsRow;
    this.viewDetailScreenSettingsRowCaption = viewDetailScreenSettingsRowCaption;
    this.viewDetailScreenSettingsRowTitle = viewDetailScreenSettingsRowTitle;
    this.progressDetailScreenProgress = progressDetailScreenProgress;
    this.headerDetailScreenSubtitle = headerDetailScreenSubtitle;
    this.headerDetailScreenSubtitleText = headerDetailScreenSubtitleText;
    this.containerDetailScreenTitle = containerDetailScreenTitle;
    this.headerDetailScreenCaptionText = headerDetailScreenCaptionText;
    this.viewDetailScreenProfileImage = viewDetailScreenProfileImage;
    this.textDetailScreenTitle = textDetailScreenTitle;
    this.headerDetailScreenToolbar = headerDetailScreenToolbar;
    this.headerDetailScreenToolbarIcon = headerDetailScreenToolbarIcon;
    this.headerDetailScreenToolbarText = headerDetailScreenToolbarText;
  }

  /**
   * Returns the top-level LinearLayout of the bound tree, the same object held in
   * containerDetailScreenContent.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout resource and binds it. parent may be null only when attachToParent is
   * false, because addView on a null parent throws NullPointerException.
   */
  public static DetailScreenBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout parameters for the root,
    // without attaching it. The attach step below is then done at most once, under this method's
    // control.
    View root = inflater.inflate(2131492946, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root has already been added to parent before bind runs, so
    // a failure in bind leaves that view attached.
    return bind(root);
  }

  /**
   * Returns a populated binding, or throws NullPointerException naming the first id that was not
   * found. The root must be a LinearLayout; otherwise the cast that fills
   * containerDetailScreenContent throws ClassCastException.
   */
  public static DetailScreenBinding2 bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that could not be
    // found.
    int id;
    // A missing child leaves the block with its id for the error below.
    missingId: {
      // Lookups run in this order, and only the first failure is reported. For example, with both
      // the footer and the save text absent, the error names the footer, because its lookup comes
      // earlier.
      id = 2131296398;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout containerDetailScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailScreenHeader == null) {
        break missingId;
      }

      id = 2131296549;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131296550;
      ConstraintLayout containerDetailScreenFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailScreenFooter == null) {
        break missingId;
      }

      id = 2131296551;
      TextView textDetailScreenButtonsCancel = ViewBindings.findChildViewById(rootView, id);
      if (textDetailScreenButtonsCancel == null) {
        break missingId;
      }

      id = 2131296552;
      TextView textDetailScreenButtonsDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDetailScreenButtonsDelete == null) {
        break missingId;
      }

      id = 2131296553;
      TextView textDetailScreenButtonsSave = ViewBindings.findChildViewById(rootView, id);
      if (textDetailScreenButtonsSave == null) {
        break missingId;
      }

      // The scroll view is a required child like any other; a layout without it fails here even
      // though no other lookup depends on it.
      id = 2131296761;
      ScrollView scrollViewDetailScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDetailScreenContainer == null) {
        break missingId;
      }

      id = 2131297062;
      ConstraintLayout containerDetailScreenAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailScreenAddress == null) {
        break missingId;
      }

      // The root view itself is exposed under this field as well.
      LinearLayout containerDetailScreenContent = (LinearLayout) rootView;

      // The root cast just above sets no id, so id still holds the address container's id at that
      // point. That value is never reported for the cast, because a failed cast throws rather than
      // breaking out of the block.
      id = 2131297064;
      ConstraintLayout containerDetailScreenProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailScreenProfile == null) {
        break missingId;
      }

      id = 2131297065;
      LinearLayout containerDetailScreenTags = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailScreenTags == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by HeaderRowBinding.bind below.
      id = 2131297126;
      View includeDetailScreenHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (includeDetailScreenHeaderRow == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure raised inside HeaderRowBinding.bind
      // happens before the ids that follow are checked.
      HeaderRowBinding binding_includeDetailScreenHeaderRow = HeaderRowBinding.bind(includeDetailScreenHeaderRow);

      // The city triple begins here, in the order EditText, underline, error, and each of the
      // three must be present.
      id = 2131297240;
      EditText editDetailScreenAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressCity == null) {
        break missingId;
      }

      id = 2131297241;
      View editDetailScreenAddressCityUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressCityUnderline == null) {
        break missingId;
      }

      id = 2131297242;
      TextView editDetailScreenAddressCityError = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressCityError == null) {
        break missingId;
      }

      id = 2131297243;
      EditText editDetailScreenAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressCountry == null) {
        break missingId;
      }

      id = 2131297244;
      View editDetailScreenAddressCountryUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressCountryUnderline == null) {
        break missingId;
      }

      id = 2131297245;
      TextView editDetailScreenAddressCountryError = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressCountryError == null) {
        break missingId;
      }

      // The street block has two lookups, not three, in line with its missing underline field.
      id = 2131297246;
      EditText editDetailScreenAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressStreet == null) {
        break missingId;
      }

      id = 2131297247;
      TextView editDetailScreenAddressStreetError = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressStreetError == null) {
        break missingId;
      }

      id = 2131297248;
      EditText editDetailScreenAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressZip == null) {
        break missingId;
      }

      id = 2131297249;
      View editDetailScreenAddressZipUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressZipUnderline == null) {
        break missingId;
      }

      id = 2131297250;
      TextView editDetailScreenAddressZipError = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenAddressZipError == null) {
        break missingId;
      }

      id = 2131297251;
      EditText editDetailScreenContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenContactPhone == null) {
        break missingId;
      }

      id = 2131297252;
      View editDetailScreenContactPhoneUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenContactPhoneUnderline == null) {
        break missingId;
      }

      id = 2131297253;
      TextView editDetailScreenContactPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenContactPhoneError == null) {
        break missingId;
      }

      id = 2131297254;
      EditText editDetailScreenFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenFirstName == null) {
        break missingId;
      }

      id = 2131297255;
      View editDetailScreenFirstNameUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenFirstNameUnderline == null) {
        break missingId;
      }

      id = 2131297256;
      TextView editDetailScreenFirstNameError = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenFirstNameError == null) {
        break missingId;
      }

      id = 2131297257;
      EditText editDetailScreenLastName = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenLastName == null) {
        break missingId;
      }

      id = 2131297258;
      View editDetailScreenLastNameUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenLastNameUnderline == null) {
        break missingId;
      }

      id = 2131297259;
      TextView editDetailScreenLastNameError = ViewBindings.findChildViewById(rootView, id);
      if (editDetailScreenLastNameError == null) {
        break missingId;
      }

      // The map layout and its address and label texts are separate lookups from rootView, so each
      // is required on its own whatever their nesting in the layout.
      id = 2131297260;
      LinearLayout headerDetailScreenMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenMapLayout == null) {
        break missingId;
      }

      id = 2131297261;
      TextView headerDetailScreenMapLayoutAddressText = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenMapLayoutAddressText == null) {
        break missingId;
      }

      id = 2131297262;
      TextView headerDetailScreenMapLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenMapLayoutLabel == null) {
        break missingId;
      }

      id = 2131297263;
      TextView headerDetailScreenCaption = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenCaption == null) {
        break missingId;
      }

      // The status container and its text are checked separately, so a layout that has the
      // container but not the text view still fails, with the text's id.
      id = 2131297264;
      ConstraintLayout viewDetailScreenContactStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailScreenContactStatus == null) {
        break missingId;
      }

      id = 2131297265;
      TextView viewDetailScreenContactStatusText = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailScreenContactStatusText == null) {
        break missingId;
      }

      id = 2131297268;
      ImageView headerDetailScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenImage == null) {
        break missingId;
      }

      id = 2131297270;
      ImageView headerDetailScreenImageDefault = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenImageDefault == null) {
        break missingId;
      }

      id = 2131297271;
      LinearLayout viewDetailScreenSettingsRow = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailScreenSettingsRow == null) {
        break missingId;
      }

      id = 2131297272;
      TextView viewDetailScreenSettingsRowCaption = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailScreenSettingsRowCaption == null) {
        break missingId;
      }

      id = 2131297273;
      TextView viewDetailScreenSettingsRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailScreenSettingsRowTitle == null) {
        break missingId;
      }

      id = 2131297274;
      ProgressBar progressDetailScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressDetailScreenProgress == null) {
        break missingId;
      }

      id = 2131297276;
      TextView headerDetailScreenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenSubtitle == null) {
        break missingId;
      }

      id = 2131297277;
      TextView headerDetailScreenSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenSubtitleText == null) {
        break missingId;
      }

      id = 2131297290;
      RelativeLayout containerDetailScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailScreenTitle == null) {
        break missingId;
      }

      id = 2131297291;
      TextView headerDetailScreenCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenCaptionText == null) {
        break missingId;
      }

      id = 2131297292;
      ImageView viewDetailScreenProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailScreenProfileImage == null) {
        break missingId;
      }

      // Distinct from containerDetailScreenTitle, the RelativeLayout found earlier; the two are
      // unrelated lookups with different ids.
      id = 2131297352;
      TextView textDetailScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDetailScreenTitle == null) {
        break missingId;
      }

      // The field type is the androidx appcompat Toolbar, so the view with this id must be that
      // class or a subclass. A platform android.widget.Toolbar here would throw ClassCastException
      // at this assignment.
      id = 2131297626;
      Toolbar headerDetailScreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenToolbar == null) {
        break missingId;
      }

      // The toolbar icon and text are searched from rootView, not from within the toolbar, so they
      // only need to be somewhere below the root.
      id = 2131297629;
      ImageView headerDetailScreenToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenToolbarIcon == null) {
        break missingId;
      }

      id = 2131297659;
      TextView headerDetailScreenToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailScreenToolbarText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. containerDetailScreenContent is passed
      // twice, first as the private root and again for the public field of the same name.
      return new DetailScreenBinding2(containerDetailScreenContent, containerDetailScreenHeader,
          contentFrame, containerDetailScreenFooter, textDetailScreenButtonsCancel,
          textDetailScreenButtonsDelete, textDetailScreenButtonsSave,
          scrollViewDetailScreenContainer, containerDetailScreenAddress,
          containerDetailScreenContent, containerDetailScreenProfile, containerDetailScreenTags,
          binding_includeDetailScreenHeaderRow, editDetailScreenAddressCity,
          editDetailScreenAddressCityUnderline, editDetailScreenAddressCityError,
          editDetailScreenAddressCountry, editDetailScreenAddressCountryUnderline,
          editDetailScreenAddressCountryError, editDetailScreenAddressStreet,
          editDetailScreenAddressStreetError, editDetailScreenAddressZip,
          editDetailScreenAddressZipUnderline, editDetailScreenAddressZipError,
          editDetailScreenContactPhone, editDetailScreenContactPhoneUnderline,
          editDetailScreenContactPhoneError, editDetailScreenFirstName,
          editDetailScreenFirstNameUnderline, editDetailScreenFirstNameError,
          editDetailScreenLastName, editDetailScreenLastNameUnderline,
          editDetailScreenLastNameError, headerDetailScreenMapLayout,
          headerDetailScreenMapLayoutAddressText, headerDetailScreenMapLayoutLabel,
          headerDetailScreenCaption, viewDetailScreenContactStatus,
          viewDetailScreenContactStatusText, headerDetailScreenImage,
          headerDetailScreenImageDefault, viewDetailScreenSettingsRow,
          viewDetailScreenSettingsRowCaption, viewDetailScreenSettingsRowTitle,
          progressDetailScreenProgress, headerDetailScreenSubtitle,
          headerDetailScreenSubtitleText, containerDetailScreenTitle,
          headerDetailScreenCaptionText, viewDetailScreenProfileImage, textDetailScreenTitle,
          headerDetailScreenToolbar, headerDetailScreenToolbarIcon,
          headerDetailScreenToolbarText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, so the message reads like "Missing required view with ID:
    // <package>:id/<entry>". For an id these resources do not know, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
