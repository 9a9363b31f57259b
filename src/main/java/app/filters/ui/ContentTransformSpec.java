package app.filters.ui;

import R.I_2;
import R.p0_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Chooses the slide direction by comparing the depth of the two states, so going deeper and going
 * back animate in opposite directions.
 */
final class ContentTransformSpec extends Lambda implements Function1 {
  public static final ContentTransformSpec INSTANCE = new ContentTransformSpec();

  ContentTransformSpec() {
    super(1);
  }

  public final Q.i_2 invoke(androidx.compose.animation.d_2 $this$AnimatedContent) {
    Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
    Q.i_2 transform;

    // The slide direction follows the depth order of the two states
    if (((FiltersScreenState) $this$AnimatedContent.e()).depth() > ((FiltersScreenState) $this$AnimatedContent.a()).depth()) {
      p0_2 slideSpec = R.j_2.i(450, 0, I_2.m(), 2, null);
      transform = androidx.compose.animation.a_2.e(androidx.compose.animation.d_2.d($this$AnimatedContent, androidx.compose.animation.d_2.a_2.a.d(), slideSpec, null, 4, null), androidx.compose.animation.g_2.o(R.j_2.i(450, 0, null, 6, null), 0.0F, 2, null));
    } else {
      p0_2 slideSpec = R.j_2.i(450, 0, I_2.n(), 2, null);
      transform = androidx.compose.animation.a_2.e(androidx.compose.animation.d_2.d($this$AnimatedContent, androidx.compose.animation.d_2.a_2.a.c(), slideSpec, null, 4, null), androidx.compose.animation.g_2.o(R.j_2.i(450, 0, null, 6, null), 0.0F, 2, null));
    }

    return transform;
  }

  @Override
  public Object invoke(Object o) {
    return invoke((androidx.compose.animation.d_2) o);
  }

}
