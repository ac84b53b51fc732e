/*
 * Holds the FAQ payload as a nullable list of topics, each grouping questions.
 */
package com.vallelia.ajio.services.data.referral

data class ReferralFAQ constructor(
    var topicsList: ArrayList<Topic>?
)
