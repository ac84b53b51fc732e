/*
 * Implements one composable function value whose content is chosen at call time by the integer
 * variant, so a single class serves many different content lambdas. The secondary constructors
 * fill the untyped slots first to fourth in a fixed order and set the variant, while every other
 * variant is built through the primary constructor. When the Composer calls invoke, the matching
 * branch casts the slots back to the types it needs. It then either emits the content inline or
 * forwards it, with flags derived from changedFlags, to a library or app composable. The
 * file-level suppressions and opt-in allow internal Compose runtime members and unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.LocalSelectionRegistrar
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material.BackdropStack
import androidx.compose.material.DropdownMenuContent
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.AllBrandsMainView
import com.vallelia.ajio.fleek.ui.composable.home.feed.SeasonEssentialsExploreBrandWidget
import com.vallelia.ajio.fleek.ui.composable.home.feed.categories.BrandCategoriesWidget
import com.vallelia.ajio.fleek.ui.composable.home.feed.categories.BrandsItem
import com.vallelia.ajio.fleek.ui.composable.home.feed.categories.categoriesBrandPage
import com.vallelia.ajio.fleek.ui.composable.home.feed.categories.LitCategoryTabs
import com.vallelia.ajio.fleek.ui.composable.home.feed.categories.scrollableTabs
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import com.vallelia.ajio.myaccount.order.compose.composable.data.OrderCommunicationPacketConfig
import com.vallelia.ajio.myaccount.order.compose.composable.main.FindPacketIdPopup
import com.vallelia.ajio.myaccount.order.compose.composable.main.CancelConfirmProductBottomSheet
import com.vallelia.ajio.myaccount.order.compose.composable.main.ReturnCancelledPopup
import com.vallelia.ajio.myaccount.order.compose.composable.main.DeliveryDetailsView
import com.vallelia.ajio.myaccount.order.compose.composable.main.OtherProductsView
import com.vallelia.ajio.myaccount.order.compose.composable.main.PickUpAddressMultiQuantity
import com.vallelia.ajio.myaccount.order.compose.composable.main.ReturnWindowMsg
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import com.vallelia.ajio.services.data.fleek.feedModel.ResourceOwner
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.ImageComponent
import com.skydoves.landscapist.components.ComposeFailureStatePlugins
import com.skydoves.landscapist.components.ComposeLoadingStatePlugins
import kotlin.jvm.internal.Lambda

/**
 * Composable content shared by several screens; [variant] selects which content is emitted.
 */
