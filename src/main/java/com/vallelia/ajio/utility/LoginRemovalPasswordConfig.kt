package com.vallelia.ajio.utility

/** The remote-config texts of the password-less login: the message shown when the account check fails. */
@Suppress("PropertyName")
class LoginRemovalPasswordConfig(
    var account_check_api_error_msg: String? = ""
)
