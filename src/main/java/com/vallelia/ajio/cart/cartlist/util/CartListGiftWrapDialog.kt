/*
 * Shows a full-screen gift wrap form that asks for a recipient name, the sender's name and an
 * optional message. configureDialog registers both name fields with a FormValidator and wires
 * cancel, close and OK. OK checks that both names are present, pushes a GTM event, passes the
 * three strings to the OnCartClickListener and then dismisses.
 */
package com.vallelia.ajio.cart.cartlist.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import com.google.android.material.textfield.TextInputLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioEditText
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.validators.FormValidator
import com.vallelia.ajio.utility.validators.ValdiationTypes

import unnamed.StringHelper

class CartListGiftWrapDialog constructor(context: Context, val cartClickListener: OnCartClickListener) : Dialog(context) {
    /**
     * A new validator is created on each configureDialog call, holding rules for the recipient and
     * own-name fields.
     */
    var formValidator: FormValidator? = null
private fun configureDialog() {
formValidator = FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR)
val recipientTIL = findViewById<TextInputLayout>(R.id.recipient_text_input)
val recipient = findViewById<AjioEditText>(R.id.recipient)

formValidator?.addValidation(recipient, recipientTIL, "Please enter the name")

val ownNameTil = findViewById<TextInputLayout>(R.id.own_name_text_input)
val ownName = findViewById<AjioEditText>(R.id.own_name)

formValidator?.addValidation(ownName, ownNameTil, "Please enter the name")

val message = findViewById<AjioEditText>(R.id.msg)
val cancelDialog = findViewById<AjioButton>(R.id.cancel)
val okDialog = findViewById<AjioButton>(R.id.update)
cancelDialog.setOnClickListener {
    dismiss()
}
okDialog.setOnClickListener {
    // The OK handler checks emptiness directly. A toast appears if either name is blank, and the
    // dialog stays open.
    if (TextUtils.isEmpty(recipient.text) || TextUtils.isEmpty(ownName.text)) {
        DialogUtil.showLongToast("Recipient and your name required")
    } else {
        val gtmEvents = AnalyticsManager.getInstance().gtmEvents
        StringHelper.pushGtmEvent(gtmEvents, "Apply Gift Wrap For Product", "Gift Wrap Button")
        // The message may be empty. The listener runs before dismiss, so a throw here would leave
        // the dialog open.
        cartClickListener.addGiftWrap(recipient.text!!.toString(), ownName.text!!.toString(), message.text!!.toString())
        dismiss()
    }
}

val iv_closeoffer = findViewById<ImageView>(R.id.close_button)
iv_closeoffer.setOnClickListener {
    dismiss()
}
}

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_gift_wrap)
    val window = window
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    // The keyboard is requested visible on open, since the form starts with text entry.
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    // This is called after setContentView so the form views exist when it looks them up.
    configureDialog()
}
}
