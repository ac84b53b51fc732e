/*
 * Tests whether a character is an unaccented ASCII letter, either case.
 */
package com.vallelia.ajio.extention

fun Char.isAlphabet():Boolean{
    return (this in 'a'..'z') ||  (this in 'A'..'Z')
}
