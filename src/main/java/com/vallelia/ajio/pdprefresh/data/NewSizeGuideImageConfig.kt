/*
 * Decides, from JSON config strings, whether a product gets the new size guide, the size-guide
 * toggle or the new how-to-measure image. Each check parses a string into PDPSizeGuideToggleData
 * or PDPSizeChartBricks. It then compares the product's brick fields with the parsed
 * HowToMeasureProducts entries. The two toggle checks compare lowercased keys and accept partial
 * matches, while the how-to-measure checks need exact, case-sensitive equality. A null parse
 * result gives false in every check, and the object keeps no state between calls.
 */
package com.vallelia.ajio.pdprefresh.data

import android.text.TextUtils
import com.google.gson.Gson
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.ConfigUtils
import unnamed.MiscUtils

object NewSizeGuideImageConfig {

    // Lowercased brick combinations of the product: full, without sub-category, and without brick name
    private fun getSizeGuideProductKeys(product: Product?): Set<HowToMeasureProducts> {
        // For brickCategory "Men", brickName "Shirts" and brickSubCategory "Formal", this yields
        // (men, shirts, formal), (men, shirts, "") and (men, "", formal); a null product yields
        // keys holding nulls.
        return setOf(
                HowToMeasureProducts(product?.brickCategory?.lowercase(), product?.brickName?.lowercase(), product?.brickSubCategory?.lowercase()),
                HowToMeasureProducts(product?.brickCategory?.lowercase(), product?.brickName?.lowercase(), ""),
                HowToMeasureProducts(product?.brickCategory?.lowercase(), "", product?.brickSubCategory?.lowercase())
        )
    }

    fun isProductEligibleForNewSizeChart(product: Product?, firebaseToggleCombinations: String): Boolean {
        val productCodeKeys = getSizeGuideProductKeys(product)
        val sizeGuideConfig = MiscUtils.parseJson(firebaseToggleCombinations, PDPSizeGuideToggleData::class.java)
        // A null parse result or an empty list means no entry can match, so the product is not
        // eligible.
        if (sizeGuideConfig != null && sizeGuideConfig.sizeGuidToggleProducts.size > 0) {
            // Each entry's three brick fields are lowercased, so config casing does not matter;
            // only an entry whose brickName or brickSubCategory is the empty string can match a
            // partial key.
            sizeGuideConfig.sizeGuidToggleProducts.forEach { sizeEnabledProduct ->
                val productKey = sizeEnabledProduct.copy(
                        sizeEnabledProduct.brickCategory?.lowercase(),
                        sizeEnabledProduct.brickName?.lowercase(),
                        sizeEnabledProduct.brickSubCategory?.lowercase())
                // Returns true on the first entry equal to any of the three keys; the set lookup
                // relies on how HowToMeasureProducts defines equality.
                if (productCodeKeys.contains(productKey)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Runs the same lowercased partial-match check as isProductEligibleForNewSizeChart against the
     * config string passed in.
     */
    fun isProductEligibleForSizeGuideToggle(product: Product?, firebaseToggleCombinations: String): Boolean {
        val productCodeKeys = getSizeGuideProductKeys(product)
        val sizeGuideConfig = MiscUtils.parseJson(firebaseToggleCombinations, PDPSizeGuideToggleData::class.java)
        if (sizeGuideConfig != null && sizeGuideConfig.sizeGuidToggleProducts.size > 0) {
            sizeGuideConfig.sizeGuidToggleProducts.forEach { sizeEnabledProduct ->
                val productKey = sizeEnabledProduct.copy(
                        sizeEnabledProduct.brickCategory?.lowercase(),
                        sizeEnabledProduct.brickName?.lowercase(),
                        sizeEnabledProduct.brickSubCategory?.lowercase())
                if (productCodeKeys.contains(productKey)) {
                    return true
                }
            }
        }
        return false
    }

    fun isShowNewSizeGuideImage(): Boolean {
        // Reads its config string from ConfigUtils instead of taking it as an argument; a null
        // parse result or an absent flag gives false.
        val pdpSizeChartBricks = MiscUtils.parseJson(ConfigUtils.getNewSizeGuideImageConfig(), PDPSizeChartBricks::class.java)
        return pdpSizeChartBricks?.isShowNewSizeGuideImage ?: false
    }

    fun isSizeInstructionEnable(pdpSizeChartBrickString: String?): Boolean {
        val gson = Gson()
        var isEnable = false
        try {
            // Gson returns null for null or empty input and throws on malformed JSON; both cases
            // leave the result false, as does an absent isEnable flag.
            val pdpSizeChartBrick = gson.fromJson(pdpSizeChartBrickString, PDPSizeChartBricks::class.java)
            if (pdpSizeChartBrick != null) {
                isEnable = pdpSizeChartBrick.isEnable ?: false
            }
        } catch (ex: Exception) {
            isEnable = false
        }
        return isEnable
    }

    fun shouldLoadNewHowToMeasureImage(product: Product?, pdpSizeChartBrickString: String?): Boolean {
        var shouldLoadNewSizeChart = false
        val pdpSizeChartBrick = MiscUtils.parseJson(pdpSizeChartBrickString, PDPSizeChartBricks::class.java)
        if (pdpSizeChartBrick != null) {
            if (pdpSizeChartBrick.howToMeasureProducts.size > 0) {
                for (howToMeasureProduct in pdpSizeChartBrick.howToMeasureProducts) {
                    // The match is exact and case-sensitive on all three fields, unlike the
                    // lowercased checks above; with a null product, only entries whose three
                    // fields are all null match.
                    if (howToMeasureProduct.brickCategory == product?.brickCategory
                            && howToMeasureProduct.brickName == product?.brickName
                            && howToMeasureProduct.brickSubCategory == product?.brickSubCategory) {

                        shouldLoadNewSizeChart = true
                        break
                    }
                }
            }
        }
        return shouldLoadNewSizeChart
    }

    fun shouldLoadNewSizeChartForImageInteract(product: Product?, pdpSizeChartBrickString: String?): Boolean {
        val gson = Gson()
        try {
            var shouldLoadNewSizeChart = false
            // Null or empty input skips parsing and leaves the result false.
            if (!TextUtils.isEmpty(pdpSizeChartBrickString)) {
                val pdpSizeChartBrick = gson.fromJson(pdpSizeChartBrickString, PDPSizeChartBricks::class.java)
                if (pdpSizeChartBrick != null) {
                    if (pdpSizeChartBrick.howToMeasureProducts.size > 0) {
                        for (howToMeasureProduct in pdpSizeChartBrick.howToMeasureProducts) {
                            // Also requires brandName to match, so the same brick listed for
                            // another brand is not chosen.
                            if (howToMeasureProduct.brickCategory == product?.brickCategory
                                    && howToMeasureProduct.brickName == product?.brickName
                                    && howToMeasureProduct.brickSubCategory == product?.brickSubCategory
                                    && howToMeasureProduct.brandName == product?.brandName) {

                                shouldLoadNewSizeChart = true
                                break
                            }
                        }
                    }
                }
            }
            return shouldLoadNewSizeChart
        } catch (ex: Exception) {
            return false
        }

    }
}
