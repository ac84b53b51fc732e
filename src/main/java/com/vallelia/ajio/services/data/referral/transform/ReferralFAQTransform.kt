/*
 * Flattens all topics' question lists from a ReferralFAQ into one ReferralFAQInfo list, dropping
 * topic grouping.
 */
package com.vallelia.ajio.services.data.referral.transform

import com.vallelia.ajio.services.data.referral.ReferralFAQ

data class ReferralFAQTransform constructor(
    var faqList: ArrayList<ReferralFAQInfo>
) {
    class Builder constructor() {
        private val faqList = ArrayList<ReferralFAQInfo>()

        fun build(referralFAQ: ReferralFAQ): ReferralFAQTransform {
            // Clearing keeps rows from an earlier build on this Builder out of the result.
            faqList.clear()
            // Null lists add nothing; two topics with 2 and 3 questions give 5 rows in order.
            referralFAQ.topicsList?.forEach {
                it?.questionAnswerList?.forEach {
                    if (it != null) {
                        faqList.add(ReferralFAQInfo.Builder().build(it))
                    }
                }
            }
            return ReferralFAQTransform(faqList)
        }
    }
}
