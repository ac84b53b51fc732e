/*
 * Holds the name, new-tag and info text views of one options row.
 */
package com.vallelia.ajio.myaccount.myaccount.adapter

import com.vallelia.ajio.customviews.widgets.AjioTextView

internal class ItemHolder : ViewHolder() {
    var option: AjioTextView? = null
    var newTagView: AjioTextView? = null
    var info: AjioTextView? = null
}
