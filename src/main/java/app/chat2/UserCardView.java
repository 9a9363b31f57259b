/*
 * A card asks the viewer to accept or decline another user. The constructor stores labels and text
 * templates, then init inflates the layout, binds child views, applies fonts and starts tracking
 * the card's height. setUser must come before the buttons do anything. A button press swaps the
 * content for a progress bar and passes the user's id to the Listener. The caller then ends the
 * wait with showContent or showConfirmation, and showConfirmation slides the card up after a
 * pause.
 */
package app.chat2;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.intros.api.models.User;

import com.zenredor.App;
import com.zenredor.R;

/**
 * The layout listener records the card's height, which slideOut uses as the distance to move.
 */
public class UserCardView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private String positiveLabel;
    private String negativeLabel;
    /**
     * Both templates may contain "<user_name>", which setUser replaces with the user's first name.
     */
    private String titleTemplate;
    private String subtitleTemplate;
    private String confirmationMessage;

    private RelativeLayout container;
    private ImageView avatar;
    private View divider;
    private TextView titleText;
    private TextView subtitleText;
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView confirmationText;
    private ProgressBar loadingBar;
    private ViewGroup contentContainer;

    private User user;
    private Listener listener;
    /**
     * Stays 0 until the first layout pass, so slideOut before then animates to a translation of 0.
     */
    private int measuredHeight;

    public interface Listener {
        void onDeclined(Long userId);
        void onAccepted(Long userId);
    }

    private void bindViews(View rootView) {
        container = rootView.findViewById(R.id.container);
        avatar = rootView.findViewById(R.id.avatar);
        divider = rootView.findViewById(R.id.first_divider);
        titleText = rootView.findViewById(R.id.first_title);
        subtitleText = rootView.findViewById(R.id.first_info);
        positiveButton = rootView.findViewById(R.id.confirm_button);
        negativeButton = rootView.findViewById(R.id.decline_button);
        confirmationText = rootView.findViewById(R.id.confirm_text);
        loadingBar = rootView.findViewById(R.id.progress_bar);
        contentContainer = rootView.findViewById(R.id.card_potentials_content);

        positiveButton.setOnClickListener(this::onPositiveClick);
        negativeButton.setOnClickListener(this::onNegativeClick);
    }

    private void init(Context context) {
        // With a null parent, inflate returns the inflated root, which is then added as this
        // card's only child.
        View rootView = inflate(context, R.layout.card_potential, null);
        addView(rootView);

        // The lookup starts from this view, which now contains the inflated layout, so every id
        // resolves inside it.
        bindViews(this);

        FontUtils.applyFont(App.instance.latoBold, positiveButton, negativeButton, confirmationText);
        FontUtils.applyFont(App.instance.latoRegular, titleText, subtitleText);

        positiveButton.setText(positiveLabel);
        negativeButton.setText(negativeLabel);

        // The listener is never removed, so the height is refreshed on every layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public UserCardView(Context context, String positiveButtonText, String negativeButtonText, String titleText, String subtitleText, String confirmationMessage) {
        super(context);

        this.positiveLabel = positiveButtonText;
        this.negativeLabel = negativeButtonText;
        this.titleTemplate = titleText;
        this.subtitleTemplate = subtitleText;
        this.confirmationMessage = confirmationMessage;

        init(context);
    }

    private void onPositiveClick(View v) {
        notifyAccepted();
    }

    private void onNegativeClick(View v) {
        notifyDeclined();
    }

    private void notifyDeclined() {
        // Presses before setUser are ignored.
        if (user == null) return;

        // The loading state is shown even without a listener and stays until showContent or
        // showConfirmation is called.
        loadingBar.setVisibility(VISIBLE);
        contentContainer.setVisibility(GONE);

        if (listener != null) {
            listener.onDeclined(user.getId());
        }
    }

    private void notifyAccepted() {
        if (user == null) return;

        loadingBar.setVisibility(VISIBLE);
        contentContainer.setVisibility(GONE);

        if (listener != null) {
            listener.onAccepted(user.getId());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void slideOut() {
        // Moves the card up by its own height over 500ms; for example, a 300px tall card ends at
        // translationY -300.
        animate().translationY(-measuredHeight).setDuration(500).start();
    }

    public void applyTheme(int primary, int text, int background, int accent) {
        container.setBackgroundColor(primary);

        ViewStyler.setTextColors(text, titleText, subtitleText);
        ViewStyler.tintImages(text, avatar);

        contentContainer.setBackgroundColor(background);
        ViewStyler.setTextColors(accent, confirmationText, positiveButton, negativeButton);
        divider.setBackgroundColor(accent);
        ViewTintKt.tintProgressBar(loadingBar, accent);
    }

    public void showContent() {
        loadingBar.setVisibility(GONE);
        contentContainer.setVisibility(VISIBLE);
    }

    public void showConfirmation() {
        loadingBar.setVisibility(GONE);
        contentContainer.setVisibility(VISIBLE);
        confirmationText.setVisibility(VISIBLE);
        confirmationText.setText(confirmationMessage);

        // The confirmation stays visible for 1500ms before the slide-out animation starts.
        postDelayed(this::slideOut, 1500);
    }

    @Override
    public void onGlobalLayout() {
        measuredHeight = getMeasuredHeight();
    }

    public void setUser(User user) {
        this.user = user;
        // The user must be non-null. Every "<user_name>" occurrence is replaced, and a null first
        // name becomes an empty string.
        titleText.setText(titleTemplate.replace("<user_name>", (user.getFirstName() != null) ? user.getFirstName() : ""));
        subtitleText.setText(subtitleTemplate.replace("<user_name>", (user.getFirstName() != null) ? user.getFirstName() : ""));
    }
}
