/*
 * Wraps onRootFilterClicked for the root filter list. The generic invoke casts to RootFilterValue,
 * forwards it through handleClick and returns Unit.
 */
package app.filters.ui;

import kotlin.Unit;

import at.intros.api.models.RootFilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RootFilterClickHandler extends Lambda implements Function1 {
  final Function1<? super RootFilterValue, Unit> handler;

  RootFilterClickHandler(Function1<? super RootFilterValue, Unit> function1) {
    super(1);
    this.handler = function1;
  }

  @Override
  public Object invoke(Object obj) {
    handleClick((RootFilterValue) obj);
    return Unit.INSTANCE;
  }

  /**
   * Null input fails the parameter check, which reports the name "rootFilter". Non-null values go
   * straight to the wrapped callback.
   */
  public final void handleClick(RootFilterValue rootFilterValue) {
    Intrinsics.checkNotNullParameter(rootFilterValue, "rootFilter");
    this.handler.invoke(rootFilterValue);
  }
}
