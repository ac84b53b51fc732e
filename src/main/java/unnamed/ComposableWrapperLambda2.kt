/*
 * Packs the arguments of one of five composable calls into a single Function2<Composer, Int,
 * Unit>, so the call can be replayed later with a Composer. Each constructor stores a kind tag and
 * spreads its arguments over shared slots: one Boolean, the Int fields flags and extraFlags, and
 * five untyped Any? slots. invoke switches on kind, casts each slot back to the type its
 * constructor stored, and calls the matching function with the given Composer. Which slot a value
 * lands in differs per constructor, so a constructor and its invoke branch must be changed
 * together.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.CheckboxColors
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.CollapsedContent
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import com.vallelia.ajio.myaccount.order.compose.composable.utils.CustomBottomSheetView
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import com.vallelia.ajio.utility.SaleUtil

class ComposableWrapperLambda2 : Function2<Composer, Int, Unit> {
    /**
     * Selects the call made in invoke: 0 to 3 have their own branches, while 4 and any other value
     * reach the else branch.
     */
    private var kind: Int = 0;
    /**
     * The five Any? slots hold different argument types per kind, and invoke casts them back, so a
     * value stored in the wrong slot throws ClassCastException only when invoke runs.
     */
    private var first: Any? = null
    private var flag: Boolean = false
    /**
     * Usually the caller's change mask, but for kind 2 it holds text_color instead.
     */
    private var flags: Int = 0
    /**
     * Second change mask, and for kind 2 the only one.
     */
    private var extraFlags: Int = 0;
    private var second: Any? = null
    private var third: Any? = null
    private var fourth: Any? = null
    private var fifth: Any? = null

    constructor(
        visible: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: @Composable() (AnimatedVisibilityScope.() -> Unit),
        changed: Int,
        changed1: Int
    ) : super() {
        // changed and changed1 are the caller's change bitmasks, replayed when the call
        // restarts.
        kind = 0;
        flag = visible
        first = modifier
        second = enter
        third = exit
        fourth = label
        fifth = content
        flags = changed
        extraFlags = changed1
    }


    /**
     * Kind 1 stores the modifier in first and the state in second, the reverse of the parameter
     * order, and invoke reads them back the same way.
     */
    constructor(
        state: ToggleableState,
        onClick: (() -> Unit)?,
        modifier: Modifier,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        colors: CheckboxColors,
        changed: Int,
        changed1: Int
    ) : super() {
        kind = 1;
        second = state
        third = onClick
        first = modifier
        flag = enabled
        fourth = interactionSource
        fifth = colors
        flags = changed
        extraFlags = changed1
    }

    /**
     * Kind 2 takes a single mask: text_color is kept in flags and changed1 in extraFlags, which
     * invoke then treats as the mask.
     */
    constructor(
        navigateToThemeDetails: Subcomponent,
        phase_number: Boolean,
        text_color: Int,
        sectionStripDeals: BaseValue,
        isFleekViewModel: (String) -> FleekViewModel,
        click: (String) -> Unit,
        emit: suspend (Subcomponent) -> Unit,
        changed1: Int,
    ) : super() {
        kind = 2;
        first = navigateToThemeDetails
        flag = phase_number
        flags = text_color
        second = sectionStripDeals
        third = isFleekViewModel
        fourth = click
        fifth = emit
        extraFlags = changed1
    }

    /**
     * Kind 3 puts the three click lambdas in first to third, orderStatus in fourth and the
     * composable onMenuDismiss in fifth.
     */
    constructor(
        onClick: () -> Unit,
        onMenuItemClick: () -> Unit,
        onDeleteClick: () -> Unit,
        onMenuDismiss: @Composable () -> Unit,
        showMenu: Boolean,
        orderStatus: String,
        changed: Int,
        changed1: Int
    ) : super() {
        kind = 3;
        first = onClick
        second = onMenuItemClick
        third = onDeleteClick
        fifth = onMenuDismiss
        flag = showMenu
        fourth = orderStatus
        flags = changed
        extraFlags = changed1
    }


    /**
     * Kind 4 keeps the receiver SaleUtil in first, because invoke calls setListingSaleUI on it,
     * and puts the nullable discount in second.
     */
    constructor(
        saleUtil: SaleUtil,
        mAjioSaleTV: String,
        mDiscountPercentageTV: Float?,
        mBestPriceTV: String,
        priceTV: String,
        enabled: Boolean,
        changed: Int,
        changed1: Int
    ) : super() {
        kind = 4;
        first = saleUtil
        fourth = mAjioSaleTV
        second = mDiscountPercentageTV
        third = mBestPriceTV
        fifth = priceTV
        flag = enabled
        flags = changed
        extraFlags = changed1
    }


    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Rebuilds the stored call for the current kind on the Composer p1, and each branch's
        // casts must match the slots its constructor filled.
        when(kind){
            0 -> {
                // Sets bit 0 of the saved mask before passing it through updateChangedFlags, while
                // extraFlags passes unchanged; for example, a saved flags of 6 becomes 7.
                AnimatedVisibility(
                    flag,
                    first as Modifier,
                    second as EnterTransition,
                    third as ExitTransition,
                    fourth as String,
                    fifth as @Composable() AnimatedVisibilityScope.() -> Unit,
                    p1,
                    updateChangedFlags(flags or 1),
                    extraFlags
                )
            }
            1 -> {
                TriStateCheckbox(
                    second as ToggleableState,
                    third as (() -> Unit)?,
                    first as Modifier,
                    flag,
                    fourth as MutableInteractionSource,
                    fifth as CheckboxColors,
                    p1,
                    updateChangedFlags(flags or 1),
                    extraFlags
                );
            }
            // Here flags goes in as the plain text_color argument, and the or 1 step applies to
            // extraFlags, the only mask.
            2 -> {
                CollapsedContent(
                    first as Subcomponent,
                    flag,
                    flags,
                    second as BaseValue,
                    third as (String) -> FleekViewModel,
                    fourth as (String) -> Unit,
                    fifth as suspend (Subcomponent) -> Unit,
                    p1,
                    updateChangedFlags(extraFlags or 1)
                )
            }
            3 -> {
                CustomBottomSheetView(
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    fifth as @Composable () -> Unit,
                    flag,
                    fourth as String,
                    p1,
                    updateChangedFlags(flags or 1),
                    extraFlags
                )
            }
            else -> {
                (first as SaleUtil).setListingSaleUI(
                    fourth as String,
                    second as Float?,
                    third as String,
                    fifth as String,
                    flag,
                    p1,
                    updateChangedFlags(flags or 1),
                    this.extraFlags);
            }
        }
    }
}
