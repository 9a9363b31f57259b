package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * One value of a filter: [value] is shown and stored, [valueId] names a subtree, and a value whose
 * [isLeaf] is false opens that subtree (null counts as a leaf).
 */
data class FilterValue(
    @SerializedName("value") val value: String? = null,
    @SerializedName("value_id") val valueId: String = "",
    @SerializedName("is_leaf") val isLeaf: Boolean? = null,
)
