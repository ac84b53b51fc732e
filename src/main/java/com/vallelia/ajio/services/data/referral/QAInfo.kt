package com.vallelia.ajio.services.data.referral

/**
 * One referral FAQ entry of a topic: the question and its answer.
 */
data class QAInfo constructor(
    var question: String? = null,
    var answer: String? = null
)
