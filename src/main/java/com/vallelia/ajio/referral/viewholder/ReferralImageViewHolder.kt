/*
 * Binds the referral hero row, picking one of two layouts through
 * ConfigUtils.isNewReferralScreenEnabled. Both layouts write the referral code into a lazily found
 * text view. The older layout loads one image and wires a share button. The newer one fills
 * referrer, referee or benefit cards from config text, images and JSON, and wires two share
 * buttons. Every button goes to this holder's onClick, which reads the code back from the text
 * view and passes it to the listener to copy or share.
 */
package com.vallelia.ajio.referral.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.referral.listener.ReferralListener
import com.vallelia.ajio.services.data.referral.transform.ReferralImageDataTransform
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import timber.log.Timber

class ReferralImageViewHolder(val view: View, val referralListener: ReferralListener) : RecyclerView.ViewHolder(view), View.OnClickListener {
    /**
     * Looked up on first use and then reused, so setData and onClick always work with the same
     * text view.
     */
    private val referralCodeTvLazy = lazy {
        view.findViewById<TextView>(R.id.referral_code)
    }

    private val buttonLazy = lazy {
        view.findViewById<View>(R.id.copy_clipboard)
    }

    // For old layout
    private var referralImage: ImageView? = null
    private var shareButton: View? = null

    // For new layout
    private var referrerDetailsLayout: ConstraintLayout? = null
    private var referrerInfoImage: ImageView? = null
    private var referrerTitle: TextView? = null
    private var referrerSubtitle: TextView? = null

    private var refereeDetailsLayout: ConstraintLayout? = null
    private var refereeInfoImage: ImageView? = null
    private var refereeTitle: TextView? = null
    private var refereeSubtitle: TextView? = null

    private var benefitsLayout: ConstraintLayout? = null
    private var benefitsLeftImage: ImageView? = null
    private var benefitsRightImage: ImageView? = null
    private var benefitsTitle: TextView? = null
    private var benefitsSubtitle: TextView? = null

    private var descriptionText: TextView? = null
    private var inviteCodeText: TextView? = null
    private var shareBtnBg: View? = null
    private var shareEnlargedBtn: View? = null

