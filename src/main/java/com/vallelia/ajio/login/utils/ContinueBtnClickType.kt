package com.vallelia.ajio.login.utils

/**
 * What opened the half-card sign-in sheet: the user typing an email or mobile number and tapping
 * continue, or picking a number from the phone's hint.
 */
enum class ContinueBtnClickType {
    MANUAL,
    PHONE_HINT
}
