@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

/**
 * Sets a vector group's translationX as a reusable function object that takes the group and the
 * value.
 */
object TranslationXSetter : (GroupComponent, Float) -> Unit {

    override fun invoke(group: GroupComponent, translationX: Float) {
        group.translationX = translationX
    }

}
