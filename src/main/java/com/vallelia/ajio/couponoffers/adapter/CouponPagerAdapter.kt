/*
 * Supplies the three tabs of the coupon screen. Each page is a new CouponFragment whose arguments
 * carry that tab's coupon type (all, voucher or bank). Titles and custom tab views follow the same
 * position order, so tab 1 pairs the voucher filter with the coupons label.
 */
package com.vallelia.ajio.couponoffers.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.couponoffers.fragment.CouponFragment
import com.vallelia.ajio.services.data.Offers.AllOffersItem
import com.vallelia.ajio.utility.UiUtils

class CouponPagerAdapter(fm: FragmentManager, private val context: Context?) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val fragment = CouponFragment()
        val bundle = Bundle()
        when (position) {
            0 -> bundle.putString(AllOffersItem.COUPON_TYPE, AllOffersItem.COUPON_TYPE_ALL)
            1 -> bundle.putString(AllOffersItem.COUPON_TYPE, AllOffersItem.COUPON_TYPE_VOUCHER)
            else -> bundle.putString(AllOffersItem.COUPON_TYPE, AllOffersItem.COUPON_TYPE_BANK)
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> UiUtils.getString(R.string.all)
            1 -> UiUtils.getString(R.string.coupons)
            2 -> UiUtils.getString(R.string.bank_offers)
            else -> null
        }
    }

    fun getTabView(position: Int): View {
        // context must be non-null here. The view is inflated without a parent, so the tab that
        // receives it decides its layout params.
        val v = LayoutInflater.from(context!!).inflate(R.layout.coupon_custom_tab, null, false)
        val tv = v.findViewById<TextView>(R.id.coupon_list_type)
        when (position) {
            0 -> tv.setText(R.string.all)
            1 -> tv.setText(R.string.coupons)
            else -> tv.setText(R.string.bank_offers)
        }
        return v
    }
}
