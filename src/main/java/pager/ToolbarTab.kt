/*
 * Holds the bar's tab constants and one stateless helper that recolours every label and icon pair
 * in a single pass.
 */
package pager

import android.widget.ImageView
import android.widget.TextView

/** The tabs of the main screen's bottom bar, and the colouring of the bar's label and icon pairs. */
class ToolbarTab {
    enum class Tab {
        HOME,
        CHAT,
        SCHEDULE,
        NOTIFICATIONS,
        MORE,
    }

    companion object {
        /**
         * Colours the label and icon of the pair at [activeIndex] with [activeColor] and every
         * other pair with [inactiveColor] (label text colour, icon colour filter).
         */
        fun applyColors(activeIndex: Int, tabs: List<Pair<TextView, ImageView>>, activeColor: Int, inactiveColor: Int) {
            // Example: with five pairs and activeIndex 2, only the third pair gets activeColor. An
            // index outside the list, such as -1, leaves every pair in inactiveColor.
            tabs.forEachIndexed { index, (label, icon) ->
                val color = if (index == activeIndex) activeColor else inactiveColor
                label.setTextColor(color)
                icon.setColorFilter(color)
            }
        }
    }
}
