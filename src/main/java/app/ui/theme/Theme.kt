/*
 * Wraps MaterialTheme so screens get the app's primary colour by default; the other scheme colours
 * stay at the Material 3 light defaults.
 */
package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.zenredor.R

/**
 * The app's Compose theme: Material 3 with the app's primary colour (R.color.primary); each part
 * can be given instead, as with MaterialTheme.
 */
@Composable
fun AppTheme(
    colorScheme: ColorScheme = lightColorScheme(primary = colorResource(R.color.primary)),
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) {
    // shapes and typography default to those of any enclosing MaterialTheme, so a nested AppTheme
    // keeps them.
    MaterialTheme(colorScheme = colorScheme, shapes = shapes, typography = typography, content = content)
}
