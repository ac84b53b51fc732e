/*
 * Holds optional styling and placement for a text value: colour, font, weight and integer x/y
 * position.
 */
package com.vallelia.ajio.services.entity

data class Text(

        val colour: String? = null ,
        val fontFamily: String? = null,
        val fontSize: String? = null,
        val fontWeight: Int? = null,
        val value: String? = null,
        val x: Int? = null,
        val y: Int? = null
) {
        /**
         * Prints every property in declaration order, in the same form as a generated data-class
         * string.
         */
        override fun toString(): String {
                return "Text(colour=$colour, fontFamily=$fontFamily, fontSize=$fontSize, fontWeight=$fontWeight, value=$value, x=$x, y=$y)"
        }

}
