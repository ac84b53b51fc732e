/*
 * Shows a bottom sheet with up to two helpline numbers and a service-hours note, all read from
 * ConfigUtils once the view exists. onCreate applies the dialog theme, onCreateView inflates the
 * layout, and onViewCreated binds the views and hides any number that is empty. It also wires taps
 * to open the dialer and long presses to copy the number through copyToClipboard.
 */
package com.vallelia.ajio.pdp.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.showCustomToast

class ShoppingAssistantBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ShoppingAssistantBottomSheetFragment()
    }

    /**
     * Assigned in onViewCreated, so reading any of these three before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timeText: TextView
    lateinit var helplineNo2: TextView
    lateinit var helplineNo1: TextView

    /**
     * Requires the fragment to be attached, since requireActivity and requireContext throw
     * otherwise; the copied text is stored as a plain-text clip labelled "helpline".
     */
    fun copyToClipboard(text: String) {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("helpline", text)
        clipboard.setPrimaryClip(clip)
        Toast(requireContext()).showCustomToast(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called here rather
        // than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_shopping_assistnat_bottom_sheet, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardView = view.findViewById<View>(R.id.view15)
        // The card is set to VISIBLE by a main-thread post delayed by 100 ms, not at binding time.
        Handler(Looper.getMainLooper()).postDelayed({
            cardView.visibility = View.VISIBLE
        }, 100)
        val cancel_Iv = view.findViewById<ImageView>(R.id.helpline_cancel_iv)
        helplineNo1 = view.findViewById<TextView>(R.id.helpline_no_1)
        helplineNo2 = view.findViewById<TextView>(R.id.helpline_no_2)
        timeText = view.findViewById<TextView>(R.id.time_text)

        cancel_Iv.setOnClickListener {
            dismiss()
        }
        val mobileNo1 = ConfigUtils.helplineNo1
        val mobileNo2 = ConfigUtils.helplineNo2
        val time = ConfigUtils.shoppingAssistantTime
        // An empty value leaves the layout's own text; for example, "10am-7pm" is shown as
        // "(10am-7pm)".
        if(time.isNotEmpty()){
            timeText.text = "(${time})"
        }
        if(mobileNo1.isNotEmpty()) {
            // Plain assignment replaces any other paint flags on the view with underline alone.
            helplineNo1.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            helplineNo1.text = mobileNo1
        } else {
            helplineNo1.visibility = View.GONE
        }

        if(mobileNo2.isNotEmpty()) {
            helplineNo2.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            helplineNo2.text = mobileNo2
        } else {
            helplineNo2.visibility = View.GONE
        }

        // Returning true consumes the long press, so the click listener does not also fire and
        // open the dialer.
        helplineNo1.setOnLongClickListener {
            copyToClipboard(helplineNo1.text.toString())
            true
        }
        helplineNo1.setOnClickListener {
            // ACTION_DIAL only pre-fills the dialer with the displayed text and does not place the
            // call.
            val phoneDialIntent = Intent(Intent.ACTION_DIAL)
            phoneDialIntent.data = Uri.parse("tel:${helplineNo1.text}")
            startActivity(phoneDialIntent)
        }
        helplineNo2.setOnClickListener {
            val phoneDialIntent = Intent(Intent.ACTION_DIAL)
            phoneDialIntent.data = Uri.parse("tel:${helplineNo2.text}")
            startActivity(phoneDialIntent)
        }
        helplineNo2.setOnLongClickListener {
            copyToClipboard(helplineNo2.text.toString())
            true
        }
    }
}