    /**
     * Runs on every bind and repeats the view lookups each time. If an id is missing from the
     * inflated layout, that field stays null and the safe calls below skip it.
     */
    fun setData(referralImageData: ReferralImageDataTransform) {
        // Set first because onClick reads the code back from this text view, not from the data
        // object.
        getReferralCodeTv().text = referralImageData.referralCode
        if (!ConfigUtils.isNewReferralScreenEnabled()) {
            referralImage = view.findViewById(R.id.referral_img)
            shareButton = view.findViewById(R.id.share)
            shareButton?.run {
                setOnClickListener(this@ReferralImageViewHolder)
            }
            referralImage?.run {
                AjioImageLoader.getInstance().loadSrcImage(referralImageData.imageURL, this)
            }
        } else {
            referrerDetailsLayout = view.findViewById(R.id.referrer_details)
            // The three cards use the same child ids, so each child is looked up inside its own
            // card instead of from the root view.
            referrerInfoImage = referrerDetailsLayout?.findViewById(R.id.info_image)
            referrerTitle = referrerDetailsLayout?.findViewById(R.id.title_textview)
            referrerSubtitle = referrerDetailsLayout?.findViewById(R.id.subtitle_textview)

            refereeDetailsLayout = view.findViewById(R.id.referee_details)
            refereeInfoImage = refereeDetailsLayout?.findViewById(R.id.info_image)
            refereeTitle = refereeDetailsLayout?.findViewById(R.id.title_textview)
            refereeSubtitle = refereeDetailsLayout?.findViewById(R.id.subtitle_textview)

            benefitsLayout = view.findViewById(R.id.referrer_benefits_details)
            benefitsLeftImage = benefitsLayout?.findViewById(R.id.info_image)
            benefitsRightImage = benefitsLayout?.findViewById(R.id.info_image_1)
            benefitsTitle = benefitsLayout?.findViewById(R.id.title_textview)
            benefitsSubtitle = benefitsLayout?.findViewById(R.id.subtitle_textview)

            descriptionText = view.findViewById(R.id.referral_description_textview)
            inviteCodeText = view.findViewById(R.id.invite_code_textview)

            shareBtnBg = view.findViewById(R.id.share_btn_bg)
            shareEnlargedBtn = view.findViewById(R.id.share_enlarged_btn)

            shareBtnBg?.run {
                setOnClickListener(this@ReferralImageViewHolder)
            }
            shareEnlargedBtn?.run {
                setOnClickListener(this@ReferralImageViewHolder)
            }

            inviteCodeText?.text = ConfigUtils.getReferralScreenTitleText()
            descriptionText?.text = ConfigUtils.getReferralScreenDescriptionText()

            val referrerDetailsJson = ConfigUtils.getReferrerDetails()
            val refereeDetailsJson = ConfigUtils.getReferreeDetails()
            val referrerBenefitsJson = ConfigUtils.getReferrerBenefitsDetails()

            // Single-image mode shows only the benefits card, with a left and a right image;
            // otherwise the referrer and referee cards are shown. Neither branch hides the other
            // cards; each only makes its own cards visible.
            if (ConfigUtils.showSingleImageLayout()) {
                benefitsLayout?.visibility = View.VISIBLE
                benefitsLeftImage?.run {
                    AjioImageLoader.getInstance().loadSrcImage(ConfigUtils.getReferrerFullSizeLeftImage(), this)
                }
                benefitsRightImage?.run {
                    AjioImageLoader.getInstance().loadSrcImage(ConfigUtils.getReferrerFullSizeRightImage(), this)
                }

                // The bonus is checked only when the JSON has referralAmountText, and in that case
                // referralBonus must be non-null. A bonus of 0 or less leaves the title and
                // subtitle untouched, so they keep their layout text or text from an earlier bind.
                if (referrerBenefitsJson.has("referralAmountText") && referralImageData.referralBonus!! > 0F) {
                    benefitsTitle?.run {
                        // The title is the bonus, rounded and formatted as a rupee amount, then a
                        // space, then the JSON text. For example, a bonus of 100 with text
                        // "cashback" gives the formatted 100 followed by " cashback".
                        val toShow1 = "${PriceFormattingUtils.getRsSymbolFormattedRoundedWithout00(referralImageData.referralBonus?.toFloat() ?: 0f)} " + referrerBenefitsJson.getString("referralAmountText")
                        text = toShow1
                    }
                    if (referrerBenefitsJson.has("referralDescription")) {
                        benefitsSubtitle?.text = referrerBenefitsJson.getString("referralDescription")
                    }
                }

            } else {
                referrerDetailsLayout?.visibility = View.VISIBLE
                refereeDetailsLayout?.visibility = View.VISIBLE
                // Unlike the other image loads, this one needs referrer_details to contain
                // info_image, because the view is passed as non-null.
                AjioImageLoader.getInstance().loadSrcImage(ConfigUtils.getReferrerImage(), referrerInfoImage!!)
                // Follows the same rules as the benefits title, using the referrer JSON, and also
                // sets a content description prefixed with "referral".
                if (referrerDetailsJson.has("referralAmountText") && referralImageData.referralBonus!! > 0F) {
                    val toShow = "${PriceFormattingUtils.getRsSymbolFormattedRoundedWithout00(referralImageData.referralBonus?.toFloat() ?: 0f)} " + referrerDetailsJson.getString("referralAmountText")
                    referrerTitle?.text = toShow
                    referrerTitle?.contentDescription = "referral $toShow"
                    if (referrerDetailsJson.has("referralDescription")) {
                        referrerSubtitle?.text = referrerDetailsJson.getString("referralDescription")
                    }
                }

                refereeInfoImage?.run {
                    // The referee image uses loadImage, while every other image in this holder
                    // uses loadSrcImage.
                    AjioImageLoader.getInstance().loadImage(ConfigUtils.getRefereeImage(), this)
                }
                Timber.d("referrer " + referralImageData.referralBonus + " and " + referralImageData.refereeBonus)
                // Uses refereeBonus and the referee JSON; refereeBonus must be non-null whenever
                // the key is present.
                if (refereeDetailsJson.has("referralAmountText") && referralImageData.refereeBonus!! > 0F) {
                    refereeTitle?.run {
                        val toShow = "${PriceFormattingUtils.getRsSymbolFormattedRoundedWithout00(referralImageData.refereeBonus?.toFloat() ?: 0f)} " + refereeDetailsJson.getString("referralAmountText")
                        text = toShow
                    }
                    if (refereeDetailsJson.has("referralDescription")) {
                        refereeSubtitle?.text = refereeDetailsJson.getString("referralDescription")
                    }
                }
            }
        }
        // Wired after both branches, so the copy button works in either layout.
        buttonLazy.value.run {
            setOnClickListener(this@ReferralImageViewHolder)
        }
    }

    private fun getReferralCodeTv(): TextView {
        return referralCodeTvLazy.value
    }

    /**
     * Dispatches by view id. The copy button copies, while the old share button and both new share
     * buttons share. The code text is passed as a nullable string, and clicks from any other view
     * do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.copy_clipboard -> {
                referralListener.copyClipboard(getReferralCodeTv().text?.toString())
            }

            R.id.share, R.id.share_btn_bg, R.id.share_enlarged_btn -> {
                referralListener.shareReferral(getReferralCodeTv().text?.toString())
            }
        }
    }
}
