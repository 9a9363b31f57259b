package app.filters.ui;

import at.intros.api.models.FilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// List key of a filter value: its value, or its hash code when it has none, followed by the path.
final class FilterValueKeyFunction extends Lambda implements Function1 {
    final String suffix;

    FilterValueKeyFunction(String suffix) {
        super(1);
        this.suffix = suffix;
    }

    /**
     * The key combines the value with the path. For example, value 42 and path "/a" give "42/a",
     * which keeps keys distinct between lists that share values.
     */
    public final Object itemKey(FilterValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object value = it.getValue();
        // When the value is missing, the key falls back to the object's hash code, so it is only
        // as stable as that hash.
        if (value == null) {
            value = Integer.valueOf(it.hashCode());
        }
        String suffix = this.suffix;
        return value + suffix;
    }

    @Override
    public Object invoke(Object p1) {
        return itemKey((FilterValue) p1);
    }
}
