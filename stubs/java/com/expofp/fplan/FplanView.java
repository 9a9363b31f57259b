// Stand-in for the ExpoFP floor-plan SDK (com.expofp:fplan), which no registry here serves: an empty view that loads and shows no plan.
package com.expofp.fplan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.expofp.fplan.models.Settings;

public class FplanView extends FrameLayout {
    public FplanView(Context context) {
        super(context);
    }

    public FplanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The SDK loads the plan at url with these settings; the stand-in loads nothing. */
    public void load(String url, Settings settings) {
    }

    /** The SDK clears the plan's selection and route; the stand-in has none. */
    public void clear() {
    }

    /** The SDK releases the plan's web view; the stand-in holds nothing. */
    public void destroy() {
    }
}
