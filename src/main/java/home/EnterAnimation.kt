/*
 * Two constants with no data; the enum only names the entering side.
 */
package home

/** The side a screen pushed by MainFragmentActivity slides in from. */
enum class EnterAnimation {
    EnterRight,
    EnterBottom,
}
