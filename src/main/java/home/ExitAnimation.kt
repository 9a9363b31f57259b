/*
 * Two constants with no data; the enum only names the leaving side.
 */
package home

/** The side the screen below slides out to when MainFragmentActivity pushes a new one. */
enum class ExitAnimation {
    ExitRight,
    ExitBottom,
}
