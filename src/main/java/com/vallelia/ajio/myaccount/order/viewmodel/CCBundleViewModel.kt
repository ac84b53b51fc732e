/*
 * Holds customer-care data objects in memory, one nullable field per kind, plus a stack of FAQ
 * entries so nested FAQ views can be pushed and popped. Nothing is loaded here: callers set the
 * fields, and resetData nulls every field and empties the stack.
 */
package com.vallelia.ajio.myaccount.order.viewmodel

import androidx.lifecycle.ViewModel
import com.vallelia.ajio.myaccount.order.ccbundledata.CcCallMeBackData
import com.vallelia.ajio.myaccount.order.ccbundledata.CcContactUsData
import com.vallelia.ajio.myaccount.order.ccbundledata.CcFaqData
import com.vallelia.ajio.myaccount.order.ccbundledata.CcItemDetailData
import com.vallelia.ajio.myaccount.order.ccbundledata.CcItemHelpData
import com.vallelia.ajio.myaccount.order.ccbundledata.CcItemListData
import com.vallelia.ajio.myaccount.order.ccbundledata.CcOrderTrackingData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Stack
import javax.inject.Inject

@HiltViewModel
class CCBundleViewModel @Inject constructor() : ViewModel() {

    var ccContactUsData: CcContactUsData? = null
    /**
     * The top of the stack is the current FAQ, and null entries are pushed and stored like any
     * other.
     */
    private val faqStack = Stack<CcFaqData?>()
    var ccItemHelpData: CcItemHelpData? = null
    var ccCallMeBackData: CcCallMeBackData? = null
    var ccItemDetailData: CcItemDetailData? = null
    var ccItemListData: CcItemListData? = null
    var ccOrderTrackingData: CcOrderTrackingData? = null

    fun setFaqData(faqData: CcFaqData?) {
        faqStack.push(faqData)
    }

    fun getFaqData(): CcFaqData? {
        // Returns null both when the stack is empty and when the top entry is itself null.
        return if (faqStack.isNotEmpty()) faqStack.peek() else null
    }

    fun removeFaqData() {
        // The emptiness check keeps pop from throwing EmptyStackException on an empty stack.
        if (!faqStack.empty()) faqStack.pop()
    }

    fun setFaqDataEmpty() {
        faqStack.clear()
    }

    fun resetData() {
        ccContactUsData = null
        faqStack.clear()
        ccItemHelpData = null
        ccCallMeBackData = null
        ccItemDetailData = null
        ccItemListData = null
        ccOrderTrackingData = null
    }
}
