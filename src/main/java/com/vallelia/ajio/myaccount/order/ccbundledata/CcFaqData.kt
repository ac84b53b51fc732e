package com.vallelia.ajio.myaccount.order.ccbundledata

import java.io.Serializable

/**
 * What one level of the customer-care FAQ is opened with: the FAQ's id and title.
 */
data class CcFaqData(val faqId: String?, val title: String? = null) : Serializable
