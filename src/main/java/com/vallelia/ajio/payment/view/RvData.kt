/*
 * Holds one row's values: a string with optional bank offers, or one or two untyped objects,
 * tagged by an integer type and mutable flags.
 */
package com.vallelia.ajio.payment.view

import java.util.ArrayList

class RvData {
    var firstArg: Any? = null
        private set
    var secondArg: Any? = null
        private set
    var data: String? = null
    var type: Int = 0
    var isSelected: Boolean = false
    var moreFlag: Boolean = false
    var bankOffers: ArrayList<String>? = null
    var redrawRequired: Boolean = false

    constructor(data: String?, type: Int) {
        this.data = data
        this.type = type
    }

    constructor(data: String?, type: Int, bankOffers: ArrayList<String>?) {
        this.data = data
        this.type = type
        this.bankOffers = bankOffers
    }

    /**
     * A call whose argument is typed String, or is null, picks the String? overload and sets data
     * instead of firstArg.
     */
    constructor(firstArg: Any?, type: Int) {
        this.firstArg = firstArg
        this.type = type
    }

    constructor(firstArg: Any?, secondArg: Any?, type: Int) {
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.type = type
    }

    /**
     * firstArg's setter is private, so this is its only setter after construction; secondArg has
     * none.
     */
    fun setFirstArgs(firstArgs: Any?) {
        firstArg = firstArgs
    }
}
