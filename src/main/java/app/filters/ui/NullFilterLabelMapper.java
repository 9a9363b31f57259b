/*
 * A shared label mapper for the search results list that turns every filter value into a null
 * label, so no count label is produced.
 */
package app.filters.ui;

import at.intros.api.models.FilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NullFilterLabelMapper extends Lambda implements Function1 {
  public static final NullFilterLabelMapper INSTANCE = new NullFilterLabelMapper();

  NullFilterLabelMapper() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    return toLabel((FilterValue) obj);
  }

  /**
   * A null argument still fails the parameter check. Any non-null value returns null.
   */
  public final String toLabel(FilterValue filterValue) {
    Intrinsics.checkNotNullParameter(filterValue, "<anonymous parameter 0>");
    return null;
  }
}
