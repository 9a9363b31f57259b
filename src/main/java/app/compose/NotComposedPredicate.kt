/*
 * Lets Modifier.all detect whether any element still needs materializing.
 */
package app.compose

import androidx.compose.ui.Modifier

object NotComposedPredicate : (Modifier.Element) -> Boolean {
    override fun invoke(element: Modifier.Element): Boolean = element !is ComposedModifier
}
