/*
 * Builds its view in code as a vertical stack: a close icon, the title text, a list of body
 * messages and an OK button. The pop-up is passed in the arguments bundle by newInstance and read
 * back in onCreate, so it comes back from the arguments each time the fragment is created. The
 * icon and the button both get DismissDialogClickListener with this fragment, told apart by index
 * 0 and 1. A null pop-up leaves the title empty and gives the adapter null.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.revamp.BodyMessageAdapter
import com.vallelia.ajio.services.data.Order.ReturnRequestCancelledPopUp
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DismissDialogClickListener

/**
 * Sheet that tells why a return request was cancelled: the pop-up's title and its messages.
 */
@AndroidEntryPoint
class ReturnRequestCancelledFragment : Hilt_ReturnRequestCancelledFragment() {

    /**
     * Stays null when newInstance was given null or the arguments lack the key; onCreate sets it
     * before onCreateView reads it.
     */
    private var popUp: ReturnRequestCancelledPopUp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same key that newInstance writes; if the two keys differ, popUp stays null.
        popUp = arguments?.getParcelable(ARG_POP_UP)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.setOnClickListener(DismissDialogClickListener(this, 0))
            root.addView(it)
        }
        TextView(context).also {
            // A null title sets null text, which the TextView shows as empty.
            it.text = popUp?.title
            root.addView(it)
        }
        RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = BodyMessageAdapter(popUp?.bodyMessage)
            root.addView(it)
        }
        Button(context).also {
            it.text = getString(android.R.string.ok)
            it.setOnClickListener(DismissDialogClickListener(this, 1))
            root.addView(it)
        }
        return root
    }

    companion object {
        const val TAG = "ReturnRequestCancelledFragment"
        private const val ARG_POP_UP = "RETURN_REQUEST_CANCELLED_POP_UP"

        @JvmStatic
        fun newInstance(popUp: ReturnRequestCancelledPopUp?): ReturnRequestCancelledFragment {
            val fragment = ReturnRequestCancelledFragment()
            // putParcelable accepts null, so a null popUp is stored as a null entry and onCreate
            // reads back null.
            fragment.arguments = Bundle().apply { putParcelable(ARG_POP_UP, popUp) }
            return fragment
        }
    }
}
