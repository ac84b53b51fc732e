/*
 * Supplies a two-page pager for the balance screen: page 0 is an active-balance fragment, and page
 * 1 is a pending-bonus fragment that receives a terms URL copied from the bundle given at
 * construction. getTabView builds a custom tab view for a position with a heading and a
 * currency-formatted amount supplied by the caller. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
 * only the visible page's fragment reach the resumed state.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.myaccount.ajiocash.fragment.ActiveBalanceFragment
import com.vallelia.ajio.myaccount.ajiocash.fragment.PendingBonusFragment
import com.vallelia.ajio.utility.PriceFormattingUtils

class BalanceInfoPagerAdapter(private val mContext: Context, fm: FragmentManager, private val baseBundle: Bundle) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        // The count is fixed at two, and getPageTitle and getItem only tell position 0 from the
        // rest.
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            mContext.getString(R.string.active_balance)
        } else if (position == 1) {
            mContext.getString(R.string.pending_points)
        } else {
            // Any position other than 0 or 1 gets no title.
            null
        }
    }

    /**
     * Every position other than 0 builds a pending-bonus fragment.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            ActiveBalanceFragment()
        } else {
            val pendingPointsFrag = PendingBonusFragment()
            // The new bundle holds only "tnc_url". Other entries of baseBundle are not passed on,
            // and a missing key stores null.
            val bundle = Bundle()
            bundle.putString("tnc_url", baseBundle.getString("tnc_url"))
            pendingPointsFrag.arguments = bundle
            pendingPointsFrag
        }
    }

    /**
     * Inflated with no parent, so the caller attaches the view to a tab. Heading and amount alpha
     * are set to 1 only for position 0, and other positions keep the layout's alpha.
     */
    fun getTabView(position: Int, vouchers: Float): View {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.ajio_point_custom_tab, null, false)
        val amount: TextView
        val heading: TextView = view.findViewById<AjioTextView>(R.id.text)

        amount = view.findViewById<AjioTextView>(R.id.value)
        if (position == 0) {
            heading.text = mContext.getString(R.string.active_points)
            heading.alpha = 1f
            amount.alpha = 1f
        } else {
            heading.text = mContext.getString(R.string.pending_points_header)
        }
        // The Float is passed to the currency helper, and "%s" copies its result unchanged.
        amount.text = String.format("%s", PriceFormattingUtils.getRsSymbolFormattedString2(vouchers))
        return view
    }
}
