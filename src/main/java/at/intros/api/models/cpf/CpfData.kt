/*
 * Carries the rules of one onboarding profile field: whether it is active and editable, whether it
 * allows free text or several picks, its pick count bounds and its localized names.
 */
package at.intros.api.models.cpf

import com.google.gson.annotations.SerializedName

/**
 * A custom profile field (onboarding metadata). The server sends is_active and can_edit as
 * booleans and the other flags as 0/1 numbers; the callers read them through the functions below.
 */
data class CpfData(
    @SerializedName("metadata_id") private val metadataId: Int = 0,
    @SerializedName("is_active") val isActive: Boolean = false,
    @SerializedName("can_edit") private val editable: Boolean = false,
    @SerializedName("is_freeform") private val freeform: Int = 0,
    @SerializedName("can_pick_multiple") private val canPickMultiple: Int = 0,
    @SerializedName("can_allow_freeform") private val canAllowFreeform: Int = 0,
    @SerializedName("min_cpf_values") private val minCpfValues: Int? = null,
    @SerializedName("max_cpf_values") private val maxCpfValues: Int? = null,
    @SerializedName("locale_to_names_map") private val localeToNamesMap: Map<String, String>? = null,
) {
    /**
     * Defaults to 0 when metadata_id is absent from the JSON.
     */
    fun getMetadataId(): Int = metadataId

    fun canEdit(): Boolean = editable

    /**
     * Returns the raw 0/1 number rather than a Boolean, so callers compare it themselves.
     */
    fun isFreeform(): Int = freeform

    /**
     * Also a raw 0/1 number, as is the next one.
     */
    fun getCanPickMultiple(): Int = canPickMultiple

    fun getCanAllowFreeform(): Int = canAllowFreeform

    /**
     * Null when the JSON has no bound, which is not the same as an explicit 0; the maximum below
     * works the same way.
     */
    fun getMinCpfValues(): Int? = minCpfValues

    fun getMaxCpfValues(): Int? = maxCpfValues

    /** The field's name by locale. */
    fun getLocaleToNamesMap(): Map<String, String>? = localeToNamesMap

    /** Callers only name [CpfDataItem.Record] as a type; no member of it is used. */
    class CpfDataItem {
        class Record
    }
}
