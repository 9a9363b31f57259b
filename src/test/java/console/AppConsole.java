/*
 * Runs as a plain program: main runs the single run test through JUnit, so Robolectric's runner
 * builds the Android environment first, and exits 0 on success or 1 on failure. run starts the
 * backend, hands its address to the app through a system property, starts the launcher activity,
 * then loops over input lines through act, settle and print. The activity stack is kept in
 * screens, with current as its top; start, uncover and toFront keep the two in step through
 * lifecycle calls. settle turns intents the app started into screens, a pending permission request
 * or notes for print. Finding and touching views goes through windows, find and shown.
 */
package console;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.webkit.WebView;

import java.io.BufferedReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's program: starts the stand-in backend, points the app at it, starts the
 * app's launcher activity under Robolectric (the host, a common phone's screen), then reads one
 * action a line from standard input and prints the screen after each. It plays the user's finger
 * (tap, swipe, type), the device (back, offline, online, camera, the permission and picker
 * answers) and the push and update services (push, update); README "Start" lists the actions. It
 * ends at the end of input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w412dp-h915dp-420dpi")
public class AppConsole {

    public static void main(String[] args) {
        // Request.method runs only the run test; the class's runner annotation gives it the
        // Android environment and the screen qualifiers. Any failure's trace goes to standard
        // error before the exit code is set.
        Result result = new JUnitCore().run(Request.method(AppConsole.class, "run"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The top activity of screens, or null once the last one has finished; act then refuses every
     * action except wait and push.
     */
    private Activity current;
    /** The started activities, the top (current) last: a finished one uncovers the one beneath it. */
    private final List<ActivityController<? extends Activity>> screens = new java.util.ArrayList<>();
    private StubBackend backend;
    /** The device's network while it is offline (null: online). */
    private android.net.NetworkCapabilities savedNetwork;
    /** The system's permission dialog showing (its request), null for none. */
    private Intent permissionRequest;
    /**
     * How many of the application's shown toasts print has already reported; only those past this
     * count are printed next time.
     */
    private int toastsShown;
    /**
     * Snackbar texts seen since the last print, in order of appearance and without repeats; print
     * empties it.
     */
    private final java.util.Set<String> snackbars = new java.util.LinkedHashSet<>();
    /**
     * Snackbar views already counted, held weakly so that views gone from the screen can be
     * collected. A snackbar that stays up over several settles is noted only once.
     */
    private final java.util.Set<View> seenSnackbars = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    /**
     * Notes on permission requests and intents for other apps, gathered by settle and printed and
     * cleared by print.
     */
    private final java.util.Set<String> outside = new java.util.LinkedHashSet<>();

    @Test
    public void run() throws Exception {
        backend = StubBackend.start(0);
        // Set before any activity starts, so the app's code can already read the backend's address
        // as it starts.
        System.setProperty("api.base.url", backend.baseUrl());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher is looked up from the manifest rather than named; the first matching
            // activity is used.
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, PackageManager.MATCH_ALL);
            String name = launchers.get(0).activityInfo.name;
            launch.setClassName(RuntimeEnvironment.getApplication(), name);
            // A launcher class absent from the classpath ends the run with a message rather than a
            // failure; the finally still stops the backend.
            try {
                start(launch);
            } catch (ClassNotFoundException e) {
                System.out.println("the launcher activity " + name + " is not in the build yet");
                return;
            }
            // Printed once at start and again after settling, so both the first frame and the
            // state after startup work show.
            print();
            settle();
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            // Reads until the end of input. Blank lines are skipped silently; every other line is
            // echoed with "> " and is followed by its settle and print.
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                System.out.println("> " + line);
                act(line);
                settle();
                print();
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Starts the activity of [intent] on top of the others, as the system does: the one beneath is
     * paused and stopped (a new task clears them); the app's launcher started anew while the app runs
     * only brings the app to the front (a notification's or the home screen's launch).
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component. Class.forName throws ClassNotFoundException for a
        // class not in the build, and run turns that into a message.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // CLEAR_TASK counts as a new task: every screen below is closed.
        boolean newTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        // A launcher intent while screens exist, without CLEAR_TASK, only resumes the top
        // activity. With an empty stack or CLEAR_TASK, a new one is started.
        if (!newTask && !screens.isEmpty() && Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            toFront();
            return;
        }
        // CLEAR_TOP: the activity's topmost instance in the task goes with all above it, and a new one starts
        int cleared = screens.size();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Searches from the top and stops at the first match. For example, screens A, B, A, C
            // and a type of A give cleared = 2: the upper A and C go and the lower A stays.
            for (int i = screens.size() - 1; i >= 0 && cleared == screens.size(); i--) {
                if (screens.get(i).get().getClass() == type) {
                    cleared = i;
                }
            }
        }
        // Walks from the top down. A new task removes all screens, CLEAR_TOP removes those at or
        // above cleared, and an activity already finishing goes as well. top is worked out after
        // each removal, so once the old top is gone the one beneath it counts as top; only a
        // surviving top is paused and stopped.
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> below = screens.get(i);
            boolean top = i == screens.size() - 1;
            if (newTask || i >= cleared || below.get().isFinishing()) {
                screens.remove(i);
                close(below, top);
            } else if (top) {
                below.pause().stop();
            }
        }
        // setup runs create, start, post-create, resume and visible, so the new activity is
        // resumed and attached to a window before it becomes current.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        current = controller.get();
    }

