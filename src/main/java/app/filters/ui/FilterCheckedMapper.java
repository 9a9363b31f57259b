/*
 * Wraps the caller's isFilterChecked callback as a remembered Function1 for the paged filter list.
 * The generic invoke casts to FilterValue and delegates to isChecked.
 */
package app.filters.ui;

import at.intros.api.models.FilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterCheckedMapper extends Lambda implements Function1 {
  final Function1<? super FilterValue, Boolean> mapper;

  FilterCheckedMapper(Function1<? super FilterValue, Boolean> function1) {
    super(1);
    this.mapper = function1;
  }

  @Override
  public Object invoke(Object obj) {
    return isChecked((FilterValue) obj);
  }

  /**
   * A null value fails the Kotlin parameter check before the wrapped callback runs. Otherwise the
   * callback's Boolean is returned unchanged.
   */
  public final Boolean isChecked(FilterValue filterValue) {
    Intrinsics.checkNotNullParameter(filterValue, "filterValue");
    return this.mapper.invoke(filterValue);
  }
}
