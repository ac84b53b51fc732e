/*
 * Bundles unrelated three-argument callbacks into one class, where kind picks the branch and
 * payload is the single captured object, cast to whatever that branch needs. Composable branches
 * (2, 3, 8) go through stored composable lambdas so the Composer and changed flags reach the
 * composable code. Kinds 5 and 6 delegate to applyChanges, and kinds 10 and above delegate to
 * createSelectClause, each of which switches on kind again. The creator must pair kind and payload
 * correctly, since a mismatch only appears as a cast exception when the branch runs.
 */
package unnamed

import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.foundation.relocation.rememberDefaultBringIntoViewParent
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

import com.vallelia.ajio.home.landingpage.CommonCmsViewDelegate
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerAdsMetaData
import com.vallelia.ajio.myaccount.order.compose.composable.main.ShowNoRefundExchangeUI
import com.vallelia.ajio.pdprefresh.epoxymodels.CustomerPhotosModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.reviewRatings.ProductReview

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl

class LambdaDispatcher(private val payload: Any?, private val kind: Int) :
    Lambda<Any?>(3),
    (Any?, Any?, Any?) -> Any? {

    // Composable lambdas compile to functions that also take the Composer and the changed flags.
    private val composedFactory: @Composable Modifier.() -> Modifier = { this@LambdaDispatcher.invoke(this) }

    /**
     * Shows the first return request of the payload order item; a null item, consignment or
     * request list passes null, but a present, empty list throws an index exception.
     */
    private val orderItemContent: @Composable LazyItemScope.() -> Unit = {
        val orderItem = payload as SelectedOrderItem?
        ShowNoRefundExchangeUI(orderItem?.consignment?.returnRequests?.get(0))
    }

    /**
     * The payload becomes the handler's source: kind 10 uses it as a BufferedChannel with param2
     * and the select instance, and every other kind uses it as a MutexImpl with param1, so each
     * branch reads only one of the two params.
     */
    fun createSelectClause(instance: SelectInstance<*>, param1: Any?, param2: Any?): (Throwable) -> Unit {
        return when (kind) {
            10 -> {
                val p = payload as BufferedChannel<*>
                ChannelSelectClause(param2, p, 29, instance)
            }
            else -> {
                val p = payload as MutexImpl
                MutexLockSelect(p, param1, 16)
            }
        }
    }

    /**
     * Kind 5 expects an array and moves the applier down once per element in array order, so an
     * empty array makes no move; any other kind expects an Anchor and has the slot writer ensure
     * the group at it is started.
     */
    fun applyChanges(applier: Applier<Any?>, slots: SlotWriter, rememberManager: RememberManager) {
        when (kind) {
            5 -> {
                val elements = payload as Array<*>
                elements.forEach { element ->
                    applier.down(element)
                }
            }
            else -> {
                val anchor = payload as Anchor
                slots.ensureStarted(anchor)
            }
        }
    }

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return when (kind) {
            2 -> {
                val defaultBringIntoViewParent = rememberDefaultBringIntoViewParent()
                // Keyed on the parent, so the child modifier is rebuilt only when the default
                // parent changes, not on every recomposition.
                val bringIntoViewChildModifier = remember(defaultBringIntoViewParent) {
                    DefaultBringIntoViewChildModifier(defaultBringIntoViewParent)
                }
                val requester = payload as BringIntoViewRequester
                // Only a BringIntoViewRequesterImpl gets the effect; it is keyed on the requester,
                // so a new requester disposes the old effect and starts a fresh one.
                if (requester is BringIntoViewRequesterImpl) {
                    DisposableEffect(requester, LayoutPlacementLambda(requester, bringIntoViewChildModifier, 6))
                }
                bringIntoViewChildModifier
            }
            else -> {
                val defaultBringIntoViewParent = rememberDefaultBringIntoViewParent()
                val bringIntoViewModifier = remember(defaultBringIntoViewParent) {
                    BringIntoViewModifier(defaultBringIntoViewParent)
                }
                // Set on every recomposition outside remember, so a new responder takes effect
                // while the remembered modifier instance is kept.
                bringIntoViewModifier.responder = payload as BringIntoViewResponder
                bringIntoViewModifier
            }
        }
    }

    /**
     * The result depends on kind: kind 0 returns a MeasureResult, kinds 2 and 3 a Modifier, kinds
     * 10 and above a (Throwable) -> Unit, and all others Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Measures the child once with the incoming constraints and reports exactly its
                // size, e.g. a 120 by 48 placeable gives a 120 by 48 layout, with placement done
                // by ContentTransformPlacer.
                val placeable = measurable.measure(constraints)
                val contentTransform = payload as ContentTransform
                measureScope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = ContentTransformPlacer(placeable, contentTransform)
                )
            }
            1 -> {
                val f1 = (p1 as Number).toFloat()
                val offset = p2 as Offset
                val f2 = (p3 as Number).toFloat()
                // value is read at each call, so the latest stored function runs; p1 and p3 may be
                // any Number and become Float, e.g. Int 2 becomes 2.0f.
                val state = payload as State<*>
                val function = state.value as (Float, Offset, Float) -> Unit
                function.invoke(f1, offset, f2)
                Unit
            }
            // Kind 2 leads invoke(modifier) to its requester branch, and kind 3 leads it to the
            // responder branch.
            2 -> (composedFactory as (Modifier, Composer, Int) -> Modifier)(
                p1 as Modifier,
                p2 as Composer,
                (p3 as Number).toInt()
            )
            3 -> (composedFactory as (Modifier, Composer, Int) -> Modifier)(
                p1 as Modifier,
                p2 as Composer,
                (p3 as Number).toInt()
            )
            4 -> {
                val size = p1 as LayoutCoordinates
                val offset = p2 as Offset
                val adjustment = p3 as SelectionAdjustment
                val selectionManager = payload as SelectionManager
                // A null result means the position could not be mapped into container coordinates,
                // and then the gesture is dropped without starting selection or touching focus.
                val movingOffset = selectionManager.convertToContainerCoordinates(size, offset)
                if (movingOffset != null) {
                    // Selection starts with false as the second argument and the caller's
                    // adjustment, then focus is requested and the toolbar hidden, in that order.
                    selectionManager.startSelection(movingOffset, false, adjustment)
                    selectionManager.focusRequester.requestFocus()
                    selectionManager.hideSelectionToolbar()
                }
                Unit
            }
            5 -> {
                val applier = p1 as Applier<Any?>
                val slots = p2 as SlotWriter
                val rememberManager = p3 as RememberManager
                // Kind 5 reaches the array branch of applyChanges.
                this.applyChanges(applier, slots, rememberManager)
                Unit
            }
            6 -> {
                // Kind 6 reaches the Anchor branch of applyChanges.
                this.applyChanges(p1 as Applier<Any?>, p2 as SlotWriter, p3 as RememberManager)
                Unit
            }
            7 -> {
                val adsMetaData = p1 as BannerAdsMetaData
                // Page number and position may be null and are passed on unchanged.
                val pageNumber = p2 as Int?
                val adujstedPosition = p3 as Int?
                val delegate = payload as CommonCmsViewDelegate
                delegate.trackBannerImpression(adsMetaData, pageNumber, adujstedPosition)
                Unit
            }
            8 -> {
                (orderItemContent as (LazyItemScope, Composer, Int) -> Unit)(
                    p1 as LazyItemScope,
                    p2 as Composer,
                    (p3 as Number).toInt()
                )
                Unit
            }
            9 -> {
                // position may be any Number and is truncated to Int; isReviewRating must be
                // non-null, while the review may be null.
                val position = (p1 as Number).toInt()
                val isReviewRating = p2 as Boolean
                val productReview = p3 as ProductReview?
                val model = payload as CustomerPhotosModel
                model.rateReviewClickListener.onImageClicked(position, isReviewRating, productReview)
                Unit
            }
            10 -> {
                val instance = p1 as SelectInstance<*>
                // Returns the handler itself rather than Unit, and the kind check inside
                // createSelectClause picks channel or mutex.
                this.createSelectClause(instance, p2, p3)
            }
            else -> {
                val instance = p1 as SelectInstance<*>
                this.createSelectClause(instance, p2, p3)
            }
        }
    }
}
