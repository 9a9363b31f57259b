/*
 * Holds direct references to the views of one layout whose root is a NestedScrollView, so callers
 * reach each child without repeated lookups. The static bind method searches the given root for
 * every required child by resource ID, in a fixed order. It either builds an instance from all of
 * them or stops at the first one that is absent and throws a NullPointerException naming that ID's
 * resource. The constructor is private and called only from bind, and getRoot hands back the root
 * those lookups ran against. One child is wrapped in a nested GridCardBinding during the same pass
 * rather than kept as a plain view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once in the constructor, so an instance reflects the
 * hierarchy as bind found it; views added to or replaced in the hierarchy afterwards are not
 * reflected in these fields.
 */
public final class ContentBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as contentScroll, because
   * bind passes its cast rootView for both constructor arguments.
   */
  private final NestedScrollView rootView;

  /**
   * Public fields fix only which view is referenced; the views themselves stay mutable, so callers
   * change text, images, visibility and listeners through them.
   */
  public final LinearLayout firstLayout;

  public final TextView firstLabel;

  public final LinearLayout secondLayout;

  /**
   * Held as found; this class sets no adapter or layout manager on it, so anything it displays
   * depends on setup done by the caller.
   */
  public final RecyclerView itemList;

  public final TextView secondLabel;

  public final ConstraintLayout firstCard;

  public final TextView thirdLabel;

  public final LinearLayout thirdLayout;

  public final TextView fourthLabel;

  public final ConstraintLayout secondCard;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  public final TextView seventhLabel;

  public final ConstraintLayout thirdCard;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView eighthLabel;

  public final ConstraintLayout fourthCard;

  public final ImageView thirdIcon;

  public final LinearLayout fourthLayout;

  public final TextView ninthLabel;

  public final ConstraintLayout fifthCard;

  public final TextView tenthLabel;

  public final TextView eleventhLabel;

  public final TextView twelfthLabel;

  public final ConstraintLayout sixthCard;

  public final ImageView fourthIcon;

  public final ImageView fifthIcon;

  /**
   * A nested binding rather than a view, built by GridCardBinding.bind from the child found under
   * its own ID, so the views inside that child are reached through this object and not as fields
   * of this class.
   */
  public final GridCardBinding includedRow;

  /**
   * This and the other separator fields are typed as plain View, so bind accepts a view of any
   * class under their IDs and the type check that applies to the other children can never fail for
   * them.
   */
  public final View separatorOne;

  public final TextView titleLabel;

  /**
   * Refers to the root itself rather than a looked-up child, so it is always the same object that
   * getRoot returns.
   */
  public final NestedScrollView contentScroll;

  public final LinearLayout contentLayout;

  public final View separatorTwo;

  public final View separatorThree;

  public final View separatorFour;

  public final View separatorFive;

  public final View separatorSix;

  public final View separatorSeven;

  public final View separatorEight;

  public final View separatorNine;

  public final View separatorTen;

  public final View separatorEleven;

  public final View separatorTwelve;

  public final View separatorThirteen;

  public final View separatorFourteen;

  public final View separatorFifteen;

  public final TextView priceLabel;

  public final ImageView arrowIcon;

  public final ConstraintLayout footerCard;

  public final ImageView footerIcon;

  public final TextView footerTitle;

  public final ImageView footerBadge;

  public final TextView footerSubtitle;

  public final TextView footerNote;

  public final FlowLayout tagFlow;

  public final LinearLayout tagContainer;

  public final TextView tagLabel;

  public final TextView actionLabel;

  public final ConstraintLayout actionCard;

  public final ImageView actionIcon;

  public final LinearLayout actionLayout;

  public final View actionSeparator;

  public final LinearLayout detailLayout;

  public final TextView detailLabel;

  public final LinearLayout summaryLayout;

  public final TextView summaryLabel;

  public final ImageView summaryIcon;

  public final LinearLayout bottomLayout;

  public final ImageView bottomIcon;

  public final TextView bottomLabel;

  /**
   * Takes one argument per field, in the same order as the fields are declared, and stores each
   * unchanged; it does no checking of its own and relies on bind to have rejected missing views
   * before calling it.
   */
  private ContentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout firstLayout, @NonNull TextView firstLabel,
      @NonNull LinearLayout secondLayout, @NonNull RecyclerView itemList,
      @NonNull TextView secondLabel, @NonNull ConstraintLayout firstCard,
      @NonNull TextView thirdLabel, @NonNull LinearLayout thirdLayout,
      @NonNull TextView fourthLabel, @NonNull ConstraintLayout secondCard,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel,
      @NonNull ConstraintLayout thirdCard, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextView eighthLabel,
      @NonNull ConstraintLayout fourthCard, @NonNull ImageView thirdIcon,
      @NonNull LinearLayout fourthLayout, @NonNull TextView ninthLabel,
      @NonNull ConstraintLayout fifthCard, @NonNull TextView tenthLabel,
      @NonNull TextView eleventhLabel, @NonNull TextView twelfthLabel,
      @NonNull ConstraintLayout sixthCard, @NonNull ImageView fourthIcon,
      @NonNull ImageView fifthIcon, @NonNull GridCardBinding includedRow,
      @NonNull View separatorOne, @NonNull TextView titleLabel,
      @NonNull NestedScrollView contentScroll, @NonNull LinearLayout contentLayout,
      @NonNull View separatorTwo, @NonNull View separatorThree, @NonNull View separatorFour,
      @NonNull View separatorFive, @NonNull View separatorSix, @NonNull View separatorSeven,
      @NonNull View separatorEight, @NonNull View separatorNine, @NonNull View separatorTen,
      @NonNull View separatorEleven, @NonNull View separatorTwelve, @NonNull View separatorThirteen,
      @NonNull View separatorFourteen, @NonNull View separatorFifteen,
      @NonNull TextView priceLabel, @NonNull ImageView arrowIcon,
      @NonNull ConstraintLayout footerCard, @NonNull ImageView footerIcon,
      @NonNull TextView footerTitle, @NonNull ImageView footerBadge,
      @NonNull TextView footerSubtitle, @NonNull TextView footerNote, @NonNull FlowLayout tagFlow,
      @NonNull LinearLayout tagContainer, @NonNull TextView tagLabel,
      @NonNull TextView actionLabel, @NonNull ConstraintLayout actionCard,
      @NonNull ImageView actionIcon, @NonNull LinearLayout actionLayout,
      @NonNull View actionSeparator, @NonNull LinearLayout detailLayout,
      @NonNull TextView detailLabel, @NonNull LinearLayout summaryLayout,
      @NonNull TextView summaryLabel, @NonNull ImageView summaryIcon,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView bottomIcon,
      @NonNull TextView bottomLabel) {
    // Assignments mirror the parameter list one to one; adding a view means adding a field, a
    // parameter, an assignment here, and a lookup plus an argument in bind, each in its matching
    // position.
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstLabel = firstLabel;
    this.secondLayout = secondLayout;
    this.itemList = itemList;
    this.secondLabel = secondLabel;
    this.firstCard = firstCard;
    this.thirdLabel = thirdLabel;
    this.thirdLayout = thirdLayout;
    this.fourthLabel = fourthLabel;
    this.secondCard = secondCard;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.thirdCard = thirdCard;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.eighthLabel = eighthLabel;
    this.fourthCard = fourthCard;
    this.thirdIcon = thirdIcon;
    this.fourthLayout = fourthLayout;
    this.ninthLabel = ninthLabel;
    this.fifthCard = fifthCard;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
    this.sixthCard = sixthCard;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.includedRow = includedRow;
    this.separatorOne = separatorOne;
    this.titleLabel = titleLabel;
    this.contentScroll = contentScroll;
    this.contentLayout = contentLayout;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.separatorFive = separatorFive;
    this.separatorSix = separatorSix;
    this.separatorSeven = separatorSeven;
    this.separatorEight = separatorEight;
    this.separatorNine = separatorNine;
    this.separatorTen = separatorTen;
    this.separatorEleven = separatorEleven;
    this.separatorTwelve = separatorTwelve;
    this.separatorThirteen = separatorThirteen;
    this.separatorFourteen = separatorFourteen;
    this.separatorFifteen = separatorFifteen;
    this.priceLabel = priceLabel;
    this.arrowIcon = arrowIcon;
    this.footerCard = footerCard;
    this.footerIcon = footerIcon;
    this.footerTitle = footerTitle;
    this.footerBadge = footerBadge;
    this.footerSubtitle = footerSubtitle;
    this.footerNote = footerNote;
    this.tagFlow = tagFlow;
    this.tagContainer = tagContainer;
    this.tagLabel = tagLabel;
    this.actionLabel = actionLabel;
    this.actionCard = actionCard;
    this.actionIcon = actionIcon;
    this.actionLayout = actionLayout;
    this.actionSeparator = actionSeparator;
    this.detailLayout = detailLayout;
    this.detailLabel = detailLabel;
    this.summaryLayout = summaryLayout;
    this.summaryLabel = summaryLabel;
    this.summaryIcon = summaryIcon;
    this.bottomLayout = bottomLayout;
    this.bottomIcon = bottomIcon;
    this.bottomLabel = bottomLabel;
  }

  /**
   * Returns the NestedScrollView that bind was given, typed narrowly so callers can use its
   * scrolling methods without casting; it is non-null because bind only constructs after casting
   * its argument.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child of rootView by resource ID and returns a new binding holding all
   * of them. Nothing is cached, so binding the same root twice yields two objects that share the
   * same views. A null lookup leads to the NullPointerException below. A found view whose class
   * does not match its local variable's type, or a root that is not a NestedScrollView, throws
   * ClassCastException instead.
   */
  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump straight past the return to the error code
    // after it; only a complete pass reaches the return, so the throw below runs exactly when some
    // break was taken, and id then holds the ID that failed.
    missingId: {
      // Failure path example: if this first lookup returns null, the break leaves id at this value
      // and the message names its resource; if it succeeds, id is overwritten by the next
      // assignment before anything reads it.
      id = 2131296370;
      // findChildViewById searches the views beneath rootView and returns null when none matches;
      // because its return type is generic, the cast to LinearLayout happens at this assignment,
      // so a view of another class under this ID throws ClassCastException rather than being
      // treated as missing.
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131296388;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131296389;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // Lookups run in ascending ID order, and that order alone decides which failure is reported:
      // when two required views are absent, the one earlier in this sequence is named.
      id = 2131296582;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131296586;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131296604;
      ConstraintLayout firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131296605;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131296647;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131296648;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131296949;
      ConstraintLayout secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131296950;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = 2131296959;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = 2131296961;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = 2131296962;
      ConstraintLayout thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = 2131296964;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131296965;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131296989;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = 2131296990;
      ConstraintLayout fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = 2131296991;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131297223;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = 2131297224;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = 2131297225;
      ConstraintLayout fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }

      id = 2131297226;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = 2131297227;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = 2131297228;
      TextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
      if (twelfthLabel == null) {
        break missingId;
      }

      id = 2131297229;
      ConstraintLayout sixthCard = ViewBindings.findChildViewById(rootView, id);
      if (sixthCard == null) {
        break missingId;
      }

      id = 2131297230;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = 2131297231;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its inner structure
      // is handled by the nested binding built next.
      id = 2131297301;
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // Runs only after the null check above, so GridCardBinding.bind never receives null; any
      // exception it throws propagates from here before the remaining lookups run, ahead of any
      // later missing view.
      GridCardBinding binding_includedRow = GridCardBinding.bind(includedRow);

      id = 2131297302;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = 2131297320;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so this step cannot break to the error path. A root
      // of another class throws ClassCastException here, but only after every earlier lookup
      // succeeded. For example, a LinearLayout root missing the first required child reports that
      // NullPointerException, while one holding every view up to titleLabel fails at this cast.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      id = 2131297382;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297427;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = 2131297428;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = 2131297429;
      View separatorFour = ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      id = 2131297430;
      View separatorFive = ViewBindings.findChildViewById(rootView, id);
      if (separatorFive == null) {
        break missingId;
      }

      id = 2131297431;
      View separatorSix = ViewBindings.findChildViewById(rootView, id);
      if (separatorSix == null) {
        break missingId;
      }

      id = 2131297432;
      View separatorSeven = ViewBindings.findChildViewById(rootView, id);
      if (separatorSeven == null) {
        break missingId;
      }

      id = 2131297433;
      View separatorEight = ViewBindings.findChildViewById(rootView, id);
      if (separatorEight == null) {
        break missingId;
      }

      id = 2131297434;
      View separatorNine = ViewBindings.findChildViewById(rootView, id);
      if (separatorNine == null) {
        break missingId;
      }

      id = 2131297435;
      View separatorTen = ViewBindings.findChildViewById(rootView, id);
      if (separatorTen == null) {
        break missingId;
      }

      id = 2131297436;
      View separatorEleven = ViewBindings.findChildViewById(rootView, id);
      if (separatorEleven == null) {
        break missingId;
      }

      id = 2131297437;
      View separatorTwelve = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwelve == null) {
        break missingId;
      }

      id = 2131297438;
      View separatorThirteen = ViewBindings.findChildViewById(rootView, id);
      if (separatorThirteen == null) {
        break missingId;
      }

      id = 2131297439;
      View separatorFourteen = ViewBindings.findChildViewById(rootView, id);
      if (separatorFourteen == null) {
        break missingId;
      }

      id = 2131297440;
      View separatorFifteen = ViewBindings.findChildViewById(rootView, id);
      if (separatorFifteen == null) {
        break missingId;
      }

      id = 2131297442;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = 2131297443;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131297446;
      ConstraintLayout footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      id = 2131297447;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = 2131297448;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = 2131297449;
      ImageView footerBadge = ViewBindings.findChildViewById(rootView, id);
      if (footerBadge == null) {
        break missingId;
      }

      id = 2131297450;
      TextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = 2131297452;
      TextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      // The cast target is the FlowLayout class from the imported com.nex3z library, so the view
      // under this ID must be that class or a subclass, or the assignment throws
      // ClassCastException.
      id = 2131297557;
      FlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = 2131297558;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = 2131297559;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = 2131297609;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = 2131297610;
      ConstraintLayout actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = 2131297611;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131297617;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131297618;
      // Typed as plain View like the separators above, so only absence can make this lookup fail.
      View actionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (actionSeparator == null) {
        break missingId;
      }

      id = 2131297683;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131297684;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = 2131297756;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = 2131297757;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = 2131297760;
      ImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
        break missingId;
      }

      id = 2131297761;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131297762;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = 2131297763;
      TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. contentScroll is passed twice, once for the
      // private root field and once for the public field of that name. Argument order must match
      // the constructor's parameter order exactly, since many neighbouring parameters share a type
      // and a swap would still compile.
      return new ContentBinding(contentScroll, firstLayout, firstLabel, secondLayout, itemList,
          secondLabel, firstCard, thirdLabel, thirdLayout, fourthLabel, secondCard, fifthLabel,
          sixthLabel, seventhLabel, thirdCard, firstIcon, secondIcon, eighthLabel, fourthCard,
          thirdIcon, fourthLayout, ninthLabel, fifthCard, tenthLabel, eleventhLabel, twelfthLabel,
          sixthCard, fourthIcon, fifthIcon, binding_includedRow, separatorOne, titleLabel,
          contentScroll, contentLayout, separatorTwo, separatorThree, separatorFour, separatorFive,
          separatorSix, separatorSeven, separatorEight, separatorNine, separatorTen, separatorEleven,
          separatorTwelve, separatorThirteen, separatorFourteen, separatorFifteen, priceLabel,
          arrowIcon, footerCard, footerIcon, footerTitle, footerBadge, footerSubtitle, footerNote,
          tagFlow, tagContainer, tagLabel, actionLabel, actionCard, actionIcon, actionLayout,
          actionSeparator, detailLayout, detailLabel, summaryLayout, summaryLabel, summaryIcon,
          bottomLayout, bottomIcon, bottomLabel);
    }
    // Runs only after a break, with id still holding the ID whose lookup returned null;
    // getResourceName turns it into the package:type/entry form for the message, and itself throws
    // Resources.NotFoundException if the ID is not defined in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a fully populated binding or an
    // exception; a ClassCastException from a wrong-typed view is not caught in this method and
    // reaches the caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
