/*
 * Wraps selectedRootChildrenCount so the root filter list can get a label per root. The generic
 * invoke casts to RootFilterValue and delegates to mapToLabel.
 */
package app.filters.ui;

import at.intros.api.models.RootFilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RootFilterLabelMapper extends Lambda implements Function1 {
  final Function1<? super RootFilterValue, String> mapper;

  RootFilterLabelMapper(Function1<? super RootFilterValue, String> function1) {
    super(1);
    this.mapper = function1;
  }

  @Override
  public Object invoke(Object obj) {
    return mapToLabel((RootFilterValue) obj);
  }

  /**
   * Null input fails the parameter check. The callback's result is cast to String, and a null
   * result is returned as null.
   */
  public final String mapToLabel(RootFilterValue rootFilterValue) {
    Intrinsics.checkNotNullParameter(rootFilterValue, "rootFilter");
    return (String) this.mapper.invoke(rootFilterValue);
  }
}
