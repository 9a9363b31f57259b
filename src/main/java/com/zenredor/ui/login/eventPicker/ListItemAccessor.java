/*
 * Turns an index into a mapped value by reading that position of the list and applying the mapper
 * to it.
 */
package com.zenredor.ui.login.eventPicker;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ListItemAccessor extends Lambda implements Function1 {
    final Function1 mapper;
    final List items;

    public ListItemAccessor(Function1 mapper, List list) {
        super(1);
        this.mapper = mapper;
        this.items = list;
    }

    public final Object getItemAt(int i) {
        return this.mapper.invoke(this.items.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number is narrowed to int first; an out-of-range index fails inside List.get.
        return getItemAt(((Number) obj).intValue());
    }
}
