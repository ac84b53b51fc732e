@file:JvmName("ConvenienceFeeCohort")

package com.vallelia.ajio.services.data.Cart

/**
 * A tier's fee is charged to users of a "bad" cohort (the fraud engine's BAD_COHORT_... actions);
 * no cohort, or any other, leaves the fee waived.
 */
fun isFeeCharged(cohort: String?): Boolean = cohort?.trim()?.startsWith("BAD", ignoreCase = true) == true

@JvmName("isCohortFeeCharged")
fun String?.isFeeCharged(): Boolean = isFeeCharged(this)
