/*
 * A Room converter pair that turns a string map into Gson JSON text and back. A null value passes
 * through as null in both directions.
 */
package app.sync.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a map of strings as a JSON object in one text column. */
class StringMapConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromMap(map: Map<String, String>?): String? = map?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken keeps the generic map type at runtime, so Gson reads string keys and
     * values.
     */
    @TypeConverter
    fun toMap(json: String?): Map<String, String>? =
        json?.let { gson.fromJson(it, object : TypeToken<Map<String, String>>() {}.type) }
}
