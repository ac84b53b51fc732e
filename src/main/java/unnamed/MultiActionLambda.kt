/*
 * Bundles a receiver, an Int index, an extra value and a kind tag into one Function1, so a single
 * class can act as several different one-argument callbacks. invoke switches on kind and casts
 * receiver, extra and the argument p1 to whatever that branch needs. The branches cover nested
 * fling scrolling, recording derived-state reads, pruning a recompose scope's stale observations,
 * a pincode check, a banner analytics event, storing a text width and a rating upload progress
 * update. Only kinds 0 and 3 return a computed value, and the others return Unit.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.collection.IdentityArrayIntMap
import androidx.compose.runtime.collection.IdentityArrayMap
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.vallelia.ajio.flashsale.address.AddressViewModel
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.services.data.ratings.UploadImageAttributes

class MultiActionLambda : Function1<Any?, Any?> {

    /**
     * Its meaning depends on kind: for example, it is the scroll source in kind 0, a token in kind
     * 2 and the list slot in kind 5.
     */
    private var index: Int = 0;
    private var receiver: Any? = null
    private var extra: Any? = null
    private var kind: Int = 0;

    /**
     * Both constructors fill the same four fields and differ only in the order of index and extra.
     */
    constructor(receiver: Any?, index: Int, extra: Any?, kind: Int) {
        this.receiver = receiver
        this.index = index
        this.extra = extra
        this.kind = kind
    }

    constructor(receiver: Any?, extra: Any?, index: Int, kind: Int) {
        this.receiver = receiver
        this.extra = extra
        this.index = index
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                // One scroll step: parents pre-consume part of the offset, the rest is scrolled,
                // and what remains is offered to parents post-scroll, with all three amounts
                // summed into the result.
                val offset = p1 as Offset
                val nestedSF = receiver as NestedFlingScroller
                val nestedScrollDispatcher = nestedSF.nestedScrollDispatcher.value
                val preConsumed = nestedScrollDispatcher.dispatchPreScroll(offset, index)
                val available = offset - preConsumed
                // Negating the delta before and after scrollBy keeps the reported delta in the
                // caller's direction when reverseDirection is set.
                val scrollDelta: Offset =
                    nestedSF.toOffset((extra as ScrollScope).scrollBy(
                        nestedSF.toAxisDelta(if (nestedSF.reverseDirection) available * -1f else available)
                    )).let {
                        if (nestedSF.reverseDirection) it * -1f else it
                    }
                val consumed = scrollDelta

                // For example, with an offset of 10, 4 pre-consumed and 6 scrolled, the
                // post-scroll is offered 0, and the result is 10 plus whatever it reports.
                return preConsumed + scrollDelta + nestedScrollDispatcher.dispatchPostScroll(
                    consumed,
                    available - scrollDelta,
                    index
                )
            }
            1 -> {
                // A state reading itself would depend on its own value, so this raises
                // IllegalStateException.
                if (p1 === receiver) error("A derived state calculation cannot read itself")
                if (p1 is StateObject) {
                    // Only state objects are recorded, and the !! throws if nestingLevel holds
                    // null.
                    val currentVersion = (SnapshotIdHolder.nestingLevel.get() as Int?)!!
                    val dependencies = (extra) as IdentityArrayMap<Any, Int>
                    // Keeps the smallest depth seen, and a missing entry counts as Int.MAX_VALUE;
                    // with currentVersion 5 and index 2 the entry becomes 3, unless it already
                    // holds a smaller value.
                    dependencies[p1] = minOf(currentVersion - index, dependencies[p1] ?: Int.MAX_VALUE)
                }

            }
            2 -> {
                p1 as Composition;
                val recomposeScope = receiver as RecomposeScopeImpl
                // Pruning runs only when the scope's current token equals index, extra is still
                // the scope's own trackedInstances, and p1 is a CompositionImpl to remove
                // observations from.
                if (recomposeScope.currentToken == index) {
                    val dependencyChange = extra as IdentityArrayIntMap
                    if (dependencyChange == recomposeScope.trackedInstances && p1 is CompositionImpl) {
                        // Drops every instance whose token differs and compacts the rest to the front
                        val size = dependencyChange.size
                        var kept = 0
                        // Example: keys a, b, c with tokens 1, 2, 1 and index 1 keep a in place,
                        // remove b and move c to slot 1, giving size 2.
                        for (position in 0 until size) {
                            val value = dependencyChange.keys[position] as Any
                            val currentIndex = dependencyChange.values[position]
                            val remove = currentIndex != index
                            if (remove) {
                                p1.removeObservation(value, recomposeScope)
                                // A removed derived state is also dropped from the composition's
                                // derived-state observations and from trackedDependencies, which
                                // becomes null once empty.
                                if (value is DerivedState<*>) {
                                    p1.removeDerivedStateObservation(value)
                                    val trackedDependencies = recomposeScope.trackedDependencies
                                    if (trackedDependencies != null) {
                                        trackedDependencies.remove(value)
                                        if (trackedDependencies.size == 0) {
                                            recomposeScope.trackedDependencies = null
                                        }
                                    }
                                }
                            }
                            if (!remove) {
                                if (kept != position) {
                                    dependencyChange.keys[kept] = value
                                    dependencyChange.values[kept] = currentIndex
                                }
                                kept++
                            }
                        }
                        // Clears the keys in the vacated tail so they no longer hold references;
                        // the values there stay as they are.
                        for (position in kept until dependencyChange.size) {
                            dependencyChange.keys[position] = null
                        }
                        dependencyChange.size = kept
                        if (dependencyChange.size == 0) recomposeScope.trackedInstances = null
                    }
                }
            }
            3 -> {
                // Returns the repository result, and a null customerUUID is sent as an empty
                // string.
                return (receiver as AddressViewModel).addressRepo.checkPincodeProductServiceable(index, extra as String, (receiver as AddressViewModel).userInformation.customerUUID?:"", p1 as String)
            }
            4 -> {
                val p1 = p1 as Int
                val bannerUrl = (receiver as ArrayList<BannerData>)[p1].bannerUrl
                var bName = ""
                // The name is the text after the last '/' that precedes the first '?', and before
                // that '?'. For example,
                // ".../a/b.jpg?w=1" gives "b.jpg". A null URL leaves the name empty.
                if (bannerUrl?.contains("?") == true) {
                    bName = bannerUrl.substring(bannerUrl.lastIndexOf("/", bannerUrl.indexOf("?")) + 1, bannerUrl.indexOf("?"))
                } else if(bannerUrl != null){
                    bName = bannerUrl.substring(bannerUrl.lastIndexOf("/") + 1)
                }

                // The last argument joins index and the banner position, so index 2 and position 5
                // give "2|5".
                FleekGAUtils.pushSelectContentEventForFleek(
                    (extra as String?) ?: "",
                    "fleek_insert_contentonly_" + extra,
                    bName, "${index}|$p1"
                )
            }
            5 -> {
                    // Converts the laid-out text width from pixels to Dp with the given density
                    // and stores it at index, which must already exist in the list.
                    val density = extra as Density
                    (receiver as SnapshotStateList<Dp?>)[index] = with(density) {
                        (p1 as TextLayoutResult).size.width.toDp()
                    }
            }
            else -> {
                (receiver as RatingBottomSheetFragment).updateProgressBar(index,
                    p1 as Float,
                    ((extra) as UploadImageAttributes).id
                )
            }
        }
        return Unit
    }
}
