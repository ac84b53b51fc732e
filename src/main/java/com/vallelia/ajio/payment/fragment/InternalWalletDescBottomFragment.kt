/*
 * Shows a bottom sheet that describes a wallet payment instrument: its name, an HTML description
 * and, when allowed, a horizontal list of products the wallet excludes. newInstance stores the
 * PaymentInstrumentInfo as a serializable argument, and onViewCreated reads it back before filling
 * any view, so the fragment has to be built through newInstance. The close icon and the Okay
 * button both dismiss the sheet. A delayed accessibility focus event points screen readers at the
 * loaded layout.
 */
package com.vallelia.ajio.payment.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class InternalWalletDescBottomFragment : BottomSheetDialogFragment() {
    private lateinit var tvWalletName: TextView
    private lateinit var tvWalletDesc: TextView
    private lateinit var walletExcludedProducts: RecyclerView
    private lateinit var tvListTitle: TextView
    lateinit var parentLayout: LinearLayout

    private lateinit var paymentInstrumentInfo: PaymentInstrumentInfo
        /**
         * Runs once the dialog exists, so its window can take the custom enter and exit animation
         * style.
         */
        override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
            val window = dialog?.window
        window?.setWindowAnimations(R.style.DialogAnimation)
    }

    /**
     * setStyle has to be called before the dialog is created for the bottom sheet theme to apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            setStyle(DialogFragment.STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pesdk_dialog_internal_wallet_desc,
            container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and above the typed getSerializable overload is used. Older releases use the
        // untyped call with a safe cast, so a value of the wrong type gives null and leaves the
        // field unset.
        arguments?.let { args ->
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("PaymentInstrumentInfo", PaymentInstrumentInfo::class.java)
            } else {
                args.getSerializable("PaymentInstrumentInfo") as? PaymentInstrumentInfo
            }
            info?.let {
                paymentInstrumentInfo = it
            }
        }

        view.findViewById<ImageView>(R.id.imv_dialog_close)
            .setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<TextView>(R.id.tvOkay).setOnClickListener { dismissAllowingStateLoss() }
        walletExcludedProducts = view.findViewById(R.id.wallet_excluded_products)
        tvListTitle = view.findViewById(R.id.tvWalletExProductTitle)

        parentLayout = view.findViewById(R.id.parent_layout)

        // Focus the first element after a short delay so the screen reader sees the loaded UI.
        Handler(Looper.getMainLooper()).postDelayed({
            parentLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 100)
        with(view) {
            tvWalletName = findViewById(R.id.tvWalletName)
            tvWalletDesc = findViewById(R.id.tvWalletDesc)

            // paymentInstrumentInfo is read here with no initialization check, so the argument
            // parsing above must already have set it.
            tvWalletName.text = paymentInstrumentInfo.name
            UiUtils.setTextViewHTML(tvWalletDesc, paymentInstrumentInfo.description, 17)
        }

        // The list is shown only when excludedProducts is non-null, non-empty and the pre-order
        // flag is on. For example, an empty list or a disabled flag falls through to the gone()
        // call below.
        paymentInstrumentInfo.excludedProducts?.let {
            if (it.isNotEmpty() && ConfigUtils.isHMPreOrderMasterFlag()) {
                tvListTitle.visible()
                tvListTitle.text = ConfigUtils.getHMPreOrderRoneTitle()
                val productLayoutManager: RecyclerView.LayoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                walletExcludedProducts.layoutManager = productLayoutManager
                walletExcludedProducts.adapter =
                    WalletExcludedProductAdapter(paymentInstrumentInfo.excludedProducts)
                // Returning here skips the gone() call below, so this is the only path that keeps
                // the list shown, and the only one that shows the title.
                return
            }
        }
        walletExcludedProducts.gone()
    }

    companion object {
        @JvmStatic
        fun newInstance(paymentInstrumentInfo: PaymentInstrumentInfo): InternalWalletDescBottomFragment {
            val isNpsFragment = InternalWalletDescBottomFragment()
            val bundle = Bundle()
            bundle.putSerializable("PaymentInstrumentInfo", paymentInstrumentInfo)
            isNpsFragment.arguments = bundle
            return isNpsFragment
        }
    }
}
