/*
 * Wraps the selectedChildrenCount callback so the paged filter list can ask for a per-item label.
 * The generic invoke casts to FilterValue and delegates to toLabel.
 */
package app.filters.ui;

import at.intros.api.models.FilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterLabelMapper extends Lambda implements Function1 {
  final Function1<? super FilterValue, String> mapper;

  FilterLabelMapper(Function1<? super FilterValue, String> function1) {
    super(1);
    this.mapper = function1;
  }

  @Override
  public Object invoke(Object obj) {
    return toLabel((FilterValue) obj);
  }

  /**
   * Null input fails the parameter check first. The callback's result is cast to String, and a
   * null result passes through as null.
   */
  public final String toLabel(FilterValue filterValue) {
    Intrinsics.checkNotNullParameter(filterValue, "filterValue");
    return (String) this.mapper.invoke(filterValue);
  }
}
