package console;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.annotation.GraphicsMode;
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
 * app's launcher activity under Robolectric (the host), then reads one action a line from
 * standard input and prints the screen after each. Actions: tap TEXT-OR-ID, type ID TEXT, submit
 * FORM (to the showing web page), back, wait MS, shot FILE.png. It ends at the end of input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConsole {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppConsole.class, "run"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Activity current;

    @Test
    public void run() throws Exception {
        StubBackend backend = StubBackend.start(0);
        System.setProperty("api.base.url", backend.baseUrl());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, PackageManager.MATCH_ALL);
            String name = launchers.get(0).activityInfo.name;
            launch.setClassName(RuntimeEnvironment.getApplication(), name);
            try {
                start(launch);
            } catch (ClassNotFoundException e) {
                System.out.println("the launcher activity " + name + " is not in the build yet");
                return;
            }
            print();
            settle();
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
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

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    private void act(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap": {
                android.app.Dialog dialog = ShadowDialog.getLatestDialog();
                View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), line.substring(4).trim()) : null;
                // a Compose dialog (a modal bottom sheet) before the views under it
                if (view == null && dialog != null && dialog.isShowing() && ComposeNodes.clickIn(dialog.getWindow().getDecorView(), line.substring(4).trim())) {
                    break;
                }
                if (view == null) {
                    view = find(current.getWindow().getDecorView(), line.substring(4).trim());
                }
                if (view == null && ComposeNodes.clickIn(current.getWindow().getDecorView(), line.substring(4).trim())) {
                    break;
                }
                if (view == null) {
                    System.out.println("no view: " + line.substring(4).trim());
                } else {
                    // a text in a list row: the tap reaches the row, the first clickable view around it
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
                break;
            }
            case "type": {
                // type ID TEXT, or type "FIELD TEXT WITH SPACES" TEXT
                String rest = line.substring(4).trim();
                int cut = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf(' ');
                String key = (cut <= 0 ? rest : rest.substring(0, cut)).replace("\"", "");
                String text = cut <= 0 ? "" : rest.substring(cut).trim();
                android.app.Dialog shown = ShadowDialog.getLatestDialog();
                if (shown != null && shown.isShowing() && ComposeNodes.typeIn(shown.getWindow().getDecorView(), key, text)) {
                    break;
                }
                View view = find(current.getWindow().getDecorView(), key);
                if (view instanceof EditText) {
                    ((EditText) view).setText(text);
                } else if (!ComposeNodes.typeIn(current.getWindow().getDecorView(), key, text)) {
                    System.out.println("no field: " + key);
                }
                break;
            }
            case "submit":
                submit(line.substring(6).trim());
                break;
            case "back":
                current.onBackPressed();
                break;
            case "wait":
                Thread.sleep(Long.parseLong(parts[1]));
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
                // the user's answer in the system's permission dialog to the last request
                org.robolectric.shadows.ShadowActivity.PermissionsRequest request = org.robolectric.Shadows.shadowOf(current).getLastRequestedPermission();
                if (request == null) {
                    System.out.println("no permission asked");
                    break;
                }
                int[] results = new int[request.requestedPermissions.length];
                if (parts[0].equals("allow")) {
                    org.robolectric.Shadows.shadowOf(current.getApplication()).grantPermissions(request.requestedPermissions);
                } else {
                    java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
                }
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            }
            default:
                System.out.println("unknown action: " + parts[0]);
        }
    }

    /**
     * Posts a form (name=value&amp;...) to the page the showing WebView loaded, as its browser would,
     * and hands the page's redirect to the WebView's client (the SSO sign-in's callback).
     */
    private void submit(String form) throws Exception {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        WebView web = findWebView(root);
        if (web == null) {
            System.out.println("no web page");
            return;
        }
        String location = redirectOf(web, form);
        System.out.println("redirect: " + location);
        if (location != null && !handOn(web, location)) {
            web.loadUrl(location);
        }
    }

    /** Posts the form to the page [web] loaded and returns where the page redirects (null for none). */
    public static String redirectOf(WebView web, String form) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String location = post.getHeaderField("Location");
        post.disconnect();
        return location;
    }

    /** Offers the redirect to [url] to the WebView's client, as the browser does; true when the client took it. */
    public static boolean handOn(WebView web, String url) {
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

    /** Lets the main looper and the app's background work run, then follows started activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            // a frame's time, so that layout runs as the display's frames would run it
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View find(View view, String key) {
        if (key.equals(idName(view)) || (view instanceof TextView && key.equals(String.valueOf(((TextView) view).getText())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print() {
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(current == null ? "none" : current.getClass().getName())
                .append(current != null && current.isFinishing() ? " (finishing)" : "").append('\n');
        if (current instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) current).getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                out.append(fragment instanceof DialogFragment ? "dialog: " : "fragment: ")
                        .append(fragment.getClass().getName()).append('\n');
            }
        }
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            out.append("dialog: ").append(ShadowDialog.getLatestDialog().getClass().getName()).append('\n');
            dump(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 1, out);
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
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void shot(String file) throws Exception {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
