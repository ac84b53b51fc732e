/*
 * Applies one of two sets of accessibility semantics to a receiver, chosen by which public
 * constructor built it. Both constructors pack their arguments into the same seven untyped slots,
 * and invoke casts them back according to kind. Click semantics set the role, click and long-click
 * actions and the disabled state. List semantics set key lookup, one scroll axis range, scroll
 * actions and collection info.
 */
package unnamed

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.verticalScrollAxisRange

/**
 * Kind 0 applies clickable semantics, kind 1 applies scrollable list semantics;
 * [enabled] holds the vertical orientation flag for kind 1.
 */
class SemanticsApplier private constructor(
    private val kind: Int,
    private val value: Any?,
    private val payload: Any?,
    private val secondary: Any?,
    private val callback: Function<*>?,
    private val enabled: Boolean,
    private val extra: Any?,
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * List semantics store the key mapper in value, the axis range in payload, the scrollBy
     * handler in secondary, the scrollToIndex handler in callback, the orientation in enabled and
     * collection info in extra. Because invoke casts the handlers to function types, they must
     * implement those types or the cast throws.
     */
    constructor(
        keyIndexMapper: KeyIndexMapper,
        isVertical: Boolean,
        scrollAxisRange: ScrollAxisRange,
        scrollByHandler: ScrollByHandler?,
        scrollToIndexHandler: ScrollToIndexHandler?,
        collectionInfo: CollectionInfo,
    ) : this(1, keyIndexMapper, scrollAxisRange, scrollByHandler, scrollToIndexHandler, isVertical, collectionInfo)

    /**
     * Click semantics store the role in value, the click label in payload, the long-click label in
     * secondary, the long-click lambda in callback and the click lambda in extra.
     */
    constructor(
        role: Role?,
        onClickLabel: String?,
        onLongClick: (() -> Unit)?,
        onLongClickLabel: String?,
        enabled: Boolean,
        onClick: () -> Unit,
    ) : this(0, role, onClickLabel, onLongClickLabel, onLongClick, enabled, onClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                val role = value as Role?
                if (role != null) {
                    receiver.role = role
                }
                // The click action is always registered with the click label. A null role or a
                // null long-click lambda leaves that property unset.
                receiver.onClick(payload as String?, ClickAction(extra as () -> Unit, 0))
                val onLongClick = callback as (() -> Unit)?
                if (onLongClick != null) {
                    receiver.onLongClick(secondary as String?, ClickAction(onLongClick, 1))
                }
                // The node is marked disabled only when enabled is false.
                if (!enabled) {
                    receiver.disabled()
                }
            }
            else -> {
                receiver.indexForKey(value as (Any) -> Int)
                // Here enabled carries the vertical flag. True sets only the vertical range and
                // false sets only the horizontal one.
                if (enabled) {
                    receiver.verticalScrollAxisRange = payload as ScrollAxisRange
                } else {
                    receiver.horizontalScrollAxisRange = payload as ScrollAxisRange
                }
                val scrollBy = secondary as ((Float, Float) -> Boolean)?
                if (scrollBy != null) {
                    receiver.scrollBy(action = scrollBy)
                }
                val scrollToIndex = callback as ((Int) -> Boolean)?
                if (scrollToIndex != null) {
                    receiver.scrollToIndex(action = scrollToIndex)
                }
                // Collection info is always set for list semantics, so extra must not be null in
                // this kind.
                receiver.collectionInfo = extra as CollectionInfo
            }
        }
    }
}
