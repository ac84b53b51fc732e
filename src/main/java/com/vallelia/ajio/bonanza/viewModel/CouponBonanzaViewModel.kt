/*
 * Keeps the bonanza screens' state in Compose MutableState holders, so composables recompose when
 * a value changes. onCouponChecked updates the selection, count, total price and over-balance
 * warning together, and purchaseCoupons builds its request from that selection and emits the
 * result on a shared flow. The filters follow a small state machine. clearFilters snapshots the
 * applied ticks, setNewFiltersApplied commits a choice, and checkOnClearedFiltersAndDidNotApply
 * restores the snapshot or the initial filters if the user leaves without applying. Navigation and
 * the benefits flag go through the repository, and analytics go straight to FirebaseAnalytics.
 */
package com.vallelia.ajio.bonanza.viewModel

import android.content.ClipData
import android.content.ClipboardManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelia.ajio.bonanza.composable.main.BonanzaErichEvents
import com.vallelia.ajio.bonanza.model.ICoupon
import com.vallelia.ajio.bonanza.model.IFilter
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponAttributeValues
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaErrorInfo
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponBonanzaInfoRequest
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.services.data.user.UserInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * State of the coupon bonanza screens: the coupons on offer and those unlocked, the coupons the
 * user ticks and what they cost in coins, the filters, the dialogs; the coupon info and purchase
 * responses go out through shared flows. The screens around it come from [bonanzaDataRepository].
 */
