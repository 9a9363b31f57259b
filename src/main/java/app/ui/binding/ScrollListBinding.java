/*
 * Exposes the views of fragment_scroll_list, whose root is a NestedScrollView, as final typed
 * fields. inflate creates the tree and forwards its root to bind. bind searches beneath the root
 * for nineteen required children in a fixed order. It throws naming the first missing id, or
 * otherwise passes the children and the root to the private constructor. The scrollView field is
 * the root itself, so getRoot and scrollView return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Viewbinding for layout/fragment_scroll_list.xml
 */
public final class ScrollListBinding {
  /**
   * Returned by getRoot. bind casts the given view to NestedScrollView, so a root of another type
   * ends in ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Filled from R.id.scrollBottomLayout, so the field name and the id differ.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView sectionTitleText;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView footerText;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final RecyclerView fourthList;

  /**
   * All five dividers are plain Views, so bind applies no cast to them and any view class is
   * accepted.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RecyclerView extraList;

  private ScrollListBinding(@NonNull NestedScrollView rootView, @NonNull TextView emptyText,
      @NonNull TextView errorText, @NonNull LinearLayout headerLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout bottomLayout, @NonNull TextView sectionTitleText,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull TextView footerText, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView thirdList, @NonNull RecyclerView fourthList,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull View dividerFive, @NonNull TextView detailText,
      @NonNull RecyclerView extraList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.sectionTitleText = sectionTitleText;
    this.firstList = firstList;
    this.secondList = secondList;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.detailText = detailText;
    this.extraList = extraList;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters only. Attaching is left to the
    // flag, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_scroll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the exception with id still set to that view. For
    // example, if emptyText is found but errorText is missing, the message names errorText.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.scrollBottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.sectionTitleText;
      TextView sectionTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleText == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because
      // ViewBindings.findChildViewById looks only through the root's children and their
      // descendants and would not match the root. This step sets no id and cannot break out of the
      // block; a root of another type fails at the cast instead.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.thirdList;
      RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.fourthList;
      RecyclerView fourthList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fourthList == null) {
        break missingId;
      }

      // divider1 through divider5 are checked in order, so if several are missing only the
      // lowest-numbered one is reported.
      id = R.id.divider1;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider2;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider3;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider4;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider5;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.extraList;
      RecyclerView extraList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (extraList == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and scrollView end up as the same reference.
      // Argument order must follow the constructor's parameters, because many neighbours share a
      // type and a swap would compile unnoticed.
      return new ScrollListBinding((NestedScrollView) rootView, emptyText, errorText, headerLayout,
          progressBar, topLayout, bottomLayout, sectionTitleText, firstList, secondList,
          footerText, scrollView, thirdList, fourthList, dividerOne, dividerTwo, dividerThree,
          dividerFour, dividerFive, detailText, extraList);
    }
    // Reached only through a break; getResourceName converts the stored integer id into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
