/*
 * Java holder with one static forwarder that passes a modifier, the no-connection text, the
 * Composer and its changed mask unchanged to the NoConnectionBlock composable, adding no logic.
 */
package app.filters.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls from Kotlin lambdas that hold an explicit Composer (decompiled composable bodies) into
 * composables, which Kotlin itself may call only from a composable context.
 */
public final class FilterComposeCalls {
  private FilterComposeCalls() {
  }

  public static void NoConnectionBlock(Modifier modifier, String noConnectionText, Composer composer, int changed) {
    app.ui.NoConnectionBlockKt.NoConnectionBlock(modifier, noConnectionText, composer, changed);
  }
}
