package com.vallelia.ajio.pdp

import com.vallelia.ajio.pdprefresh.data.InstructionCategory
import com.vallelia.ajio.utility.ConfigUtils

/**
 * Process-wide holder for the selected pin code. The constructor is private, so obtain it only
 * through instance.
 */
class PDPUtils private constructor() {

    private var pinCode: String? = null

    fun getPinCode(): String? {
        return pinCode
    }

    fun setPinCode(pincode: String) {
        pinCode = pincode
    }

    companion object {
        private var sharedInstance: PDPUtils? = null
        /**
         * These companion flags belong to the process, so their values outlive any single product
         * screen.
         */
        var exitIntentLoadOncePerSession = true
        var animationLoadOncePerSession = true
        var isFromPDPDeeplink: Boolean = false

        @JvmStatic
        val instance: PDPUtils
            get() {
                if (null == sharedInstance) {
                    sharedInstance = PDPUtils()
                }
                return sharedInstance as PDPUtils
            }
    }

    /**
     * @param brickName The product's brick name, which has to be one of the category's brick names
     * @param brickCategory The product's brick category used to find the specific category match
     * brickCategory is compared ignoring the case
     * @return the matching InstructionCategory if there is a match, else returns null
     */
    fun getProductCategory(brickName: String?, brickCategory: String?): InstructionCategory? {
        ConfigUtils.sizeInstructionConfig?.categories?.forEach {
            // The first category wins when its brick category matches ignoring case and its brick
            // names include brickName. A missing config or no match returns null.
            if (it.brickCategory.equals(brickCategory, true) && it.brickNames.contains(brickName))
                return it
        }
        return null
    }

    /**
     * @return returns the instruction color codes as a list
     */
    fun getSizeInstructionColorMap(): List<String> {
        // Always three colours in fixed order, so indexes past 2 are out of range.
        return listOf("#EA8774", "#72BADA", "#B27171")
    }
}
