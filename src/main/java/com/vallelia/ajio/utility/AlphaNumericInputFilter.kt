/*
 * Android input filter that removes any character of newly entered text that is not a letter or
 * digit, optionally also letting space characters through.
 */
package com.vallelia.ajio.utility

import android.text.InputFilter
import android.text.Spanned

class AlphaNumericInputFilter(private val isSpaceAllowed: Boolean) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Stays true only while every character in source[start, end) is allowed; for example
        // "a-b" sets it false and the filter returns "ab".
        var keepOriginal = true
        val sb = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (isSpaceAllowed) {
                if (Character.isLetterOrDigit(c) || Character.isSpaceChar(c))
                    sb.append(c) else keepOriginal = false
            } else {
                if (Character.isLetterOrDigit(c))
                    sb.append(c) else keepOriginal = false
            }
        }
        // null keeps the input unchanged; otherwise only the allowed characters are kept
        return if (keepOriginal) null else {
            sb.toString()
        }
    }
}
