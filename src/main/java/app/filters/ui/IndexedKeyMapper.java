package app.filters.ui;

import java.util.List;

import kotlin.jvm.functions.l_2;

import kotlin.jvm.internal.q_2;

/**
 * Adapts an item mapper to the index-based key lambda the lazy list expects, looking up filterList
 * by index.
 */
public final class IndexedKeyMapper extends q_2 implements l_2 {
    final l_2 mapper;
    final List filterList;

    public IndexedKeyMapper(l_2 mapper, List filterList) {
        super(1);
        this.mapper = mapper;
        this.filterList = filterList;
    }

    /**
     * Index must be within filterList; the list is read at call time, so it must not shrink
     * between sizing and lookup.
     */
    public final Object invoke(int index) {
        return mapper.invoke(filterList.get(index));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
