/*
 * Packs many small zero-argument actions into one class. mode picks the action, and receiver and
 * argument are cast to the types that action needs, so a mode paired with the wrong objects throws
 * ClassCastException. invoke dispatches every mode, and the condition checks, magnifier centres
 * and data store file creation sit in helper methods that switch on the same mode. Modes that
 * build or read a value return it, such as drawer states, a Rect, an Offset, a File or
 * SharedPreferences, while the side-effect modes return Unit.
 */
package unnamed

import android.content.Context
import androidx.compose.compiler.plugins.kotlin.inference.Bindings
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.datastore.DataStoreSingletonDelegate
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import com.vallelia.ajio.bonanza.model.IFilter
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.fleek.utils.FleekGAUtils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.explore_brands.ResourceOwner
import com.vallelia.ajio.services.data.fleek.feedModel.Resource
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MultiActionLambda2(
    val receiver: Any?,
    val argument: Any?,
    val mode: Int
) : Function0<Any?> {

    /**
     * Boolean action for modes 2, 8, 9 and 27. Any mode other than 2, 8 and 9, including 27, falls
     * into the paging check on FleekViewModel.
     */
    fun evaluateCondition(): Boolean {
        return when (mode) {
            2 -> {
                receiver as FocusRequester
                receiver.requestFocus()
                (argument as MutableState<Boolean>).check()
            }
            8 -> {
                receiver as BottomDrawerState
                // The close coroutine is launched in the given scope only when the state confirms
                // the change to Closed, and it is not awaited, so the true below comes back
                // whether or not anything closed.
                if (receiver.confirmStateChange(BottomDrawerValue.Closed)) {
                    (argument as CoroutineScope).launch(block = BottomDrawerCloseCoroutine(receiver))
                }
                true
            }
            9 -> {
                receiver as DrawerState
                if (receiver.swipeableState.confirmValueChange(DrawerValue.Closed)) {
                    (argument as CoroutineScope).launch(block = DrawerCloseCoroutine(receiver))
                }
                true
            }
            else -> {
                receiver as FleekViewModel
                if (receiver.canAllBrandsPaginate) {
                    // Paginates when the last visible item sits within the last four positions.
                    // With 20 items and last visible index 16, 16 >= 16 gives true, while index 15
                    // gives false. With no visible items, -9 is below any non-negative count minus
                    // 4, so the result is false.
                    val listState = argument as LazyListState
                    (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -9) >=
                        (listState.layoutInfo.totalItemsCount - 4)
                } else {
                    false
                }
            }
        }
    }

    /**
     * Both modes pass the current IntSize from argument to the same Android magnifier helper. Mode
     * 6 expects a SelectionManager, and every other mode, used with 7, expects a
     * TextFieldSelectionManager.
     */
    fun calculateMagnifierCenter(): Offset {
        return when (mode.toInt()) {
            6 -> {
                receiver as SelectionManager
                calculateSelectionMagnifierCenterAndroid(
                    receiver,
                    (argument as MutableState<IntSize>).value
                )
            }
            else -> {
                receiver as TextFieldSelectionManager
                calculateSelectionMagnifierCenterAndroid(
                    receiver,
                    (argument as MutableState<IntSize>).value
                )
            }
        }
    }

    /**
     * Mode 19 names the file from a DataStoreSingletonDelegate's fileName through dataStoreFile.
     * Every other mode, used with 21, takes a PreferenceDataStoreSingletonDelegate's name through
     * preferencesDataStoreFile.
     */
    fun createDataStoreFile(): File {
        return when (mode) {
            19 -> {
                receiver as Context
                receiver.dataStoreFile(
                    (argument as DataStoreSingletonDelegate<*>).fileName
                )
            }
            else -> {
                receiver as Context
                receiver.preferencesDataStoreFile(
                    (argument as PreferenceDataStoreSingletonDelegate).name
                )
            }
        }
    }

    override fun invoke(): Any? {
        when (mode.toInt()) {
            2, 8, 9, 27 -> return evaluateCondition()
            3 -> {
                receiver as LazyLayoutSemanticState
                // While the layout can still scroll forward, the value is the item count plus one,
                // as a Float. Otherwise it is the current position.
                return if (receiver.canScrollForward) {
                    (argument as LazyLayoutItemProvider).itemCount + 1F
                } else {
                    receiver.currentPosition
                }
            }
            4 -> {
                // A non-null receiver Rect is returned as it is. Otherwise the rect runs from the
                // origin to the size of the holder's layout coordinates, or is null when there are
                // no coordinates.
                var rect = receiver as Rect?
                if (rect == null) {
                    rect = (argument as LayoutCoordinatesHolder).layoutCoordinates?.size?.toSize()?.toRect()
                }
                return rect
            }
            6, 7 -> return calculateMagnifierCenter()
            10 -> return BottomDrawerState(
                receiver as BottomDrawerValue,
                argument as Function1<BottomDrawerValue, Boolean>
            )
            11 -> return DrawerState(
                receiver as DrawerValue,
                argument as Function1<DrawerValue, Boolean>
            )
            13 -> return DismissState(
                receiver as DismissValue,
                argument as Function1<DismissValue, Boolean>
            )
            19, 21 -> return createDataStoreFile()
            20 -> {
                receiver as Context
                // The 0 passed to getSharedPreferences is Context.MODE_PRIVATE, and the file name
                // comes from argument.
                return receiver.getSharedPreferences(
                    argument as String,
                    0
                )
            }
            else -> {
                when (mode.toInt()) {
                    0 -> {
                        receiver as Channel<Any?>
                        // trySend does not suspend, and its result is discarded, so a full or
                        // closed channel drops the value without notice.
                        receiver.trySend(argument)
                    }
                    1 -> (receiver as Bindings).listeners.remove(argument as () -> Unit)
                    5 -> {
                        receiver as TextFieldValue
                        argument as MutableState<TextFieldValue>
                        // Writes only when selection or composition differ, so a value whose text
                        // alone changed is not pushed into the state.
                        if (receiver.selection != argument.value.selection ||
                            receiver.composition != argument.value.composition
                        ) {
                            argument.value = receiver
                        }
                    }
                    12 -> {
                        receiver as SnackbarData
                        argument as SnackbarHolder
                        // Only when this snackbar differs from the holder's current data are
                        // entries removed, using a CachedItemDisposer built around receiver, and
                        // the holder's recompose scope invalidated.
                        if (receiver != argument.currentData) {
                            argument.snackbars.removeAll(CachedItemDisposer(receiver, 22))
                            argument.recomposeScope?.invalidate()
                        }
                    }
                    14 -> {
                        receiver as ComposerImpl
                        argument as MovableContentStateReference
                        receiver.invokeMovableContentLambda(
                            argument.content,
                            argument.locals,
                            argument.parameter,
                            true
                        )
                    }
                    15 -> {
                        receiver as IdentityArraySet<Any>
                        argument as ControlledComposition
                        val size = receiver.size
                        // Records a write on the composition for each element of the set, in index
                        // order. An empty set records nothing.
                        for (index in 0 until size) {
                            argument.recordWriteOf(receiver[index])
                        }
                    }
                    16 -> (receiver as NodeCoordinator).d(argument as Canvas)
                    17 -> {
                        val mutableState = receiver as MutableState<Number>
                        mutableState.value =
                            ((mutableState.value as Number).toInt() + 1) % (argument as Array<*>).size
                    }
                    18 -> {
                        val mutableState = receiver as MutableState<Boolean>
                        mutableState.value = !(mutableState.value as Boolean)
                        (argument as ConstraintBlock).dirty = true
                    }
                    // Runs LiveDataObserverRemover on the main dispatcher, without a dispatch when
                    // the caller is already on the main thread. Because it uses GlobalScope, the
                    // job is tied to no lifecycle.
                    22 -> GlobalScope.launch(
                        Dispatchers.Main.immediate,
                        block = LiveDataObserverRemover(
                            receiver as LiveData<Any?>,
                            argument as Observer<Any?>
                        )
                    )
                    23 -> (receiver as DialogNavigator).dismiss(argument as NavBackStackEntry)
                    24 -> (receiver as CouponBonanzaViewModel).updateCurrentlySelectedFilter(
                        argument as IFilter
                    )
                    25 -> (receiver as Function1<Subcomponent?, Any?>).invoke(argument as Subcomponent?)
                    // Sends the current search text and the list size as a string. A null list
                    // gives "null".
                    26 -> FleekGAUtils.pushUserCompletedSearchEvent(
                        (receiver as FleekViewModel).search.value,
                        (argument as SnapshotStateList<*>?)?.size.toString()
                    )
                    28 -> (receiver as Function1<ResourceOwner?, Any?>).invoke(argument as ResourceOwner?)
                    else -> {
                        (receiver as Function2<String?, String?, Any?>)
                            .invoke(
                                (argument as Resource?)?.resourceOwner?.code,
                                (argument as Resource?)?.resourceOwner?.name
                            )
                    }
                }
                // Every side-effect mode returns Unit. This includes the fallback, which passes
                // the resource owner's code and name to a two-argument function, both null when
                // argument or its owner is null.
                return Unit
            }
        }
    }
}
