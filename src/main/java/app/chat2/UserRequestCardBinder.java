/*
 * Binds a tappable card that slides in and passes the given user to the request callback; text and
 * optional colors are fixed at construction, and the font is applied then.
 */
package app.chat2;

import ui.tint.DimenUtils;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import android.view.View;

import at.intros.api.models.User;

import com.zenredor.App;

import app.ui.binding.UserRequestBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Binds a "request meeting" card.
 */
public final class UserRequestCardBinder {

  private final UserRequestBinding binding;
  private final Function1<User, Unit> onRequestClick;
  /**
   * Nullable; null leaves the root's existing background.
   */
  private final Integer backgroundColor;
  /**
   * Nullable; when set it colors the text and both icons, otherwise they keep their current
   * colors.
   */
  private final Integer textColor;
  private final String text;

  public UserRequestCardBinder(
    Integer backgroundColor,
    Integer textColor,
    UserRequestBinding binding,
    String text,
    Function1<User, Unit> onRequestMeetingClicked
  ) {
    // Colors are not checked because null is allowed for them.
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(onRequestMeetingClicked, "onRequestMeetingClicked");

    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.binding = binding;
    this.text = text;
    this.onRequestClick = onRequestMeetingClicked;

    FontUtils.applyFont(
      App.Companion
        .getInstance()
        .getLatoBold(),
      binding.requestText
    );
  }

  private static void onRequestClicked(UserRequestCardBinder this$0, final User user, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(user, "$user");
    this$0.onRequestClick.invoke(user);
  }

  private UserRequestBinding bindContent() {
    final UserRequestBinding bb = binding;

    bb.requestText.setText(text);

    if (textColor != null) {
      bb.requestText.setTextColor(textColor);
      ViewStyler.tintImages(textColor,
        bb.icon,
        bb.secondIcon);
    }
    if (backgroundColor != null) {
      bb.getRoot().setBackgroundColor(backgroundColor);
    }
    return bb;
  }


  /**
   * Each call rebinds the same views and replaces the click listener, so only the most recent user
   * is passed on a tap.
   */
  public View bindView(final User user) {
    Intrinsics.checkNotNullParameter(user, "user");
    bindContent();
    View view = binding.getRoot();

    view.setOnClickListener(v -> onRequestClicked(UserRequestCardBinder.this, user, v));
    // Slide the card in from above.
    view.setTranslationY(-DimenUtils.dpToPx(48));
    // The card starts 48 dp above its place and returns to zero translation over 500 ms.
    view.animate().translationY(0f).setDuration(500).start();
    Intrinsics.checkNotNullExpressionValue(view, "apply(...)");

    return view;
  }
}
