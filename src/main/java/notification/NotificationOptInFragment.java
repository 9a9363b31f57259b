/*
 * Builds the opt-in screen from fragment_opt_in and closes it through one path. onViewCreated
 * records through the view model that the screen was shown, binds the views, sets the fonts and
 * observes the texts and theme colours, which fill in the views as they arrive. The back arrow and
 * the button both end in close(); the button first waits for the permission dialog's answer when a
 * request is needed. close() goes through the activity's back dispatcher, so leaving behaves like
 * a system back press.
 */
package notification;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ad.AdState;
import app.ad.ThemeColors;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

/**
 * The push notification opt-in the notifications tab opens (openNotificationOnboarding) while
 * notifications are not allowed. It is recorded as shown when it appears, so the tab opens it only
 * once. "Continue" asks for the notification permission (Android 13 and later; earlier versions
 * need none) and closes the screen whatever the answer; back closes it too.
 */
public final class NotificationOptInFragment extends HiltNotificationOptInFragment {
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private NotificationOptInViewModel viewModel;
    /**
     * These view references are found again in every onViewCreated, so they always point at the
     * current view.
     */
    private View root;
    private ImageView back;
    private TextView header;
    private TextView body;
    private Button button;
    private TextView info;

    /**
     * Registered while the fragment is constructed, which is before it can start, so a click can
     * launch it at any time. The granted flag is ignored: allowed or refused, the screen closes.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> close());

    public NotificationOptInFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_opt_in, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so it outlives configuration changes and is
        // fetched again after them.
        viewModel = new ViewModelProvider(this).get(NotificationOptInViewModel.class);
        // This runs on every view creation, including after a configuration change, not only the
        // first time.
        viewModel.markOptInShown();
        root = view;
        back = view.findViewById(R.id.opt_in_back);
        header = view.findViewById(R.id.opt_in_header);
        body = view.findViewById(R.id.opt_in_body);
        button = view.findViewById(R.id.opt_in_button);
        info = view.findViewById(R.id.opt_in_info);

        App app = App.Companion.getInstance();
        FontUtils.applyFont(app.getLatoBold(), header, button);
        FontUtils.applyFont(app.getLatoRegular(), body, info);

        back.setOnClickListener(v -> close());
        button.setOnClickListener(v -> onContinueClicked());
        // Both observers use the view lifecycle, so they stop when the view is destroyed and never
        // write into an old view.
        viewModel.getTranslation().observe(getViewLifecycleOwner(), this::showTexts);
        viewModel.getAdState().observe(getViewLifecycleOwner(), this::applyColors);
    }

    private void showTexts(Translation translation) {
        // A null translation leaves the texts from the layout in place.
        if (translation == null) {
            return;
        }
        header.setText(translation.getMobilePushNotificationsOptInHeader());
        body.setText(translation.getMobilePushNotificationsOptInBody());
        button.setText(translation.getMobilePushNotificationsOptInButton1());
        info.setText(translation.getMobilePushNotificationsOptInInfo());
    }

    private void applyColors(AdState adState) {
        // Without a container state or its theme colours, the layout's own colours stay.
        ThemeColors colors = adState != null ? adState.getThemeColors() : null;
        if (colors == null) {
            return;
        }
        // Each colour is applied on its own and only when it parses. Example: a valid background
        // with an unparseable text colour changes the background only.
        Integer background = ColorParser.parseColorOrNull(colors.getBackgroundColor());
        if (background != null) {
            root.setBackgroundColor(background);
        }
        Integer text = ColorParser.parseColorOrNull(colors.getTextColor());
        if (text != null) {
            ViewStyler.setTextColors(text, header, body, info);
            ViewStyler.tintImages(text, back);
        }
        Integer accent = ColorParser.parseColorOrNull(colors.getAccentColor());
        if (accent != null) {
            ViewStyler.tintBackgrounds(accent, button);
        }
        Integer onAccent = ColorParser.parseColorOrNull(colors.getOnAccentColor());
        if (onAccent != null) {
            ViewStyler.setTextColors(onAccent, button);
        }
    }

    private void onContinueClicked() {
        Context context = getContext();
        // Example: on Android 12, SDK_INT is below 33 and the screen just closes. On Android 14
        // with the permission already granted, it also closes. Only 33 or later without the grant
        // shows the dialog. A null context skips the request and closes.
        boolean needsRequest = Build.VERSION.SDK_INT >= 33 && context != null
                && ContextCompat.checkSelfPermission(context, POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
        if (needsRequest) {
            // The answer arrives in the launcher's callback, which calls close().
            permissionLauncher.launch(POST_NOTIFICATIONS);
        } else {
            close();
        }
    }

    private void close() {
        FragmentActivity activity = getActivity();
        // A permission answer or a click can arrive after the fragment is detached; then nothing
        // happens.
        if (activity != null && isAdded()) {
            // This runs whatever back handling is registered, so closing ends the same way as the
            // system back button.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
