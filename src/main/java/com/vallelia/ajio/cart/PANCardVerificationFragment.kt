/*
 * Builds the PAN check form in code and keeps its verify button enabled only while a name, a PAN
 * matching the pattern, a date of birth and the consent are all present. Focus, click, check and
 * date events go to handler objects constructed with this fragment and a kind number.
 * onDateSelected, onConsentToggled and validatePanName are the public entry points that recompute
 * the form's state. The check's result comes back through the fragment-scoped view model and is
 * handed to PanCardVerificationCallback. The payment data shared at activity scope supplies the
 * encryption key.
 */
package com.vallelia.ajio.cart

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.viewmodel.PanCardVerificationViewModel
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.payment.utils.PeEncryptionUtil
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.view.ActivityFragmentListener
import unnamed.CheckedChangeHandler
import unnamed.DatePickerListener
import unnamed.PanCardClickListener
import unnamed.PanCardFocusListener
import unnamed.PanCardVerificationCallback
import java.util.Calendar

/**
 * The PAN card check the bag asks for on high-value orders: the name as on the card, the PAN,
 * the date of birth and the consent to the terms. Verify (PanCardClickListener kind 1) sends them,
 * encrypted with the payment key when there is one; a passed check goes back to the bag.
 */
class PANCardVerificationFragment : Fragment(), OnNavigationClickListener {

    companion object {
        /**
         * CartFragment uses this tag for the page's back stack entry.
         */
        const val TAG = "PANCardVerificationFragment"

        /** A PAN: five letters, four digits, one letter. */
        private val PAN_PATTERN = Regex("[A-Z]{5}[0-9]{4}[A-Z]")
    }

    /**
     * Both listeners are cast from the host in onAttach with plain casts, so a host lacking either
     * interface throws ClassCastException there.
     */
    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var cartClosetListener: CartClosetListener
    /**
     * Scoped to this fragment instance, while the shared model below is scoped to the activity and
     * so outlives this page.
     */
    val panCardVerificationViewModel: PanCardVerificationViewModel by viewModels()
    private val sharedViewModel: PESharedViewModel by activityViewModels()

    /** Encrypts what is sent when the payment service handed out a key; null sends plain text. */
    val peEncryptionUtil: PeEncryptionUtil?
        get() {
            // Read anew on every access, so a key that arrives after the page opened is still
            // used.
            val data = sharedViewModel.paymentInstruments?.encryptionData
            val key = data?.publicKey ?: ""
            val version = data?.version ?: ""
            // An empty key or version counts as absent: a key with a blank version gives null.
            return if (key.isNotEmpty() && version.isNotEmpty()) PeEncryptionUtil(key, version) else null
        }

    /**
     * All views are built in onCreateView and stay null before it runs.
     */
    var nameEditText: EditText? = null
    var taxPayerIdEditText: EditText? = null
    var dobEditText: EditText? = null
    /**
     * dateTextView and the border fields only point at views made in onCreateView: dateTextView is
     * the date field, the two borders are the name and PAN fields, and the default border is the
     * root.
     */
    var dateTextView: TextView? = null
    var dateInputLayout: TextInputLayout? = null
    var tncCheckBox: CheckBox? = null
    var panNameError: TextView? = null
    var errorText: TextView? = null
    var defaultFocusBorder: View? = null
    var panNumberBorder: View? = null
    var panNameBorder: View? = null
    private var verifyButton: Button? = null

