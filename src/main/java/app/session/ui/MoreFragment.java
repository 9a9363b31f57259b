/*
 * Builds the More tab from one layout. It finds the rows, gives each one a click that forwards to
 * the hosting MainFragmentActivity, and then fills and paints them from the view model's live
 * data. Texts come from the translation. The visibility of the scan section and the session scan
 * section comes from the scan data and the session list, and the colours come from the container
 * state. The QR code label needs both the translation and the scan data, so it is rebuilt whenever
 * either one arrives. The session scan adapter is created only once colours are known and is
 * recreated when they change, so the latest rows are kept in a field to refill it.
 */
package app.session.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.AdState;
import app.ad.ThemeColors;
import app.dialog.ActionDialog;

import at.intros.api.models.SessionScanItem;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.AppConfig;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import extension.Extension;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ui.tint.ColorParser;
import ui.tint.FontUtils;

/**
 * The More tab, the last tab of MainTabsFragment. From the top: the user's QR code; badge
 * scanning with the scanned and scanned-by lists, when the event allows scanning; the event's
 * extension tiles (TileAdapter); the sessions the user may scan attendees in (SessionScanAdapter);
 * then profile, switch event, calendar sync (when the app allows it), about and log out. Every
 * row hands its job to MainFragmentActivity.
 */
public final class MoreFragment extends HiltFragment {
    /**
     * Scoped to this fragment by ViewModelProvider in onViewCreated. Every observer, and every
     * lookup of the current translation, reads from it.
     */
    private MoreViewModel viewModel;
    private TileAdapter tileAdapter;
    /**
     * Null until applyContainer first has colours; until then the session scan list has no
     * adapter.
     */
    private SessionScanAdapter sessionScanAdapter;
    /**
     * The latest scan data from the view model, null before its first emission. It is read by the
     * QR row's click and by the QR label.
     */
    private ScanData scanData;
    /**
     * The colours last painted. applyContainer compares against them to skip a repaint when
     * nothing changed.
     */
    private int backgroundColor;
    private int accentColor;
    /**
     * The latest session scan rows, kept so that a newly made adapter can be filled. It is empty
     * until the view model sends rows.
     */
    private List<SessionScanItem> sessionScans = new ArrayList<>();

