/*
 * A rounded, tappable text box: colours arrive as ARGB ints and are wrapped in Color. When enabled
 * is false, the click is turned off with no change of look.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenredor.App

/**
 * The filter sheets' footer button: [text] in [textColor] on a rounded [backgroundColor] box (ARGB
 * ints), clickable while [enabled].
 */
@Composable
fun RoundedCornerTextButton(
    modifier: Modifier,
    backgroundColor: Int,
    textColor: Int,
    enabled: Boolean,
    text: String,
    contentDescription: String,
    onClick: () -> Unit,
) {
    // Clipping first rounds the background and the click ripple alike. clickable comes before
    // padding, so the 12 dp vertical padding is part of the tap area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(backgroundColor))
            .clickable(enabled = enabled, onClick = onClick)
            .semantics { this.contentDescription = contentDescription }
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = TextStyle(color = Color(textColor), fontSize = 15.sp, fontFamily = FontFamily(App.instance.latoBold)),
        )
    }
}
