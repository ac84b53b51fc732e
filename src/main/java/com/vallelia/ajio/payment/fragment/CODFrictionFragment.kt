/*
 * A bottom sheet made by newInstance, which keeps the title and message in its arguments so they
 * survive re-creation. onViewCreated puts them on the views, wires the three buttons, and posts an
 * accessibility runnable on the parent layout after 300 ms. All three buttons dismiss with state
 * loss allowed, so a tap still closes the sheet after the state is saved. Place order then calls
 * payButtonClicked(COD) on the parent fragment, and nothing more happens when that parent is not a
 * ClickListener.
 */
package com.vallelia.ajio.payment.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.databinding.PesdkCodDialogBinding
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.viewholder.PaymentMode
import unnamed.AccessibilityActionRunnable

/**
 * The sheet shown before a cash-on-delivery order: it asks the user to think of paying online.
 * "Choose other option" and the close button only close it; "place order" goes on with COD
 * through the payment page that opened it.
 */
class CODFrictionFragment : BottomSheetDialogFragment() {

    private var binding: PesdkCodDialogBinding? = null

    /** The sheet's title, which the screen reader announces when it opens (AccessibilityActionRunnable kind 10). */
    val popupTitleView: TextView?
        get() = binding?.idFrictionTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a dialog fragment's style must be in place before
        // its dialog is created.
        setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = PesdkCodDialogBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        // A null title or message keeps the text the layout already has.
        arguments?.let { args ->
            args.getString(KEY_TITLE)?.let { viewBinding.idFrictionTitle.text = it }
            args.getString(KEY_MESSAGE)?.let { viewBinding.codFrictionTv.text = it }
        }
        viewBinding.codPopupClose.setOnClickListener { dismissAllowingStateLoss() }
        viewBinding.chooseOtherOption.setOnClickListener { dismissAllowingStateLoss() }
        // The pay call goes to parentFragment, so the sheet must be shown through a ClickListener
        // fragment's child manager for COD to go on.
        viewBinding.codDialogTvPlaceorder.setOnClickListener {
            dismissAllowingStateLoss()
            (parentFragment as? ClickListener)?.payButtonClicked(PaymentMode.COD)
        }
        // The runnable is posted on the main looper, so it runs after 300 ms even if the view is
        // gone by then; it gets this fragment, whose popupTitleView returns null once the binding
        // is cleared.
        Handler(Looper.getMainLooper()).postDelayed(AccessibilityActionRunnable(viewBinding.parentLayout, this, 10), 300)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references after the view is destroyed;
        // popupTitleView gives null from then on.
        binding = null
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(title: String?, message: String?): CODFrictionFragment {
            val fragment = CODFrictionFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
            return fragment
        }
    }
}
