/*
 * Supplies the AnimatedContent transition for the filters screen, chosen by comparing the depth of
 * the target and initial FiltersScreenState. A single shared instance is passed as the
 * transitionSpec in FiltersScreenContentKt.
 */
package app.filters.ui;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.TweenSpec;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ContentTransformSpec extends Lambda implements Function1 {
  /**
   * Holds no state, so one instance serves every AnimatedContent call.
   */
  public static final ContentTransformSpec INSTANCE = new ContentTransformSpec();

  ContentTransformSpec() {
    super(1);
  }

  /**
   * Called once per state change with the scope holding both states. Only a strictly greater
   * target depth takes the first branch, so equal depths use the second.
   */
  public final ContentTransform invoke(AnimatedContentTransitionScope $this$AnimatedContent) {
    Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
    ContentTransform transform;

    // The slide direction follows the depth order of the two states
    if (((FiltersScreenState) $this$AnimatedContent.getTargetState()).depth() > ((FiltersScreenState) $this$AnimatedContent.getInitialState()).depth()) {
      // Moving deeper slides the incoming content using the left direction with ease-in-out cubic
      // easing. The outgoing content fades to 0 alpha over the same 450 length.
      TweenSpec slideSpec = FilterComposeBridge.tween(450, 0, EasingFunctionsKt.getEaseInOutCubic(), 2, null);
      transform = AnimatedContentKt.togetherWith(FilterComposeBridge.slideIntoContainer($this$AnimatedContent, FilterComposeBridge.slideDirectionLeft(), slideSpec, null, 4, null), FilterComposeBridge.fadeOut(FilterComposeBridge.tween(450, 0, null, 6, null), 0.0F, 2, null));
    } else {
      // Moving back or to an equal depth slides using the right direction with ease-out cubic
      // easing. The fade-out of the outgoing content stays the same.
      TweenSpec slideSpec = FilterComposeBridge.tween(450, 0, EasingFunctionsKt.getEaseOutCubic(), 2, null);
      transform = AnimatedContentKt.togetherWith(FilterComposeBridge.slideIntoContainer($this$AnimatedContent, FilterComposeBridge.slideDirectionRight(), slideSpec, null, 4, null), FilterComposeBridge.fadeOut(FilterComposeBridge.tween(450, 0, null, 6, null), 0.0F, 2, null));
    }

    return transform;
  }

  @Override
  public Object invoke(Object o) {
    // Generic Function1 entry used by Compose. It casts the untyped argument, so anything other
    // than an AnimatedContentTransitionScope throws ClassCastException.
    return invoke((AnimatedContentTransitionScope) o);
  }

}
