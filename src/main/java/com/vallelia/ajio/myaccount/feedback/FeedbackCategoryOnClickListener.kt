/*
 * Declares the callbacks for picking a feedback category or contacting customer care.
 */
package com.vallelia.ajio.myaccount.feedback

interface FeedbackCategoryOnClickListener {
    fun onCategoryClick(category: String)
    fun openCustomerCare()
}
