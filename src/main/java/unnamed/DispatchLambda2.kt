/*
 * Packs thirty unrelated single-argument callbacks into one Lambda subclass. Each instance stores
 * two captured values and an integer case, and invoke casts its argument and both captures to the
 * types that case expects before running that body. The cases cover Compose disposable effects
 * that attach lifecycle observers, Paging load-state and pending-request bookkeeping, SQLite
 * statement binding, a Facebook login activity result, ad metadata parsing, navigation graph and
 * lazy list setup, view-model and repository calls, banner sizing, notification badges and payment
 * price results. Callers must pair each caseId with captures of the matching types, because a
 * mismatch only surfaces as a ClassCastException when invoke runs.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.`DialogHostKt$PopulateVisibleList$1$1$invoke$$inlined$onDispose$1`
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.paging.AccessorState
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.cart.shipping.viewmodel.PickFromStoreViewModel
import com.vallelia.ajio.data.database.entity.Notifications
import com.vallelia.ajio.flashsale.address.AddressViewModel
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.`AllBrandsViewKt$AllBrandsMainView$2$invoke$$inlined$onDispose$1`
import com.vallelia.ajio.fleek.ui.fragment.`FragmentContainerKt$FragmentContainer$2$invoke$$inlined$onDispose$1`
import com.vallelia.ajio.fleek.utils.Utils
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.home.category.revamp.compose.composable.`ComposableSingletons$LuxeCategoryScreenL3Kt`
import com.vallelia.ajio.home.category.revamp.compose.composable.luxeCategoryList
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeUtil
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HotSpotT
import com.vallelia.ajio.launch.appupdate.AppForceUpdateChecker
import com.vallelia.ajio.payment.data.PriceValidationData
import com.vallelia.ajio.payment.utils.NetBankingUtil
import com.vallelia.ajio.payment.utils.WalletUtil
import com.vallelia.ajio.payment.viewholder.EMIUtil
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.flashsale.address.AddAddress
import com.vallelia.ajio.services.data.flashsale.order.ConfirmOrder
import com.vallelia.ajio.services.data.fleek.explore_brands.ResourceOwner
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import kotlin.jvm.internal.Lambda
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Holds several single-argument lambdas; [caseId] selects the body that runs. */
class DispatchLambda2(
    val first: Any?,
    val second: Any?,
    val caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // Variant whose list is kept as the second captured value.
    constructor(list: List<*>, other: Any?, caseId: Int) : this(other, list, caseId)

    /**
     * Unchecked casts are needed because the captures are stored as Any? and generic types such as
     * PagingState<Any, Any> or the SQL callback type cannot be checked at run time. A wrong
     * capture therefore fails only at the point where it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // Cases are matched by exact caseId. Side-effect cases return Unit, and the others return
        // what they produce: a disposable result, a boolean, a View, a Modifier or a repository
        // result.
        return when (caseId) {
            0 -> {
                // The cast only checks the receiver. The object built on the last line is returned
                // as the effect's result and is handed the entry and the observer registered just
                // before it.
                obj as DisposableEffectScope
                val list = second as List<*>
                val entry = first as NavBackStackEntry
                // The observer is built from the captured list and entry with selector 2. It is
                // added to the entry's lifecycle before the result object is created, so that
                // object receives an observer that is already attached.
                val observer = LifecycleObserverAdapter(list, entry, 2)
                entry.lifecycle.addObserver(observer)
                `DialogHostKt$PopulateVisibleList$1$1$invoke$$inlined$onDispose$1`(entry, observer)
            }
            1 -> {
                // Prepend state goes to the first adapter and append state to the second. The
                // refresh state in the same object is not forwarded to either.
                val combinedLoadStates = obj as CombinedLoadStates
                (first as LoadStateAdapter<*>).loadState = combinedLoadStates.prepend
                (second as LoadStateAdapter<*>).loadState = combinedLoadStates.append
                Unit
            }
            2 -> {
                // Returns true only when the final branch queues a new request. The fields a and b
                // are read at this load type's ordinal, and c is searched and appended to.
                val accessorState = obj as androidx.paging.a_2
                val loadType = first as LoadType
                val pagingState = second as PagingState<Any, Any>
                var added = false
                // At most one entry per load type is kept in c. An existing entry with the same
                // load type only gets the newer paging state, and the case returns false.
                val pendingRequest = accessorState.c.firstOrNull {
                    (it as AccessorState.PendingRequest<Any, Any>).loadType == loadType
                } as AccessorState.PendingRequest<Any, Any>?
                if (pendingRequest != null) {
                    pendingRequest.pagingState = pagingState
                } else {
                    // With no existing entry, the value in a decides what happens.
                    // REQUIRES_REFRESH queues a non-refresh request but leaves the result false.
                    // UNBLOCKED, or any REFRESH request, goes on to the next checks. Any other
                    // state queues nothing.
                    val blockState = accessorState.a[loadType.ordinal]
                    if (blockState == AccessorState.BlockState.REQUIRES_REFRESH && loadType != LoadType.REFRESH) {
                        accessorState.c.add(AccessorState.PendingRequest(loadType, pagingState))
                    } else if (blockState == AccessorState.BlockState.UNBLOCKED || loadType == LoadType.REFRESH) {
                        // A REFRESH request first calls e with REFRESH and null, whatever the
                        // stored state in a, before b is checked.
                        val refresh = LoadType.REFRESH
                        if (loadType == refresh) {
                            accessorState.e(refresh, null)
                        }
                        // The request is queued only when b has no entry at this ordinal, and only
                        // this add sets the returned flag to true.
                        if (accessorState.b[loadType.ordinal] == null) {
                            added = accessorState.c.add(AccessorState.PendingRequest(loadType, pagingState))
                        }
                    }
                }
                added
            }
            3 -> {
                val accessorState = obj as androidx.paging.a_2
                // The flag d is cleared before the call, so each setting of d leads to a single
                // REFRESH call on the captured accessor, using its own c and the captured paging
                // state. When d is false, nothing happens.
                if (accessorState.d) {
                    accessorState.d = false
                    val accessor = first as androidx.paging.a1
                    accessor.a(accessor.c, LoadType.REFRESH, second as PagingState<*, *>)
                }
                Unit
            }
            4 -> {
                val supportSQLiteDatabase = obj as SupportSQLiteDatabase
                // The captured statement supplies the SQL text and the argument list. The compiled
                // program is then handed to the second capture, and that capture's result is
                // returned.
                val statement = first as SqlStatement
                val compileStatement: SupportSQLiteProgram = supportSQLiteDatabase.compileStatement(statement.sql)
                val arguments = statement.arguments
                // Bind indexes are 1-based, so i is incremented before each bind: arguments [5L,
                // null, "x"] bind a long at 1, null at 2 and a string at 3. An Int or any other
                // unlisted type advances the index without being bound.
                var i = 0
                for (argument in arguments) {
                    i++
                    when (argument) {
                        null -> compileStatement.bindNull(i)
                        is Long -> compileStatement.bindLong(i, argument)
                        is Double -> compileStatement.bindDouble(i, argument)
                        is String -> compileStatement.bindString(i, argument)
                        is ByteArray -> compileStatement.bindBlob(i, argument)
                    }
                }
                (second as (SupportSQLiteProgram) -> Any?).invoke(compileStatement)
            }
            5 -> {
                val activityResult = obj as ActivityResult
                // A result code of -1 forwards the code and data to the fragment's login client
                // under the login request code. Any other code finishes the captured activity
                // without forwarding anything.
                if (activityResult.resultCode == -1) {
                    (first as LoginFragment).loginClient.onActivityResult(LoginClient.getLoginRequestCode(), activityResult.resultCode, activityResult.data)
                } else {
                    (second as FragmentActivity).finish()
                }
                Unit
            }
            6 -> {
                val response = obj as com.galsavik.jioads.jioreel.network.a_2
                // Only the success subtype with a non-null, non-empty body is processed. The error
                // subtype only logs, and any other response does nothing.
                if (response is com.galsavik.jioads.jioreel.network.a_2.b_2) {
                    val body = response.a()
                    if (body != null) {
                        val adHandler = first as com.galsavik.jioads.jioreel.ssai.b_2
                        val parseListener = second as com.galsavik.jioads.jioreel.vast.interfaces.a_2
                        com.galsavik.jioads.util.e_2.a.a("***** Network Success parseMetaData")
                        if (!TextUtils.isEmpty(body)) {
                            // When this check on the handler and body returns false, the body is
                            // parsed first. When it returns true, the raw body goes straight to a
                            // new parser together with the listener.
                            if (!com.galsavik.jioads.jioreel.ssai.b_2.a(adHandler, body)) {
                                val metaData = com.galsavik.jioads.jioreel.vast.parser.a_2.a.b(body)
                                val time = metaData.a()
                                // The value from a() is forwarded as a Long, and a Double is
                                // truncated toward zero, so 12.9 becomes 12. Any other type,
                                // including null, is not forwarded.
                                if (time is Long) {
                                    com.galsavik.jioads.jioreel.ssai.b_2.a(adHandler, metaData.a() as Long)
                                } else if (time is Double) {
                                    com.galsavik.jioads.jioreel.ssai.b_2.a(adHandler, (metaData.a() as Number).toDouble().toLong())
                                }
                                val vast = metaData.b()
                                // A parser is built from the parsed result only when b() is
                                // non-null. Otherwise nothing further happens for this body.
                                if (vast != null) {
                                    com.galsavik.jioads.jioreel.vast.parser.b_2(parseListener, null, null, null, null, null, null, vast).a()
                                }
                            } else {
                                com.galsavik.jioads.jioreel.vast.parser.b_2(parseListener, null, null, null, null, null, null, body).a()
                            }
                        }
                    }
                } else if (response is com.galsavik.jioads.jioreel.network.a_2.a_3) {
                    com.galsavik.jioads.util.e_2.a.b("***** Network Error parseMetaData")
                }
                Unit
            }
            7 -> {
                val navGraphBuilder = obj as NavGraphBuilder
                val viewModel = first as CouponBonanzaViewModel
                val navController = second as NavHostController
                // Five routes are registered on the graph. Four share one content class that
                // receives the view model, the nav controller and an index from 0 to 3. The finish
                // route declares a screenName path argument and uses a separate content class that
                // gets only the view model.
                navGraphBuilder.composable("benefits", content = composableLambdaInstance(-2016781415, true, CouponBonanzaScreenContent(viewModel, navController, 0)))
                navGraphBuilder.composable("home", content = composableLambdaInstance(-1053441342, true, CouponBonanzaScreenContent(viewModel, navController, 1)))
                navGraphBuilder.composable("sale_ended", content = composableLambdaInstance(-607904031, true, CouponBonanzaScreenContent(viewModel, navController, 2)))
                navGraphBuilder.composable("finish/{screenName}", arguments = listOf(navArgument("screenName", ScreenNameArgumentBuilder.instance)), content = composableLambdaInstance(-162366720, true, CouponBonanzaFinishContent(viewModel, 0)))
                navGraphBuilder.composable("filters", content = composableLambdaInstance(283170591, true, CouponBonanzaScreenContent(viewModel, navController, 3)))
                Unit
            }
            8 -> {
                val lazyGridScope = obj as LazyGridScope
                val list2 = second as List<*>
                // The cell count equals the captured list's size. Each cell's content gets the
                // captured modifier and the same list, with selector 2.
                lazyGridScope.items(list2.size, itemContent = composableLambdaInstance(-224683191, true, LazyItemsContent(first as Modifier, list2, 2)))
                Unit
            }
            9 -> {
                val th = obj as Throwable
                val viewModel = first as PickFromStoreViewModel
                val liveData = viewModel.pickFromStoreListLiveData
                val repo = viewModel.repo
                // The throwable and the captured string go to the repository's exception handler,
                // and its result replaces the live data value. setValue must be called on the main
                // thread.
                liveData.setValue(repo.handleApiException(th, second as String))
                Unit
            }
            10 -> {
                val bearerToken = obj as String
                val viewModel = first as AddressViewModel
                val confirmOrderRepo = viewModel.confirmOrderRepo
                val addAddress = second as AddAddress
                // The customer UUID is read with !!, so a user without one throws a
                // NullPointerException before any repository call. The repository result is
                // returned to the caller.
                val customerUUID = viewModel.userInformation.customerUUID!!
                confirmOrderRepo.confirmOrderWithNewAddress(addAddress, customerUUID, bearerToken)
            }
            11 -> {
                val bearerToken = obj as String
                val viewModel = first as AddressViewModel
                val addressRepo = viewModel.addressRepo
                val pincode = second as String
                // Same pattern as the order case above: a missing UUID throws before the pincode
                // check, and the check's result is returned.
                val customerUUID = viewModel.userInformation.customerUUID!!
                addressRepo.checkPincode(pincode, customerUUID, bearerToken)
            }
            12 -> {
                val bearerToken = obj as String
                val viewModel = first as AddressViewModel
                val confirmOrderRepo = viewModel.confirmOrderRepo
                val confirmOrder = second as ConfirmOrder
                // A null UUID throws here as well; otherwise the confirmOrder result is returned
                // unchanged.
                val customerUUID = viewModel.userInformation.customerUUID!!
                confirmOrderRepo.confirmOrder(confirmOrder, customerUUID, bearerToken)
            }
            13 -> {
                val context = obj as Context
                val constraintLayout = ConstraintLayout(context)
                val listener = first as HomeComponentClickListener?
                val bannerData = second as BannerData
                // Without a listener, the layout is returned empty and the banner data is left
                // unmodified.
                if (listener != null) {
                    // The banner is scaled to the screen width minus 16 dp on each side, keeping
                    // its aspect ratio, and its height is then capped at 60 percent of the screen
                    // height. On a 1080 by 2000 px screen with 16 dp as 48 px, a 1000 by 500
                    // banner becomes 984 by 492, while a 500 by 1000 banner would reach 1968 and
                    // be capped at 1200.
                    val maxHeight = (UiUtils.getScreenHeight() * 0.6).toInt()
                    // The ratio is taken before width and height are overwritten. A height of 0
                    // makes the ratio infinite, which gives a new height of 0, and 0 by 0 gives
                    // NaN, which also converts to 0.
                    val ratio = bannerData.width.toDouble() / bannerData.height
                    bannerData.width = UiUtils.getScreenWidth() - Utility.dpToPx(16) * 2
                    bannerData.height = (bannerData.width / ratio).toInt()
                    if (bannerData.height > maxHeight) {
                        bannerData.height = maxHeight
                    }
                    val hotspots = bannerData.hotspots
                    val arrayList = ArrayList<HotSpotT>()
                    if (!hotspots.isNullOrEmpty()) {
                        for (hotSpotT in hotspots) {
                            // Each hotspot keeps its own ratio but is clamped to the scaled
                            // banner: a 1200 by 300 hotspot on a 984 by 492 banner becomes 984 by
                            // 246. A narrower hotspot keeps its width, and its height is
                            // recomputed from that width and then capped at the banner height.
                            val hotspotRatio = hotSpotT.width.toDouble() / hotSpotT.height
                            if (hotSpotT.width > bannerData.width) {
                                hotSpotT.width = bannerData.width
                            }
                            hotSpotT.height = (hotSpotT.width / hotspotRatio).toInt()
                            if (hotSpotT.height > bannerData.height) {
                                hotSpotT.height = bannerData.height
                            }
                            arrayList.add(hotSpotT)
                        }
                        // The hotspot list is replaced by a new list holding the same, now
                        // resized, hotspot objects. A null or empty list is left as it is.
                        bannerData.hotspots = arrayList
                    }
                    // HomeUtil receives the new layout, the resized banner and the listener, with
                    // null and false as its remaining arguments.
                    HomeUtil.handleBanner(constraintLayout, bannerData, listener, null, false)
                }
                // The layout is returned in every case, so the caller gets a View even when no
                // listener was supplied.
                constraintLayout
            }
            14 -> {
                val layoutCoordinates = obj as LayoutCoordinates
                // The search bar is shown while the measured view is not fully visible for the
                // captured configuration, and hidden once it is.
                if (!Utils.checkIfViewIsFullVisible(layoutCoordinates, first as Configuration)) {
                    (second as FleekViewModel).setSearchBarVisiblity(true)
                } else {
                    (second as FleekViewModel).setSearchBarVisiblity(false)
                }
                Unit
            }
            15 -> {
                val list3 = obj as List<*>
                val viewModel = first as FleekViewModel
                val query = second as String?
                viewModel.sendProductImpressionDataMiniPLP(query ?: "", "", list3)
                Unit
            }
            16 -> {
                obj as DisposableEffectScope
                val lifecycle = first as Lifecycle
                val lifecycleEventObserver = second as LifecycleEventObserver
                // The observer is added before the result object is built, and both the lifecycle
                // and the observer are passed to that object.
                lifecycle.addObserver(lifecycleEventObserver)
                `AllBrandsViewKt$AllBrandsMainView$2$invoke$$inlined$onDispose$1`(lifecycle, lifecycleEventObserver)
            }
            17 -> {
                val resourceOwner = obj as ResourceOwner
                val function2 = first as (ResourceOwner, String) -> Any?
                val subcomponent = second as Subcomponent?
                val heading = subcomponent?.heading ?: ""
                function2.invoke(resourceOwner, heading)
                Unit
            }
            // The argument is ignored; the result is the captured modifier clipped to the captured
            // shape.
            18 -> (first as Modifier).clip(second as Shape)
            19 -> {
                obj as DisposableEffectScope
                val fragmentManager = first as FragmentManager
                val mutableState = second as MutableState<*>
                // Unlike the other effect cases, no observer is registered here. The fragment
                // manager and the state are only handed to the result object.
                `FragmentContainerKt$FragmentContainer$2$invoke$$inlined$onDispose$1`(fragmentManager, mutableState)
            }
            20 -> {
                val lazyListScope = obj as LazyListScope
                // The item count comes from the top-level luxeCategoryList, not from the view
                // model. Each item gets the view model and nav controller, with selector 3.
                lazyListScope.items(luxeCategoryList.size, itemContent = composableLambdaInstance(1492805804, true, LazyItemsContent(first as LuxeCategoryViewModel, second as NavController, 3)))
                Unit
            }
            21 -> {
                val lazyListScope2 = obj as LazyListScope
                val list4 = first as SnapshotStateList<*>
                // Each entry of the snapshot list gets one item with selector 4. A single fixed
                // trailing item from the shared composable singletons follows them.
                lazyListScope2.items(list4.size, itemContent = composableLambdaInstance(38460097, true, LazyItemsContent(list4, second as LuxeCategoryViewModel, 4)))
                lazyListScope2.item(content = `ComposableSingletons$LuxeCategoryScreenL3Kt`.INSTANCE.`getLambda_1$Ajio_prodRelease`())
                Unit
            }
            22 -> {
                val isNavPresentInPref = obj as Boolean
                val viewModel = first as AjioCategoryViewModel
                // The flag from the argument and the captured string are passed together with
                // fixed false and true values, and the repository result is returned.
                viewModel.repository.getCMSCategoryNavigation(viewModel.categoryRequest, isNavPresentInPref, second as String, false, true)
            }
            23 -> {
                // Notifications at least 24 days old by the current clock are deleted by order id
                // and left out of the count. One without an order id is skipped but not deleted.
                // For example, a 30-day-old entry is removed, while a 2-day-old entry with unread
                // equal to 1 is counted.
                val now = Calendar.getInstance().timeInMillis
                val fragment = first as AjioHomeFragment
                var unreadCount = 0
                for (notification in second as List<Notifications>) {
                    if (now - notification.date >= TimeUnit.DAYS.toMillis(24L)) {
                        notification.orderId?.let { fragment.notificationViewModel.deleteRecord(it) }
                        continue
                    }
                    if (notification.unread == 1) {
                        unreadCount++
                    }
                }
                // The count is saved before the view checks, so the stored preference is updated
                // even when the fragment is detached or its icon is missing.
                fragment.appPreferences.setNotificationUnreadCount(unreadCount)
                if (fragment.isAdded && !fragment.isRemoving && fragment.notificationIcon != null) {
                    fragment.notificationIcon?.visible()
                    if (unreadCount > 0) {
                        fragment.notificationBadge?.visible()
                        fragment.notificationCount?.visibility = View.VISIBLE
                        // Counts above 9 show 9 with a superscript plus, so 12 unread displays as
                        // 9+. Counts from 1 to 9 show the number itself.
                        if (unreadCount > 9) {
                            fragment.notificationCount?.text = UiUtils.fromHtml("9<sup>+</sup>")
                        } else {
                            fragment.notificationCount?.text = unreadCount.toString()
                        }
                    } else {
                        // A zero count hides both the badge and the count text, while the icon
                        // itself stays visible.
                        fragment.notificationCount?.visibility = View.GONE
                        fragment.notificationBadge?.gone()
                    }
                }
                Unit
            }
            24 -> {
                // The update info from the argument and the captured update manager are both
                // passed to the captured checker's handleUpdate.
                val appUpdateInfo = obj as AppUpdateInfo
                (first as AppForceUpdateChecker).handleUpdate(second as AppUpdateManager, appUpdateInfo)
                Unit
            }
            25 -> {
                val str6 = obj as String
                // An empty string requests focus on the captured requester. Any other text hides
                // the keyboard when a controller was supplied, and does nothing otherwise.
                if (TextUtils.isEmpty(str6)) {
                    (first as FocusRequester).requestFocus()
                } else {
                    val softwareKeyboardController = second as SoftwareKeyboardController?
                    softwareKeyboardController?.hide()
                }
                Unit
            }
            26 -> {
                val semanticsPropertyReceiver = obj as SemanticsPropertyReceiver
                // The description joins the captured position string and the product's gwpQuantity
                // with two spaces between them and one trailing space, so position 3 with quantity
                // 2 gives "Qty at pos 3  2 ".
                semanticsPropertyReceiver.contentDescription = "Qty at pos " + (first as String) + "  " + (second as Product).gwpQuantity + " "
                Unit
            }
            27 -> {
                // Cases 27 and 28 and the fallback differ only in which payment util handles the
                // price result together with the captured payment view model.
                val priceValidationData = obj as PriceValidationData
                (first as NetBankingUtil).handlePriceCalculateResult(priceValidationData, second as PaymentViewModel)
                Unit
            }
            28 -> {
                val priceValidationData2 = obj as PriceValidationData
                (first as WalletUtil).handlePriceCalculateResult(priceValidationData2, second as PaymentViewModel)
                Unit
            }
            else -> {
                // Any caseId not matched above, including negative values, lands here and expects
                // an EMIUtil as the first capture.
                val priceValidationData3 = obj as PriceValidationData
                (first as EMIUtil).handlePriceCalculateResult(priceValidationData3, second as PaymentViewModel)
                Unit
            }
        }
    }
}
