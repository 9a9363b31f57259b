/*
 * Shows the about screen. onViewCreated finds the views, sets their fonts, wires the back arrow
 * and the three legal links, hides each link whose URL is null, and shows the version row. It then
 * observes two AboutViewModel streams: translations fill the texts and the container state
 * recolours the views. A link click passes its URL, read at click time, and its current text to
 * MainFragmentActivity.openUrl. The view fields are set in onViewCreated and read by the
 * observers, which are tied to the view lifecycle.
 */
package about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ad.AdState;
import app.ad.ThemeColors;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

/**
 * "About us & Legal", opened by the main screen (openAbout): the about-us text, the privacy
 * policy, imprint and terms pages of the application's configuration (each opens in the app's
 * web view; a page the configuration lacks is hidden), and the app's name and version.
 */
public final class AboutFragment extends HiltAboutFragment {
    /**
     * Obtained through ViewModelProvider(this), so it belongs to this fragment and outlives
     * configuration changes.
     */
    private AboutViewModel viewModel;
    /**
     * Only applyColors uses it, for the background colour.
     */
    private View root;
    private TextView toolbarTitle;
    private TextView header;
    private TextView body;
    private TextView privacy;
    private TextView imprint;
    private TextView terms;
    private TextView version;
    private ImageView back;

    /**
     * Fragments need a public no-argument constructor so the fragment manager can recreate them.
     */
    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default factory comes from HiltAboutFragment, which lets Hilt build AboutViewModel
        // with its injected constructor.
        viewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        root = view.findViewById(R.id.about_root);
        back = view.findViewById(R.id.about_back);
        toolbarTitle = view.findViewById(R.id.about_toolbar_title);
        header = view.findViewById(R.id.about_header);
        body = view.findViewById(R.id.about_body);
        privacy = view.findViewById(R.id.about_privacy);
        imprint = view.findViewById(R.id.about_imprint);
        terms = view.findViewById(R.id.about_terms);
        version = view.findViewById(R.id.about_version);

        App app = App.Companion.getInstance();
        FontUtils.applyFont(app.getLatoBold(), toolbarTitle, header);
        FontUtils.applyFont(app.getLatoRegular(), body, privacy, imprint, terms, version);

        back.setOnClickListener(v -> goBack());
        // The title is whatever text the link shows at click time, so it follows the latest
        // translation.
        privacy.setOnClickListener(v -> openPage(viewModel.getPrivacyUrl(), privacy.getText()));
        imprint.setOnClickListener(v -> openPage(viewModel.getImprintUrl(), imprint.getText()));
        terms.setOnClickListener(v -> openPage(viewModel.getAgreementUrl(), terms.getText()));
        // Visibility is decided once per view; a link hidden here stays hidden for this view even
        // if the configuration gains a URL later.
        privacy.setVisibility(viewModel.getPrivacyUrl() != null ? View.VISIBLE : View.GONE);
        imprint.setVisibility(viewModel.getImprintUrl() != null ? View.VISIBLE : View.GONE);
        terms.setVisibility(viewModel.getAgreementUrl() != null ? View.VISIBLE : View.GONE);

        // The version does not depend on the translation, so it is shown before the observers are
        // registered.
        showVersion();
        // Observing with the view lifecycle stops both observers at onDestroyView, so they never
        // write to views of a destroyed layout. LiveData also sends its current value when the
        // observer becomes active, which refills the texts after recreation.
        viewModel.getTranslation().observe(getViewLifecycleOwner(), this::showTexts);
        viewModel.getAdState().observe(getViewLifecycleOwner(), this::applyColors);
    }

    private void showTexts(Translation translation) {
        // With no translation the layout's own texts stay in place.
        if (translation == null) {
            return;
        }
        toolbarTitle.setText(translation.getSettingsAboutUs());
        header.setText(translation.getAboutAboutUsHeader());
        body.setText(translation.getAboutAboutUsBody());
        privacy.setText(translation.getPrivacyPolicy());
        imprint.setText(translation.getImprint());
        terms.setText(translation.getTermsAndConditions());
    }

    /** "<app name> Version <versionName>"; the row is hidden when the package has no version. */
    private void showVersion() {
        // Stays null when the package lookup fails, which hides the row below.
        String versionName = null;
        try {
            // Flags 0 ask only for the basic package info, which includes versionName.
            PackageInfo info = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Own package not found: no version to show.
        }
        // TextUtils.isEmpty covers both a null and a zero-length name.
        if (TextUtils.isEmpty(versionName)) {
            version.setVisibility(View.GONE);
            return;
        }
        // The version name is passed as the format argument of about_version. With appName
        // "Events" the row reads "Events " followed by that text; with no app name it reads the
        // text alone.
        String text = getString(R.string.about_version, versionName);
        String appName = viewModel.getAppName();
        version.setText(appName != null ? appName + " " + text : text);
        version.setVisibility(View.VISIBLE);
    }

    private void applyColors(AdState adState) {
        // When there is no state or no theme, the views keep their current colours, including any
        // set from an earlier state.
        ThemeColors colors = adState != null ? adState.getThemeColors() : null;
        if (colors == null) {
            return;
        }
        // Each group is parsed and applied on its own, so a theme may set some groups and leave
        // others. A null from the parser leaves that group's colour as it is.
        Integer background = ColorParser.parseColorOrNull(colors.getBackgroundColor());
        if (background != null) {
            root.setBackgroundColor(background);
        }
        Integer title = ColorParser.parseColorOrNull(colors.getTitleColor());
        if (title != null) {
            ViewStyler.setTextColors(title, toolbarTitle, header);
            // The back arrow takes the title colour so it matches the toolbar text.
            ViewStyler.tintImages(title, back);
        }
        Integer text = ColorParser.parseColorOrNull(colors.getTextColor());
        if (text != null) {
            ViewStyler.setTextColors(text, body, version);
        }
        Integer accent = ColorParser.parseColorOrNull(colors.getAccentColor());
        if (accent != null) {
            ViewStyler.setTextColors(accent, privacy, imprint, terms);
        }
    }

    private void openPage(String url, CharSequence title) {
        FragmentActivity activity = getActivity();
        // A page opens only when the URL is non-null and the host is MainFragmentActivity; after
        // detach the activity is null and the click does nothing.
        if (url != null && activity instanceof MainFragmentActivity) {
            ((MainFragmentActivity) activity).openUrl(url, title != null ? title.toString() : null);
        }
    }

    private void goBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Going through the dispatcher lets registered back callbacks run first, as a system
            // back press would.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
