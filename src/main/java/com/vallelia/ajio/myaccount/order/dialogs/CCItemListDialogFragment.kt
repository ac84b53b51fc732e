/*
 * Shows a dialog that lists order entries and returns the number of the tapped entry to the
 * fragment that opened it. onCreateView builds the layout in code: a title above a RecyclerView.
 * Its adapter sends taps to onViewItemClick, which puts the number in an Intent, hands it to
 * targetFragment's onActivityResult, and then closes the dialog.
 */
package com.vallelia.ajio.myaccount.order.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.myaccount.order.adapter.CCItemListAdapter
import com.vallelia.ajio.myaccount.order.viewmodel.CCBundleViewModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import dagger.hilt.android.AndroidEntryPoint

/**
 * Customer care's item picker: the entries of the order in [CCBundleViewModel.ccItemListData].
 * The picked entry's number goes back to the target fragment as SELECTED_ENTRY_NO.
 */
@AndroidEntryPoint
class CCItemListDialogFragment : Hilt_CCItemListDialogFragment(), OnCCClickListener {

    /**
     * Shared with the activity, so it holds the ccItemListData the host filled in; when that is
     * null the adapter gets null entries.
     */
    private val ccBundleViewModel: CCBundleViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        TextView(context).also {
            it.text = getString(R.string.select_item)
            root.addView(it)
        }
        RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = CCItemListAdapter(ccBundleViewModel.ccItemListData?.entries, this)
            root.addView(it)
        }
        return root
    }

    /**
     * Any other type, or a CartEntry with a null entryNumber, returns without a result and leaves
     * the dialog open.
     */
    override fun <T : Any?> onViewItemClick(obj: T, viewType: Int) {
        // The item rows pass the entry number they were bound with.
        val entryNumber = obj as? Int ?: (obj as? CartEntry)?.entryNumber ?: return
        val data = Intent().putExtras(Bundle().apply { putInt("SELECTED_ENTRY_NO", entryNumber) })
        // When there is no target fragment, no result is delivered, but the dialog still closes.
        @Suppress("DEPRECATION")
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        // Allows state loss, so a tap that comes after the state is saved does not throw.
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "CCItemListDialogFragment"

        @JvmStatic
        fun newInstance(): CCItemListDialogFragment = CCItemListDialogFragment()
    }
}
