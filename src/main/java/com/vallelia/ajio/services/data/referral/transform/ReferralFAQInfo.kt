/*
 * Turns one QAInfo into a question and answer pair with an isExpanded flag that starts false.
 */
package com.vallelia.ajio.services.data.referral.transform

import com.vallelia.ajio.services.data.referral.QAInfo

data class ReferralFAQInfo constructor(
    var ques: String? = null,
    var ans: String? = null,
    var isExpanded: Boolean = false
) {
    class Builder constructor() {
        /**
         * Each call returns a fresh object, so one Builder can be reused.
         */
        fun build(qaInfo: QAInfo): ReferralFAQInfo {
            val referralFAQInfo = ReferralFAQInfo()

            with(referralFAQInfo)
            {
                ques = qaInfo.question
                ans = qaInfo.answer
                // This repeats the constructor default, so every built entry starts collapsed.
                isExpanded = false
            }
            return referralFAQInfo
        }
    }
}
