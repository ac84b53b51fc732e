package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalMapOf
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.compose.ui.tooling.`ComposableSingletons$PreviewActivityKt`
import androidx.compose.ui.unit.Constraints
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogNavigator
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import androidx.paging.ViewportHint
import com.vallelia.ajio.fleek.ui.composable.home.base.home.BottomNavigationIcon
import com.vallelia.ajio.fleek.ui.composable.home.base.home.data.BottomNavItem
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsSummary
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.myaccount.profile.UpdateProfileOtpBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared body of several two-argument lambdas; [caseIndex] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda6(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on caseIndex. Composable cases return Unit, and the other cases return their own
     * result. Every index not listed, including 18 and above, falls to the OTP-verification branch
     * at the end.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            // These indices share the (Composer, Int) signature, so they are forwarded to the
            // typed overload below.
            0, 2, 4, 6, 7, 8, 9, 10, 11, 15, 17 -> {
                invoke(first as Composer, (second as Number).toInt())
                return Unit
            }
            1 -> {
                // Each measure pass wraps the incoming subcompose scope in a new
                // LazyLayoutMeasureScopeImpl. The captured measure lambda never sees the raw
                // scope.
                val subcomposeMeasureScope = first as SubcomposeMeasureScope
                val constraints = second as Constraints
                val lazyLayoutMeasureScopeImpl =
                    LazyLayoutMeasureScopeImpl(firstCapture as LazyLayoutItemContentFactory, subcomposeMeasureScope)
                return (secondCapture as (LazyLayoutMeasureScopeImpl, Constraints) -> MeasureResult)
                    .invoke(lazyLayoutMeasureScopeImpl, constraints)
            }
            3 -> {
                val target = first as ModalBottomSheetValue
                // The velocity may arrive as any Number, and it is narrowed to Float.
                val velocity = (second as Number).toFloat()
                (firstCapture as CoroutineScope).launch(
                    block = SheetAnimationLambda(secondCapture as ModalBottomSheetState, target, velocity, null)
                )
                // This returns as soon as the coroutine is launched, so the sheet animation runs
                // on without blocking the caller.
                return Unit
            }
            5 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // The map is built inside its own replaceable group so its composition slots stay
                // grouped across recompositions. The group must be closed before returning.
                composer.startReplaceableGroup(935231726)
                if (isTraceInProgress()) {
                    traceEventStart(
                        935231726, changed, -1,
                        "androidx.compose.runtime.ComposerImpl.startProviders.<anonymous> (Composer.kt:2002)"
                    )
                }
                val map = compositionLocalMapOf(
                    firstCapture as Array<ProvidedValue<*>>,
                    secondCapture as PersistentMap<CompositionLocal<Any?>, State<Any?>>,
                    composer,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceableGroup()
                // The caller gets the resulting composition-local map, not Unit.
                return map
            }
            12 -> {
                // The first argument is updated for PREPEND. Every other load type, including
                // REFRESH, updates the second argument.
                val prependHint = first as ViewportHintFlow
                val appendHint = second as ViewportHintFlow
                if (firstCapture as LoadType == LoadType.PREPEND) {
                    val hint = secondCapture as ViewportHint?
                    prependHint.lastHint = hint
                    if (hint != null) {
                        // lastHint is overwritten even with null, but only a non-null hint is
                        // emitted into the flow.
                        prependHint.hintFlow.tryEmit(hint)
                    }
                } else {
                    val hint = secondCapture as ViewportHint?
                    appendHint.lastHint = hint
                    if (hint != null) {
                        appendHint.hintFlow.tryEmit(hint)
                    }
                }
                return Unit
            }
            13 -> {
                val loadType = first as LoadType
                val loadState = second as LoadState
                // REFRESH states are dropped, since only the header (PREPEND) and footer (APPEND)
                // adapters are updated.
                if (loadType == LoadType.PREPEND) {
                    (firstCapture as LoadStateAdapter<*>).loadState = loadState
                } else if (loadType == LoadType.APPEND) {
                    (secondCapture as LoadStateAdapter<*>).loadState = loadState
                }
                return Unit
            }
            14 -> {
                val transaction = first as FragmentTransaction
                val containerId = (second as Number).toInt()
                transaction.replace(containerId, firstCapture as Fragment, secondCapture as String?)
                // This commits even if the host has already saved its state, so the replacement
                // can be lost when the state is restored.
                transaction.commitAllowingStateLoss()
                return Unit
            }
            16 -> {
                val id = first as String
                val name = second as String
                val bundle = Bundle()
                // Both brand fields go into the bundle before the source fields are added, and
                // everything is then handed to brand PLP navigation.
                bundle.putString("brand_name", name)
                bundle.putString("brand_id", id)
                BundleUtil.putPrefixed("insert_", name, bundle, "FLEEK_SOURCE")
                bundle.putString("FLEEK_SOURCE_DETAILS", "insert")
                (firstCapture as FleekViewModel).navigateToBrandPlp(secondCapture as Activity, bundle)
                return Unit
            }
            else -> {
                val email = first as String
                val phoneNo = second as String
                val userViewModel = (firstCapture as UpdateProfileOtpBottomSheetFragment).userViewModel
                // Gives null without verifying anything when the fragment has no userViewModel.
                return userViewModel?.verifyRILEmployeeProfileOtp(secondCapture as String, phoneNo, email)
            }
        }
    }

    fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // Skips the group when the changed bits report no change and the composer is skipping.
            // The same rule applies to every case below.
            0 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1403994769, changed, -1,
                        "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:89)"
                    )
                }
                val factory = firstCapture as LazyLayoutItemContentFactory
                val provider: LazyLayoutItemProvider = factory.itemProvider.invoke()
                val keyToIndexMap = provider.keyToIndexMap
                val cachedContent = secondCapture as CachedItemContentState
                // The item is looked up by key first, so content follows its key when items shift
                // position.
                val foundIndex = keyToIndexMap[cachedContent.key]
                val lastIndexState = cachedContent.lastIndexState
                val itemIndex: Int
                if (foundIndex != null) {
                    lastIndexState.value = foundIndex
                    itemIndex = foundIndex
                } else {
                    // If the key is gone from the map, the last known index is reused so the slot
                    // still resolves.
                    itemIndex = lastIndexState.value
                }
                composer.startReplaceableGroup(-715770513)
                val itemCount = provider.itemCount
                val key = cachedContent.key
                // Content is composed only while the index is in range and still holds the same
                // key. A stale index left after removal therefore renders nothing rather than
                // another item's content.
                if (itemIndex < itemCount) {
                    val itemKey = provider.getKey(itemIndex)
                    if (itemKey == key) {
                        factory.saveableStateHolder.SaveableStateProvider(
                            itemKey,
                            composableLambda(composer, -1238863364, true, IndexedItemLambda(provider, itemIndex, 1)),
                            composer,
                            568
                        )
                    }
                }
                composer.endReplaceableGroup()
                // This is keyed on the item key, so the effect is disposed and recreated only when
                // the key changes.
                DisposableEffect(key, DisposableEffectLambda(cachedContent, 8), composer, 8)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            2 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1665877604, changed, -1,
                        "androidx.compose.material.applyTextStyle.<anonymous>.<anonymous> (ListItem.kt:423)"
                    )
                }
                ProvideTextStyle(firstCapture as TextStyle, secondCapture as Function2<Composer, Int, Unit>, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            4 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        694380496, changed, -1,
                        "androidx.compose.runtime.ComposerImpl.invokeMovableContentLambda.<anonymous> (Composer.kt:2967)"
                    )
                }
                (firstCapture as MovableContent<Any?>).content.invoke(secondCapture, composer, 8)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            6 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1916507005, changed, -1,
                        "androidx.compose.ui.graphics.vector.VectorPainter.composeVector.<anonymous> (VectorPainter.kt:212)"
                    )
                }
                val content = firstCapture as Function4<Float, Float, Composer, Int, Unit>
                val painter = secondCapture as VectorPainter
                // The content lambda receives the vector's viewport size. For example, a 24×24
                // viewport gives (24f, 24f).
                content.invoke(painter.vector.viewportWidth, painter.vector.viewportHeight, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            7 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1450046638, changed, -1,
                        "androidx.compose.ui.graphics.vector.RenderVectorGroup.<anonymous> (VectorPainter.kt:413)"
                    )
                }
                RenderVectorGroup(firstCapture as VectorGroup, secondCapture as Map<String, VectorConfig>, composer, 64, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            8 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -34810602, changed, -1,
                        "androidx.compose.ui.layout.LayoutNodeSubcompositionsState.subcompose.<anonymous>.<anonymous>.<anonymous> (SubcomposeLayout.kt:445)"
                    )
                }
                val isActive = (firstCapture as SubcomposeNodeState).activeState.value
                val content = secondCapture as Function2<Composer, Int, Unit>
                // The reusable group is keyed by the active flag. Flipping between active and
                // inactive changes the group identity.
                composer.startReusableGroup(207, isActive)
                val activeChanged = composer.changed(isActive)
                if (isActive) {
                    content.invoke(composer, 0)
                } else {
                    // When the node is inactive, its content is not invoked and the remainder of
                    // the group is deactivated.
                    composer.deactivateToEndGroup(activeChanged)
                }
                composer.endReusableGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            9 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -161032931, changed, -1,
                        "androidx.compose.ui.tooling.PreviewActivity.setComposableContent.<anonymous> (PreviewActivity.kt:75)"
                    )
                }
                ComposableInvoker.invokeComposable(firstCapture as String, secondCapture as String, composer)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            10 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2137630662, changed, -1,
                        "androidx.compose.ui.tooling.PreviewActivity.setParameterizedContent.<anonymous>.<anonymous> (PreviewActivity.kt:122)"
                    )
                }
                ExtendedFloatingActionButton(
                    `ComposableSingletons$PreviewActivityKt`.`lambda-1`,
                    StateArrayLambda(firstCapture as MutableState<*>, secondCapture as Array<Any?>, 17),
                    null, null, null, null, 0L, 0L, null, composer,
                    6, 508
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            11 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (firstCapture as DialogNavigator.Destination).content
                    .invoke(secondCapture as NavBackStackEntry, composer, 8)
            }
            15 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1036542698, changed, -1,
                        "com.vallelia.ajio.fleek.ui.composable.home.base.home.AppBottomNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeBaseView.kt:138)"
                    )
                }
                val currentRoute = firstCapture as String?
                val item = secondCapture as BottomNavItem
                // An icon counts as selected only when the current route equals the item's url.
                BottomNavigationIcon(currentRoute == item.url, item, composer, 64)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1255455550, changed, -1,
                        "com.vallelia.ajio.myaccount.order.compose.composable.main.OrderDetailsMain.<anonymous> (OrderDetailsMain.kt:46)"
                    )
                }
                OrderDetailsSummary(firstCapture as NewOrderDetailsViewModel, secondCapture as NavHostController, composer, 72)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
