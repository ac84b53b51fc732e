/*
 * Gathers the login flow's string constants in one object so callers share the same keys and
 * labels; each value is case- and space-sensitive as written.
 */
package com.vallelia.ajio.login.activity

object LoginConstants {

    const val STEP_NUMBER = "Step_Number"
    const val FORM_NEW_USER = "Registration form"
    const val FORM_LOGIN = "Login Form"
    const val FORM_PASSWORD = "Password page form"
    const val FORM_ERROR = "formErrorEvent"
    const val CONTINUE_BTN_ClICK_TYPE = "Continue Button Click Type"
    const val EMAIL_ID = "Email Id"
    const val MOBILE_NUMBER = "Mobile Number"
    const val LOGIN_TYPE = "login_type"
    const val SOURCE = "SOURCE"
}
