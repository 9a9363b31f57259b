/*
 * Two 36 dp status strips for network state, each a centered white icon with white bold 15 sp text
 * drawn by CompoundDrawableText. ConnectionBackBlock starts visible and, through a LaunchedEffect
 * inside its animated content, fades itself out after a delay. NoConnectionBlock has no visibility
 * state and stays on screen for as long as the caller composes it.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenredor.App
import com.zenredor.R
import kotlinx.coroutines.delay

@Composable
fun ConnectionBackBlock(modifier: Modifier, connectionBackText: String) {
  // Starts true and only the effect below ever changes it. Because it is remembered, once hidden
  // the strip returns only if this composable leaves and re-enters composition.
  var visible by remember { mutableStateOf(true) }

  // The caller's modifier is applied here and again to the Row, with the fixed height and full
  // width added at this outer level.
  AnimatedVisibility(
      visible = visible,
      modifier = modifier
        .height(36.dp)
        .fillMaxWidth(),
      exit = fadeOut()
  ) {
    Row(
        modifier = modifier
            .background(colorResource(id = R.color.top_connection_back))
            .fillMaxSize()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
      CompoundDrawableText(
          modifier = Modifier.wrapContentWidth().wrapContentHeight(),
          icon = R.drawable.ic_noficon,
          iconColor = Color.White,
          text = connectionBackText,
          style = TextStyle(
              color = Color.White,
              fontSize = 15.sp,
              fontFamily = FontFamily(App.instance.latoBold),
              textAlign = TextAlign.Center,
          )
      )

      // Hide the block two seconds after it is shown
      LaunchedEffect(Unit) {
        // The delay is in milliseconds. The effect, keyed on Unit, runs once when the content
        // first composes and is cancelled if that content leaves composition before it fires.
        delay(2000)
        // Setting false starts the fadeOut exit, after which AnimatedVisibility removes the Row,
        // and this effect with it, from composition.
        visible = false
      }
    }
  }
}

@Composable
fun NoConnectionBlock(modifier: Modifier, noConnectionText: String) {
  // Here the Row itself carries the height, whereas in ConnectionBackBlock the animated wrapper
  // sets it.
  Row(
      modifier = modifier
          .background(colorResource(id = R.color.top_no_connection))
          .height(36.dp)
          .fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
  ) {
    // Uses the same text styling as the back-online strip. Only the background color and the icon
    // differ.
    CompoundDrawableText(
        modifier = Modifier.wrapContentWidth().wrapContentHeight(),
        icon = R.drawable.ic_no_connection,
        iconColor = Color.White,
        text = noConnectionText,
        style = TextStyle(
            color = Color.White,
            fontSize = 15.sp,
            fontFamily = FontFamily(App.instance.latoBold),
            textAlign = TextAlign.Center,
        )
    )
  }
}
