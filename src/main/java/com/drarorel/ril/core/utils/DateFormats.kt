/*
 * Holds date and time pattern strings in SimpleDateFormat syntax, as const values on an
 * annotation's companion. With SOURCE retention the annotation is dropped from compiled classes,
 * while the const values are inlined wherever they are used.
 */
package com.drarorel.ril.core.utils

@Retention(AnnotationRetention.SOURCE)
annotation class DateFormats {
    companion object {
        const val FORMAT_1 = "dd MMMM yyyy"
        const val FORMAT_2 = "dd/MM/yyyy"
        const val FORMAT_3 = "yyyy-MM-dd'T'HH:mm:ss"
        /**
         * '' is an escaped single quote, so the year prints as an apostrophe followed by two
         * digits.
         */
        const val FORMAT_4 = "dd MMM ''yy"
        const val FORMAT_5 = "dd-MM-yyyy"
        const val FORMAT_6 = "EEEE, dd MMMM"
        const val FORMAT_7 = "dd MMM"
        const val FORMAT_8 = "yyyy-MM-dd'T'HH:mm:ssZ"
        const val FORMAT_9 = "yyyy-MM-dd"
        const val FORMAT_10 = "dd MMMM, hh:mm aaa"
        /**
         * +0530 is literal text, not an offset taken from the time zone, and hh is the 12-hour
         * field.
         */
        const val FORMAT_11 = "yyyy-MM-dd'T'hh:mm:ss+0530"
        const val FORMAT_12 = "ddMMyyyy"
        const val FORMAT_13 = "yyyy-MM-dd'T'HH:mm:ssZZZZ"
        /**
         * The same pattern as FORMAT_5, so both give identical output.
         */
        const val FORMAT_14 = "dd-MM-yyyy"
        const val FORMAT_15 = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ"
        const val FORMAT_16 = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        const val FORMAT_17 = "dd MMMM"
        const val FORMAT_18 = "dd MMM yyyy"
        /**
         * kk is the hour from 1 to 24, and XXX prints an ISO offset with a colon, such as +05:30.
         */
        const val FORMAT_19 = "yyyy-MM-dd'T'kk:mm:ss.SSSXXX"
        const val FORMAT_20 = "yyyy-MM-dd HH:mm:ss.SSS"
        const val FORMAT_21 = "dd MMM, yyyy"
        const val FORMAT_22 = "E, dd MMM"
        /**
         * The quoted 'Z' is a literal letter, unlike the unquoted Z in FORMAT_8, which prints the
         * zone offset.
         */
        const val FORMAT_23 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val FORMAT_24 = "dd, MMM"
        /**
         * The same pattern as FORMAT_6.
         */
        const val FORMAT_25 = "EEEE, dd MMMM"
        const val FORMAT_26 = "dd MMMM yy"
    }
}
