/*
 * Index-to-key adapter for the lazy list: invoke(i) returns mapper applied to filterList.get(i),
 * so keys follow the list's current order. List.get throws for out-of-range indexes.
 */
package app.filters.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexedKeyMapper extends Lambda implements Function1 {
    final Function1 mapper;
    final List filterList;

    public IndexedKeyMapper(Function1 mapper, List filterList) {
        super(1);
        this.mapper = mapper;
        this.filterList = filterList;
    }

    public final Object invoke(int index) {
        return mapper.invoke(filterList.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
