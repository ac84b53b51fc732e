/*
 * No-argument lambda whose result depends on variant, with each variant reading the given State.
 * Variants 0, 4 and 5 return an Offset: 0 and 4 unpack a stored Offset, while 5 gets the packed
 * value from the magnifier position helper. Variants 1 and 2 return a Boolean from isActive, and
 * variant 3 returns the state's LazyLayoutItemProvider. Any other variant invokes the stored
 * function and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlin.jvm.internal.Lambda

class MultiStateLambda(@JvmField val state: State<*>, @JvmField val variant: Int) : Lambda<Any?>(0), Function0<Any?> {

    fun packedOffset(): Long {
        return when (variant) {
            0 -> (state.value as Offset).packedValue
            4 -> (state.value as Offset).packedValue
            else -> SelectionMagnifierKt.`_access$rememberAnimatedMagnifierPosition$lambda$1`(state)
        }
    }

    override fun invoke(): Any? {
        return when (variant) {
            0 -> Offset(packedOffset())
            1 -> isActive()
            2 -> isActive()
            3 -> state.value as LazyLayoutItemProvider
            4 -> Offset(packedOffset())
            5 -> Offset(packedOffset())
            else -> {
                (state.value as Function0<*>).invoke()
                Unit
            }
        }
    }

    fun isActive(): Boolean {
        return when (variant) {
            1 -> (state.value as Offset).isSpecified
            else -> {
                val value = state.value as ScrollProgressState
                val inProgress: Boolean
                // Variant 2 counts as active while scrolling, while the extra in-progress flag is
                // true, or while a present overscroll effect runs. A null effect gives false.
                if (!value.scrollableState.isScrollInProgress && !(value.inProgressState.value as Boolean)) {
                    val overscrollEffect: OverscrollEffect? = value.overscrollEffect
                    inProgress = overscrollEffect?.isInProgress ?: false
                } else {
                    inProgress = true
                }
                inProgress
            }
        }
    }
}
