package com.vallelia.ajio.home.landingpage.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.StoreType
import unnamed.ClickDispatcher2

/**
 * The coach mark that points the user at the store switcher. "Switch store" hands over to the
 * listener (with whether the current store is Luxe); "Got it" records that the coach mark was
 * seen for the current store and closes it.
 */
class StoreCoachMarkFragment : BottomSheetDialogFragment() {

    interface OnStoreBSListener {
        fun onStoreBS(isLuxeCurrent: Boolean)
    }

    var storeBSListener: OnStoreBSListener? = null

    private val storeType: String?
        get() = arguments?.getString(STORE_TYPE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val message = TextView(context)
        message.setText(R.string.switch_store_banner)
        root.addView(message)
        val switchButton = Button(context)
        switchButton.setText(R.string.switch_store_banner)
        switchButton.setOnClickListener {
            storeBSListener?.onStoreBS(storeType == StoreType.STORE_LUXE.storeId)
            dismissAllowingStateLoss()
        }
        root.addView(switchButton)
        val closeButton = Button(context)
        closeButton.setText(R.string.okay_got_it)
        closeButton.setOnClickListener(ClickDispatcher2(this, 8))
        root.addView(closeButton)
        return root
    }

    companion object {
        private const val STORE_TYPE = "STORE_TYPE"

        @JvmStatic
        fun newInstance(storeType: String): StoreCoachMarkFragment =
            StoreCoachMarkFragment().apply {
                arguments = Bundle().apply { putString(STORE_TYPE, storeType) }
            }
    }
}