    /** Destroys the activity of [controller], pausing and stopping it first when it is the resumed [top] one. */
    private static void close(ActivityController<? extends Activity> controller, boolean top) {
        // A destroyed activity is skipped, so close can be called twice on the same controller
        // without a second destroy.
        if (!controller.get().isDestroyed()) {
            (top ? controller.pause().stop() : controller).destroy();
        }
    }

    /** A finished top activity goes; the one beneath it comes back (null when the app closed). */
    private void uncover() {
        // Only the top is closed. The new top was left stopped when it was covered, so it is
        // restarted and resumed; with no screens left, current becomes null.
        close(screens.remove(screens.size() - 1), true);
        current = screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
        if (current != null) {
            screens.get(screens.size() - 1).restart().resume();
        }
    }

    /** The app comes to the front again (after a notification's tap or the home screen). */
    private void toFront() {
        if (current != null) {
            // Runs a whole pause, stop, restart and resume cycle on the top activity, as leaving
            // the app and coming back would; with no current activity nothing happens.
            screens.get(screens.size() - 1).pause().stop().restart().resume();
        }
    }

    private void act(String line) throws Exception {
        // At most three parts: the action, its first word and the rest of the line. So wait, shot
        // and camera read parts[1], and text after the second word keeps its spaces.
        String[] parts = line.split("\\s+", 3);
        // wait and push work even with the app closed: time can still pass, and a notification tap
        // starts an activity of its own.
        if (current == null && !parts[0].equals("wait") && !parts[0].equals("push")) {
            System.out.println("the app is closed");
            return;
        }
        switch (parts[0]) {
            case "tap": {
                // a finger's tap at the centre of the shown view or Compose node: down and up through the window
                String key = line.substring(4).trim().replaceAll("^\"(.*)\"$", "$1");
                android.graphics.Rect at = shown(key);
                if (at == null) {
                    System.out.println("no view: " + key);
                } else {
                    drag(at.exactCenterX(), at.exactCenterY(), at.exactCenterX(), at.exactCenterY(), 0);
                }
                break;
            }
            case "swipe": {
                // swipe TEXT-OR-ID left|right|up|down: a finger's drag across the view, from a fifth to four fifths of it
                String rest = line.substring(5).trim();
                // The direction is the last word and the key is everything before it, with quotes
                // removed; with no space at all the key is empty.
                String direction = rest.substring(rest.lastIndexOf(' ') + 1);
                android.graphics.Rect at = shown(rest.substring(0, Math.max(rest.lastIndexOf(' '), 0)).replace("\"", "").trim());
                if (at == null) {
                    System.out.println("no view: " + rest);
                    break;
                }
                // dx and dy are 30% of the view's size on either side of its centre. For example,
                // a 500 px wide view gives dx = 150, and left drags from centre + 150 to centre −
                // 150 in 20 moves.
                float x = at.exactCenterX(), y = at.exactCenterY(), dx = at.width() * 0.3f, dy = at.height() * 0.3f;
                switch (direction) {
                    case "left": drag(x + dx, y, x - dx, y, 20); break;
                    case "right": drag(x - dx, y, x + dx, y, 20); break;
                    case "up": drag(x, y + dy, x, y - dy, 20); break;
                    case "down": drag(x, y - dy, x, y + dy, 20); break;
                    default: System.out.println("swipe left, right, up or down");
                }
                break;
            }
            case "type": {
                // type ID TEXT, or type "FIELD TEXT WITH SPACES" TEXT: a tap on the field (its focus), then the text
                String rest = line.substring(4).trim();
                // A quoted key ends after its closing quote, otherwise at the first space. For
                // example, "type name Bob" gives cut 4, key name and text Bob; a lone key gives
                // cut −1 and an empty text.
                int cut = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf(' ');
                String key = (cut <= 0 ? rest : rest.substring(0, cut)).replace("\"", "");
                String text = cut <= 0 ? "" : rest.substring(cut).trim();
                android.graphics.Rect at = shown(key);
                if (at == null) {
                    System.out.println("no field: " + key);
                    break;
                }
                View field = null;
                // Keeps the first match from the windows in front-first order, the same order
                // shown searched to find where to tap.
                for (View root : windows()) {
                    field = field != null ? field : find(root, key);
                }
                // The tap comes first so that the field takes focus, as it would under a finger,
                // before any text arrives.
                drag(at.exactCenterX(), at.exactCenterY(), at.exactCenterX(), at.exactCenterY(), 0);
                if (field instanceof EditText) {
                    // as a keyboard enters it: the old text removed, then the new text key by key
                    android.view.inputmethod.InputConnection keyboard = field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
                    keyboard.setSelection(0, ((EditText) field).length());
                    keyboard.commitText("", 1);
                    for (int typed = 0; typed < text.length(); typed++) {
                        keyboard.commitText(text.substring(typed, typed + 1), 1);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                } else if (windows().stream().noneMatch(root -> ComposeNodes.typeIn(root, key, text))) {
                    System.out.println("no field: " + key);
                }
                break;
            }
            case "submit":
                submit(line.substring(6).trim());
                break;
            case "back":
                // the device's back key, to the window in front (a dialog before its activity)
                for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
                    // Down and up are injected as two events, each stamped with the uptime at that
                    // moment, to the window that takes input.
                    long now = android.os.SystemClock.uptimeMillis();
                    org.robolectric.shadows.ShadowUiAutomation.injectInputEvent(new android.view.KeyEvent(now, now, action, android.view.KeyEvent.KEYCODE_BACK, 0));
                }
                break;
            case "wait":
                // MS of the app's time, frame by frame: its clock and the work posted for it, and as much real time for its threads
                for (long left = Long.parseLong(parts[1]); left > 0; left -= 16) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(16, left)));
                    Thread.sleep(Math.min(16, left));
                }
                break;
            case "shot":
                shot(parts[1]);
                break;
            case "camera":
                // the stand-in camera shows the image file as one frame to the scanner
                if (!stubs.camera.StandInCamera.show(new java.io.File(parts[1]))) {
                    System.out.println("no camera in use");
                }
                break;
            case "allow":
            case "deny": {
                // the user's answer in the system's permission dialog: the dialog's result ends the request
                if (permissionRequest == null) {
                    System.out.println("no permission asked");
                    break;
                }
                // Results start as zeros, which is PERMISSION_GRANTED, so allow only has to grant;
                // deny fills every slot with PERMISSION_DENIED.
                String[] names = permissionRequest.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                int[] results = new int[names.length];
                if (parts[0].equals("allow")) {
                    // The application's permission state is changed too, so later permission
                    // checks agree with the answer the activity receives.
                    shadowOf(current.getApplication()).grantPermissions(names);
                } else {
                    shadowOf(current.getApplication()).denyPermissions(names);
                    java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                // The result carries the names and results in the extras the system's permission
                // dialog returns. The request is then cleared, so a second allow or deny prints
                // that no permission is asked.
                shadowOf(current).receiveResult(permissionRequest, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
                permissionRequest = null;
                break;
            }
            case "push":
                push(line.substring(4).trim());
                break;
            case "offline":
            case "online":
                network(parts[0].equals("online"));
                break;
            case "update":
                // A missing argument becomes an empty update action, which only prints Play's
                // state, or a null pick, which cancels the picker.
                update(parts.length > 1 ? parts[1] : "");
                break;
            case "pick":
                pick(parts.length > 1 ? parts[1] : null);
                break;
            default:
                System.out.println("unknown action: " + parts[0]);
        }
    }

    /** The windows a finger reaches, the top first: the popups, the showing dialog, then the activity. */
    private List<View> windows() {
        List<View> roots = screens();
        // Popups go ahead of the dialogs and the activity, so find, shown and type try them first.
        roots.addAll(0, popups(roots));
        return roots;
    }

    /** The showing dialogs, the front first, then the activity: the windows that popups are anchored in. */
    private List<View> screens() {
        List<View> roots = new java.util.ArrayList<>();
        for (android.app.Dialog dialog : dialogs()) {
            // Inserting each dialog at the front reverses the shown order: the last shown dialog
            // comes first and the activity last.
            roots.add(0, dialog.getWindow().getDecorView());
        }
        roots.add(current.getWindow().getDecorView());
        return roots;
    }

    /** The showing dialogs in the order they were shown: the front last. */
    private static List<android.app.Dialog> dialogs() {
        // The LinkedHashSet drops repeats of a dialog shown more than once while keeping the order
        // of first showing; dialogs since hidden are then removed.
        List<android.app.Dialog> showing = new java.util.ArrayList<>(new java.util.LinkedHashSet<>(ShadowDialog.getShownDialogs()));
        showing.removeIf(dialog -> !dialog.isShowing());
        return showing;
    }

    /**
     * The popup windows showing over [owners] (menus, suggestion lists, tooltips: sub-windows
     * anchored in one of them), the top first, in the order the input goes to them: a later type
     * of sub-window, then the one shown later.
     */
    private static List<View> popups(List<View> owners) {
        android.view.WindowManagerGlobal global = android.view.WindowManagerGlobal.getInstance();
        // Reads the window manager's parallel lists of root views and layout params by reflection;
        // index i in one matches index i in the other.
        List<View> views = org.robolectric.util.ReflectionHelpers.getField(global, "mViews");
        List<android.view.WindowManager.LayoutParams> params = org.robolectric.util.ReflectionHelpers.getField(global, "mParams");
        List<Integer> shown = new java.util.ArrayList<>();
        // A window counts only if its type is a sub-window type, its root is visible and its token
        // is the window token of one of [owners]; walking backwards lists the newest first.
        for (int i = views.size() - 1; i >= 0; i--) {
            android.view.WindowManager.LayoutParams window = params.get(i);
            if (window.type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW && window.type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW
                    && views.get(i).getVisibility() == View.VISIBLE && owners.stream().anyMatch(owner -> owner.getWindowToken() == window.token)) {
                shown.add(i);
            }
        }
        // Sorts by type, highest first. The sort is stable, so within one type the newest stays
        // first. For example, windows added with types 1000, 1002, 1000 come out as 1002, then the
        // later 1000, then the earlier one.
        shown.sort(java.util.Comparator.comparingInt((Integer i) -> params.get(i).type).reversed());
        return shown.stream().map(views::get).collect(java.util.stream.Collectors.toList());
    }

    /** The part of the screen that the shown view or Compose node with this id name, tag or text covers (null for none). */
    private android.graphics.Rect shown(String key) {
        for (View root : windows()) {
            View view = find(root, key);
            android.graphics.Rect rect = new android.graphics.Rect();
            // getGlobalVisibleRect is in the window's coordinates, so the window's own screen
            // position is added to give the point a touch must use.
            if (view != null && view.getGlobalVisibleRect(rect)) {
                int[] window = new int[2];
                root.getLocationOnScreen(window);
                rect.offset(window[0], window[1]);
                return rect;
            }
            // Without a shown view in this window, its Compose content is searched before the next
            // window is tried.
            rect = ComposeNodes.boundsIn(root, key);
            if (rect != null) {
                return rect;
            }
        }
        return null;
    }

    /**
     * A finger's touch through the window under it: down at (x0, y0), [moves] moves 10 ms apart to
     * (x1, y1), and up there (a tap with no moves: down and up 50 ms apart).
     */
    private void drag(float x0, float y0, float x1, float y1, int moves) {
        // Every event carries the same down time as its gesture's start. The looper advances 10 ms
        // before each move, so timers for long presses and flings see the time pass.
        long down = android.os.SystemClock.uptimeMillis();
        touch(down, android.view.MotionEvent.ACTION_DOWN, x0, y0);
        for (int step = 1; step <= moves; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            touch(down, android.view.MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / moves, y0 + (y1 - y0) * step / moves);
        }
        // A tap holds 50 ms before lifting; a drag lifts 10 ms after its last move, at the end
        // point.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(moves == 0 ? 50 : 10));
        touch(down, android.view.MotionEvent.ACTION_UP, x1, y1);
    }

    private static void touch(long down, int action, float x, float y) {
        // Built with no meta state and marked as coming from a touchscreen so it is dispatched as
        // a finger's; it is recycled once injected.
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        org.robolectric.shadows.ShadowUiAutomation.injectInputEvent(event);
        event.recycle();
    }

    /**
     * The push service's part: the user taps a notification whose additional data is [json]. The
     * notification's tap starts the push SDK's opened-notification activity with the notification's
     * data, as its pending intent does; the SDK hands the data to the click listener the app
     * registered and brings the app to the front.
     */
    private void push(String json) throws Exception {
        // The custom payload carries a random id under "i" and the given JSON under "a"; the id's
        // hashCode serves as the notification id. A line that is not a JSON object throws out of
        // act and ends run.
        org.json.JSONObject custom = new org.json.JSONObject().put("i", java.util.UUID.randomUUID().toString()).put("a", new org.json.JSONObject(json));
        Intent tap = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.onesignal.notifications.activities.NotificationOpenedActivity")
                .putExtra("onesignalData", new org.json.JSONObject().put("alert", "").put("custom", custom.toString()).toString())
                .putExtra("androidNotificationId", custom.getString("i").hashCode())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(tap.getComponent().getClassName());
        ActivityController<? extends Activity> trampoline = Robolectric.buildActivity(type, tap).setup();
        // the SDK processes the tap on its own thread, hands it on and finishes its activity
        for (int i = 0; i < 30 && !trampoline.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            Thread.sleep(100);
        }
        // a finished activity's window leaves the screen, as on a device: input goes to the app's window in front
        close(trampoline, true);
    }

    /**
     * The device's network goes or comes back: the connectivity service reports it to the app's
     * callbacks, and no server can be reached while it is gone (the stand-in backend stops, and
     * answers again on the same port, with the same data, once the network is back).
     */
    private void network(boolean online) {
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.Network network = connectivity.getActiveNetwork();
        // savedNetwork being null means online, so asking for the current state again only prints
        // a message; for example, online while savedNetwork is null prints "already online".
        if (online == (savedNetwork == null)) {
            System.out.println(online ? "already online" : "already offline");
            return;
        }
        if (online) {
            // The backend answers again before the capabilities return and before any callback
            // runs, so the app's first request after onAvailable can reach it.
            backend = backend.startAgain(backend.port());
            shadowOf(connectivity).setNetworkCapabilities(network, savedNetwork);
            savedNetwork = null;
        } else {
            // The capabilities are kept before they are cleared, so going online restores exactly
            // the ones the device had.
            savedNetwork = connectivity.getNetworkCapabilities(network);
            backend.stop();
            shadowOf(connectivity).setNetworkCapabilities(network, null);
        }
        // The callbacks are called directly with the same Network object, which stays the active
        // network; only its capabilities change.
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (online) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
    }

    /**
     * Play's part in an in-app update: `update flexible|immediate` (Play offers an update of that
     * type; the app sees it when it next comes to the front, which follows), `update accept|reject`
     * (the user's answer in Play's update dialog), `update download` (the update that the user
     * accepted is downloaded), `update fail` (its download fails), `update install` (the install
     * that the app asked for completes).
     */
    private void update(String what) {
        // The cast relies on the factory returning a FakeAppUpdateManager in this environment.
        com.google.android.play.core.appupdate.testing.FakeAppUpdateManager play =
                (com.google.android.play.core.appupdate.testing.FakeAppUpdateManager) com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        switch (what) {
            case "flexible":
            case "immediate":
                play.setUpdateAvailable(2, what.equals("flexible") ? com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE : com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE);
                toFront();
                break;
            case "accept":
            case "reject": {
                // Read before the answer, so the check below uses the type of the flow the user is
                // answering.
                Integer type = play.getTypeForUpdateInProgress();
                if (what.equals("accept")) {
                    play.userAcceptsUpdate();
                } else {
                    play.userRejectsUpdate();
                }
                // Play's flow answers the activity that started it: a refusal, or a flexible update's acceptance
                Activity flow = com.google.android.play.core.appupdate.AppUpdateManagerFactory.flowActivity();
                // Only a rejection, or an accepted flexible update, calls back the flow's
                // activity, with RESULT_CANCELED or RESULT_OK; an accepted immediate update gets
                // no result here, and neither does a destroyed activity.
                if (flow != null && !flow.isDestroyed() && (what.equals("reject") || Integer.valueOf(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE).equals(type))) {
                    shadowOf(flow).callOnActivityResult(com.google.android.play.core.appupdate.AppUpdateManagerFactory.flowRequestCode(), what.equals("reject") ? Activity.RESULT_CANCELED : Activity.RESULT_OK, null);
                }
                break;
            }
            case "download":
                // When no update screen is up and nothing is in progress, the flow is started here
                // on current: flexible when that type is allowed, otherwise immediate.
                if (!play.isConfirmationDialogVisible() && !play.isImmediateFlowVisible() && play.getTypeForUpdateInProgress() == null) {
                    // accepted in Play itself: the flow of the offered type runs for this app
                    play.startUpdateFlowForResult(play.getAppUpdateInfo().getResult(), play.getAppUpdateInfo().getResult().isUpdateTypeAllowed(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE)
                            ? com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE : com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE, current, 0);
                }
                // Any update screen still up is accepted, then the download starts and completes
                // in one step.
                if (play.isConfirmationDialogVisible() || play.isImmediateFlowVisible()) {
                    play.userAcceptsUpdate();
                }
                play.downloadStarts();
                play.downloadCompletes();
                break;
            case "fail":
                play.downloadFails();
                break;
            case "install":
                play.installCompletes();
                break;
            // An empty action changes nothing but still prints which update screen Play shows.
            case "":
                break;
            default:
                System.out.println("update flexible, immediate, accept, reject, download, fail or install");
        }
        // The state line checks the immediate screen first, then the dialog, then the install
        // splash.
        System.out.println("Play: " + (play.isImmediateFlowVisible() ? "immediate update screen" : play.isConfirmationDialogVisible() ? "update dialog"
                : play.isInstallSplashScreenVisible() ? "installing the update" : "no update screen"));
    }

    /**
     * The user's answer in the picker the app started last (a gallery, a file chooser, the camera):
     * the image file chosen (the camera writes it where the app asked), or none (cancelled).
     */
    private void pick(String file) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = null;
        // Drains every activity started for a result and keeps the last one without a component,
        // an intent for another app; starts of the app's own activities are passed over.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started; (started = shadowOf(current).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent() == null) {
                picker = started;
            }
        }
        if (picker == null) {
            System.out.println("no picker open");
            return;
        }
        if (file == null) {
            shadowOf(current).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        } else if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(picker.intent.getAction())) {
            // The camera's output URI is read from the clip data first, then from EXTRA_OUTPUT.
            // The image file's bytes are written there before RESULT_OK arrives with no data.
            android.net.Uri output = picker.intent.getClipData() != null ? picker.intent.getClipData().getItemAt(0).getUri() : picker.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = current.getContentResolver().openOutputStream(output)) {
                out.write(java.nio.file.Files.readAllBytes(new java.io.File(file).toPath()));
            }
            shadowOf(current).receiveResult(picker.intent, Activity.RESULT_OK, null);
        } else {
            // Other pickers get the file's absolute file URI as the result's data.
            shadowOf(current).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(new java.io.File(file).getAbsoluteFile())));
        }
    }

    /**
     * Posts a form (name=value&amp;...) to the page the showing WebView loaded, as its browser would,
     * and hands the page's redirect to the WebView's client (the SSO sign-in's callback).
     */
    private void submit(String form) throws Exception {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches the latest dialog's window when it is showing, otherwise the activity's; only
        // the first WebView found depth-first is used.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        WebView web = findWebView(root);
        if (web == null) {
            System.out.println("no web page");
            return;
        }
        String location = redirectOf(web, form);
        System.out.println("redirect: " + location);
        // The redirect is printed even when there is none. A redirect the client does not take is
        // loaded by the WebView itself.
        if (location != null && !handOn(web, location)) {
            web.loadUrl(location);
        }
    }

    /** Posts the form to the page [web] loaded and returns where the page redirects (null for none). */
    public static String redirectOf(WebView web, String form) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the Location header of the first response can be read.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading a header makes the connection send the body and wait for the response; without a
        // Location header the result is null.
        String location = post.getHeaderField("Location");
        post.disconnect();
        return location;
    }

    /** Offers the redirect to [url] to the WebView's client, as the browser does; true when the client took it. */
    public static boolean handOn(WebView web, String url) {
        // isRedirect true with no gesture presents it as a server redirect of the main frame.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        });
    }

    private WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main looper and the app's background work run, then follows started and finished activities. */
    private void settle() throws Exception {
        // At most 20 rounds. A round that starts an activity, notes an intent or uncovers a
        // finished one goes straight on; a quiet round sleeps 100 ms of real time so background
        // threads can finish.
        for (int round = 0; round < 20; round++) {
            // a frame's time, so that layout runs as the display's frames would run it
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            noteSnackbars();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only intents naming a component in this app's package become screens. A permission
            // request is kept for allow or deny; anything else is only noted.
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
                continue;
            }
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // the system's permission dialog
                permissionRequest = next;
                outside.add("permission asked: " + String.join(", ", next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
                continue;
            }
            if (next != null) {
                // an intent for another app (browser, share, picker, settings)
                outside.add("outside the app: " + next.getAction() + (next.getData() != null ? " " + next.getData() : ""));
                continue;
            }
            // Checked only when no intent waits, so an activity that starts another and finishes
            // is removed by start instead.
            if (current != null && current.isFinishing()) {
                uncover();
                continue;
            }
            Thread.sleep(100);
        }
        // A final idle runs all work already due on the main looper after the rounds.
        shadowOf(Looper.getMainLooper()).idle();
        noteSnackbars();
    }

    /** The texts of the snackbars showing now (a snackbar shows for a few seconds only). */
    private void noteSnackbars() {
        if (current != null) {
            collectSnackbars(current.getWindow().getDecorView());
        }
    }

    private void collectSnackbars(View view) {
        // A view already in seenSnackbars is not noted again, so a snackbar that stays up for
        // several settles appears in only one print.
        if (view instanceof com.google.android.material.snackbar.SnackbarContentLayout && seenSnackbars.add(view)) {
            snackbars.add(String.valueOf(((com.google.android.material.snackbar.SnackbarContentLayout) view).getMessageView().getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSnackbars(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The shown view (on the screen, not hidden) with this id name or text; of several, the first
     * that a finger sees: no view drawn later (over it) shows anything at its centre.
     */
    private View find(View root, String key) {
        List<View> found = new java.util.ArrayList<>();
        find(root, key, found);
        // Prefers the first match not covered by another view; if all are covered it returns the
        // first anyway, and null only when nothing matched.
        return found.stream().filter(view -> !covered(view)).findFirst().orElse(found.isEmpty() ? null : found.get(0));
    }

    /** Adds the shown views with this id name or text in [view] to [found], in the order of the tree. */
    private void find(View view, String key, List<View> found) {
        // A hidden or gone view hides its whole subtree from the search; a match's children are
        // not searched.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The key matches either the view's resource entry name or a TextView's whole text, and
        // some part of the view must be on the screen.
        if ((key.equals(idName(view)) || (view instanceof TextView && key.equals(String.valueOf(((TextView) view).getText()))))
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            found.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), key, found);
            }
        }
    }

    /** Whether a view drawn after [view] (a later sibling of it or of a parent: higher Z, or the same Z and a later child) shows something at its centre. */
    private static boolean covered(View view) {
        android.graphics.Rect at = new android.graphics.Rect();
        view.getGlobalVisibleRect(at);
        // Climbs from the view to the root, checking at each level the siblings drawn after the
        // current ancestor.
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            int index = parent.indexOfChild(child);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                // A sibling covers the view when it has a higher Z, or the same Z and a later
                // index, and draws at the view's centre.
                if ((sibling.getZ() > child.getZ() || (sibling.getZ() == child.getZ() && i > index)) && drawsAt(sibling, at.centerX(), at.centerY())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether [view] or a view in it draws at (x, y) of the window (not transparent: a background, or a view that holds no others). */
    private static boolean drawsAt(View view, int x, int y) {
        android.graphics.Rect rect = new android.graphics.Rect();
        // A view that is hidden, fully transparent, off the screen or not under the point draws
        // nothing there.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() <= 0 || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return false;
        }
        // A leaf view, or a group with a background, counts as drawing; a bare group draws only
        // through its children.
        if (!(view instanceof ViewGroup) || view.getBackground() != null) {
            return true;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (drawsAt(((ViewGroup) view).getChildAt(i), x, y)) {
                return true;
            }
        }
        return false;
    }

    private void print() {
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(current == null ? "none (the app is closed)" : current.getClass().getName())
                .append(current != null && current.isFinishing() ? " (finishing)" : "").append('\n');
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Only toasts shown since the last print are listed; for example, with toastsShown at 2
        // and three toasts shown, only the third is printed. min keeps the index in range if the
        // list is shorter.
        for (android.widget.Toast toast : toasts.subList(Math.min(toastsShown, toasts.size()), toasts.size())) {
            // The text is read from the toast's shadow by reflection.
            out.append("toast: \"").append((String) org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(toast), "text")).append("\"\n");
        }
        toastsShown = toasts.size();
        snackbars.forEach(text -> out.append("snackbar: \"").append(text).append("\"\n"));
        snackbars.clear();
        outside.forEach(intent -> out.append(intent).append('\n'));
        outside.clear();
        if (current instanceof FragmentActivity) {
            // Lists only the activity's top-level fragments, each marked as a dialog or a
            // fragment.
            List<Fragment> fragments = ((FragmentActivity) current).getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                out.append(fragment instanceof DialogFragment ? "dialog: " : "fragment: ")
                        .append(fragment.getClass().getName()).append('\n');
            }
        }
        for (View popup : current == null ? List.<View>of() : popups(screens())) {
            View content = popup;
            // The popup window's own wrapper views are unwrapped through their first child, so the
            // line names the content's class.
            while (content.getClass().getName().startsWith("android.widget.PopupWindow$") && ((ViewGroup) content).getChildCount() > 0) {
                content = ((ViewGroup) content).getChildAt(0);
            }
            out.append("popup: ").append(content.getClass().getName()).append('\n');
            dump(popup, 1, out);
        }
        for (android.app.Dialog dialog : dialogs()) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
            dump(dialog.getWindow().getDecorView(), 1, out);
        }
        if (current != null) {
            dump(current.getWindow().getDecorView(), 1, out);
        }
        System.out.print(out);
        System.out.flush();
    }

    private void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view is printed only with an id name or non-empty text, indented two spaces per depth.
        // A WebView adds the last URL it loaded, and a view's Compose lines come one level deeper.
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ')
                    .append(view.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            if (view instanceof WebView) {
                out.append(' ').append(shadowOf((WebView) view).getLastLoadedUrl());
            }
            out.append('\n');
        }
        for (String line : ComposeNodes.lines(view)) {
            out.append("  ".repeat(depth + 1)).append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    private static String idName(View view) {
        // Resource ids carry their package in the top byte, so an id whose top byte is zero names
        // no resource; for example, 0x00000005 prints as "-".
        if (view.getId() == View.NO_ID || view.getId() >>> 24 == 0) {
            // no id, or one the code gave (a menu's rows) that names no resource
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The screen as the display shows it: the activity, and the showing dialogs over it (each with its dim behind it). */
    private void shot(String file) throws Exception {
        View root = current.getWindow().getDecorView();
        // At least 1×1, so a window not yet laid out still gives a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        root.draw(canvas);
        for (android.app.Dialog dialog : dialogs()) {
            android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if ((params.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // dimAmount, from 0 to 1, scales black's alpha: for example, 0.6 gives alpha 153,
                // drawn over everything beneath the dialog.
                canvas.drawColor(android.graphics.Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            View window = dialog.getWindow().getDecorView();
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            // Resetting the matrix undoes the last translate, so each window is placed only by its
            // own screen position.
            canvas.setMatrix(null);
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
        }
        List<View> popups = popups(screens());
        // popups lists the top first, so it is walked backwards to draw the top one last.
        for (int i = popups.size() - 1; i >= 0; i--) {
            // the popups over it, the top last (each where its window lies on the screen)
            int[] at = new int[2];
            popups.get(i).getLocationOnScreen(at);
            canvas.setMatrix(null);
            canvas.translate(at[0], at[1]);
            popups.get(i).draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the written file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