    private TextView titleView;
    private TextView qrCodeRow;
    private View scanSection;
    private TextView scanHeader;
    private TextView scanBadgeRow;
    private TextView scannedListRow;
    private TextView scannedByListRow;
    private RecyclerView tilesList;
    private View sessionScanSection;
    private TextView sessionScanHeader;
    private RecyclerView sessionScanList;
    private TextView profileRow;
    private TextView switchEventRow;
    private TextView calendarSyncRow;
    private TextView aboutRow;
    private TextView logoutRow;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the fragment attaches the view itself, and the container only
        // supplies layout parameters.
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) ties the view model to this fragment, so it outlives a recreated
        // view.
        viewModel = new ViewModelProvider(this).get(MoreViewModel.class);
        // The views are found first, because setUpRows and the adapters use the fields this fills.
        findViews(view);
        setUpRows();
        // A Kotlin function called from Java must return Unit.INSTANCE. The clicked item is cast
        // to Extension.
        tileAdapter = new TileAdapter(extension -> {
            onTileButtonClicked((Extension) extension);
            return Unit.INSTANCE;
        });
        tilesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        tilesList.setAdapter(tileAdapter);
        sessionScanList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Reset on every new view. The fragment's fields can outlive an old view, and
        // applyContainer skips its work whenever an adapter already exists and the colours are
        // unchanged. A leftover adapter would therefore leave the new list empty when the colours
        // stay the same.
        sessionScanAdapter = null;
        observeViewModel();
        viewModel.load();
    }

    /**
     * Every id must exist in fragment_more. A missing one leaves its field null, and the later
     * setText or listener call on it fails.
     */
    private void findViews(View view) {
        titleView = view.findViewById(R.id.more_title);
        qrCodeRow = view.findViewById(R.id.more_qr_code);
        scanSection = view.findViewById(R.id.more_scan_section);
        scanHeader = view.findViewById(R.id.more_scan_header);
        scanBadgeRow = view.findViewById(R.id.more_scan_badge);
        scannedListRow = view.findViewById(R.id.more_scanned_list);
        scannedByListRow = view.findViewById(R.id.more_scanned_by_list);
        tilesList = view.findViewById(R.id.more_tiles);
        sessionScanSection = view.findViewById(R.id.more_session_scan_section);
        sessionScanHeader = view.findViewById(R.id.more_session_scan_header);
        sessionScanList = view.findViewById(R.id.more_session_scans);
        profileRow = view.findViewById(R.id.more_profile);
        switchEventRow = view.findViewById(R.id.more_switch_event);
        calendarSyncRow = view.findViewById(R.id.more_calendar_sync);
        aboutRow = view.findViewById(R.id.more_about);
        logoutRow = view.findViewById(R.id.more_logout);
    }

    /**
     * Null while the fragment is detached or hosted by another activity. Every click checks for
     * this and then does nothing.
     */
    private MainFragmentActivity mainActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
    }

    private void setUpRows() {
        // Headers get the app's bold typeface, and rows get the regular one.
        FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), titleView, scanHeader, sessionScanHeader);
        FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), qrCodeRow, scanBadgeRow, scannedListRow, scannedByListRow, profileRow, switchEventRow, calendarSyncRow, aboutRow, logoutRow);
        // This label comes from a string resource, and applyTranslation does not overwrite it.
        switchEventRow.setText(R.string.more_switch_event);
        // Calendar sync is offered only when the app's event settings allow subscriptions.
        calendarSyncRow.setVisibility(AppConfig.getInstance().isCalendarSubscriptionAllowed() ? View.VISIBLE : View.GONE);

        qrCodeRow.setOnClickListener(v -> {
            MainFragmentActivity activity = mainActivity();
            // A missing id is handled by the activity, which asks the user to create a QR code.
            if (activity != null) {
                // Without scan data, the activity gets a null id.
                activity.openQRCode(scanData != null ? scanData.getQrCodeId() : null);
            }
        });
        scanBadgeRow.setOnClickListener(v -> {
            MainFragmentActivity activity = mainActivity();
            if (activity != null) {
                activity.scanBarcodeOrShowError();
            }
        });
        scannedListRow.setOnClickListener(v -> {
            MainFragmentActivity activity = mainActivity();
            if (activity != null) {
                activity.openScanned();
            }
        });
        scannedByListRow.setOnClickListener(v -> {
            MainFragmentActivity activity = mainActivity();
            if (activity != null) {
                activity.openScannedYou();
            }
        });
        profileRow.setOnClickListener(v -> {
            MainFragmentActivity activity = mainActivity();
            if (activity != null) {
                activity.openProfile();
            }
        });
        switchEventRow.setOnClickListener(v -> {
            MainFragmentActivity activity = mainActivity();
            if (activity != null) {
                activity.openSwitchEvent();
            }
        });
        calendarSyncRow.setOnClickListener(v -> {
            MainFragmentActivity activity = mainActivity();
            if (activity != null) {
                activity.showCalendarSyncSheet();
            }
        });
        aboutRow.setOnClickListener(v -> {
            MainFragmentActivity activity = mainActivity();
            if (activity != null) {
                activity.openAbout();
            }
        });
        // Logout goes through a confirmation dialog instead of calling the activity directly.
        logoutRow.setOnClickListener(v -> confirmLogout());
    }

    private void observeViewModel() {
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.getTranslations().observe(getViewLifecycleOwner(), this::applyTranslation);
        viewModel.getContainerState().observe(getViewLifecycleOwner(), this::applyContainer);
        viewModel.getScanData().observe(getViewLifecycleOwner(), this::applyScanData);
        viewModel.getExtensions().observe(getViewLifecycleOwner(), extensions -> {
            // The list is copied into a new ArrayList before it reaches the adapter, and an empty
            // list hides the tiles.
            tileAdapter.setExtensions(new ArrayList<>(extensions));
            tilesList.setVisibility(extensions.isEmpty() ? View.GONE : View.VISIBLE);
        });
        viewModel.getSessionScans().observe(getViewLifecycleOwner(), items -> {
            // Stored even before the adapter exists, so that applyContainer can fill the adapter
            // it makes later.
            sessionScans = items;
            if (sessionScanAdapter != null) {
                sessionScanAdapter.setSessions(items);
            }
            sessionScanSection.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    private void applyTranslation(Translation translation) {
        // A null translation leaves the texts as they were.
        if (translation == null) {
            return;
        }
        titleView.setText(translation.getToolbarMore());
        scanHeader.setText(translation.getScanHeader());
        scanBadgeRow.setText(translation.getScanActionLabel());
        scannedListRow.setText(translation.getScannedListLabel());
        scannedByListRow.setText(translation.getScannedByListLabel());
        sessionScanHeader.setText(translation.getSessionScannerHeader());
        profileRow.setText(translation.getToolbarProfile());
        calendarSyncRow.setText(translation.getCalendarSyncMobileMoreScreen());
        aboutRow.setText(translation.getSettingsAboutUs());
        logoutRow.setText(translation.getMyProfileLogout());
        // The QR label also needs the event name from the scan data, so it is redone both here and
        // in applyScanData. Whichever of the two arrives second completes it.
        applyQrCodeLabel();
    }

    /** "Your [event_name] QR Code", with the current event's name. */
    private void applyQrCodeLabel() {
        // Reads the current translation from the live data, because applyScanData calls this
        // without passing one.
        Translation translation = viewModel.getTranslations().getValue();
        String text = translation != null ? translation.getProfileQRCodeText() : null;
        if (text == null) {
            return;
        }
        // Before scan data arrives the name is empty, so "Your [event_name] QR Code" becomes "Your
        // QR Code". Once there is a container name, it replaces the marker.
        String eventName = scanData != null ? scanData.getContainerName() : "";
        qrCodeRow.setText(text.replace("[event_name]", eventName));
    }

    private void applyScanData(ScanData data) {
        scanData = data;
        // The scanning rows show only when the scan data allows it.
        scanSection.setVisibility(data.getShouldShowScan() ? View.VISIBLE : View.GONE);
        applyQrCodeLabel();
    }

    /**
     * Paints the tab in the event's colours. The session adapter takes its colours when it is
     * made, so it is made again (with the rows it had) when they change.
     */
    private void applyContainer(AdState adState) {
        ThemeColors colors = adState != null ? adState.getThemeColors() : null;
        // A missing or unparsable background colour falls back to opaque white. The string is
        // parsed once to test it and again to get the value.
        int background = ColorParser.parseColorOrNull(colors != null ? colors.getBackgroundColor() : null) != null
                ? ColorParser.parseColor(colors.getBackgroundColor()) : 0xFFFFFFFF;
        // The theme's text colour becomes the accent for every text. Without a valid one, the
        // app's primary colour is used.
        int accent = ColorParser.parseColorOrNull(colors != null ? colors.getTextColor() : null) != null
                ? ColorParser.parseColor(colors.getTextColor()) : AppConfig.getInstance().getPrimaryColor();
        // An unchanged pair of colours is skipped only once an adapter exists, so the first call
        // after a new view always paints the tab and builds the adapter.
        if (sessionScanAdapter != null && background == backgroundColor && accent == accentColor) {
            return;
        }
        backgroundColor = background;
        accentColor = accent;
        // getView can be null. The background is then left alone, while the texts and adapters are
        // still updated.
        View root = getView();
        if (root != null) {
            root.setBackgroundColor(background);
        }
        // Every listed row and header is tinted with the accent, and a text not listed here keeps
        // the layout's colour.
        TextView[] texts = {titleView, qrCodeRow, scanHeader, scanBadgeRow, scannedListRow, scannedByListRow, sessionScanHeader, profileRow, switchEventRow, calendarSyncRow, aboutRow, logoutRow};
        for (TextView text : texts) {
            text.setTextColor(accent);
        }
        // The tile adapter takes the new colours in place, while the session adapter is replaced
        // below.
        tileAdapter.setColors(background, accent);
        // Scan times and dates are formatted by the view model, and a row click opens that
        // session's scanner through the activity.
        sessionScanAdapter = new SessionScanAdapter(background, accent, item -> viewModel.formatScanTime((SessionScanItem) item), item -> viewModel.formatScanDate((SessionScanItem) item), item -> {
            MainFragmentActivity activity = mainActivity();
            if (activity != null) {
                activity.openSessionScanner((SessionScanItem) item);
            }
            return Unit.INSTANCE;
        });
        // Filled from the stored rows, so the rebuilt list shows what the old one did.
        sessionScanAdapter.setSessions(sessionScans);
        sessionScanList.setAdapter(sessionScanAdapter);
    }

    /**
     * A schedule tile opens the event programme filtered to the extension; floor plan and
     * location tiles open the plan page at the tile's url; any other tile opens its url.
     */
    private void onTileButtonClicked(Extension extension) {
        MainFragmentActivity activity = mainActivity();
        if (activity == null) {
            return;
        }
        String iconType = extension.getIconType();
        // equals is called on the literal, so a null icon type falls through to openUrl.
        if ("extension_schedule".equals(iconType)) {
            Long id = extension.getId();
            // A null id is passed on as null; otherwise the Long is narrowed with intValue.
            activity.openAgendaWithFilter(id != null ? Integer.valueOf(id.intValue()) : null, extension.getTitle());
        } else if ("extension_floor_plan".equals(iconType) || "extension_location".equals(iconType)) {
            activity.openLocationOrExpoPage(extension.getUrl(), extension.getTitle());
        } else {
            activity.openUrl(extension.getUrl(), extension.getTitle());
        }
    }

    /** Log out only after the user confirms; cancel closes the dialog. */
    private void confirmLogout() {
        // Before translations arrive, the dialog's texts are null.
        Translation translation = viewModel.getTranslations().getValue();
        ActionDialog.Builder builder = new ActionDialog.Builder(requireContext());
        builder.setMessage(translation != null ? translation.getMyProfileLogoutAlert() : null);
        // The positive slot holds the cancel button, which has no action of its own.
        builder.setPositiveButton(translation != null ? translation.utilCancel : null, null);
        // the red negative button is the logout choice, as on the event picker's Sign Out
        builder.setNegativeButton(translation != null ? translation.getMyProfileLogout() : null, () -> {
            // Logout and restart happen only while the activity is attached.
            MainFragmentActivity activity = mainActivity();
            if (activity != null) {
                activity.logoutAndRestart();
            }
        });
        builder.setStyle(ActionDialog.Style.RED);
        builder.buildAndShow(null, null, null);
    }
}
