/*
 * Shows the free gifts passed in through the arguments as a list in a bottom sheet and opens a
 * gift's terms or full details in a web view. newInstance puts the list in the argument bundle,
 * onCreate reads it back, and onViewCreated hands it to a RecyclerViewAdapter with this sheet as
 * item listener; a sheet built without newInstance shows no gifts.
 */
package com.vallelia.ajio.pdp.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.generics.adapter.RecyclerViewAdapter
import com.vallelia.ajio.pdp.callbacks.IFreebiesItemListener
import com.vallelia.ajio.services.data.freebies.FreebieGift
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource
import unnamed.BottomSheetShowListener4
import unnamed.ViewClickDispatcher

/**
 * The free gifts that come with the product, each with its products, its terms and a link to all
 * its details; the sheet opens at full height.
 */
class FreebiesBottomSheet : BottomSheetDialogFragment(), IFreebiesItemListener {

    /**
     * Null until onCreate, and stays null when the arguments hold no list.
     */
    private var gifts: List<FreebieGift>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null instead of throwing when the stored value is not a List; the element
        // type is not checked.
        @Suppress("UNCHECKED_CAST")
        gifts = arguments?.getSerializable(ARG_GIFTS) as? List<FreebieGift>
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is set before the dialog is returned, so it is in place when the sheet
        // first appears.
        dialog.setOnShowListener(BottomSheetShowListener4(this, 3))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_freebies_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.freebies_sheet_close_iv)?.setOnClickListener(ViewClickDispatcher(this, 24))
        view.findViewById<RecyclerView>(R.id.freebies_sheet_rv)?.apply {
            layoutManager = LinearLayoutManager(context)
            // Passing this sheet as the listener is how tncClicked and viewAllClicked get called
            // from the rows.
            adapter = RecyclerViewAdapter(gifts, null, this@FreebiesBottomSheet)
        }
    }

    override fun tncClicked(url: String?) {
        CustomWebViewActivity.start(context, url, CustomWebViewSource.EXTERNAL)
    }

    /**
     * Terms and view-all links open the same way, in CustomWebViewActivity with the EXTERNAL
     * source.
     */
    override fun viewAllClicked(url: String?) {
        CustomWebViewActivity.start(context, url, CustomWebViewSource.EXTERNAL)
    }

    companion object {
        private const val ARG_GIFTS = "FREEBIE_GIFTS"

        @JvmStatic
        fun newInstance(gifts: ArrayList<FreebieGift>?): FreebiesBottomSheet {
            val fragment = FreebiesBottomSheet()
            // A null list is stored as null and read back as null gifts.
            fragment.arguments = Bundle().apply { putSerializable(ARG_GIFTS, gifts) }
            return fragment
        }
    }
}
