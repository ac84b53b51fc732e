/*
 * Holds six untyped argument slots, a stored changed mask and a kind number, and on invoke casts
 * the slots to the parameter types of one target composable picked by kind, then calls it with the
 * supplied composer. Kinds 0 and 1 pass the stored mask with its lowest bit set; every other kind
 * also passes that value through updateChangedFlags. Any kind other than 0 to 6, including
 * negatives, falls to CustomExpandableView. Callers must therefore fill each slot with the object
 * its kind's branch expects, in that branch's order.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.a
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import com.vallelia.ajio.bonanza.composable.main.MainHeadBottomLinkView
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.BrandPageHeaderWidget
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.BrandPageToolbar
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.ExploreBrandsChooseThemeWidget
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsToolbar
import com.vallelia.ajio.myaccount.order.compose.composable.utils.CustomExpandableView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Component as FeedComponent

/**
 * Re-invokes one of several composables with the captured arguments; [kind] selects which one.
 */
@Suppress("UNCHECKED_CAST")
class ComposableDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Fixes kind 5 and stores the arguments out of order: function2 goes into the second slot and
     * value into the third. The kind 5 branch reads them back as first, third, fourth, fifth,
     * second, sixth, so the widget gets them in this constructor's parameter order. Changing the
     * slot order here or in that branch needs the same change in the other.
     */
    constructor(
        component: Component,
        value: BaseValue,
        function: Function2<*, *, *>,
        function1: Function2<*, *, *>,
        function2: Function1<*, *>,
        function3: Function2<*, *, *>,
        changed: Int,
    ) : this(component, function2, value, function, function1, function3, changed, 5)

    /**
     * The changedFlags argument is ignored and the stored changed value is used instead. An object
     * whose class or function arity does not match its cast fails with ClassCastException only
     * when its branch runs.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            // Kind 0 forwards the transition, the predicate, the modifier, both transitions and
            // the three-argument content lambda, and sends the mask without updateChangedFlags.
            0 -> a(
                first as Transition<Any?>,
                second as (Any?) -> Boolean,
                third as Modifier,
                fourth as EnterTransition,
                fifth as ExitTransition,
                sixth as (Any?, Any?, Any?) -> Unit,
                composer,
                changed or 1,
            )
            // Kind 1 uses the first slot as the lambda itself and hands it the other five slots as
            // plain arguments, in slot order.
            1 -> (first as ComposableLambdaImpl).invoke(second, third, fourth, fifth, sixth, composer, changed or 1)
            // Kind 2 interleaves three strings with three no-argument callbacks; each string slot
            // must hold a non-null String.
            2 -> MainHeadBottomLinkView(
                first as String,
                second as () -> Unit,
                third as String,
                fourth as () -> Unit,
                fifth as String,
                sixth as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
            // Kind 3 needs the list state, the feed component and the view model in the first
            // three slots, followed by one two-argument callback and two no-argument callbacks.
            3 -> BrandPageHeaderWidget(
                first as LazyListState,
                second as FeedComponent,
                third as FleekViewModel,
                fourth as (Any?, Any?) -> Unit,
                fifth as () -> Unit,
                sixth as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
            // Kind 4 accepts a null first slot, because the cast is to a nullable Boolean; the
            // second slot must hold a List.
            4 -> BrandPageToolbar(
                first as Boolean?,
                second as List<Any?>,
                third as FleekViewModel,
                fourth as () -> Unit,
                fifth as () -> Unit,
                sixth as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
            // Kind 5 is the only branch that reads the slots out of order, matching the secondary
            // constructor.
            5 -> ExploreBrandsChooseThemeWidget(
                first as Component,
                third as BaseValue,
                fourth as (Any?, Any?) -> Unit,
                fifth as (Any?, Any?) -> Unit,
                second as (Any?) -> Unit,
                sixth as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
            // Kind 6 takes the order view model, a String, three no-argument callbacks and a
            // two-argument callback.
            6 -> OrderDetailsToolbar(
                first as NewOrderDetailsViewModel,
                second as String,
                third as () -> Unit,
                fourth as () -> Unit,
                fifth as () -> Unit,
                sixth as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
            else -> CustomExpandableView(
                first as (Any?, Any?, Any?, Any?) -> Unit,
                second as (Any?, Any?) -> Unit,
                third as (Any?, Any?) -> Unit,
                fourth as (Any?, Any?) -> Unit,
                fifth as (Any?, Any?) -> Unit,
                sixth as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
