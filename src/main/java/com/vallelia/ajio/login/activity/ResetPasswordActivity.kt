/*
 * Lets the user set a new password using a reset token passed in through startForResult, and
 * returns RESULT_OK to the caller once the request succeeds. The token is read in onCreate from
 * the saved state first and the launching intent second, then kept in a field and written back in
 * onSaveInstanceState so it survives recreation. onClick checks both fields locally, runs
 * FormValidator, shows the progress view and asks LoginViewModel to reset; the observer set up in
 * onCreate finishes the activity on success or shows the error message from the response.
 */
package com.vallelia.ajio.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.RequestCodes
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.validators.FormValidator
import com.vallelia.ajio.utility.validators.ValdiationTypes
import com.vallelia.ajio.viewmodel.LoginViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity(), View.OnClickListener {
    private lateinit var toolbar: AjioCustomToolbar
    private lateinit var newPasswordView: EditText
    private lateinit var repeatPasswordView: EditText
    private lateinit var newPasswordContainer: TextInputLayout
    private lateinit var repeatPasswordContainer: TextInputLayout
    private lateinit var progressView: AjioProgressView
    private var loginViewModel: LoginViewModel? = null
    private var formValidator: FormValidator? = null
    /**
     * Null when neither the saved state nor the intent carried a token; onClick then sends no
     * request.
     */
    private var token: String? = null
    private val defaultTitle = "Reset Password"

    companion object {
        private const val RESET_TOKEN = "token"

        @JvmStatic
        fun startForResult(activity: Activity, token: String?) {
            val intent = Intent(activity, ResetPasswordActivity::class.java)
            intent.putExtra(RESET_TOKEN, token)
            // The caller gets the outcome under GOTO_RESET_PASSWORD; RESULT_OK is set only when
            // the reset succeeds.
            activity.startActivityForResult(intent, RequestCodes.GOTO_RESET_PASSWORD)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        
        // Saved state is checked first because the extra is removed below, so after recreation the
        // intent no longer holds the token.
        token = savedInstanceState?.getString(RESET_TOKEN) ?: intent.getStringExtra(RESET_TOKEN)
        // From here on the token lives in the field and the saved state, so later reads of this
        // extra return null.
        intent.removeExtra(RESET_TOKEN)
        
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Fall back to the fixed title when the activity has none
        toolbar.title = title ?: defaultTitle

        newPasswordContainer = findViewById(R.id.newpasswordcontainer)
        repeatPasswordContainer = findViewById(R.id.repeatpasswordcontainer)
        newPasswordView = findViewById(R.id.et_newpassword)
        repeatPasswordView = findViewById(R.id.et_repeatpassword)
        findViewById<Button>(R.id.btn_resetpassword).setOnClickListener(this)
        progressView = findViewById(R.id.resetpassword_progress_bar)

        formValidator = FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR)
        
        loginViewModel?.getResetPasswordWithTokenObservable()?.observe(this) { userBeanDataCallback ->
            if (AppUtils.getInstance().isValidDataCallback(userBeanDataCallback)) {
                if (userBeanDataCallback?.status == DataCallback.SUCCESS) {
                    val intent = Intent()
                    // The result intent has no extras; the caller only learns that the reset
                    // succeeded.
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    val error = userBeanDataCallback?.error
                    if (error != null) {
                        val message = error.errorMessage?.message
                        UiUtils.showToastMessage(
                            message,
                            Toast.LENGTH_LONG,
                            "${UiUtils.getString(R.string.acc_error_message)}, $message"
                        )
                    }
                }
                // Reached after both success and error, but only for callbacks that pass the
                // validity check.
                progressView.dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(RESET_TOKEN, token)
    }

    override fun onClick(v: View?) {
        newPasswordContainer.error = null
        newPasswordContainer.error = null
        val newPasswordText = newPasswordView.text.toString()
        val distPasswordText = repeatPasswordView.text.toString()
        // Trimming with it <= ' ' drops spaces and control characters, so a field holding only
        // whitespace counts as empty.
        val newPasswordLength = (newPasswordText.trim { it <= ' ' }).isNotEmpty()
        val distPasswordLength = (distPasswordText.trim { it <= ' ' }).isNotEmpty()
        val result = newPasswordLength && distPasswordLength
        // Compared untrimmed, so "abc" and "abc " count as different, while the request below
        // sends the trimmed new password.
        val newPasswordEqualDistPassword = newPasswordText == distPasswordText

        // The first else pairs with the inner if (both filled but different), the second with the
        // outer if (a field is blank). Example: "abc" and "abd" sets the mismatch error on both
        // containers; "abc" and an empty repeat field sets only the repeat field's error.
        if (result) if (newPasswordEqualDistPassword) {
            formValidator?.addValidation(newPasswordView, newPasswordContainer, UiUtils.getString(R.string.password_alert_text))
            formValidator?.addValidation(repeatPasswordView, repeatPasswordContainer, UiUtils.getString(R.string.password_alert_text))
            // If validation fails, nothing is sent and the progress view stays hidden.
            if (!formValidator?.validate()!!) return
            progressView.show()
            if (token != null)
                loginViewModel?.resetPasswordWithToken(token!!, newPasswordView.text.toString().trim())
        } else {
            newPasswordContainer.error = "Passwords do not match"
            repeatPasswordContainer.error = "Passwords do not match"
        } else {
            // Both errors are cleared first so a field that is now filled loses its old message
            // before the blank ones are marked.
            newPasswordContainer.error = null
            repeatPasswordContainer.error = null
            if (!distPasswordLength)
                repeatPasswordContainer.error = "If you are entering passwords don't leave this field empty"
            if (!newPasswordLength)
                newPasswordContainer.error = "If you are entering passwords don't leave this field empty"
        }
    }
}
