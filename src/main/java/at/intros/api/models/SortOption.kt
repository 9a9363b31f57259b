/*
 * Describes one sort choice for a list as Gson reads it, plus two shared companion instances for
 * sorting by name and by group.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * A way to sort a list. The option without a key is the default, sorting by name; the group option
 * sorts by the groups in [groupSortIds].
 */
data class SortOption @JvmOverloads constructor(
    @SerializedName("id") val id: String = "",
    @SerializedName("key") val key: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("order") val order: Int = 0,
) {
    /** Group ids in sort order; set on [groupSortOption] from the list url. */
    var groupSortIds: List<Long> = emptyList()

    companion object {
        val nameSortOption = SortOption("id_name", null, "Name")

        // This is one shared instance, so groupSortIds set on it is seen by every holder of
        // groupSortOption; the name option above leaves key null.
        val groupSortOption = SortOption("id_group", "group", "Group")
    }
}
