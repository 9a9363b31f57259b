/*
 * Room type converters that turn nullable lists into JSON text and back with one Gson instance.
 * Null stays null in both directions, so a missing list is stored as SQL NULL rather than as an
 * empty array.
 */
package app.ad

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a container's lists (panels, sharing options) as JSON text. */
class ContainerConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromPanels(panels: List<AdState.Panel>?): String? = panels?.let { gson.toJson(it) }

    @TypeConverter
    fun toPanels(json: String?): List<AdState.Panel>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<AdState.Panel>>() {}.type) }

    @TypeConverter
    fun fromStrings(values: List<String>?): String? = values?.let { gson.toJson(it) }

    @TypeConverter
    fun toStrings(json: String?): List<String>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
