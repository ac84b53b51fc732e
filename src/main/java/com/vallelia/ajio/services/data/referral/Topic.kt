/*
 * Pairs an FAQ topic title with its nullable list of QAInfo entries.
 */
package com.vallelia.ajio.services.data.referral

data class Topic constructor(
    var faqTopic: String?,
    var questionAnswerList: ArrayList<QAInfo>?
)
