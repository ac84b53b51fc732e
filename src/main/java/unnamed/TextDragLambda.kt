package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.jvm.internal.Lambda

/** Forwards the drag delta of a pointer change to the [TextDragObserver]. */
internal class TextDragLambda(private val adapter: TextDragObserver, private val index: Int) : Lambda<Unit>(2), Function2<PointerInputChange, Offset, Unit> {

	override fun invoke(p1: PointerInputChange, p2: Offset) {
		when (index) {
			// Both branches forward only the offset delta; the pointer change is never read or
			// consumed here.
			0 -> adapter.onDrag(p2)
			else -> adapter.onDrag(p2)
		}
	}
}
