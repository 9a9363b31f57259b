/*
 * A full-screen loading overlay driven by one infinite transition. Two float animations on the
 * same 1000 ms linear Restart cycle set the size and opacity of a centred 80 dp circle, so it
 * grows as it fades and snaps back at the start of each cycle. The outer box dims the screen and
 * takes taps without a ripple.
 */
package app.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The loading overlay: a dimmed full-screen layer that swallows taps, with a circle in [color]
 * that grows and fades out over and over while it is shown.
 */
@Composable
fun PulseAnimation(color: Int) {
    val transition = rememberInfiniteTransition(label = "pulse")
    // Halfway through a cycle, at 500 ms, scale is 0.3 + 0.7 × 0.5 = 0.65 and fade is 0.5. The
    // circle is then drawn 52 dp wide at half opacity; it starts each cycle at 24 dp.
    val scale by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
        label = "pulseScale",
    )
    val fade by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
        label = "pulseAlpha",
    )
    // The empty clickable with no indication consumes every tap, so the screen beneath cannot be
    // used while the overlay shows. The interaction source is remembered so that recompositions
    // reuse it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.2f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        // scale and alpha come before background, so the circle is drawn transformed while its 80
        // dp layout size stays fixed. color is an ARGB int.
        Box(
            modifier = Modifier
                .size(80.dp)
                .scale(scale)
                .alpha(fade)
                .background(Color(color), CircleShape),
        )
    }
}
