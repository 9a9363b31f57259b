/*
 * Two constants with no fields; neither carries the cause of an error.
 */
package model

/** How loading the application data ended; the launcher goes on after either. */
enum class LoadStatus {
    SUCCESS,
    ERROR,
}
