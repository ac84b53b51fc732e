/*
 * Runs the bag's coupon screen, building most of its views in code. onCreate takes the
 * activity-scoped CartCouponSVM. onCreateView puts a code row, an alert, the coupon list and a
 * loader inside the inflated toolbar layout. onViewCreated subscribes to the coupon view model and
 * requests the sorted coupons. Typed codes and a row's verify-and-apply both go through
 * applyCoupon, which records the code before sending it. setCouponSuccess tells the host and the
 * activity's CouponFragmentListenerViewModel about the applied code and then leaves the screen,
 * while setCouponFailure shows the refusal under the box.
 */
package com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.network.model.DataError
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.CouponListAdapter
import com.vallelia.ajio.cart.cartlist.offersandcoupons.adapter.CouponListItemInteractionListener
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.refresh.CartCouponListener
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CartCouponSVM
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CouponAppliedEventData
import com.vallelia.ajio.cart.cartlist.offersandcoupons.viewmodel.CouponFragmentListenerViewModel
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.databinding.ActivityCouponListRefreshBinding
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.viewmodel.CouponViewModel
import unnamed.AnalyticsHelper
import unnamed.ApplyCouponCallback
import unnamed.ApplyCouponResultHandler
import unnamed.CouponFragmentClickListener
import unnamed.CouponViewModelLambda

/**
 * The bag's coupon screen: the coupons the cart may use (valid first, then invalid), a box to
 * type a code, and apply. A coupon applied tells the host (CartCouponListener) and closes.
 */
open class NewApplyCouponFragmentRefresh : Fragment(), CouponListItemInteractionListener {

    /**
     * These lateinit views are created in onCreateView, so applyCoupon, the failure display and
     * the list callbacks throw if they are reached before it.
     */
    lateinit var progressBar: AjioLoaderView
    lateinit var couponBox: EditText
    lateinit var couponValidationAlert: TextView
    lateinit var couponListAdapter: CouponListAdapter
    /** The toolbar and collapsing header of the screen (its back button and title). */
    var toolbarViewMerger: ActivityCouponListRefreshBinding? = null
    /** Shared with the bag: the coupon images and the code being applied. */
    var cartCouponSVM: CartCouponSVM? = null
    /** The code sent for applying; cleared when the server refuses it. */
    var appliedCoupon: String? = null
    var voucherList: List<Coupon>? = null

