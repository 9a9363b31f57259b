/*
 * Wraps onFilterSelected for the search results list. The generic invoke casts to FilterValue,
 * calls handleValue and returns Unit.
 */
package app.filters.ui;

import kotlin.Unit;

import at.intros.api.models.FilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterValueHandler extends Lambda implements Function1 {
  final Function1<? super FilterValue, Unit> handler;

  FilterValueHandler(Function1<? super FilterValue, Unit> function1) {
    super(1);
    this.handler = function1;
  }

  @Override
  public Object invoke(Object obj) {
    handleValue((FilterValue) obj);
    return Unit.INSTANCE;
  }

  /**
   * Null input fails the parameter check, which reports the name "value". Non-null values go
   * unchanged to the wrapped callback.
   */
  public final void handleValue(FilterValue filterValue) {
    Intrinsics.checkNotNullParameter(filterValue, "value");
    this.handler.invoke(filterValue);
  }
}
