/*
 * Discards every string passed to it, serving as a do-nothing callback.
 */
package app.lists

object NoOpConsumer : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
