/*
 * Nullable, mutable action and message from an OTP validation, both defaulting to null.
 */
package payment.ril.com.model

data class OTPValidation(
    var action: String? = null,
    var message: String? = null,
)
