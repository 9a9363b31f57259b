/*
 * Decodes references in one left-to-right pass, so decoded text is not scanned again. Example:
 * "&amp;lt;" becomes "&lt;", not "<".
 */
package repository

/** Text as the backend sends it, with its HTML character references decoded. */
object TeamRepository {
    /**
     * Named references outside this list, such as &copy;, do not match and stay as written.
     */
    private val reference = Regex("&(#[0-9]+|#[xX][0-9a-fA-F]+|amp|lt|gt|quot|apos|nbsp);")

    @JvmStatic
    fun formatText(text: String): String = reference.replace(text) {
        when (val name = it.groupValues[1]) {
            "amp" -> "&"
            "lt" -> "<"
            "gt" -> ">"
            "quot" -> "\""
            "apos" -> "'"
            "nbsp" -> "\u00a0"
            else -> {
                // Example: for "&#x41;" the name is "#x41", name[1] is 'x' and "41" in base 16
                // gives 65, which is "A". "&#65;" drops only the '#' and also gives 65.
                val code = if (name[1] == 'x' || name[1] == 'X') name.substring(2).toInt(16) else name.substring(1).toInt()
                String(Character.toChars(code))
            }
        }
    }
}
