/*
 * Gives typed access to every required view of the detail screen layout, so callers use fields
 * instead of repeated id lookups. inflate builds the view tree from the layout resource,
 * optionally attaches it to a parent, and passes the tree to bind. bind looks up each child by
 * resource id, throws as soon as one is missing, and hands all found views to the private
 * constructor. Every field is final and set exactly once, so an instance always mirrors the tree
 * it was bound from. getRoot returns the top-level ConstraintLayout, which contentLayout also
 * refers to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Wrapper für activity_detail_screen.xml.
 */
public final class DetailScreenBinding {
    /**
     * Top-level view of the bound tree, returned by getRoot; bind stores the same object in
     * contentLayout.
     */
    @NonNull private final ConstraintLayout rootView;
    /**
     * Not looked up by id: bind casts the root view itself, so this field and rootView are one and
     * the same object.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ImageView image;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    /**
     * Separators are typed as plain View, so callers only get View methods such as setVisibility.
     */
    @NonNull public final View separatorTop;

    @NonNull public final ConstraintLayout panelTop;
    @NonNull public final TextView labelTop;
    /**
     * Bound from the id include_separator_middle, the root of an included layout; the included
     * layout's own children get no fields here.
     */
    @NonNull public final View separatorMiddle;
    @NonNull public final TextView valueTop;

    @NonNull public final ConstraintLayout panelMiddle;
    @NonNull public final TextView labelMiddle;
    /**
     * Container for a row of details; bind checks only that it exists, and its children are
     * reached through the detail fields below.
     */
    @NonNull public final LinearLayout rowContainer;
    @NonNull public final TextView detailOne;
    @NonNull public final View separatorExtra;
    @NonNull public final TextView detailTwo;

    @NonNull public final ConstraintLayout panelBottom;
    @NonNull public final TextView labelExtra;
    @NonNull public final View separatorBottom;
    @NonNull public final TextView captionText;

    @NonNull public final ConstraintLayout panelExtra;
    @NonNull public final TextView detailThree;
    @NonNull public final TextView valueMiddle;
    @NonNull public final TextView detailFour;
    @NonNull public final TextView detailFive;

    public final LinearLayout listRow;

    @NonNull public final View footerSeparator;
    @NonNull public final TextView footerText;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView infoText;
    /**
     * Bound from the id include_footer_row, so it holds the root of an included layout, which must
     * be a LinearLayout for the cast in bind.
     */
    @NonNull public final LinearLayout footerRow;
    @NonNull public final Button actionButton;
    @NonNull public final TextView hintText;

    @NonNull public final Toolbar appToolbar;
    /**
     * Bound from the id overlay_container; the field name differs from the id name, so search the
     * layout for that id when changing it.
     */
    @NonNull public final FrameLayout overlayFrame;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ScrollView scrollContainer;

