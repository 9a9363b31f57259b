/*
 * A thin wrapper over the Material 3 checkbox that fixes its corner rounding and maps the three
 * caller colours onto CheckboxDefaults.
 */
package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The filter rows' checkbox: a material3 Checkbox with rounded corners in the sheet's colours
 * ([uncheckedColor] for the empty box, [checkmarkColor] for the tick, [checkedColor] for the filled
 * box). [isParent] is the row's palette flag; the box looks the same on both palettes.
 */
@Composable
fun RoundedCornerCheckbox(
    modifier: Modifier,
    checked: Boolean,
    isParent: Boolean,
    uncheckedColor: Color,
    checkmarkColor: Color,
    checkedColor: Color,
    onCheckedChange: () -> Unit,
) {
    // The new checked value that Checkbox reports is dropped. The caller's handler decides the
    // next state and must pass it back through checked, or the box will not change.
    Checkbox(
        checked = checked,
        onCheckedChange = { onCheckedChange() },
        modifier = modifier.clip(RoundedCornerShape(4.dp)),
        colors = CheckboxDefaults.colors(
            checkedColor = checkedColor,
            uncheckedColor = uncheckedColor,
            checkmarkColor = checkmarkColor,
        ),
    )
}
