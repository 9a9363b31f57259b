/*
 * Maps a list index to a derived value: it fetches the item at that index and passes it through
 * the mapper.
 */
package com.zenredor.ui.login.eventPicker;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ItemAccessor extends Lambda implements Function1 {
    final Function1 mapper;
    final List items;

    public ItemAccessor(Function1 mapper, List list) {
        super(1);
        this.mapper = mapper;
        this.items = list;
    }

    public final Object getItemAt(int i) {
        return this.mapper.invoke(this.items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; an index outside the list fails in List.get.
        return getItemAt(((Number) obj).intValue());
    }
}
