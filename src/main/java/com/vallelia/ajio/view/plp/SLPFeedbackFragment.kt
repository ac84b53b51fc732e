/*
 * Shows a search exit feedback dialog with radio options, a dismiss action and a submit action,
 * and reports the result as a button tap event through GTMUtil. When a radio button is checked,
 * its label is stored, and submit sends that label as the event's second argument. Dismiss sends a
 * fixed label instead. Both actions close the dialog. The dismiss listener installed in onStart
 * then calls the registered SLPFeedbackListener, so the host hears of every close, whatever the
 * answer.
 */
package com.vallelia.ajio.view.plp

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.GTMUtil

class SLPFeedbackFragment : DialogFragment() {

    /**
     * Label of the checked option. It stays empty until a radio button is checked, which is what
     * makes submit refuse.
     */
    private var checkedString : String = ""

    private lateinit var rgOptions : RadioGroup
    private var slpFeedbackListener: SLPFeedbackListener? = null

    /**
     * Reads the label text of the newly checked button, so the value sent is the visible label,
     * not the view id.
     */
    private val checkListener = object : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            checkedString = (group?.findViewById<View>(checkedId) as RadioButton).text.toString()
        }
    }

    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when(v?.id) {
                R.id.fsf_tv_dismiss -> {
                    GTMUtil.pushButtonTapEvent(
                        "Search Exit Feedback form_dismiss",
                        "SearchFeedbackDismiss",
                        "Search_Feedback")

                    dismissAllowingStateLoss()
                }
                R.id.fsf_tv_submit -> {
                    // Blank means nothing was checked, so a toast asks for a choice and the dialog
                    // stays open.
                    if (checkedString.isNullOrBlank()) {
                        Toast.makeText(AJIOApplication.getContext(), "Please select any option.", Toast.LENGTH_LONG).show()
                    } else {
                        GTMUtil.pushButtonTapEvent(
                        "Search Exit Feedback form_submit",
                        checkedString,
                        "Search_Feedback")

                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = SLPFeedbackFragment()

        /** The form for the search the user is leaving; [searchText] goes in its arguments. */
        @JvmStatic
        fun newInstance(searchText: String): SLPFeedbackFragment = SLPFeedbackFragment().apply {
            arguments = Bundle().apply { putString("SEARCH_TEXT", searchText) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_slp_feedback, null)
    }

    /**
     * Runs each time the fragment starts, so the layout, the outside-touch rule and the dismiss
     * listener are applied again after every restart. The dialog is null when the fragment is
     * shown as a plain view rather than as a dialog.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The dialog takes the full screen width and the height of its content, and touches
            // outside it no longer close it.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setCanceledOnTouchOutside(false)
            // Replacing the dialog's dismiss listener would bypass the fragment's own onDismiss,
            // so that is forwarded first and the host listener runs after it.
            dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(p0: DialogInterface?) {
                    if (p0 != null) this@SLPFeedbackFragment.onDismiss(p0)
                    slpFeedbackListener?.onSLPFeedback()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.fsf_tv_dismiss).setOnClickListener(clickListener)
        view.findViewById<TextView>(R.id.fsf_tv_submit).setOnClickListener(clickListener)

        rgOptions = view.findViewById(R.id.fsf_rg_options)
        rgOptions.setOnCheckedChangeListener(checkListener)
    }


    fun setSLPFeedbackListener(listener: SLPFeedbackListener) {
        this.slpFeedbackListener = listener
    }

    /** The list screen's form of the listener. */
    fun setSLPFeedbackListener(listener: com.vallelia.ajio.plp.callbacks.SLPFeedbackListener) {
        // Wraps the other package's listener in this class's interface so that both setters fill
        // the same field. A later call of either setter replaces the earlier listener.
        this.slpFeedbackListener = object : SLPFeedbackListener {
            override fun onSLPFeedback() = listener.onSLPFeedback()
        }
    }

    interface SLPFeedbackListener {
        fun onSLPFeedback()
    }


}
