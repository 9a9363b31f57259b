package app.nativelist2;

import at.intros.api.models.RootFilterValue;
import at.intros.api.models.SortOption;

import kotlin.jvm.internal.Intrinsics;

public abstract class SortOptionMapper {

    public final static SortOption toSortOption(RootFilterValue filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        // The first argument is "id_temp_" plus the filter key, followed by the key and the name.
        // The order is 0.
        return new SortOption("id_temp_" + filter.getKey(), filter.getKey(), filter.getName(), 0);
    }
}
