/*
 * Builds a row's text from a banner's plain text followed by its link text. The plain part gets a
 * custom typeface and no underline, and the link part is colored and clickable. Taps on the link
 * span call the communicator's toWebView with the banner's link, as do row clicks that onClick
 * matches by view id. setData must run before any click, because both click paths read the
 * lateinit banner and communicator.
 */
package com.vallelia.ajio.flashsale.home.viewholder

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.NoUnderlineSpan
import com.vallelia.ajio.flashsale.home.HomeFragmentCommunicator
import com.vallelia.ajio.services.data.flashsale.home.FlashHomeBanner
import com.vallelia.ajio.utility.UiUtils

@StabilityInferred(parameters = 0)
class TextViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

  private lateinit var flashHome: FlashHomeBanner
  private lateinit var homeFragmentCommunicator: HomeFragmentCommunicator

  init {
    view.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.lfstTvText -> {
        flashHome.linkUrl?.let {
          homeFragmentCommunicator.toWebView(adapterPosition, it)
        }
      }
    }
  }

  fun setData(flashHome: FlashHomeBanner, homeFragmentCommunicator: HomeFragmentCommunicator) {
    this.flashHome = flashHome
    this.homeFragmentCommunicator = homeFragmentCommunicator

    val builder = StringBuilder()

    flashHome.text?.let { builder.append(it) }
    // plainTextLength marks where the plain part ends; the link part, if any, comes after it.
    val plainTextLength = builder.length
    // Link text is appended only when both linkText and linkUrl are non-null, so a link without a
    // URL is never shown.
    flashHome.linkText?.let {
      flashHome.linkUrl?.let {
        if (builder.isNotEmpty()) {
          builder.append(" ")
        }
        builder.append(flashHome.linkText)
      }
    }

    val style = SpannableString(builder.toString())
    // This equals plainTextLength when no link was appended. For text "Sale" and link "Shop",
    // plainTextLength is 4 and linkTextLength is 9, so the link spans 5 to 9.
    val linkTextLength = style.length
    style.setSpan(NoUnderlineSpan(), 0, plainTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    style.setSpan(AjioCustomTypefaceSpan("", UiUtils.getCustomFont(AJIOApplication.getContext(), 5))
        , 0, plainTextLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

    if (plainTextLength < linkTextLength) {
      // The link starts after the separating space, which is only added when there is plain text
      val linkStart = if (plainTextLength > 0) plainTextLength + 1 else plainTextLength
      style.setSpan(object : ClickableSpan() {
        override fun onClick(textView: View) {
          flashHome.linkUrl?.let {
            homeFragmentCommunicator.toWebView(adapterPosition, it)
          }
        }
      }, linkStart, linkTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      style.setSpan(ForegroundColorSpan(UiUtils.getColor(R.color.color_176d93)), linkStart, linkTextLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
    val textView = itemView as TextView
    // An empty builder clears text left over from the row's previous binding and turns clicking
    // off.
    if (builder.isNotEmpty()) {
      textView.text = style
      textView.movementMethod = LinkMovementMethod.getInstance()
      textView.isClickable = true
    } else {
      textView.text = ""
      textView.isClickable = false
    }
  }

}
