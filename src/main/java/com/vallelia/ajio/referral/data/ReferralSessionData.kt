/*
 * Holds referral and login state in a process-wide singleton whose mutable properties callers read
 * and write directly. The string constants are the values offered for loggedInType and
 * referralType. reset clears only the referral details and login flag. resetAll also clears the
 * error flag, both types and the existing-user flag.
 */
package com.vallelia.ajio.referral.data

import com.vallelia.ajio.services.data.referral.RefereeEarnCash

object ReferralSessionData {

    const val LOG_IN_TYPE_OTP = "OTP"
    const val LOG_IN_TYPE_PASSWORD = "PASSWORD"
    const val LOG_IN_TYPE_SOCIAL = "Social media"
    const val LOG_IN_TYPE_SOCIAL_FB = "Social media - fb"
    const val LOG_IN_TYPE_SOCIAL_GOOGLE = "Social media - google"
    const val REFERRAL_TYPE_EXISTING_AUTO_FILLED = "User Already existing - auto filled"
    const val REFERRAL_TYPE_EXISTING_CUSTOM = "User Already existing - custom"
    const val REFERRAL_TYPE_NEW_AUTO_FILLED = "used referal - auto filled"
    const val REFERRAL_TYPE_NEW_CUSTOM = "used referal - custom"

    var referralCode: String? = null

    var referralName: String? = null

    var refereeEarnCash: RefereeEarnCash? = null

    var isLoginSuccess: Boolean = false

    var referralType: String? = null

    var loggedInType: String? = null

    var isExistingUser = false

    var alreadyRegError = false

    /** The setters in the call form the login screens use (the JVM names keep clear of the properties'). */
    @JvmName("setExistingUserValue")
    fun setExistingUser(existing: Boolean) {
        isExistingUser = existing
    }

    @JvmName("setReferralCodeValue")
    fun setReferralCode(code: String?) {
        referralCode = code
    }

    /**
     * Leaves referralType, loggedInType, isExistingUser and alreadyRegError as they are, so those
     * survive a partial reset.
     */
    fun reset() {
        referralCode = null
        referralName = null
        refereeEarnCash = null
        isLoginSuccess = false
    }

    /**
     * Calls reset first, so afterwards all eight properties are back to their initial values.
     */
    fun resetAll() {
        reset()
        alreadyRegError = false
        referralType = null
        loggedInType = null
        isExistingUser = false
    }
}
