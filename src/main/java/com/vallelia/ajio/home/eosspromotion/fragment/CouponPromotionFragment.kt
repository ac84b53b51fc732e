package com.vallelia.ajio.home.eosspromotion.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.HomeRepo
import com.vallelia.ajio.home.viewmodel.HomeViewModel
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion
import com.vallelia.ajio.viewmodel.ViewModelFactory
import unnamed.ChuckerObserver

/**
 * The coupon promotion page of the end of season sale (opened by the coupon deep link): the
 * promotion is loaded, and its sale timing is shown as a message or a running countdown; once the
 * sale is over the action stays disabled.
 */
class CouponPromotionFragment : Fragment() {

    var progressView: ProgressDialog? = null
    lateinit var couponPromotion: CouponPromotion
    lateinit var actionView: View
    var messageView: TextView? = null
    var timerView: TextView? = null
    private lateinit var homeViewModel: HomeViewModel

    /** The activity the page is shown in, while attached. */
    val hostActivity: Activity?
        get() = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelFactory = ViewModelFactory.getInstance()
        viewModelFactory.setRepo(HomeRepo())
        homeViewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_coupon_promotion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageView = view.findViewById(R.id.coupon_promotion_label)
        timerView = view.findViewById(R.id.coupon_promotion_timer_tv)
        actionView = view.findViewById(R.id.coupon_promotion_ll)
        homeViewModel.ajioCouponPromotionsObservable.observe(viewLifecycleOwner, ChuckerObserver(this, 8))
        progressView = ProgressDialog(requireContext()).also {
            it.setCancelable(false)
            it.show()
        }
        homeViewModel.getAjioCouponPromotions()
    }

    override fun onDestroyView() {
        progressView?.dismiss()
        super.onDestroyView()
    }

    fun showMessage(message: String?) {
        messageView?.text = message
        messageView?.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The countdown's text; empty when it has run out. */
    fun showTimerText(text: String) {
        timerView?.text = text
        timerView?.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /** Read by the countdown on each tick; no state depends on it. */
        @JvmField
        var initFlag = 0
    }
}
