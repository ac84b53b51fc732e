package com.vallelia.ajio.myaccount.order.exchangereturn.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExReturnAddressActivity
import com.vallelia.ajio.myaccount.order.returns.activity.ReturnInfoActivity
import com.vallelia.ajio.viewmodel.AddressViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.vallelia.ajio.viewmodel.ViewModelFactory
import unnamed.ExReturnClickListener

/**
 * The pickup step of a return with its two ways (home pickup or drop at store) as tabs: back,
 * proceed (once an address or store is chosen), add an address, and the return policy info.
 */
@AndroidEntryPoint
class ExReturnTabAddressFragment : Hilt_ExReturnTabAddressFragment() {

    var addressActivity: ExReturnAddressActivity? = null
    var addressViewModel: AddressViewModel? = null
    var isProceedEnabled = false
        set(value) {
            field = value
            proceedButton?.isEnabled = value
            proceedButton?.alpha = if (value) 1.0f else 0.5f
        }
    private var proceedButton: Button? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addressActivity = context as? ExReturnAddressActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(AddressRepo())
        addressViewModel = ViewModelProvider(this, factory)[AddressViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.setOnClickListener(ExReturnClickListener(this, 0))
            root.addView(it)
        }
        TextView(context).also {
            it.text = getString(R.string.request_home_pickup)
            it.setOnClickListener(ExReturnClickListener(this, 3))
            root.addView(it)
        }
        Button(context).also {
            it.text = getString(R.string.add_address)
            it.setOnClickListener(ExReturnClickListener(this, 2))
            root.addView(it)
        }
        proceedButton = Button(context).also {
            it.text = getString(android.R.string.ok)
            it.setOnClickListener(ExReturnClickListener(this, 1))
            root.addView(it)
        }
        isProceedEnabled = isProceedEnabled
        return root
    }

    /** The return policy: what can be returned and how. */
    fun startReturnInfoActivity() {
        val activity = activity ?: return
        startActivity(Intent(activity, ReturnInfoActivity::class.java))
    }

    override fun onDestroyView() {
        proceedButton = null
        super.onDestroyView()
    }

    override fun onDetach() {
        addressActivity = null
        super.onDetach()
    }
}
