package at.intros.api.models.cpf

import com.google.gson.annotations.SerializedName

/**
 * One option (or user-typed entry) of a custom profile field. The app builds a typed entry as
 * CpfDataValue(-1, 1, text).
 */
data class CpfDataValue(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("user_defined") val userDefined: Int = 0,
    @SerializedName("value") val value: String? = null,
) {
    /** The value, for the Kotlin callers that call the getter by name. */
    @JvmName("value")
    fun getValue(): String? = value
}
