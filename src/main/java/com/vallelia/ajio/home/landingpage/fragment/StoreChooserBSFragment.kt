/*
 * Builds the store chooser sheet with its views made in code: a close icon, an optional title and
 * subtitle, then a vertical ChevronListAdapter list. Every input comes from the arguments bundle
 * filled by newInstance, which the fragment framework restores when the sheet is recreated. The
 * list reports a pick through onStoreSelected, because this fragment is passed to it as the
 * StoreChooseListner. That method maps the store id to a HomeListener switch on the hosting
 * activity and then dismisses. onCreateDialog sets isFullScreen before the show listener is
 * attached.
 */
package com.vallelia.ajio.home.landingpage.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.adapter.ChevronListAdapter
import com.vallelia.ajio.home.landingpage.listener.StoreChooseListner
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import unnamed.BottomSheetShowListener4
import unnamed.StoreChooserDismissListener

/**
 * The store chooser sheet of the home screen: its title and subtitle over the list of stores
 * (AJIO, Luxe, Street, AJIOGRAM). Choosing the current store closes the sheet; choosing another
 * hands the switch to the hosting home screen. With all stores shown it opens full screen.
 */
class StoreChooserBSFragment : BottomSheetDialogFragment(), StoreChooseListner {

    /** Read by the sheet's show listener: the full-screen sheet opens expanded. */
    var isFullScreen = false

    /**
     * Read from the arguments on every access. Missing arguments, a missing key or a value of
     * another type give an empty list, and the sheet then shows no stores.
     */
    private val storeList: ArrayList<StoreInfo>
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        get() = (arguments?.getSerializable(STORE_LIST) as? ArrayList<StoreInfo>) ?: ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With null arguments or no SHOW_ALL_STORES key, this is false.
        isFullScreen = arguments?.getBoolean(SHOW_ALL_STORES) == true
        dialog.setOnShowListener(BottomSheetShowListener4(this, 1))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Children stack top to bottom in the order they are added: close icon, title, subtitle,
        // store list.
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundResource(R.color.white)

        val close = ImageView(context)
        close.setImageResource(R.drawable.ic_close)
        close.contentDescription = getString(R.string.close)
        close.setOnClickListener(StoreChooserDismissListener(this, 0))
        root.addView(close)

        // A null title adds no view, so the subtitle moves up directly under the close icon. The
        // subtitle works the same way.
        arguments?.getString(STORE_TITLE)?.let {
            val title = TextView(context)
            title.text = it
            root.addView(title)
        }
        arguments?.getString(STORE_SUB_TITLE)?.let {
            val subTitle = TextView(context)
            subTitle.text = it
            root.addView(subTitle)
        }

        // Filled from the activity's default display. With no activity attached, widthPixels stays
        // 0 and the adapter receives 0 as the width.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets this sheet as its selection listener. It also receives the
        // new-navigation flag, the screen width, a fixed false and the Fleek flag.
        recyclerView.adapter = ChevronListAdapter(
            storeList, this, ConfigUtils.isNewNavigationMasterEnabled(), displayMetrics.widthPixels,
            false, StoreUtils.isFleekEnabled()
        )
        root.addView(recyclerView)
        return root
    }

    override fun onStoreSelected(storeId: String) {
        val homeListener = activity as? HomeListener
        // The current store is already shown: only the sheet closes.
        if (storeId != StoreUtils.getStoreType() && homeListener != null) {
            // Any id other than Luxe, Street or AJIOGRAM, including an unknown one, switches to
            // AJIO.
            when (storeId) {
                StoreType.STORE_LUXE.storeId -> homeListener.switchToLuxe(true)
                StoreType.STORE_STREET.storeId -> homeListener.switchToStreet(true)
                StoreType.STORE_AJIOGRAM.storeId -> homeListener.switchToFleek()
                else -> homeListener.switchToAjio(true)
            }
        }
        // Runs in every case, even when the host is not a HomeListener. The allowing-state-loss
        // variant does not throw if the activity has already saved its state.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val STORE_LIST = "STORE_LIST"
        private const val STORE_TITLE = "STORE_TITLE"
        private const val STORE_SUB_TITLE = "STORE_SUB_TITLE"
        private const val FROM_STORE_ICON = "FROM_STORE_ICON"
        private const val SHOW_ALL_STORES = "SHOW_ALL_STORES"
        private const val AKAMAI_PERSONALIZATION = "akamai_personalization"
        private const val STORE_CHOOSER_EXTRA = "STORE_CHOOSER_EXTRA"

        /**
         * A null storeList is stored as an empty list. A null title or subtitle is stored as null,
         * and onCreateView then leaves that line out.
         */
        @JvmStatic
        fun newInstance(
            storeList: ArrayList<StoreInfo>?,
            storeTitle: String?,
            storeSubTitle: String?,
            isFromStoreIcon: Boolean,
            showAllStores: Boolean,
            akamaiPersonalization: String?,
            storeChooserExtra: String?
        ): StoreChooserBSFragment = StoreChooserBSFragment().apply {
            arguments = Bundle().apply {
                putSerializable(STORE_LIST, storeList ?: ArrayList<StoreInfo>())
                putString(STORE_TITLE, storeTitle)
                putString(STORE_SUB_TITLE, storeSubTitle)
                putBoolean(FROM_STORE_ICON, isFromStoreIcon)
                putBoolean(SHOW_ALL_STORES, showAllStores)
                putString(AKAMAI_PERSONALIZATION, akamaiPersonalization)
                putString(STORE_CHOOSER_EXTRA, storeChooserExtra)
            }
        }
    }
}