class ComposeContentLambda2(
    @JvmField val changedFlags: Int,
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Builds variant 1 with transitionState in first, modifier in second, mutableState in third
     * and content in fourth, which is the slot order branch 1 casts back; changed becomes
     * changedFlags.
     */
    constructor(
        transitionState: MutableTransitionState<*>,
        mutableState: MutableState<*>,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        changed: Int
    ) : this(changed, 1, transitionState, modifier, mutableState, content)

    /**
     * Builds variant 2 with first = transform, second = modifier, third = builder and fourth =
     * block; branch 2 reads them back as modifier, block, transform, builder when calling
     * BackdropStack.
     */
    constructor(
        modifier: Modifier,
        block: Function2<*, *, *>,
        transform: Function1<*, *>,
        builder: Function4<*, *, *, *, *>,
        changed: Int
    ) : this(changed, 2, transform, modifier, builder, block)

    /**
     * Builds variant 6 with the actions stored swapped, secondaryAction in third and primaryAction
     * in fourth; branch 6 passes fourth before third, so the widget again receives primaryAction
     * first.
     */
    constructor(
        component: Component,
        value: BaseValue,
        primaryAction: Function2<*, *, *>,
        secondaryAction: Function2<*, *, *>,
        changed: Int
    ) : this(changed, 6, component, value, secondaryAction, primaryAction)

    /**
     * Builds variant 4; changed comes second here but is still stored as changedFlags, while first
     * holds the offset state, second the modifier, third the foreground content and fourth the
     * background.
     */
    constructor(
        background: Function2<*, *, *>,
        changed: Int,
        modifier: Modifier,
        offsetState: State<*>,
        content: Function2<*, *, *>
    ) : this(changed, 4, offsetState, modifier, content, background)

    /**
     * Each branch needs the slots to hold exactly the types it casts to, and a mismatch throws
     * ClassCastException when the Composer calls this; any variant outside 0 to 19, including
     * negative ones, falls through to the loading-state branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // The body is skipped when the composer may skip and the changed bits masked with
                // 0xb equal 2: changed = 2 gives 2 and skips, while changed = 3 gives 3 and runs.
                // Only branches 0, 1 and 4 make this check.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A trace section is opened only while tracing is in progress, and the
                    // matching check after the content closes it.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -123806316, changed, -1,
                            "androidx.compose.foundation.text.selection.SelectionContainer.<anonymous> (SelectionContainer.kt:94)"
                        )
                    }
                    // Provides first as the selection registrar to everything inside, then
                    // composes a tracked composableLambda wrapping a ModifierContentLambda built
                    // from second, third, fourth and the stored flags, with its own variant 4.
                    CompositionLocalProvider(
                        arrayOf(LocalSelectionRegistrar provides (first as SelectionRegistrarImpl)),
                        composableLambda(
                            composer, 935424596, true,
                            ModifierContentLambda(
                                second as Modifier,
                                third as SelectionManager,
                                fourth as Function2<Composer, Int, Unit>,
                                changedFlags,
                                4
                            )
                        ),
                        composer,
                        56
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            79632374, changed, -1,
                            "androidx.compose.material.DropdownMenu.<anonymous> (AndroidMenu.android.kt:98)"
                        )
                    }
                    // The flags combine MutableTransitionState's stability bits, a fixed 0x30,
                    // bits 7 to 9 of changedFlags kept in place and bits 16 to 18 moved down to 10
                    // to 12; for changedFlags = 0x10080 this adds 0x30 | 0x80 | 0x400 = 0x4B0.
                    DropdownMenuContent(
                        first as MutableTransitionState<*>,
                        third as MutableState<*>,
                        second as Modifier,
                        fourth as Function3<Any?, Any?, Any?, Unit>,
                        composer,
                        MutableTransitionState.`$stable` or 0x30 or (changedFlags and 0x380) or ((changedFlags shr 6) and 0x1c00),
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Here and in most later branches, the changed argument of invoke is ignored; the
            // stored changedFlags with bit 0 set is passed through updateChangedFlags instead.
            2 -> BackdropStack(
                second as Modifier,
                fourth as Function2<Any?, Any?, Unit>,
                first as Function1<Any?, Any?>,
                third as Function4<Any?, Any?, Any?, Any?, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Calls the stored ComposableLambdaImpl with the other three slots as its arguments;
            // changedFlags or 1 goes straight through, without updateChangedFlags.
            3 -> (first as ComposableLambdaImpl).invoke(second, third, fourth, composer, changedFlags or 1)
            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -470532907, changed, -1,
                            "com.vallelia.ajio.fleek.ui.common.CustomPullToRefresh.<anonymous>.<anonymous> (UiUtilities.kt:553)"
                        )
                    }
                    // The background is emitted first, inside the outer box, and the content
                    // second, inside the shifted inner box.
                    val background = fourth as Function2<Composer, Int, Unit>
                    val modifier = second as Modifier
                    val offsetState = first as State<*>
                    val content = third as Function2<Composer, Int, Unit>

                    // Outer box holding the background and the offset content box
                    composer.startReplaceableGroup(733328855)
                    val companion = Modifier
                    val alignment = Alignment
                    // The outer node takes its measure policy from BoxLayoutSupport with Alignment
                    // and false, plus density, layout direction and view configuration read from
                    // composition locals at this point; its modifier is the empty Modifier.
                    val policy = BoxLayoutSupport.boxMeasurePolicy(alignment, false, composer, 0, -1323940314)
                    val density = composer.consume(LocalDensity)
                    val direction = composer.consume(LocalLayoutDirection)
                    val configuration = composer.consume(LocalViewConfiguration)
                    val constructor = ComposeUiNode.Constructor
                    val materializer = materializerOf(companion) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
                    // Before the node is started, the composer's applier must be an Applier;
                    // otherwise invalidApplier is called.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new node is created from ComposeUiNode.Constructor;
                    // on recomposition the node already at this position is used again.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Reusing is turned off while the four node properties are written through the
                    // Updater, and turned back on before the modifier is materialized.
                    composer.disableReusing()
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(policy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(density, ComposeUiNode.SetDensity)
                    updater.set(direction, ComposeUiNode.SetLayoutDirection)
                    updater.set(configuration, ComposeUiNode.SetViewConfiguration)
                    composer.enableReusing()
                    materializer.invoke(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The background receives bits 13 to 15 of changedFlags moved to bits 1 to 3:
                    // with 0x2400, shr 12 gives 2, and 2 and 0xe stays 2.
                    background.invoke(composer, (changedFlags shr 12) and 0xe)

                    composer.startReplaceableGroup(1157296644)
                    // The offset function is remembered and rebuilt only when composer.changed
                    // reports a different offsetState or nothing is remembered yet
                    // (Composer.Empty); otherwise the stored StateValueLambda is reused, so the
                    // same instance reaches offset.
                    val stateChanged = composer.changed(offsetState)
                    var offset = composer.rememberedValue()
                    if (stateChanged || offset == Composer.Empty) {
                        offset = StateValueLambda(offsetState, 12)
                        composer.updateRememberedValue(offset)
                    }
                    composer.endReplaceableGroup()
                    // The remembered value serves as the Density.() -> IntOffset block, applied
                    // after the caller's modifier and followed by fillMaxSize.
                    val offsetModifier = modifier.offset(offset as Density.() -> IntOffset).fillMaxSize()

                    // Inner box shifted by the remembered offset
                    composer.startReplaceableGroup(733328855)
                    val innerPolicy = BoxLayoutSupport.boxMeasurePolicy(alignment, false, composer, 0, -1323940314)
                    val innerDensity = composer.consume(LocalDensity)
                    val innerDirection = composer.consume(LocalLayoutDirection)
                    val innerConfiguration = composer.consume(LocalViewConfiguration)
                    val innerConstructor = ComposeUiNode.Constructor
                    // Only the inner node materializes the offset and fill modifier, so the
                    // background in the outer box is not shifted.
                    val innerMaterializer = materializerOf(offsetModifier) as Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(innerConstructor)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val innerUpdater = Updater<ComposeUiNode>(composer)
                    innerUpdater.set(innerPolicy, ComposeUiNode.SetMeasurePolicy)
                    innerUpdater.set(innerDensity, ComposeUiNode.SetDensity)
                    innerUpdater.set(innerDirection, ComposeUiNode.SetLayoutDirection)
                    innerUpdater.set(innerConfiguration, ComposeUiNode.SetViewConfiguration)
                    composer.enableReusing()
                    innerMaterializer.invoke(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The content receives bits 10 to 12 of changedFlags moved to bits 1 to 3:
                    // with 0x2400, shr 9 gives 18, and 18 and 0xe gives 2.
                    content.invoke(composer, (changedFlags shr 9) and 0xe)
                    composer.endReplaceableGroup()
                    // Closes the inner node after its content group; the end calls that follow
                    // unwind the groups around it before the second endNode closes the outer node.
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Branches 5 and 7 to 18 pass the slots in first-to-fourth order, so a
            // primary-constructor caller must store values in the parameter order of the called
            // composable.
            5 -> AllBrandsMainView(
                first as NavHostController,
                second as FleekViewModel,
                third as String,
                fourth as Lifecycle,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            6 -> SeasonEssentialsExploreBrandWidget(
                first as Component,
                second as BaseValue,
                fourth as Function2<Any?, Any?, Unit>,
                third as Function2<Any?, Any?, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Branches 7 to 11 cast first to the feed-model Component, a different type from the
            // explore_brands Component that branch 6 uses.
            7 -> BrandCategoriesWidget(
                first as com.vallelia.ajio.services.data.fleek.feedModel.Component,
                second as LazyListState,
                third as Function0<Unit>,
                fourth as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            8 -> BrandsItem(
                first as com.vallelia.ajio.services.data.fleek.feedModel.Component,
                second as ResourceOwner,
                third as String,
                fourth as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            9 -> categoriesBrandPage(
                first as com.vallelia.ajio.services.data.fleek.feedModel.Component,
                second as SnapshotStateList<Any?>,
                third as PagerState,
                fourth as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            10 -> LitCategoryTabs(
                first as com.vallelia.ajio.services.data.fleek.feedModel.Component,
                second as SnapshotStateList<Any?>,
                third as LazyListState,
                fourth as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            11 -> scrollableTabs(
                first as com.vallelia.ajio.services.data.fleek.feedModel.Component,
                second as PagerState,
                third as LazyListState,
                fourth as SnapshotStateList<Any?>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Branches 12 and 13 take three Function0 callbacks, and 15 and 17 take several
            // Strings; the casts cannot tell these apart, so only slot order decides which value
            // reaches which parameter.
            12 -> FindPacketIdPopup(
                first as OrderCommunicationPacketConfig,
                second as Function0<Unit>,
                third as Function0<Unit>,
                fourth as Function0<Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            13 -> CancelConfirmProductBottomSheet(
                first as ArrayList<Any?>,
                second as Function0<Unit>,
                third as Function0<Unit>,
                fourth as Function0<Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            14 -> ReturnCancelledPopup(
                first as Function0<Unit>,
                second as Function0<Unit>,
                third as NewOrderDetailsViewModel,
                fourth as SelectedOrderItem,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            15 -> DeliveryDetailsView(
                first as String,
                second as String,
                third as String,
                fourth as String,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            16 -> OtherProductsView(
                first as CartOrder,
                second as SnapshotStateList<Any?>,
                third as NewOrderDetailsViewModel,
                fourth as LazyListState,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            17 -> PickUpAddressMultiQuantity(
                first as String,
                second as String,
                third as String,
                fourth as SelectedOrderItem,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            18 -> ReturnWindowMsg(
                first as String,
                second as NewOrderDetailsViewModel,
                third as String,
                fourth as SelectedOrderItem,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            // Branch 19 and the fallback call an ImageComponent extension on first, with modifier
            // and image options from second and third; fourth is a nullable Throwable here and a
            // content lambda in the fallback.
            19 -> (first as ImageComponent).ComposeFailureStatePlugins(
                second as Modifier,
                third as ImageOptions,
                fourth as Throwable?,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> (first as ImageComponent).ComposeLoadingStatePlugins(
                second as Modifier,
                third as ImageOptions,
                fourth as Function3<Any?, Any?, Any?, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