class CouponBonanzaViewModel(
    val application: Application,
    val bonanzaDataRepository: BonanzaDataRepository,
    private val couponInfoUrl: String,
    val purchaseCouponUrl: String,
    val saleTitle: String? = null
) : ViewModel() {

    /**
     * Each list sits inside a MutableState, so a whole new list can be swapped in (as
     * resetCouponList does) as well as edited in place.
     */
    val availableCouponsState: MutableState<SnapshotStateList<ICoupon>> = mutableStateOf(mutableStateListOf())
    val unlockedCouponsState: MutableState<SnapshotStateList<ICoupon>> = mutableStateOf(mutableStateListOf())
    /**
     * Holds the ICoupon objects passed to onCouponChecked, whose isSelected field is set as well.
     * resetCouponListWithFilters clears both the objects' flag and this list.
     */
    val selectedCouponsState: MutableState<SnapshotStateList<ICoupon>> = mutableStateOf(mutableStateListOf())
    val numOfCouponsSelectedState: MutableState<Int> = mutableStateOf(0)
    /**
     * The sum of the ticked coupons' amounts in coins; an amount that does not parse as an integer
     * counts as 0.
     */
    val priceOfSelectedCouponsState: MutableState<Int> = mutableStateOf(0)
    /**
     * Read once when the view model is built; the activity sets it to true when a login returns
     * with the user online.
     */
    val userLoggedInState: MutableState<Boolean> =
        mutableStateOf(UserInformation.getInstance(application).isUserOnline)
    val shouldShowConfirmationDialogState: MutableState<Boolean> = mutableStateOf(false)
    val shouldShowLoaderState: MutableState<Boolean> = mutableStateOf(false)
    val onCouponPurchaseState: MutableState<Boolean> = mutableStateOf(false)
    val onCouponDataFetchedState: MutableState<Boolean> = mutableStateOf(false)
    val onCouponPurchaseErrorState: MutableState<Boolean> = mutableStateOf(false)
    val shouldShowErrorInfoInButtonBarState: MutableState<Boolean> = mutableStateOf(false)
    val shouldShowCoinsBalanceInToolbarState: MutableState<Boolean> = mutableStateOf(false)
    val showInfoDialogState: MutableState<Boolean> = mutableStateOf(false)
    val showFiltersState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set through setNewFiltersApplied. The activity watches it with snapshotFlow, sets it back to
     * false and refetches, so it works as a one-shot signal.
     */
    val newFiltersAppliedState: MutableState<Boolean> = mutableStateOf(false)
    val filtersListState: MutableState<SnapshotStateList<IFilter>> = mutableStateOf(mutableStateListOf())
    val currentlySelectedFilterState: MutableState<IFilter?> = mutableStateOf(null)

    /** Coins left to spend; null until the coupon info tells the balance (a state: the header shows it). */
    var remainingBalance: Int? by mutableStateOf(null)
    var couponPurchaseErrorInfo: CouponBonanzaErrorInfo? = null
    /**
     * The activity sets this from the stored preference before choosing the first screen;
     * markBenefitsShown sets it to true.
     */
    var hasShownBenefits: Boolean = false

    /** The filters as the coupon info gave them; "clear" goes back to these. */
    var initialFilters: List<IFilter> = emptyList()
    /**
     * True while the ticks in filtersListState were last committed with Apply;
     * removeAppliedFilters sets it to false.
     */
    private var filtersApplied = false
    /**
     * True once Clear was tapped after the last apply or un-apply.
     */
    private var filtersClearedNotApplied = false
    /**
     * Each filter paired with a copy of its values list, taken when Clear was tapped over applied
     * filters; it stays empty when nothing was applied.
     */
    private var filtersBeforeClear: List<Pair<IFilter, List<CouponAttributeValues>?>> = emptyList()

    /**
     * A MutableSharedFlow with no replay and no buffer drops an emission when nobody is
     * collecting. The activity therefore starts its collectors in onCreate, before it asks for any
     * coupons.
     */
    val couponInfoMutableFlow = MutableSharedFlow<BaseResponse<*>>()
    val couponInfoSharedFlow: SharedFlow<BaseResponse<*>> = couponInfoMutableFlow.asSharedFlow()
    val purchaseCouponMutableFlow = MutableSharedFlow<BaseResponse<*>>()
    val purchaseCouponSharedFlow: SharedFlow<BaseResponse<*>> = purchaseCouponMutableFlow.asSharedFlow()
    val couponResponseFlow = MutableSharedFlow<BaseResponse<*>>()

    /**
     * Shows "0" while the balance is still unknown.
     */
    val remainingCoinsBalanceString: String
        get() = (remainingBalance ?: 0).toString()

    val filtersSize: Int
        get() = filtersListState.value.size

    fun getCouponInfoUrl(): String = couponInfoUrl

    // ---- coupons ----

    fun isCouponRedeemed(coupon: ICoupon): Boolean = coupon.isRedeemed

    /** The coupons of the grid: those on offer that are not unlocked yet. */
    fun getCouponsListForGridView(availableCoupons: List<ICoupon>): List<ICoupon> {
        // Coupons are matched by offerId, and unlocked coupons without an offerId are left out of
        // the set.
        val unlocked = unlockedCouponsState.value.mapNotNull { it.offerId }.toSet()
        // Example: offers A, B and C with A unlocked gives B and C. A coupon with a null offerId
        // always stays in the grid.
        return availableCoupons.filter { it.offerId == null || it.offerId !in unlocked }
    }

    /** Ticks or unticks a coupon and recounts the selection and its price. */
    fun onCouponChecked(coupon: ICoupon, checked: Boolean) {
        // isSelected is set before the add or remove, so the stored object and the one passed in
        // agree under data-class equality when remove looks for it.
        coupon.isSelected = checked
        val selected = selectedCouponsState.value
        if (checked) {
            // The contains check keeps a repeated tick from adding the same coupon twice.
            if (!selected.contains(coupon)) selected.add(coupon)
        } else {
            selected.remove(coupon)
        }
        numOfCouponsSelectedState.value = selected.size
        // Example: with a balance of 50, ticking coupons of "20" and "40" gives a count of 2 and a
        // price of 60. Because 60 > 50, the warning shows.
        priceOfSelectedCouponsState.value = selected.sumOf { it.couponValue?.amount?.toIntOrNull() ?: 0 }
        // A null balance counts as 0, so while it is unknown any selection with a positive price
        // shows the warning.
        shouldShowErrorInfoInButtonBarState.value =
            priceOfSelectedCouponsState.value > (remainingBalance ?: 0)
    }

    fun shouldShowConfirmationDialog(show: Boolean) {
        shouldShowConfirmationDialogState.value = show
    }

    fun onCouponPurchaseError(show: Boolean) {
        onCouponPurchaseErrorState.value = show
    }

    suspend fun showInfoDialog() {
        showInfoDialogState.value = true
    }

    /** Buys the ticked coupons; the response goes out on [purchaseCouponSharedFlow]. */
    fun purchaseCoupons() {
        val selected = selectedCouponsState.value
        // With nothing ticked there is no loader and no request.
        if (selected.isEmpty()) return
        // This method only shows the loader; it never hides it.
        shouldShowLoaderState.value = true
        val user = UserInformation.getInstance(application)
        // pageSize is the number of ticked coupons, and offerIds joins their non-null offer ids
        // with commas. Example: three ticked coupons with offers 7, 9 and none give pageSize "3"
        // and offerIds "7,9".
        val request = CouponBonanzaInfoRequest(
            email = user.userEmailId.orEmpty(),
            pageNumber = 0,
            pageSize = selected.size.toString(),
            gameName = GAME_NAME,
            offerIds = selected.mapNotNull { it.offerId }.joinToString(","),
            authorization = user.accessToken
        )
        // viewModelScope cancels the call if the view model is cleared; otherwise the response is
        // emitted as it comes, success or failure.
        viewModelScope.launch {
            purchaseCouponMutableFlow.emit(bonanzaDataRepository.purchaseCoupons(purchaseCouponUrl, request))
        }
    }

    // ---- filters ----

    fun showFilters(scope: CoroutineScope, show: Boolean) {
        // The state changes only when the launched coroutine runs, not within this call.
        scope.launch { showFiltersState.value = show }
    }

    fun setNewFiltersApplied(scope: CoroutineScope, applied: Boolean) {
        filtersApplied = applied
        // Any apply or un-apply ends a pending clear. The snapshot is dropped so that leaving the
        // filter screen keeps the ticks as they are now.
        filtersClearedNotApplied = false
        filtersBeforeClear = emptyList()
        scope.launch { newFiltersAppliedState.value = applied }
    }

    fun updateCurrentlySelectedFilter(filter: IFilter) {
        currentlySelectedFilterState.value = filter
    }

    /** Ticks or unticks one value of a filter; the filter counts as selected while any value is. */
    fun onFilterAttributeSelect(
        selected: Boolean,
        value: CouponAttributeValues,
        filter: IFilter,
        filters: SnapshotStateList<*>
    ) {
        // changed copies in place of the value and the filter (the state lists skip an equal one): the screen shows them
        filter.couponAttributeValues?.let { values -> values[values.indexOf(value)] = value.copy(selected = selected) }
        // The filter is looked up by equality. An index of -1, meaning the filter is not in the
        // list, leaves both the list and the facet shown unchanged.
        val index = filters.indexOf(filter)
        if (index >= 0) {
            @Suppress("UNCHECKED_CAST")
            (filters as SnapshotStateList<IFilter>)[index] = filter.copy(isSelected = filter.couponAttributeValues?.any { it.selected == true } == true)
            // The facet shown is pointed at the new copy, so the next tick edits the object that
            // is now in the list. Example: unticking the only ticked value of a facet makes
            // isSelected false, and the facet name is no longer bold.
            currentlySelectedFilterState.value = filters[index]
        }
    }

    /** Puts the filters back as the coupon info gave them. */
    fun laodInitialFilters() {
        // A fresh state list is filled with copies, so swapping it in replaces whatever the filter
        // screen had edited.
        val list = mutableStateListOf<IFilter>()
        initialFilters.forEach { list.add(it.copy()) }
        filtersListState.value = list
    }

    fun removeAppliedFilters() {
        val filters = filtersListState.value
        for (index in filters.indices) {
            val filter = filters[index]
            // Every value is replaced by an unticked copy inside its own list, and every filter by
            // an unselected copy, so the screen redraws with nothing ticked.
            filter.couponAttributeValues?.let { values -> values.indices.forEach { values[it] = values[it].copy(selected = false) } }
            filters[index] = filter.copy(isSelected = false)
        }
        // After this, checkOnClearedFiltersAndDidNotApply no longer treats these filters as
        // applied.
        filtersApplied = false
    }

    fun clearFilters() {
        // The snapshot is taken only over applied filters, before removeAppliedFilters unticks
        // them. It pairs each filter with a copy of its values list, ticks included.
        if (filtersApplied) filtersBeforeClear = filtersListState.value.map { it to it.couponAttributeValues?.toList() }
        removeAppliedFilters()
        // No facet is shown after a clear, so the value tick boxes stay disabled until the user
        // picks a facet.
        currentlySelectedFilterState.value = null
        // Marks the clear as pending until filters are applied or the screen is left.
        filtersClearedNotApplied = true
    }

    fun resetCouponList() {
        // Puts a new empty list in place and leaves the selection untouched.
        availableCouponsState.value = mutableStateListOf()
    }

    /** Drops the selection so that the list fetched for the new filters starts unticked. */
    fun resetCouponListWithFilters(reset: Boolean) {
        // false keeps the current selection as it is.
        if (!reset) return
        // The old objects are unticked before the list is dropped, so any view still holding them
        // shows them unticked.
        selectedCouponsState.value.forEach { it.isSelected = false }
        selectedCouponsState.value = mutableStateListOf()
        numOfCouponsSelectedState.value = 0
        priceOfSelectedCouponsState.value = 0
        // With the price back at 0, the over-balance warning goes too.
        shouldShowErrorInfoInButtonBarState.value = false
    }

    /** The filter string of the coupon info request: key:value pairs of the ticked values. */
    fun appliedFilterString(): String? {
        // Example: Brand with X and Y ticked and Color with Red gives "Brand:X,Brand:Y,Color:Red".
        val parts = filtersListState.value.flatMap { filter ->
            filter.couponAttributeValues.orEmpty().filter { it.selected == true }.map { "${filter.key}:${it.value}" }
        }
        // With no ticks the result is null, so the request carries no filter.
        return if (parts.isEmpty()) null else parts.joinToString(",")
    }

    /** Leaving the filter screen after clearing without applying keeps the filters last applied. */
    fun checkOnClearedFiltersAndDidNotApply() {
        // Acts only when Clear was the last filter action and nothing was applied afterwards. With
        // no snapshot, because Clear was tapped over filters that were never applied, the initial
        // filters come back; otherwise the snapshot does.
        if (filtersClearedNotApplied && !filtersApplied) {
            if (filtersBeforeClear.isEmpty()) laodInitialFilters() else restoreFiltersBeforeClear()
        }
        // Both markers are reset in every case, so a second call does nothing.
        filtersClearedNotApplied = false
        filtersBeforeClear = emptyList()
    }

    private fun restoreFiltersBeforeClear() {
        filtersBeforeClear.forEach { (filter, saved) ->
            val values = filter.couponAttributeValues
            // The saved values are written back, index by index, into the same list objects the
            // filters hold.
            if (values != null && saved != null) saved.forEachIndexed { i, value -> values[i] = value }
        }
        // The list is rebuilt from the filter objects as they were when the snapshot was taken.
        filtersListState.value = filtersBeforeClear.mapTo(mutableStateListOf<IFilter>()) { it.first }
        // The restored filters are the ones last applied, so they count as applied again.
        filtersApplied = true
    }

    // ---- benefits ----

    fun markBenefitsShown() {
        // Sets both the in-memory flag and the stored preference, so the benefits page is skipped
        // now and on later openings.
        hasShownBenefits = true
        bonanzaDataRepository.setBenefitsShown(true)
    }

    /** The benefit cards: a title and a line each, from the app's strings. */
    fun prepareAndGetBenefitsData(): List<Pair<String, String>> =
        bonanzaDataRepository.getBenefits()

    fun couponBonanzaScreenNavigation(coroutineScope: CoroutineScope, context: Context?) {
        // A null context does nothing; otherwise the home screen opens from a coroutine in the
        // given scope.
        coroutineScope.launch { context?.let { launchHome(it) } }
    }

    // ---- other screens ----

    fun launchPlpFragment(activity: Activity, url: String) = bonanzaDataRepository.openProductList(activity, url)

    /**
     * SOURCE is passed as both the source and the redirect target, and viewModelScope is the scope
     * in which the repository starts the rewards activity.
     */
    fun launchMyRewards(activity: Activity) =
        bonanzaDataRepository.navToMyRewardsScreen(activity, SOURCE, SOURCE, viewModelScope)

    fun launchLoginActivity(activity: Activity) = bonanzaDataRepository.openLogin(activity)

    fun launchTermsAndConditionsActivity(activity: Activity) = bonanzaDataRepository.openTermsAndConditions(activity)

    fun launchHome(context: Context) = bonanzaDataRepository.openHome(context)

    /** Handles what the screens report: a copied coupon goes to the clipboard and is logged. */
    fun onEvent(event: BonanzaErichEvents) {
        when (event) {
            is BonanzaErichEvents.OnCouponCopyClicked -> {
                val coupon = event.couponExt.nonRedeemedCoupon
                // A coupon without a serial number copies nothing and logs nothing.
                val code = coupon.getSerialNumberId() ?: return
                // The as? cast leaves clipboard null if the service is not a ClipboardManager; in
                // that case nothing is copied but the event is still logged.
                val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText("copied", code))
                // The screen name tells a copy from the unlocked-coupons bottom bar apart from one
                // made in the main list.
                addAnalyticsInteractiveLabels(
                    if (event.couponExt.onCopyBottomView) "coupon bonanza - unlocked coupons" else "coupon bonanza",
                    "Copy Coupon"
                )
            }
        }
    }

    // ---- analytics ----

    fun addAnalyticsInteractiveLabels(screenName: String, label: String) {
        // Every interaction is one event with a fixed category, the label as its action and the
        // screen name.
        val bundle = Bundle()
        bundle.putString("event_category", "coupon bonanza interactions")
        bundle.putString("event_action", label)
        bundle.putString("screen_name", screenName)
        logEvent("coupon_bonanza_interactions", bundle)
    }

    fun pushOpenScreenEvent(screenName: String, bundle: Bundle) {
        // Works on a copy, so the caller's bundle does not gain the screen name.
        val b = Bundle(bundle)
        b.putString("screen_name", screenName)
        logEvent("open_screen", b)
    }

    fun pushScreenViewEvent(screenName: String, bundle: Bundle) {
        val b = Bundle(bundle)
        // Uses Firebase's standard screen_view event and its screen-name parameter, unlike the
        // custom open_screen event above.
        b.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b)
    }

    fun openScreenEventFiltersAnalytics() {
        val b = Bundle()
        // The number of facets loaded goes into both events; each push copies the bundle before
        // adding its screen name.
        b.putInt("number_of_filters_available", filtersSize)
        pushOpenScreenEvent(FILTER_SCREEN, b)
        pushScreenViewEvent(FILTER_SCREEN, b)
    }

    fun openFiltersAnalyticsAction() = openScreenEventFiltersAnalytics()

    fun clearFiltersAnalyticsAction() = addAnalyticsInteractiveLabels(FILTER_SCREEN, "Clear Filters")

    fun applyFiltersAnalyticsAction() = addAnalyticsInteractiveLabels(FILTER_SCREEN, "Apply Filters")

    fun onBackPressedEventAnalytics(screenName: String) = addAnalyticsInteractiveLabels(screenName, "Back")

    private fun logEvent(name: String, bundle: Bundle) {
        // The FirebaseAnalytics instance is fetched with the application on every log.
        FirebaseAnalytics.getInstance(application).logEvent(name, bundle)
    }

    companion object {
        /**
         * Default game name. The activity falls back to it when the remote-config value is empty,
         * and purchases and login always send it.
         */
        const val GAME_NAME = "couponBonanza"
        const val SOURCE = "MyRewards"
        const val FILTER_SCREEN = "coupon bonanza - coupon filter screen"
    }
}
