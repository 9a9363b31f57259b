package app.lists

/** The header letter of a list sorted by name. */
object SortLetter {
    /** The header for a name starting with [letter]: the letter in upper case, so "a" and "A" share one. */
    fun of(letter: String): String = letter.uppercase()
}
