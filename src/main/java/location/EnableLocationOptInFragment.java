/*
 * Inflates the opt-in layout, binds its texts and colours from EnableLocationOptInViewModel, and
 * drives the permission request through an activity-result launcher. Continue either goes straight
 * on when a location permission is already held or launches the request, whose callback always
 * continues. Both ways end in continueToFloorPlan, which records the answer and swaps this screen
 * for the floor plan. Back goes through the activity's back dispatcher and never reaches that
 * method.
 */
package location;

import android.content.Context;
import android.content.pm.PackageManager;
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
import com.zenredor.ui.main.MainFragmentActivity;

import java.util.Map;

import ui.tint.ColorParser;
import ui.tint.DialogUtil;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

/**
 * The location opt-in the main screen shows before the floor plan (openLocationOrExpoPage) until
 * it was answered once. "Continue" asks for the location permission; granted or not, the opt-in
 * is recorded and the floor plan given in the arguments (ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_URL,
 * _TITLE) opens in place of this screen. A refusal shows the hint that location can be turned on
 * in the settings. Back leaves without recording, so the opt-in comes again next time.
 */
public final class EnableLocationOptInFragment extends HiltEnableLocationOptInFragment {
    /**
     * Argument keys for the floor plan's address and title, read back in continueToFloorPlan; an
     * absent one passes null on.
     */
    public static final String ARGS_URL = "ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_URL";
    public static final String ARGS_TITLE = "ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_TITLE";
    /**
     * Both are asked for in one request; holding either counts as granted.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    private EnableLocationOptInViewModel viewModel;
    private View root;
    private ImageView back;
    private TextView header;
    private TextView body;
    private Button button;
    private TextView info;

    /**
     * Registered while the fragment is being constructed, before it reaches STARTED, as the
     * Activity Result API requires; its callback is onPermissionResult.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);

    public EnableLocationOptInFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_opt_in, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment and built through the Hilt factory that
        // HiltEnableLocationOptInFragment sets as default.
        viewModel = new ViewModelProvider(this).get(EnableLocationOptInViewModel.class);
        root = view;
        back = view.findViewById(R.id.opt_in_back);
        header = view.findViewById(R.id.opt_in_header);
        body = view.findViewById(R.id.opt_in_body);
        button = view.findViewById(R.id.opt_in_button);
        info = view.findViewById(R.id.opt_in_info);

        App app = App.Companion.getInstance();
        FontUtils.applyFont(app.getLatoBold(), header, button);
        FontUtils.applyFont(app.getLatoRegular(), body, info);

        back.setOnClickListener(v -> goBack());
        button.setOnClickListener(v -> onContinueClicked());
        // Both observers follow the view's lifecycle, so they stop when the view is destroyed.
        viewModel.getTranslation().observe(getViewLifecycleOwner(), this::showTexts);
        viewModel.getAdState().observe(getViewLifecycleOwner(), this::applyColors);
    }

    private void showTexts(Translation translation) {
        // Before the translations load, the layout's own texts stay.
        if (translation == null) {
            return;
        }
        header.setText(translation.getMobileCrowdConnectOptHeader());
        body.setText(translation.getMobileCrowdConnectOptBody());
        button.setText(translation.getMobileCrowdConnectOptButton());
        info.setText(translation.getMobileCrowdConnectOptInfo());
    }

    /**
     * Each colour applies on its own: one that gives no parsed value leaves its views as they
     * were, and the text colour also tints the back arrow.
     */
    private void applyColors(AdState adState) {
        ThemeColors colors = adState != null ? adState.getThemeColors() : null;
        if (colors == null) {
            return;
        }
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
        // Without a context the permission state cannot be checked, so the request is launched.
        if (context != null && hasLocationPermission(context)) {
            continueToFloorPlan();
        } else {
            permissionLauncher.launch(LOCATION_PERMISSIONS);
        }
    }

    private void onPermissionResult(Map<String, Boolean> results) {
        // A key missing from the result counts as refused, since Boolean.TRUE.equals(null) is
        // false; for FINE false and COARSE true the result is granted.
        boolean granted = Boolean.TRUE.equals(results.get("android.permission.ACCESS_FINE_LOCATION"))
                || Boolean.TRUE.equals(results.get("android.permission.ACCESS_COARSE_LOCATION"));
        if (!granted) {
            Context context = getContext();
            Translation translation = viewModel.getTranslation().getValue();
            // No toast when detached or before the translations load; the floor plan opens either
            // way.
            if (context != null && translation != null) {
                DialogUtil.showToast(context, translation.getMobileCrowdConnectOptSnack());
            }
        }
        // Reached on refusal too, so the opt-in is recorded whatever the answer.
        continueToFloorPlan();
    }

    private static boolean hasLocationPermission(Context context) {
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the answer, then replaces this screen with the floor plan: the main screen opens the
     * floor plan directly now that the opt-in was answered.
     */
    private void continueToFloorPlan() {
        // Recorded before the attachment check, so the answer is kept even when the fragment is
        // already detached and nothing opens.
        viewModel.markOptInShown();
        Bundle args = getArguments();
        String url = args != null ? args.getString(ARGS_URL) : null;
        String title = args != null ? args.getString(ARGS_TITLE) : null;
        FragmentActivity activity = getActivity();
        // getParentFragmentManager throws once the fragment is detached, hence the check.
        if (activity == null || !isAdded()) {
            return;
        }
        // Removes this screen first, so the floor plan takes its place instead of stacking above
        // it; the pop itself runs asynchronously.
        getParentFragmentManager().popBackStack();
        // In any other activity this screen is only removed.
        if (activity instanceof MainFragmentActivity) {
            ((MainFragmentActivity) activity).openLocationOrExpoPage(url, title);
        }
    }

    /**
     * Goes through the back dispatcher, so the same callbacks as the system back run.
     */
    private void goBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
