/*
 * Adds each modifier element it receives to the vector and returns true every time, so a traversal
 * using it visits every element.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

class ModifierElementCollector(
    val vector: MutableVector<Modifier.Element>
) : Function1<Modifier.Element, Boolean> {
    override fun invoke(element: Modifier.Element): Boolean {
        vector.add(element)
        return true
    }
}
