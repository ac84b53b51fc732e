/*
 * Holds a kind selector, two untyped arguments, a boolean and a changed bitmask, and is called as
 * a composable lambda with a Composer. When called, it casts the arguments to the types the chosen
 * composable expects and calls that composable. The three constructors differ only in parameter
 * order, except the SortedMap one, which fixes kind 3. The kind must agree with the argument types
 * given at construction, because the casts only run at composition time and a mismatch throws
 * ClassCastException there.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.text.style.ResolvedTextDirection
import com.vallelia.ajio.bonanza.composable.main.BottomLoginSignUpView
import com.vallelia.ajio.bonanza.composable.main.CouponSelectionCheckboxAndPrice
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.ExpandableContent
import com.vallelia.ajio.myaccount.order.compose.composable.main.CancellationNotPossibleBottomSheet
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderBottomDetails
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderStatusView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import java.util.SortedMap
import kotlin.jvm.internal.Lambda

/**
 * Recomposes one of several composables, chosen by [kind], with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class ComposableSlot2 : Lambda<Unit>, (Composer, Int) -> Unit {
    /**
     * Values 0 to 5 select their own branches. Any other value, negative or larger, falls through
     * to OrderStatusView.
     */
    val kind: Int
    /**
     * What first and second must hold depends on kind. For example, kind 1 needs an ICoupon and a
     * (Boolean) -> Unit, kind 4 needs two () -> Unit callbacks, and kind 5 needs two Strings.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean
    /**
     * Captured once at construction. Every branch sets its lowest bit before passing it through
     * updateChangedFlags.
     */
    val changed: Int

    constructor(first: Any?, second: Any?, flag: Boolean, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
        this.changed = changed
    }

    /**
     * Used for ExpandableContent. The click callback goes into second, which matches the cast in
     * branch 3.
     */
    constructor(map: SortedMap<*, *>, flag: Boolean, onClick: Function1<*, *>, changed: Int) : super(2) {
        this.kind = 3
        this.first = map
        this.flag = flag
        this.second = onClick
        this.changed = changed
    }

    /**
     * Stores the same fields as the first constructor. Only the argument order differs, and that
     * order does not change which branch runs.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.changed = changed
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // Where flag goes in the call depends on the branch: it is the first argument for
            // kinds 0 to 2, the second for kind 3, and the third for kind 4 and above.
            0 -> TextFieldSelectionHandle(flag, first as ResolvedTextDirection, second as TextFieldSelectionManager,
                composer, updateChangedFlags(changed or 1))
            1 -> CouponSelectionCheckboxAndPrice(flag, first as ICoupon, second as (Boolean) -> Unit, composer,
                updateChangedFlags(changed or 1))
            2 -> BottomLoginSignUpView(flag, first as String, second as () -> Unit, composer,
                updateChangedFlags(changed or 1))
            3 -> ExpandableContent(first as SortedMap<String, *>, flag, second as (String) -> Unit, composer,
                updateChangedFlags(changed or 1))
            4 -> CancellationNotPossibleBottomSheet(first as () -> Unit, second as () -> Unit, flag, composer,
                updateChangedFlags(changed or 1))
            5 -> OrderBottomDetails(first as String, second as String, flag, composer,
                updateChangedFlags(changed or 1))
            else -> OrderStatusView(first as NewOrderDetailsViewModel, second as String, flag, composer,
                updateChangedFlags(changed or 1))
        }
    }
}