    /**
     * Zero means no date has been chosen; showDatePicker tests selectedYear alone, and
     * selectedMonth goes to DatePickerDialog, which counts months from 0.
     */
    var selectedYear = 0
    var selectedMonth = 0
    var selectedDay = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentListener = context as ActivityFragmentListener
        cartClosetListener = context as CartClosetListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        nameEditText = EditText(context).apply { hint = "Name as on PAN card" }
        panNameError = TextView(context).apply {
            text = getString(R.string.pancard_valid_details)
            visibility = View.GONE
        }
        taxPayerIdEditText = EditText(context).apply {
            hint = "PAN"
            // AllCaps turns typed letters to upper case, and the cap of 10 equals the pattern's 5
            // + 4 + 1 characters, so abcde1234f is entered as ABCDE1234F and matches.
            filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(10))
        }
        dateInputLayout = TextInputLayout(context)
        dobEditText = EditText(context).apply {
            hint = "Date of birth"
            // Not focusable, so no keyboard opens; the date comes only through the picker opened
            // on click.
            isFocusable = false
        }
        dateTextView = dobEditText
        dateInputLayout?.addView(dobEditText)
        tncCheckBox = CheckBox(context).apply { text = "I agree to share my PAN details for this order" }
        errorText = TextView(context).apply {
            text = getString(R.string.pancard_valid_details)
            visibility = View.GONE
        }
        verifyButton = Button(context).apply {
            id = R.id.validate_pan_btn
            text = "Verify"
            // Starts disabled; only updateVerifyButton turns it on.
            isEnabled = false
        }
        panNameBorder = nameEditText
        panNumberBorder = taxPayerIdEditText
        defaultFocusBorder = root
        // Views are added in this order, so the name error sits under the name field and the form
        // error sits just above the button.
        listOf(nameEditText, panNameError, taxPayerIdEditText, dateInputLayout, tncCheckBox, errorText, verifyButton)
            .forEach { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The kind numbers tell the fields' handlers apart: 0 is the PAN, 1 the name, 2 the date
        // of birth.
        taxPayerIdEditText?.onFocusChangeListener = PanCardFocusListener(this, 0)
        nameEditText?.onFocusChangeListener = PanCardFocusListener(this, 1)
        dobEditText?.onFocusChangeListener = PanCardFocusListener(this, 2)
        dobEditText?.setOnClickListener { showDatePicker() }
        tncCheckBox?.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
        verifyButton?.setOnClickListener(PanCardClickListener(this, 1))
        // Observed with the view's lifecycle, so results stop arriving after onDestroyView; each
        // result gets a new callback object.
        panCardVerificationViewModel.panCardVerificationObservable.observe(viewLifecycleOwner, Observer {
            PanCardVerificationCallback(this).invoke(it)
        })
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // With no date chosen, the picker opens on today's day and month eighteen years earlier;
        // once a year is set it reopens at the chosen date.
        val year = if (selectedYear > 0) selectedYear else calendar.get(Calendar.YEAR) - 18
        DatePickerDialog(requireContext(), DatePickerListener(this, 0), year,
            if (selectedYear > 0) selectedMonth else calendar.get(Calendar.MONTH),
            if (selectedYear > 0) selectedDay else calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onNavigationClick() {
        // Goes through the dispatcher so this arrow acts like the system back.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** The name must not be empty; an empty one shows the name error. */
    fun validatePanName(): Boolean {
        // Whitespace alone counts as empty because of the trim, and a null field counts as empty
        // too.
        val valid = !nameEditText?.text?.trim().isNullOrEmpty()
        panNameError?.visibility = if (valid) View.GONE else View.VISIBLE
        return valid
    }

    /**
     * Both only recompute the button; neither runs validatePanName, so the name error is not shown
     * from here.
     */
    fun onDateSelected() = updateVerifyButton()

    fun onConsentToggled() = updateVerifyButton()

    /** Verify is possible with a name, a well-formed PAN, a date of birth and the consent given. */
    private fun updateVerifyButton() {
        // Any form error is hidden on every recompute, before the new state is known.
        errorText?.visibility = View.GONE
        val pan = taxPayerIdEditText?.text?.trim()?.toString() ?: ""
        // All four must hold. A missing checkbox view reads as unchecked through the == true test,
        // and the date is only checked for being non-empty.
        verifyButton?.isEnabled = !nameEditText?.text?.trim().isNullOrEmpty() && PAN_PATTERN.matches(pan) &&
            !dobEditText?.text.isNullOrEmpty() && tncCheckBox?.isChecked == true
    }
}
