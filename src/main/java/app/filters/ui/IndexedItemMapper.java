/*
 * Turns an item function into an index function over filterList: invoke(i) applies mapper to
 * filterList.get(i), and an index outside the list throws from List.get. The lazy list uses it for
 * content types.
 */
package app.filters.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexedItemMapper extends Lambda implements Function1 {
    final Function1 mapper;
    final List filterList;

    public IndexedItemMapper(Function1 mapper, List filterList) {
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