    /**
     * Created lazily on first access, which is the observe call in onViewCreated, from
     * CouponViewModelLambda given this fragment and 1.
     */
    private val couponViewModel: CouponViewModel by lazy { CouponViewModelLambda(this, 1).invoke() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the bag fragment in the same activity gets this instance and
        // the couponCode that applyCoupon writes.
        cartCouponSVM = ViewModelProvider(requireActivity())[CartCouponSVM::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivityCouponListRefreshBinding.inflate(inflater, container, false)
        // Kept so the toolbar and header can still be reached after onCreateView returns.
        toolbarViewMerger = binding
        binding.collapsingToolbar.title = UiUtils.getString(R.string.apply_coupon)
        binding.toolbar.setNavigationIcon(R.drawable.nav_back)
        binding.toolbar.setNavigationOnClickListener(CouponFragmentClickListener(this, 0))
        val context = requireContext()
        // The code row, alert, list and loader are stacked vertically and added to the layout's
        // content frame.
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val entryRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        couponBox = EditText(context).apply { id = R.id.coupon_box; hint = UiUtils.getString(R.string.apply_coupon) }
        // Width 0 with weight 1 lets the box take all the row width that the button leaves.
        entryRow.addView(couponBox, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        entryRow.addView(Button(context).apply {
            text = UiUtils.getString(R.string.apply_coupon)
            // The code is trimmed, so a box holding only spaces becomes empty and shows the alert
            // instead of sending a request.
            setOnClickListener { applyCoupon(couponBox.text.toString().trim()) }
        })
        content.addView(entryRow)
        // Hidden until applyCoupon finds no code or setCouponFailure shows the server's reasons.
        couponValidationAlert = TextView(context).apply { visibility = View.GONE }
        content.addView(couponValidationAlert)
        couponListAdapter = CouponListAdapter(this)
        // Height 0 with weight 1 gives the list the space left after the code row, alert and
        // loader.
        content.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = couponListAdapter
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        progressBar = AjioLoaderView(context)
        content.addView(progressBar)
        binding.cartCouponContentframe.addView(content)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // not stacked when it is recreated.
        couponViewModel.sortedCouponListObservable.observe(viewLifecycleOwner, Observer { ApplyCouponResultHandler(this).invoke(it) })
        couponViewModel.applyCouponObservable.observe(viewLifecycleOwner, Observer { ApplyCouponCallback(this).invoke(it) })
        // The loader runs from here while the sorted list is requested.
        progressBar.startLoader()
        couponViewModel.getSortedListsOfCoupons(SCREEN_NAME, false)
    }

    /** Sends [couponCode] to the cart; an empty code shows the validation alert instead. */
    fun applyCoupon(couponCode: String?) {
        // TextUtils.isEmpty is true for null and for "", so a coupon row with no voucherCode also
        // lands here.
        if (TextUtils.isEmpty(couponCode)) {
            couponValidationAlert.text = UiUtils.getString(R.string.apply_coupon)
            couponValidationAlert.visibility = View.VISIBLE
            return
        }
        couponValidationAlert.visibility = View.GONE
        // Recorded before the request so that setCouponSuccess can report which code was applied.
        appliedCoupon = couponCode
        cartCouponSVM?.couponCode = couponCode
        progressBar.startLoader()
        // The empty check above guarantees couponCode is non-null here, so the !! cannot throw.
        couponViewModel.applyCoupon(SCREEN_NAME, couponCode!!, false)
    }

    /**
     * Order matters: the host and the shared view model hear of the coupon before
     * onNavigationClick leaves. The parent fragment is tried as CartCouponListener first, then the
     * activity, and the call is skipped if neither implements it. requireActivity and
     * requireContext throw if the fragment is already detached.
     */
    fun setCouponSuccess() {
        (parentFragment as? CartCouponListener ?: activity as? CartCouponListener)?.applyCouponSuccess()
        // The bag (same activity) hears of the applied coupon: its event and the tooltip.
        ViewModelProvider(requireActivity())[CouponFragmentListenerViewModel::class.java].setCouponAppliedData(
            CouponAppliedEventData(appliedCoupon, UserInformation.getInstance(requireContext()).isUserOnline), true
        )
        onNavigationClick()
    }

    /** Shows the server's reasons for refusing the coupon under the code box. */
    fun setCouponFailure(errors: List<DataError.ErrorMessage?>) {
        // Null entries and empty messages are dropped and the rest are joined with ". ". For
        // example, ["Expired", null, ""] gives "Expired". When nothing is left, the generic
        // coupon_page_alert text is shown.
        val message = errors.mapNotNull { it?.message }.filter { it.isNotEmpty() }.joinToString(". ")
        couponValidationAlert.text = if (message.isNotEmpty()) message else UiUtils.getString(R.string.coupon_page_alert)
        couponValidationAlert.visibility = View.VISIBLE
    }

    /**
     * The screen view is reported under SCREEN_NAME, the same name that the coupon requests carry.
     */
    fun pushScreenView() {
        AnalyticsHelper.trackScreen(AnalyticsManager.Companion, SCREEN_NAME)
    }

    /**
     * When the parent is CartFragment, it handles back. Any other parent, or no parent, falls
     * through to the activity's back press.
     */
    fun onNavigationClick() {
        (parentFragment as? com.vallelia.ajio.cart.CartFragment)?.onBackClick() ?: activity?.onBackPressed()
    }

    /**
     * Picking a row only fills the box; nothing is sent until apply or verify-and-apply.
     */
    override fun onCouponSelected(coupon: Coupon?) {
        coupon?.voucherCode?.let { couponBox.setText(it) }
    }

    /**
     * View-product and terms taps do nothing on this screen.
     */
    override fun onViewProductSelected(coupon: Coupon?) {}

    override fun onVerifyAndApplyClicked(coupon: Coupon?) {
        applyCoupon(coupon?.voucherCode)
    }

    override fun onTermsAndConditionClicked(url: String?) {}

    companion object {
        const val TAG = "NewApplyCouponFragmentRefresh"
        private const val SCREEN_NAME = "coupon screen"
    }
}
