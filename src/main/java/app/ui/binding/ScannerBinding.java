/*
 * Binds the scanner layout: inflate creates the tree and bind resolves eleven children of the
 * ConstraintLayout root, including the camera PreviewView, a BarcodeBoxView, a toolbar and several
 * icons and panels, plus an included bar that HeaderRowBinding binds as a nested binding. Every
 * lookup must succeed for a binding to be returned; a null result jumps to code that throws with
 * the failing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenredor.R;
import com.zenredor.ui.uicomponents.BarcodeBoxView;

import androidx.viewbinding.ViewBindings;

public final class ScannerBinding {
  private final ConstraintLayout rootView;

  public final BarcodeBoxView barcodeBox;

  public final LinearLayout bottomPanel;

  /**
   * Nested binding for the included bar, created by HeaderRowBinding.bind, so that bar's views are
   * reached through this object rather than as fields here.
   */
  public final HeaderRowBinding includedBar;

  public final PreviewView previewView;

  public final ImageView torchIcon;

  public final TextView statusText;

  public final ConstraintLayout overlayLayout;

  public final ImageView backIcon;

  public final Toolbar toolbar;

  public final ImageView galleryIcon;

  public final LinearLayout controlsPanel;

  public final TextView hintText;

  /**
   * Parameters arrive in bind's lookup order, with the nested binding in place of the raw included
   * view.
   */
  private ScannerBinding(ConstraintLayout rootView, BarcodeBoxView barcodeBox,
      LinearLayout bottomPanel, HeaderRowBinding includedBar,
      PreviewView previewView, ImageView torchIcon, TextView statusText,
      ConstraintLayout overlayLayout, ImageView backIcon,
      Toolbar toolbar, ImageView galleryIcon,
      LinearLayout controlsPanel, TextView hintText) {
    this.rootView = rootView;
    this.barcodeBox = barcodeBox;
    this.bottomPanel = bottomPanel;
    this.includedBar = includedBar;
    this.previewView = previewView;
    this.torchIcon = torchIcon;
    this.statusText = statusText;
    this.overlayLayout = overlayLayout;
    this.backIcon = backIcon;
    this.toolbar = toolbar;
    this.galleryIcon = galleryIcon;
    this.controlsPanel = controlsPanel;
    this.hintText = hintText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets the scanner's own root; when attachToParent is true it is
    // added to parent by hand, which must then be non-null.
    View root = inflater.inflate(R.layout.scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScannerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.barcodeBox;
      BarcodeBoxView barcodeBox = (BarcodeBoxView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeBox == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.includedBar;
      // The include is located as a plain View before HeaderRowBinding.bind runs on it; an
      // exception from that call propagates directly, bypassing the missing-id message below.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      HeaderRowBinding binding_includedBar = HeaderRowBinding.bind(includedBar);

      id = R.id.previewView;
      // previewView is only located here; this class does not attach a camera to it.
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.torchIcon;
      ImageView torchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (torchIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      ConstraintLayout overlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The order of these checks fixes which id the error names; e.g. with both backIcon and
      // hintText missing, backIcon is reported.
      id = R.id.backIcon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      ImageView galleryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.controlsPanel;
      LinearLayout controlsPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsPanel == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new ScannerBinding((ConstraintLayout) rootView, barcodeBox, bottomPanel,
          binding_includedBar, previewView, torchIcon, statusText, overlayLayout, backIcon, toolbar,
          galleryIcon, controlsPanel, hintText);
    }
    // Reached only through a break, so the message names the single lookup that returned null, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
