/*
 * Packs the arguments of one of six composable calls into a single Function2<Composer, Int, Unit>,
 * so that call can be run again later with a new Composer. Each secondary constructor maps its
 * named parameters onto the generic receiver, first-to-sixth, firstInt and secondInt slots, and
 * either fixes the variant number or takes it as a parameter. invoke switches on that number,
 * casts the slots back to the types the chosen call expects, and forwards them. Each variant uses
 * its own slot order, so change a constructor and its branch in invoke together.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.BrandPageViewState
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.BrandsContentView
import com.vallelia.ajio.fleek.ui.composable.video_component.AutoPlayVideoExploreBrands
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.fleek.viewmodel.SharedFleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import kotlin.jvm.internal.Lambda

/**
 * Holds the variant tag and the untyped argument slots; the private primary constructor is reached
 * here only through the four secondary constructors below.
 */
class ComposeSlotLambda private constructor(
    val variant: Int,
    val receiver: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val firstInt: Int,
    val secondInt: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; the stored firstInt or secondInt supplies the flags
     * that are passed on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any variant other than 0 to 4, negatives included, takes the AutoPlayVideoExploreBrands
        // branch, which treats firstInt as a plain argument and secondInt as the flags.
        when (variant) {
            // Variants 0 and 1 differ only in the scope type the receiver is cast to; bit 0 of the
            // stored flags is set before forwarding, so 6 becomes 7 and 7 stays 7, while secondInt
            // passes through unchanged.
            0 -> (receiver as RowScope).AnimatedVisibility(
                first as MutableTransitionState<Boolean>,
                second as Modifier,
                third as EnterTransition,
                fourth as ExitTransition,
                fifth as String,
                sixth as Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
                composer,
                firstInt or 1,
                secondInt
            )
            1 -> (receiver as ColumnScope).AnimatedVisibility(
                first as MutableTransitionState<Boolean>,
                second as Modifier,
                third as EnterTransition,
                fourth as ExitTransition,
                fifth as String,
                sixth as Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
                composer,
                firstInt or 1,
                secondInt
            )
            // Variants 2 and 3 pass the modifier held in second ahead of the first slot lambda
            // held in first, and send the flags through updateChangedFlags after setting bit 0.
            2 -> (receiver as SwipeableContentHost).Content(
                second as Modifier,
                first as Function2<Composer, Int, Unit>,
                third as Function2<Composer, Int, Unit>,
                fourth as Function2<Composer, Int, Unit>,
                fifth as Function2<Composer, Int, Unit>,
                sixth as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            3 -> (receiver as SlotLayoutHost).Content(
                second as Modifier,
                first as Function2<Composer, Int, Unit>,
                third as Function2<Composer, Int, Unit>,
                fourth as Function2<Composer, Int, Unit>,
                fifth as Function2<Composer, Int, Unit>,
                sixth as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            // Variant 4 reads fifth (the text) before third (the list), which follows the
            // BrandsContentView parameter order rather than the slot order.
            4 -> BrandsContentView(
                receiver as BrandPageViewState,
                first as FleekViewModel,
                second as NavHostController,
                fifth as String,
                third as SnapshotStateList<Component>,
                fourth as Component,
                sixth as SharedFleekViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            else -> AutoPlayVideoExploreBrands(
                receiver as SnapshotStateList<Component>,
                fifth as String,
                first as LazyListState,
                third as LazyListState,
                second as Modifier,
                firstInt,
                fourth as String,
                sixth as String,
                composer,
                updateChangedFlags(secondInt or 1)
            )
        }
    }

    /**
     * Fixes variant 4; text goes to fifth and list to third, and invoke swaps them back.
     */
    constructor(
        state: BrandPageViewState,
        viewModel: FleekViewModel,
        navController: NavHostController,
        text: String,
        list: SnapshotStateList<Component>,
        component: Component,
        sharedViewModel: SharedFleekViewModel,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        4,
        receiver = state,
        first = viewModel,
        second = navController,
        third = list,
        fourth = component,
        fifth = text,
        sixth = sharedViewModel,
        firstInt = changedFlags,
        secondInt = defaultFlags,
    )

    /**
     * Used for variants 0 and 1; the caller passes the variant, and invoke casts scope to RowScope
     * for 0 and ColumnScope for 1.
     */
    constructor(
        scope: Any?,
        visibleState: MutableTransitionState<*>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: Function3<*, *, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
        variant: Int,
    ) : this(
        variant,
        receiver = scope,
        first = visibleState,
        second = modifier,
        third = enter,
        fourth = exit,
        fifth = label,
        sixth = content,
        firstInt = changedFlags,
        secondInt = defaultFlags,
    )

    /**
     * Used for variants 2 and 3; the modifier is stored in second and the first slot in first, and
     * invoke casts host to SwipeableContentHost for 2 and SlotLayoutHost for 3.
     */
    constructor(
        host: Any?,
        modifier: Modifier,
        firstSlot: Function2<*, *, *>,
        secondSlot: Function2<*, *, *>,
        thirdSlot: Function2<*, *, *>,
        fourthSlot: Function2<*, *, *>,
        fifthSlot: Function2<*, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
        variant: Int,
    ) : this(
        variant,
        receiver = host,
        first = firstSlot,
        second = modifier,
        third = secondSlot,
        fourth = thirdSlot,
        fifth = fourthSlot,
        sixth = fifthSlot,
        firstInt = changedFlags,
        secondInt = defaultFlags,
    )

    /**
     * Fixes variant 5, which takes the else branch; value lands in firstInt and is forwarded as
     * is, while changedFlags lands in secondInt and gets bit 0 set.
     */
    constructor(
        list: SnapshotStateList<Component>,
        text: String,
        listState: LazyListState,
        secondListState: LazyListState,
        modifier: Modifier,
        value: Int,
        firstText: String,
        secondText: String,
        changedFlags: Int,
    ) : this(
        5,
        receiver = list,
        first = listState,
        second = modifier,
        third = secondListState,
        fourth = firstText,
        fifth = text,
        sixth = secondText,
        firstInt = value,
        secondInt = changedFlags,
    )
}
