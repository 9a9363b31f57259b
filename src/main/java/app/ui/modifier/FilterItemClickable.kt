package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * The click of a filter row: the whole row toggles or opens its value. [isParent] is the row's
 * palette flag; parent and child rows are both clickable.
 */
fun Modifier.filterItemClickable(isParent: Boolean, onClick: () -> Unit): Modifier = clickable(onClick = onClick)
