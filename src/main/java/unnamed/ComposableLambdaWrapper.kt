/*
 * Holds the arguments of one composable call so that the call can be replayed later as a
 * (Composer, Int) function. The primary constructor stores three object slots, two int slots and a
 * variant code. The secondary constructors reorder their parameters into those slots, and three of
 * them fix the variant. invoke switches on the variant and casts each slot to the callee's
 * parameter type. It passes the ints either as ordinary arguments or as the changed and default
 * flags.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.material.BadgedBox
import androidx.compose.material.BaselinesOffsetColumn
import androidx.compose.material.FadeInFadeOutWithScale
import androidx.compose.material.SnackbarHost
import androidx.compose.material.internal.ExposedDropdownMenuPopup
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LookaheadLayout
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog

import com.vallelia.ajio.bonanza.composable.benefits.BenefitsCard
import com.vallelia.ajio.fleek.ui.composable.home.feed.recommended_brands.RecommendedBrands
import com.vallelia.ajio.fleek.ui.fragment.FragmentContainer
import com.vallelia.ajio.home.category.revamp.compose.composable.CategoryItem
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.myaccount.order.compose.composable.main.ModifiedTextField
import com.vallelia.ajio.pdprefresh.compose.ButtonOutlined
import com.vallelia.ajio.services.data.Home.CMSNavigation

/**
 * Re-invokes one of several composables, chosen by [variant], with the arguments
 * captured when this lambda was created.
 */
class ComposableLambdaWrapper(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val firstInt: Int,
    val secondInt: Int,
    val variant: Int
) : (Composer, Int) -> Unit {

    /**
     * Stores argument in second and content in third, so a callee that reads first, second, third
     * receives modifier, argument, content. The caller supplies the variant.
     */
    constructor(
        modifier: Modifier,
        content: Function2<*, *, *>,
        argument: Any?,
        firstInt: Int,
        secondInt: Int,
        variant: Int
    ) : this(modifier, argument, content, firstInt, secondInt, variant)

    /**
     * Fixes variant 15, so CategoryItem receives navigation, callback, value (from firstInt) and
     * viewModel, and changed in secondInt becomes its flag word.
     */
    constructor(
        navigation: CMSNavigation,
        callback: Function1<*, *>,
        value: Int,
        viewModel: AjioCategoryViewModel,
        changed: Int
    ) : this(navigation, callback, viewModel, value, changed, 15)

    /**
     * Fixes variant 0, so LazyLayoutPinnableItem receives key, index (firstInt), pinnedItemList
     * (second) and content (third), and changed becomes the flag word.
     */
    constructor(
        key: Any?,
        index: Int,
        pinnedItemList: LazyLayoutPinnedItemList,
        content: Function2<*, *, *>,
        changed: Int
    ) : this(key, pinnedItemList, content, index, changed, 0)

    /**
     * Fixes variant 16, whose branch passes third first. ModifiedTextField therefore receives
     * content, focusRequester and callback, with changed and defaults as the flag pair.
     */
    constructor(
        content: Function2<*, *, *>,
        focusRequester: FocusRequester,
        callback: Function1<*, *>,
        changed: Int,
        defaults: Int
    ) : this(focusRequester, callback, content, changed, defaults, 16)

    /**
     * The flags come only from the captured ints, and the changed argument passed to invoke never
     * reaches a callee.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any code outside 0 to 16, including a negative one, falls through to the else branch and
        // calls ButtonOutlined.
        when (variant) {
            // Variants 0, 12 and 15 pass firstInt as an ordinary argument and use secondInt as the
            // changed word, with no defaults mask. For variant 0 the key in first is passed
            // without a cast.
            0 -> LazyLayoutPinnableItem(
                first, firstInt, second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(secondInt or 1)
            )
            // Most variants use firstInt as the changed word, with bit 0 set before
            // updateChangedFlags, and pass secondInt unchanged as the defaults mask.
            1 -> BadgedBox(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            2 -> BaselinesOffsetColumn(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            3 -> FadeInFadeOutWithScale(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            4 -> SnackbarHost(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            5 -> ExposedDropdownMenuPopup(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            // The second and third slots are swapped here, so the callee's second parameter comes
            // from third. Variant 13 uses the same order.
            6 -> MultiMeasureLayout(
                first.castArgument(), third.castArgument(), second.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            7 -> LookaheadLayout(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            8 -> SubcomposeLayout(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            9 -> AndroidViewBinding(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            10 -> AndroidView(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            11 -> Dialog(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            12 -> BenefitsCard(
                first.castArgument(), second.castArgument(), third.castArgument(), firstInt,
                composer, updateChangedFlags(secondInt or 1)
            )
            13 -> RecommendedBrands(
                first.castArgument(), third.castArgument(), second.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            14 -> FragmentContainer(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            15 -> CategoryItem(
                first.castArgument(), second.castArgument(), firstInt, third.castArgument(),
                composer, updateChangedFlags(secondInt or 1)
            )
            16 -> ModifiedTextField(
                third.castArgument(), first.castArgument(), second.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
            else -> ButtonOutlined(
                first.castArgument(), second.castArgument(), third.castArgument(),
                composer, updateChangedFlags(firstInt or 1), secondInt
            )
        }
    }
}

/** Unchecked cast of a captured argument to the type the callee expects. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castArgument(): T = this as T
