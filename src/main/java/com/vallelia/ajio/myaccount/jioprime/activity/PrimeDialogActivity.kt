/*
 * Runs a dialog-styled screen where the user can enroll in or link Jio Prime points. onCreate
 * sizes the window, reads the is_prime, is_link and prime_points_desc extras, and chooses the
 * starting layout. It then registers the view-model observers and requests the points description.
 * The enroll button shows the progress view and calls requestPrime, using the mode the checkbox
 * set. The request observer then either shows a message, switches to the linking prompt, or opens
 * the success dialog. Closing hands the registration and link flags back to the caller only once a
 * successful response has been stored.
 */
package com.vallelia.ajio.myaccount.jioprime.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioCheckBox
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PrimeRepo
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.myaccount.jioprime.JioPrimeMode
import com.vallelia.ajio.services.data.Home.JioPrimeSuccessPojo
import com.vallelia.ajio.services.data.user.PrimeAnswer
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.BaseActivity
import com.vallelia.ajio.viewmodel.PrimeViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

class PrimeDialogActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    private lateinit var enrollButton: AjioButton
    private lateinit var parentLayout: RelativeLayout
    private lateinit var infoText: AjioTextView
    private lateinit var pointsTitle: AjioTextView
    private lateinit var primeCheckBox: AjioCheckBox
    private lateinit var congratsLayout: LinearLayout
    private lateinit var startLinkingLabel: AjioTextView
    private lateinit var doneButton: AjioButton
    private var mPrimeViewModel: PrimeViewModel? = null
    private lateinit var mProgressView: View
    private var isPrime = false
    private var isLinked = false
    /**
     * Holds the last successful response. While it is null, closing finishes without setting a
     * result.
     */
    private var successPojo: JioPrimeSuccessPojo? = null
    /**
     * Starts as BOTH to match the checkbox, which onCreate checks. onCheckedChanged only switches
     * it between BOTH and NONE.
     */
    private var currentMode = JioPrimeMode.BOTH
    /**
     * If the intent has extras, this becomes prime_points_desc, or an empty string when that key
     * is missing. With no extras it keeps the default. It is the argument to getPointsDescription.
     */
    private var statusCode: String = "jioprime"

    private fun initObservable() {
        mPrimeViewModel?.jioPrimeDescriptionObservable?.observe(this, { dataCallback ->
            val data: PrimeAnswer?
            data = dataCallback!!.data
            // infoText is replaced only when the answer is non-empty, so a blank answer keeps
            // whatever the layout already shows.
            if (!TextUtils.isEmpty(data?.answer)) {
                infoText.text = data?.answer ?: null
            }
        })
        mPrimeViewModel!!.jioPrimeRequestObservable.observe(this, { dataCallback ->
            // status 0: request succeeded, 1: request failed
            if (dataCallback!!.status == DataCallback.SUCCESS) {
                mProgressView.visibility = View.GONE
                successPojo = dataCallback.data
                // A response code of "500", compared ignoring case, only shows jioPrimeResponse as
                // a notification and leaves the layout unchanged.
                if (successPojo!!.responseCode.equals("500", true)) {
                    showNotification(successPojo!!.jioPrimeResponse)
                } else {
                    // Registered but not linked: the checkbox and points title are hidden and the
                    // button is relabelled to ask for linking. A response that is not registered
                    // only hides the progress view.
                    if (successPojo!!.isRegisterdJio && !successPojo!!.isLinkedToAjio) {
                        primeCheckBox.visibility = View.GONE
                        pointsTitle.visibility = View.GONE
                        congratsLayout.visibility = View.VISIBLE
                        startLinkingLabel.visibility = View.VISIBLE
                        enrollButton.text = "LINK TO JIO PRIME POINTS"
                    } else if (successPojo!!.isRegisterdJio && successPojo!!.isLinkedToAjio) {
                        setSuccessDialog(successPojo)
                    }
                }
            } else if (dataCallback.status == DataCallback.FAILURE) {
                mProgressView.visibility = View.GONE
                val error = dataCallback.error
                // A failure without error entries only hides the progress view. With entries, the
                // first message is shown, the main layout is hidden and the retry dialog is
                // offered.
                if (error != null && error.errors != null && !error.errors.isEmpty()) {
                    showNotification(error.errors[0].message)
                    parentLayout.visibility = View.GONE
                    ErrorMessageDisplayHandler().showJioPrimeRetryDialog(this@PrimeDialogActivity)
                }
            }
        })
    }

    private fun requestPrime() {
        // The first flag is true for PRIME_REG, BOTH and PRIME_LINK; the second only for
        // PRIME_LINK and BOTH. For example, BOTH sends (true, true), PRIME_REG sends (true, false)
        // and NONE sends (false, false).
        mPrimeViewModel?.reqRegAndLinkJioPrime(currentMode == JioPrimeMode.PRIME_REG || currentMode == JioPrimeMode.BOTH || currentMode == JioPrimeMode.PRIME_LINK, (currentMode == JioPrimeMode.PRIME_LINK || currentMode == JioPrimeMode.BOTH))
    }

    private fun setCloseButton() {
        if (successPojo == null) {
            finish()
        } else {
            // Builds the same result as the success dialog's done button: is_prime and is_link
            // from the stored response, plus OPTYPE 103.
            val returnIntent = Intent()
            val mBundle = Bundle()
            mBundle.putBoolean("is_prime", successPojo!!.isRegisterdJio)
            mBundle.putBoolean("is_link", successPojo!!.isLinkedToAjio)
            mBundle.putInt("OPTYPE", 103)
            returnIntent.putExtras(mBundle)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    private
    fun setSuccessDialog(pojo: JioPrimeSuccessPojo?) {
        parentLayout.visibility = View.GONE
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.prime_success_dialog, null)
        val doneButton = view.findViewById<AjioButton>(R.id.done_button)
        // The click listener captures dialog before builder.create() assigns it. That works
        // because the button can only be clicked after show().
        lateinit var dialog: Dialog
        doneButton.setOnClickListener {
            val returnIntent = Intent()
            val mBundle = Bundle()
            mBundle.putBoolean("is_prime", pojo!!.isRegisterdJio)
            mBundle.putBoolean("is_link", pojo.isLinkedToAjio)
            mBundle.putInt("OPTYPE", 103)
            returnIntent.putExtras(mBundle)
            setResult(Activity.RESULT_OK, returnIntent)
            dialog.dismiss()
            finish()
        }
        builder.setView(view)
        dialog = builder.create()
        dialog.show()
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val window = dialog.window
        // The dialog is sized from screen pixels after show(). A 1080x1920 screen gives 1026x672.
        window?.setLayout(95 * width / 100, 35 * height / 100)
        // Clears the activity window's own background, since parentLayout has just been hidden
        // behind the dialog.
        this.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.prime_check_box -> {
                // Any toggle resets the label to the enroll-and-link text, even if the button had
                // been relabelled for linking.
                enrollButton.text = getString(R.string.enroll_and_link_prime)
                if (isChecked) {
                    // A checked box passes 1f and selects BOTH; an unchecked one passes 0.5f and
                    // selects NONE.
                    UiUtils.enableRollButton(isChecked, 1f, enrollButton)
                    currentMode = JioPrimeMode.BOTH
                } else {
                    UiUtils.enableRollButton(isChecked, 0.5f, enrollButton)
                    currentMode = JioPrimeMode.NONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jio_prime_dialog_activity)
        // A touch outside the window does not close the screen, so closing goes through the close
        // or done buttons.
        this.setFinishOnTouchOutside(false)
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(PrimeRepo())
        mPrimeViewModel = ViewModelProviders.of(this, factory).get(PrimeViewModel::class.java)
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val window = getWindow()
        val params = window.attributes
        // The window is 80% of screen height and full width; a 1080x1920 screen gives 1080x1536.
        params.height = 80 * height / 100
        params.width = 100 * width / 100
        window.attributes = params
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            isPrime = extras?.getBoolean("is_prime") ?: false
            isLinked = extras?.getBoolean("is_link") ?: false
            statusCode = extras?.getString("prime_points_desc") ?: ""
        }
        startLinkingLabel = findViewById(R.id.start_linking_label)
        parentLayout = findViewById(R.id.parent_layout_prime)
        mProgressView = findViewById(R.id.jio_prime_progress)
        infoText = findViewById(R.id.info_text)
        pointsTitle = findViewById(R.id.get_points_title)
        congratsLayout = findViewById(R.id.congrats_layout)
        val closeButton = findViewById<ImageButton>(R.id.close_button)
        closeButton.setOnClickListener { setCloseButton() }
        enrollButton = findViewById(R.id.enroll_button)
        doneButton = findViewById(R.id.done_button)
        primeCheckBox = findViewById(R.id.prime_check_box)
        // The box is checked before the listener is attached, so onCheckedChanged does not run for
        // this initial state.
        primeCheckBox.isChecked = true
        primeCheckBox.setOnCheckedChangeListener(this)
        // Prime but not linked shows the linking prompt, while currentMode stays BOTH. Prime and
        // linked leaves only the done button.
        if (isPrime && !isLinked) {
            primeCheckBox.visibility = View.GONE
            enrollButton.text = "LINK TO JIO PRIME POINTS"
        } else if (isPrime && isLinked) {
            primeCheckBox.visibility = View.GONE
            enrollButton.visibility = View.GONE
            closeButton.visibility = View.GONE
            doneButton.visibility = View.VISIBLE
        }
        enrollButton.setOnClickListener {
            mProgressView.visibility = View.VISIBLE
            requestPrime()
        }
        // Done finishes without setting a result.
        doneButton.setOnClickListener { finish() }
        // The observers are registered before the description request is made, so its response
        // reaches infoText.
        initObservable()
        mPrimeViewModel?.getPointsDescription(statusCode)
    }
}
