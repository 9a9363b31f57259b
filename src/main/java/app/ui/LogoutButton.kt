/*
 * A full-width text button that calls its click handler. The label's colour, size, font and
 * centring are fixed here; only the text and the outer modifier come from the caller.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenredor.App

/**
 * The logout row at the bottom of the event picker: the [text] label across the full width, in
 * the alert red of the logout confirmation; a tap calls [onClick].
 */
@Composable
fun LogoutButton(modifier: Modifier, text: String, onClick: () -> Unit) {
    // The vertical padding follows fillMaxWidth in the chain passed to TextButton. The 8 dp bands
    // therefore sit outside the button's own clickable surface and do not respond to taps.
    TextButton(onClick = onClick, modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(
            text = text,
            style = TextStyle(
                color = Color(0xFFE53935),
                fontSize = 15.sp,
                fontFamily = FontFamily(App.instance.latoBold),
                textAlign = TextAlign.Center,
            ),
        )
    }
}
