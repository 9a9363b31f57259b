/*
 * Renders one tappable filter row in Compose from a FilterValue and a set of packed ARGB color
 * ints. Leaf filters get a checkbox and regular-weight text, and non-leaf filters get bold text
 * and a trailing forward arrow. Tapping the row or the checkbox flips a locally remembered checked
 * flag and reports the filter through onFilterSelected. Each accessibility description joins a
 * localized prefix, itemPath and the filter's value.
 */
@file:JvmName("FilterItemKt")

package app.filters.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.intros.api.models.FilterValue
import app.ui.RoundedCornerCheckbox
import app.ui.modifier.filterItemClickable
import com.zenredor.App
import com.zenredor.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every color parameter is an Int wrapped with Color(Int), so it is read as packed ARGB. isParent
 * switches the background, the checkbox's last color and the arrow tint between parent and child
 * palettes.
 */
@Composable
fun FilterItem(
    filter: FilterValue,
    itemPath: String,
    selectedColor: Int,
    textColor: Int,
    selectedTextColor: Int,
    childrenCountColor: Int,
    childrenCountBackground: Int,
    chosenToggleColor: Int,
    unselectedToggleColor: Int,
    isSelected: Boolean,
    onFilterSelected: (FilterValue) -> Unit,
    isFilterChecked: (FilterValue) -> Boolean,
    selectedChildrenCount: (FilterValue) -> String?,
    isParent: Boolean
) {
        // The local checked state is reseeded from isFilterChecked when the filter or isSelected changes;
        // between such changes, taps flip it locally so the checkbox redraws before the caller's
        // state does.
        var isChecked by remember(filter, isSelected) { mutableStateOf(isFilterChecked(filter)) }

        val scope = rememberCoroutineScope()
        // The three parts are joined with no separator, so itemPath must carry any spacing it
        // needs. A null filter.value is appended as the text "null" by String.plus.
        val clickLabel = stringResource(id = R.string.click) + itemPath + filter.value
        val textDescription = stringResource(id = R.string.click_label_description) + itemPath + filter.value
        val childrenCountDescription = stringResource(id = R.string.children_count) + itemPath + filter.value
        val touchFeedbackAreaDesc = stringResource(id = R.string.touch_feedback_area) + itemPath + filter.value
        Row(
            modifier = Modifier
                .background(Color(if (isParent) selectedColor else childrenCountColor))
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .filterItemClickable(isParent) {
                    // The flag is flipped before the callback runs, so the checkbox redraws even
                    // if the caller's state has not changed yet. It is reseeded only when filter
                    // or isSelected changes.
                    isChecked = !isChecked
                    onFilterSelected(filter)
                    scope.launch {
                        delay(300)
                    }
                }
                .semantics { contentDescription = clickLabel },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A filter without a leaf flag is treated as a leaf
            val isLeaf = filter.isLeaf != false
            // The leaf test drives the checkbox, the text padding, the font and the arrow, so a
            // row has either a checkbox or an arrow, never both.
            if (isLeaf) {
                RoundedCornerCheckbox(
                    Modifier
                        .weight(24f)
                        .height(24.dp)
                        .width(24.dp)
                        .semantics { contentDescription = touchFeedbackAreaDesc },
                    isChecked,
                    isParent,
                    Color(unselectedToggleColor),
                    Color(selectedTextColor),
                    Color(if (isParent) selectedColor else childrenCountBackground)
                ) {
                    // The checkbox handles its own taps with the same flip and report as the row.
                    isChecked = !isChecked
                    onFilterSelected(filter)
                }
            }
            // The weights split the row's width only among the children that are present. For a
            // leaf with a count, 24 + 256 + 62 = 342, so the text takes 256/342, about 75%. A null
            // value shows as empty text, and long text is cut with an ellipsis after three lines.
            Text(
                text = filter.value ?: "",
                modifier = Modifier
                    .weight(256f)
                    .padding(start = if (isLeaf) 24.dp else 4.dp)
                    .semantics { contentDescription = textDescription },
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyle(
                    color = Color(textColor),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(if (isLeaf) 400 else 700),
                    fontFamily = FontFamily(if (isLeaf) App.instance.latoRegular else App.instance.latoBold),
                    letterSpacing = 0.25.sp
                )
            )
            // The count label appears only when the lambda returns non-null; an empty string still
            // takes its weighted slot.
            selectedChildrenCount(filter)?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .weight(62f)
                        .semantics { contentDescription = childrenCountDescription },
                    style = TextStyle(
                        color = Color(selectedTextColor),
                        fontSize = 13.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(App.instance.latoRegular),
                        letterSpacing = 0.25.sp
                    )
                )
            }
            // The arrow is tinted textColor on parent rows and chosenToggleColor on child rows.
            // Its empty content description gives it no spoken label.
            if (!isLeaf) {
                Image(
                    painter = painterResource(id = R.drawable.icon_forward_filter),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(16f)
                        .width(16.dp)
                        .height(16.dp),
                    colorFilter = ColorFilter.tint(
                        Color(
                            if (isParent) textColor
                            else chosenToggleColor
                        )
                    )
                )
            }
        }
}
