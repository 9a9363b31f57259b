/*
 * Wraps the onFilterSelected callback for the paged filter list. The generic invoke casts to
 * FilterValue, forwards it through handleClick and returns Unit.
 */
package app.filters.ui;

import kotlin.Unit;

import at.intros.api.models.FilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterClickHandler extends Lambda implements Function1 {
  final Function1<? super FilterValue, Unit> handler;

  FilterClickHandler(Function1<? super FilterValue, Unit> function1) {
    super(1);
    this.handler = function1;
  }

  @Override
  public Object invoke(Object obj) {
    handleClick((FilterValue) obj);
    return Unit.INSTANCE;
  }

  /**
   * Null input fails the parameter check before the wrapped callback runs. There is no return
   * value, only the callback's side effects.
   */
  public final void handleClick(FilterValue filterValue) {
    Intrinsics.checkNotNullParameter(filterValue, "filterValue");
    this.handler.invoke(filterValue);
  }
}
