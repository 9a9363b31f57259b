/*
 * Turns a JSON object into a Translation, reading from a nested "data" object when there is one
 * and otherwise from the root. Each string value has literal backslash-n pairs turned into
 * newlines and is then run through TeamRepository.formatText. Values that are not strings are
 * dropped. parseTranslation builds a new Translation from the cleaned values with Gson.
 * mergeTranslation instead writes them by reflection into an existing Translation and returns that
 * same instance. Both also pass the full key-to-text map to the Translation.
 */
package com.zenredor.data.model

import android.util.Log
import com.google.gson.Gson
import repository.TeamRepository
import org.json.JSONException
import org.json.JSONObject

object Parser {

    fun mergeTranslation(json: JSONObject, oldTranslation: Translation): Translation {
        // Translations may be wrapped in a "data" object; fall back to the root otherwise
        var objectToParse: JSONObject = json
        try{
            // getJSONObject throws JSONException when "data" is missing or is not an object, so
            // the root stays in use.
            objectToParse = json.getJSONObject("data")
        } catch (ignored: JSONException) {}

        val originalValuesJson = JSONObject()
        val translationMap: HashMap<String, String> = hashMapOf()
        val keys = objectToParse.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Numbers, booleans, arrays and nested objects are skipped, so they never reach the
            // fields or the map.
            if (objectToParse[key] is String) {
                // For example, the text a\nb, written with a real backslash, becomes two lines
                // before formatText runs.
                val translation = TeamRepository.formatText(objectToParse[key].toString()
                    .replace("\\n", "\n"))
                originalValuesJson.put(key, translation)
                translationMap[key] = translation
            }
        }

        // Copy each received value onto the matching field of the existing translation
        val originalValuesJsonKeys = originalValuesJson.keys()
        while (originalValuesJsonKeys.hasNext()) {
            val key = originalValuesJsonKeys.next()
            try {
                // getDeclaredField only sees fields declared on the runtime class itself. A key
                // with no matching field is logged and skipped, but it stays in translationMap.
                val field = oldTranslation::class.java.getDeclaredField(key)
                field.isAccessible = true
                field.set(oldTranslation, originalValuesJson.getString(key))
            } catch (e: Exception) {
                Log.e("TRANSLATIONS", "Key received in client translation if not found in Translation object")
            }
        }
        // This receives every string key, including keys that matched no field.
        oldTranslation.addTranslationMap(translationMap)
        return oldTranslation
    }


    fun parseTranslation(json: JSONObject): Translation {
        // Translations may be wrapped in a "data" object; fall back to the root otherwise
        var objectToParse: JSONObject = json
        try{
            objectToParse = json.getJSONObject("data")
        } catch (ignored: JSONException) {}

        val originalValuesJson = JSONObject()
        val translationMap: HashMap<String, String> = hashMapOf()
        val keys = objectToParse.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (objectToParse[key] is String) {
                val translation = TeamRepository.formatText(objectToParse[key].toString()
                    .replace("\\n", "\n"))
                originalValuesJson.put(key, translation)
                translationMap[key] = translation
            }
        }

        // Gson fills fields whose names match the keys and ignores any keys that match no field.
        val translationObject =
            Gson().fromJson(originalValuesJson.toString(), Translation::class.java) as Translation
        translationObject.setTranslationMap(translationMap)
        return translationObject
    }
}
