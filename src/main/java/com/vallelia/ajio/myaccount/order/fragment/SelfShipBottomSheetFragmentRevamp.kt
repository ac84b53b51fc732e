/*
 * Shows a bottom sheet listing three numbered self-ship packing steps, each read from a string
 * resource. The superclass builds the dialog, which is passed to InteropUtils before it is
 * returned. onCreateView inflates the layout. onViewCreated then wires the close button and fills
 * the RecyclerView through BulletedOrderedListAdapter. The fragment is its own click listener, and
 * a click on the close view dismisses the sheet.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView
import com.vallelia.ajio.myaccount.order.adapter.BulletedOrderedListAdapter
import com.vallelia.ajio.myaccount.order.data.BulletedFragmentName
import com.vallelia.ajio.myaccount.order.data.KeyValueData
import com.vallelia.ajio.utility.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import unnamed.InteropUtils

@AndroidEntryPoint
class SelfShipBottomSheetFragmentRevamp : BottomSheetDialogFragment(), View.OnClickListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        InteropUtils.setSheetShowListener(17, dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragement_selfship_bottom_view_revamp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<AjioAspectRatioImageView>(R.id.close)?.setOnClickListener(this)

        val bottomRecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // The step labels "1." to "3." are fixed strings paired with their texts, so the numbering
        // does not depend on adapter positions.
        val dummyList: List<KeyValueData> = listOf(KeyValueData("1.", UiUtils.getString(R.string.packing_self_ship_new_1)),
                KeyValueData("2.", UiUtils.getString(R.string.packing_self_ship_new_2)),
                KeyValueData("3.", UiUtils.getString(R.string.packing_self_ship_new_3)))
        // The fragment name is passed so the shared bulleted-list adapter knows which screen it is
        // serving.
        val adapter = BulletedOrderedListAdapter(dummyList, BulletedFragmentName.SELF_SHIP_BOTTOM_SHEET_FRAGMENT)
        bottomRecyclerView.run {
            // The list always holds exactly three rows, so a fixed size is set.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(bottomRecyclerView.context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
    }

    override fun onClick(view: View) {
        when {
            // The fragment registers itself only on the close view, so this is the only id that
            // reaches this branch.
            view.id == R.id.close -> {
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "SelfShipBottomSheetFragmentRevamp"
    }

}
