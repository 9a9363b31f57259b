/*
 * Wraps a backend filter definition: it exposes the filter's name and key under the names callers
 * use, and tests its type and key against fixed strings that match only exactly and in lower case.
 * With key "track" and name "Track", toFilter gives SortOption("id_temp_track", "track", "Track");
 * a null key makes the id "id_temp_null".
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * A top-level filter (for example "Track" or "Date") with its values. [label] and [value] are the
 * filter's name and key; callers read them as [name] and [key].
 */
data class RootFilterValue(
    @SerializedName("name") val label: String? = null,
    @SerializedName("key") val value: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("values") val values: MutableList<FilterValue>? = null,
    @SerializedName("is_default_filter") val isDefaultFilter: Boolean = false,
) {
    val key: String? get() = value

    val name: String? get() = label

    val isFilterTypeTree: Boolean get() = type == "tree"

    val isKeyDateStart: Boolean get() = key == "date_start"

    val isScheduleFilterType: Boolean get() = type == "schedule_filters"

    /** The sort option that sorts by this filter. */
    fun toFilter(): SortOption = SortOption("id_temp_$key", key, name)
}
