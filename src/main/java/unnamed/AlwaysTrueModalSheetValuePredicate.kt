/*
 * A predicate that accepts every ModalBottomSheetValue by returning true.
 */
package unnamed

import androidx.compose.material.ModalBottomSheetValue

import kotlin.jvm.internal.Lambda

object AlwaysTrueModalSheetValuePredicate : Lambda<Boolean>(1), (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue) = true
}
