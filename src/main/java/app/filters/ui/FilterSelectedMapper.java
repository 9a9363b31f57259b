/*
 * Wraps isFilterChecked for the search results list. The generic invoke casts to FilterValue and
 * returns whatever isSelected returns.
 */
package app.filters.ui;

import at.intros.api.models.FilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterSelectedMapper extends Lambda implements Function1 {
  final Function1<? super FilterValue, Boolean> mapper;

  FilterSelectedMapper(Function1<? super FilterValue, Boolean> function1) {
    super(1);
    this.mapper = function1;
  }

  @Override
  public Object invoke(Object obj) {
    return isSelected((FilterValue) obj);
  }

  /**
   * Null input fails the parameter check before delegation. The Boolean comes straight from the
   * wrapped callback.
   */
  public final Boolean isSelected(FilterValue filterValue) {
    Intrinsics.checkNotNullParameter(filterValue, "filterValue");
    return this.mapper.invoke(filterValue);
  }
}
