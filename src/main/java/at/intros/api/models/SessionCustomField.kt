/*
 * Holds one labelled session field whose JSON value comes in several shapes. Gson sends only the
 * value property through ValueDeserializer, which picks the Kotlin shape from the kind of JSON
 * element it gets.
 */
package at.intros.api.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A custom field of a session. [value] is a String (free text), a list of Strings (predefined
 * values) or a list of [SessionLinkCustomField] (links).
 */
data class SessionCustomField(
    @SerializedName("label") val label: String? = null,
    @JsonAdapter(ValueDeserializer::class)
    @SerializedName("value") val value: Any? = null,
) : Serializable {
    /** Reads [value] in the shapes above: the lists as ArrayLists, a list's objects as links. */
    class ValueDeserializer : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? = when {
            json.isJsonArray -> json.asJsonArray.mapTo(ArrayList<Any>()) {
                // Each element is judged on its own, so a mixed array such as ["a", {"url": "x"}]
                // gives a String followed by a link.
                if (it.isJsonObject) context.deserialize<SessionLinkCustomField>(it, SessionLinkCustomField::class.java) else it.asString
            }
            // A number or boolean comes back as its text, so 42 becomes "42"; an object value
            // becomes null.
            json.isJsonPrimitive -> json.asString
            else -> null
        }
    }
}
