/*
 * Holds typed references to a screen layout that has both a PDFView and a WebView, along with a
 * toolbar, a progress bar, back and share buttons, a title, and two bars. inflate builds the
 * layout and passes its root to bind, and bind also accepts a root inflated elsewhere. bind
 * resolves ten children in a fixed order, wraps main_header_card in an ImageTextConstraintBinding,
 * and throws naming the first id that finds no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

import app.R;

import androidx.viewbinding.ViewBindings;

public final class PdfWebViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the image_view id and cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * A nested binding over the main_header_card view. The icon and label of that section are
   * reached through it.
   */
  @NonNull
  public final ImageTextConstraintBinding pdfHeader;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  private PdfWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout topBar,
      @NonNull LinearLayout bottomBar, @NonNull ImageTextConstraintBinding pdfHeader,
      @NonNull PDFView pdfView, @NonNull ProgressBar progress, @NonNull Toolbar toolbar,
      @NonNull ImageView backButton, @NonNull ImageView shareButton, @NonNull TextView titleText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.pdfHeader = pdfHeader;
    this.pdfView = pdfView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates detached and adds the view by hand when asked, so the binding's root is the inflated
   * view and not parent.
   */
  @NonNull
  public static PdfWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view_banker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.image_view;
      LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.main_header_card;
      View pdfHeader = ViewBindings.findChildViewById(rootView, id);
      if (pdfHeader == null) {
        break missingId;
      }
      // ImageTextConstraintBinding.bind casts this view to ConstraintLayout and throws if its icon
      // or label is missing. In that case the whole bind fails inside that call, and the message
      // names the nested id.
      ImageTextConstraintBinding binding_pdfHeader = ImageTextConstraintBinding.bind(pdfHeader);

      id = R.id.pdf_view;
      // The view under pdf_view must be a PDFView from the pdfviewer library, or a subclass of it;
      // otherwise the cast throws.
      PDFView pdfView = (PDFView) ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_secondary;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar_btn;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes last, so all children are found before a root of the wrong type would
      // be detected.
      return new PdfWebViewBinding((ConstraintLayout) rootView, topBar, bottomBar, binding_pdfHeader,
          pdfView, progress, toolbar, backButton, shareButton, titleText, webView);
    }
    // Every path here comes from a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
