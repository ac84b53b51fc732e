/*
 * A function object that sets a vector group's translationY; the file-level Suppress annotation
 * lets it reach GroupComponent's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

internal object GroupTranslationYSetter : (GroupComponent, Float) -> Unit {
    override operator fun invoke(group: GroupComponent, translation: Float) {
        group.translationY = translation
    }
}
