package unnamed

import androidx.compose.foundation.text.ClickableTextKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Resolves a pointer offset to a text index and reports it only when it differs from the last one.
class ClickableTextOffsetListener(
    val lastOffset: Ref.ObjectRef<Int?>,
    val onOffsetChanged: (Int?) -> Unit,
    val offsetState: MutableState<TextLayoutResult?>
) : Lambda<Unit>(1), Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        val newOffset = ClickableTextKt.`access$ClickableText_03UYbkw$getOffset`(offsetState, offset.packedValue)
        // Equal consecutive results, including two nulls in a row, produce no callback, so the
        // listener fires only when the offset changes.
        if (lastOffset.element != newOffset) {
            lastOffset.element = newOffset
            onOffsetChanged(newOffset)
        }
    }
}
