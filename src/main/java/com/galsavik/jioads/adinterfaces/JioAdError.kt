/*
 * Builds ad-failure values from a fixed catalogue of types. Every factory in the companion
 * forwards to create, the one caller of the private constructor, and each call returns a new
 * instance with no description. Code and title are not stored: both are read from the type each
 * time, so they cannot drift from it.
 */
package com.galsavik.jioads.adinterfaces

/**
 * An ad failure handed to publishers and listeners: a code and title fixed by its type, and a
 * description the reporting code may set.
 */
class JioAdError private constructor(val errorType: JioAdErrorType) {

    val errorCode: String
        get() = errorType.errorCode

    val errorTitle: String
        get() = errorType.errorTitle

    var errorDescription: String? = null

    /**
     * Returns the same instance so setting can be chained, e.g.
     * create(ERROR_TIMEOUT).setErrorDescription("slow") gives code "102" with that description;
     * null clears it.
     */
    fun setErrorDescription(description: String?): JioAdError {
        errorDescription = description
        return this
    }

    override fun toString(): String {
        return "JioAdError(code=$errorCode, title=$errorTitle, description=$errorDescription)"
    }

    /**
     * Codes are strings, 100 to 108 in order, then 199 for the unknown case.
     */
    enum class JioAdErrorType(val errorCode: String, val errorTitle: String) {
        ERROR_NOFILL("100", "No fill"),
        ERROR_INTERNET_NOT_AVAILABLE("101", "Internet not available"),
        ERROR_TIMEOUT("102", "Ad request timed out"),
        ERROR_MANDATORY_PARAM_MISSING("103", "Mandatory parameter missing"),
        ERROR_MISMATCH_AD_TYPE("104", "Ad type mismatch"),
        ERROR_RENDITION_ERROR("105", "Ad rendition error"),
        ERROR_PLAYER_PREPARATION_FAILED("106", "Player preparation failed"),
        ERROR_IN_AD_CLICK("107", "Error in ad click"),
        SPOT_AD("108", "Spot ad detection error"),
        ERROR_UNKNOWN("199", "Unknown error")
    }

    /**
     * Each name below forwards to create, so all of them behave the same.
     */
    companion object {
        @JvmStatic
        fun create(type: JioAdErrorType): JioAdError = JioAdError(type)

        @JvmStatic
        fun a(type: JioAdErrorType): JioAdError = create(type)

        @JvmStatic
        fun fromType(type: JioAdErrorType): JioAdError = create(type)

        @JvmStatic
        fun fromErrorType(type: JioAdErrorType): JioAdError = create(type)

        @JvmStatic
        fun createError(type: JioAdErrorType): JioAdError = create(type)

        @JvmStatic
        fun createJioAdError(type: JioAdErrorType): JioAdError = create(type)

        @JvmStatic
        fun getErrorObject(type: JioAdErrorType): JioAdError = create(type)
    }
}
