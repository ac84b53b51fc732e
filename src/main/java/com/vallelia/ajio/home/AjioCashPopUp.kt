/*
 * Shows a promo popup anchored below a tab layout. show acts only when the tab layout exists and
 * is on screen and neither of two preference flags is set. It then inflates the layout and
 * measures it with no size limits, so the window can take the content's own width and height. The
 * popup drops below the tabs aligned top and end, the close button dismisses it, and the promo
 * flag that the entry check reads is set.
 */
package com.vallelia.ajio.home

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.preferences.AppPreferences

object AjioCashPopUp {

    @JvmStatic
    fun show(context: Context, tablayout: TabLayout?) {
        val mAppPreferences = AppPreferences(context.applicationContext)

        if (tablayout != null && tablayout.isShown && !mAppPreferences.isMyAccountAjioCashExploreBin() && !mAppPreferences.isAjioCashPromoPopup()) {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentView = layoutInflater.inflate(R.layout.onboarding_popup, null)
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val tvCloseIcon = contentView.findViewById<ImageView>(R.id.close_btn)
            val popupWindow = PopupWindow(contentView, contentView.measuredWidth, contentView.measuredHeight, true)
            popupWindow.showAsDropDown(tablayout, 0, 0, Gravity.TOP or Gravity.END)
            tvCloseIcon.setOnClickListener { popupWindow.dismiss() }
            mAppPreferences.setAjioCashPromoPopup(true)
        }
    }
}
