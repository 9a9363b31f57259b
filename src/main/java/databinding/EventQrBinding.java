/*
 * Binds the event QR layout's five required children to typed fields, once per inflation. inflate
 * always inflates against the parent without attaching, adds the root itself when asked, and then
 * hands the root to bind. bind looks up each child by id and throws, naming the first one that is
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Views of the event QR screen (EventQrFragment): themed background, close button, title and QR image.
 */
public final class EventQrBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View themedBackground;

  @NonNull
  public final LinearLayout qrContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView qrCodeImage;

  private EventQrBinding(@NonNull RelativeLayout rootView, @NonNull View themedBackground, @NonNull LinearLayout qrContainer, @NonNull ImageView closeButton, @NonNull TextView titleText, @NonNull ImageView qrCodeImage) {
    this.rootView = rootView;
    this.themedBackground = themedBackground;
    this.qrContainer = qrContainer;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.qrCodeImage = qrCodeImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes produce no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent; passing attachToParent as true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.event_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventQrBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the missing child for the
    // message after the block.
    missingId: {
      id = R.id.event_qr_background;
      View themedBackground = ViewBindings.findChildViewById(rootView, id);
      if (themedBackground == null) {
        break missingId;
      }

      id = R.id.event_qr_container;
      LinearLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.event_qr_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.event_qr_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.event_qr_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new EventQrBinding((RelativeLayout) rootView, themedBackground, qrContainer, closeButton, titleText, qrCodeImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