    /**
     * Parameter order differs from the field declaration order, and bind passes all arguments by
     * position. Swapping two parameters of the same type, such as two TextView entries, still
     * compiles but silently binds each field to the other's view.
     */
    private DetailScreenBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView image,
                                @NonNull TextView titleText,
                                @NonNull TextView subtitleText,
                                @NonNull View separatorTop,
                                @NonNull ConstraintLayout panelTop,
                                @NonNull ConstraintLayout panelMiddle,
                                @NonNull TextView labelTop,
                                @NonNull View separatorMiddle,
                                @NonNull TextView valueTop,
                                @NonNull TextView valueMiddle,
                                @NonNull ConstraintLayout panelBottom,
                                @NonNull TextView labelMiddle,
                                @NonNull LinearLayout rowContainer,
                                @NonNull TextView detailOne,
                                @NonNull TextView detailTwo,
                                @NonNull ConstraintLayout panelExtra,
                                @NonNull TextView labelExtra,
                                @NonNull View separatorExtra,
                                @NonNull TextView detailThree,
                                @NonNull TextView detailFour,
                                @NonNull TextView detailFive,
                                @NonNull LinearLayout listRow,
                                @NonNull View separatorBottom,
                                @NonNull TextView captionText,
                                @NonNull ProgressBar progressBar,
                                @NonNull FrameLayout overlayFrame,
                                @NonNull Button actionButton,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull ScrollView scrollContainer,
                                @NonNull Toolbar appToolbar,
                                @NonNull TextView footerText,
                                @NonNull LinearLayout footerRow,
                                @NonNull TextView hintText,
                                @NonNull TextView infoText,
                                @NonNull ImageView iconImage,
                                @NonNull View footerSeparator) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separatorTop = separatorTop;

        this.panelTop = panelTop;
        this.labelTop = labelTop;
        this.separatorMiddle = separatorMiddle;
        this.valueTop = valueTop;

        this.panelMiddle = panelMiddle;
        this.labelMiddle = labelMiddle;
        this.rowContainer = rowContainer;
        this.detailOne = detailOne;
        this.separatorExtra = separatorExtra;
        this.detailTwo = detailTwo;

        this.panelBottom = panelBottom;
        this.labelExtra = labelExtra;
        this.separatorBottom = separatorBottom;
        this.captionText = captionText;

        this.panelExtra = panelExtra;
        this.detailThree = detailThree;
        this.valueMiddle = valueMiddle;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.listRow = listRow;

        this.footerSeparator = footerSeparator;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.infoText = infoText;
        this.footerRow = footerRow;
        this.actionButton = actionButton;
        this.hintText = hintText;

        this.appToolbar = appToolbar;
        this.overlayFrame = overlayFrame;
        this.progressBar = progressBar;
        this.scrollContainer = scrollContainer;
        this.contentLayout = contentLayout;
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the new view itself rather than the
     * parent, then attaches it by hand if asked. The parent is still passed so the root element's
     * layout params are created for the parent's type. With attachToRoot true, parent must not be
     * null because addView is called on it; for example inflate(inflater, container, true) adds
     * the new tree as the last child of container and then binds it.
     */
    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_detail_screen, parent, false);
        if (attachToRoot) parent.addView(view);
        return bind(view);
    }

    /**
     * Each lookup follows one pattern: set id, search rootView's children for it, cast to the
     * expected widget type, and throw if nothing was found. Reusing one id variable keeps the
     * error message tied to the id that failed. The lookup order only decides which missing view
     * is reported first; a view of the wrong type fails with ClassCastException at its cast.
     */
    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // A missing view fails here with a message holding the full resource name of the id, such
        // as one ending in id/image, instead of leaving a null field.
        if (image == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The id detail_title feeds the field titleText; several ids below are likewise named
        // differently from their fields.
        id = R.id.detail_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.detail_subtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.separator_top;
        View separatorTop = ViewBindings.findChildViewById(rootView, id);
        if (separatorTop == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.panel_top;
        ConstraintLayout panelTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (panelTop == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.panel_middle;
        ConstraintLayout panelMiddle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (panelMiddle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.label_top;
        TextView labelTop = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelTop == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Ids starting with include_ are the roots of included layouts; they are bound as plain
        // View because only the include's root is needed.
        id = R.id.include_separator_middle;
        View separatorMiddle = ViewBindings.findChildViewById(rootView, id);
        if (separatorMiddle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.value_top;
        TextView valueTop = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueTop == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.value_middle;
        TextView valueMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (valueMiddle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.panel_bottom;
        ConstraintLayout panelBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (panelBottom == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.label_middle;
        TextView labelMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelMiddle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.row_container;
        LinearLayout rowContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.detail_one;
        TextView detailOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailOne == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.detail_two;
        TextView detailTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailTwo == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Looked up from panel_extra; panelExtra is passed to the constructor after
        // separatorExtra's group even though it is declared later among the fields.
        id = R.id.panel_extra;
        ConstraintLayout panelExtra = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (panelExtra == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.label_extra;
        TextView labelExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelExtra == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.include_separator_extra;
        View separatorExtra = ViewBindings.findChildViewById(rootView, id);
        if (separatorExtra == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.detail_three;
        TextView detailThree = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailThree == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.detail_four;
        TextView detailFour = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailFour == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.detail_five;
        TextView detailFive = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailFive == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Same lookup pattern as above, only written with braces; the behaviour does not change.
        id = R.id.list_row;
        LinearLayout listRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (listRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.include_separator_bottom;
        View separatorBottom = ViewBindings.findChildViewById(rootView, id);
        if (separatorBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.caption_text;
        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The id overlay_container is stored in overlayFrame; a FrameLayout cast is required, so
        // the layout element must be a FrameLayout or a subclass.
        id = R.id.overlay_container;
        FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (overlayFrame == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.action_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Das Stammlayout selbst dient als Inhaltslayout
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // The contentLayout cast just above has no null check; it throws ClassCastException if the
        // layout's top-level element is not a ConstraintLayout.
        id = R.id.scroll_container;
        ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The id toolbar is cast to the androidx Toolbar class, so the layout element must be that
        // class or one of its subclasses.
        id = R.id.toolbar;
        Toolbar appToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (appToolbar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.footer_text;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.include_footer_row;
        LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerRow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The footer ids footer_hint, footer_info and footer_icon feed hintText, infoText and
        // iconImage; the order of these lookups does not match the constructor's parameter order.
        id = R.id.footer_hint;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.footer_info;
        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.footer_icon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.footer_separator;
        View footerSeparator = ViewBindings.findChildViewById(rootView, id);
        if (footerSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Only reached when every lookup succeeded; the argument list must follow the
        // constructor's parameter order exactly, as same-typed views would otherwise be swapped
        // without a compile error.
        return new DetailScreenBinding((ConstraintLayout) rootView, image, titleText, subtitleText,
                separatorTop, panelTop, panelMiddle, labelTop, separatorMiddle, valueTop, valueMiddle,
                panelBottom, labelMiddle, rowContainer, detailOne, detailTwo, panelExtra, labelExtra,
                separatorExtra, detailThree, detailFour, detailFive, listRow, separatorBottom, captionText,
                progressBar, overlayFrame, actionButton, contentLayout, scrollContainer, appToolbar,
                footerText, footerRow, hintText, infoText, iconImage, footerSeparator);
    }

    /**
     * Returns the tree's top-level view, which a caller passes to setContentView or adds to a
     * container when inflate was called with attachToRoot false.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
