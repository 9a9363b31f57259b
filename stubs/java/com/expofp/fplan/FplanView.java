// Stand-in for the ExpoFP floor-plan SDK (com.expofp:fplan), which no registry here serves. The SDK
// loads the plan at its url from ExpoFP's servers; the stand-in reads the plan from its data file
// stubs/data/floorplans.json (or the file named by the system property "stubs.floorplans"): a list of
// {"url", "exhibitors": [{"id", "name"}]}. It shows one row per exhibitor, and a tap on a row calls the
// settings' links listener as the SDK does for an exhibitor link; an unknown url reports
// onFpConfigureError(404, ...).
package com.expofp.fplan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.expofp.fplan.models.Settings;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FplanView extends FrameLayout {
    private final LinearLayout rows;

    public FplanView(Context context) {
        this(context, null);
    }

    public FplanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /** Loads the plan at url and shows its exhibitors; the settings' listeners get the taps. */
    public void load(String url, Settings settings) {
        rows.removeAllViews();
        JsonObject plan = null;
        try {
            String file = System.getProperty("stubs.floorplans", "stubs/data/floorplans.json");
            for (JsonElement e : JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonArray()) {
                if (e.getAsJsonObject().get("url").getAsString().equals(url)) {
                    plan = e.getAsJsonObject();
                }
            }
        } catch (IOException e) {
            plan = null;
        }
        if (plan == null) {
            if (settings.eventsListener != null) {
                settings.eventsListener.onFpConfigureError(404, "No plan at " + url);
            }
            return;
        }
        for (JsonElement e : plan.getAsJsonArray("exhibitors")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            TextView row = new TextView(getContext());
            row.setText(e.getAsJsonObject().get("name").getAsString());
            row.setOnClickListener(v -> {
                if (settings.linksListener != null) {
                    settings.linksListener.onExhibitorClick(id);
                }
            });
            rows.addView(row);
        }
        if (settings.eventsListener != null) {
            settings.eventsListener.onFpConfigured();
        }
    }

    /** The SDK clears the plan's selection and route; the stand-in has none. */
    public void clear() {
    }

    /** The SDK releases the plan's web view; the stand-in drops its rows. */
    public void destroy() {
        rows.removeAllViews();
    }
}
