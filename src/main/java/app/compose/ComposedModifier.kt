package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo

fun Modifier.composed(
    inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo,
    factory: @Composable Modifier.() -> Modifier
): Modifier = this.then(ComposedModifier(inspectorInfo, factory))

/** The element that [composed] adds; [materialize] replaces it with what its factory makes. */
class ComposedModifier(
    inspectorInfo: InspectorInfo.() -> Unit,
    val factory: @Composable Modifier.() -> Modifier
) : Modifier.Element, InspectorValueInfo(inspectorInfo)

/**
 * Replaces every [ComposedModifier] in [modifier] with the result of its factory applied on
 * [Modifier.Companion], recursively.
 *
 * A modifier without any [ComposedModifier] is returned unchanged.
 */
fun Composer.materialize(modifier: Modifier): Modifier {
    // Returning early avoids opening a group when nothing needs composing.
    if (modifier.all(NotComposedPredicate)) return modifier
    // The group keeps the slots written by the factories separate from the caller's own, so they
    // stay stable across recompositions.
    startReplaceableGroup(1219399079)
    val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        var newElement: Modifier = element
        if (element is ComposedModifier) {
            // The composable factory is called through its compiled form, with the composer and a
            // changed mask of zero.
            @Suppress("UNCHECKED_CAST")
            val factory = element.factory as Modifier.(Composer, Int) -> Modifier
            val composedModifier = factory(Modifier, this, 0)
            // A factory may itself return composed modifiers, so its result is materialized again.
            newElement = materialize(composedModifier)
        }
        acc.then(newElement)
    }
    endReplaceableGroup()
    return result
}
