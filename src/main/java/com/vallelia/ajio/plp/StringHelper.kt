/*
 * Helpers that title-case a string and split a rating string on "star".
 */
package com.vallelia.ajio.plp

import android.text.TextUtils

class StringHelper {
    companion object {
        /**
         * For example, "hELLO wORLD" becomes "Hello world".
         */
        fun toTitleCase(stringToConvert: String): String {
            if (TextUtils.isEmpty(stringToConvert))
                return ""
            val firstLetter = Character.toUpperCase(stringToConvert[0])
            val restLetters = stringToConvert.substring(1).lowercase()
            return firstLetter + restLetters
        }

        /**
         * A null input returns null, and "4star" splits into ["4", ""].
         */
        fun toRatingString(stringToConvert: String?): List<String>? {
            return stringToConvert?.split("star")

        }
    }
}
