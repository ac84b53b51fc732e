/*
 * Builds and toggles the disclosure section of the product page. setProductDisclosuresUi clears
 * the disclosure container and adds one row per non-null MandatoryInfo, built by
 * getDisclosuresRow. It then registers this delegate as the click listener on the other-info
 * header. After that, onClick shows or hides the container, swaps the expand/collapse icon and
 * logs an analytics event only when opening. All views are looked up once from parentView at
 * construction, and the listener is attached only in setProductDisclosuresUi.
 */
package com.vallelia.ajio.pdp.fragment.uidelegate

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Product.MandatoryInfo
import com.vallelia.ajio.utility.UiUtils

import unnamed.StringHelper
import android.text.util.Linkify

class ProductDisclosureUIDelegate(
    parentView: View
) : View.OnClickListener {

    /**
     * Nullable because findViewById can return null, but setProductDisclosuresUi dereferences it
     * with !!, so the layout must contain this view.
     */
    @JvmField
    val mDisclosureDynamicLayout: LinearLayout? =
        parentView.findViewById(R.id.row_pdp_description_layout_disclosure)
    @JvmField
    val mOtherInfoLayout: RelativeLayout? =
        parentView.findViewById(R.id.row_pdp_description_layout_other_info)
    @JvmField
    val mOtherInfoImv: ImageView =
        parentView.findViewById(R.id.row_pdp_description_imv_other_info)
    @JvmField
    val context: Context = parentView.context

    /**
     * The container's visibility is the only open/closed state; no separate flag is kept, so GONE
     * means closed and anything else is treated as open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.row_pdp_description_layout_other_info -> {
                if (mOtherInfoLayout != null) {
                    mDisclosureDynamicLayout?.let {
                        if (it.visibility == View.GONE) {
                            // To open
                            mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_collapse))
                            StringHelper.trackEvent(
                                AnalyticsManager.Companion,
                                "PDP: Click",
                                "Disclosure details",
                                "pdp screen"
                            )
                            it.visibility = View.VISIBLE
                        } else {
                            // To close
                            mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_expand))
                            it.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    fun setProductDisclosuresUi(mandatoryInfoList: ArrayList<MandatoryInfo>?, mDisclosureHide: Boolean) {
        // Clearing first keeps repeated calls from stacking duplicate rows; it runs even when the
        // list is empty.
        mDisclosureDynamicLayout!!.removeAllViews()
        if (mandatoryInfoList == null || mandatoryInfoList.isEmpty()) {
            mOtherInfoLayout!!.visibility = View.GONE
            return
        }
        var disclosureMapCount = 0
        val disclosureListSize = mandatoryInfoList.size
        while (disclosureMapCount < disclosureListSize) {
            // Null entries produce no row; the index is advanced before continue so the loop still
            // moves forward.
            if (mandatoryInfoList[disclosureMapCount] == null) {
                disclosureMapCount++
                continue
            }
            val mandatoryInfo = mandatoryInfoList[disclosureMapCount] ?: continue
            val mandatoryDisclosureRow = getDisclosuresRow(mandatoryInfo)
            mDisclosureDynamicLayout.addView(mandatoryDisclosureRow)
            disclosureMapCount++
        }
        // With mDisclosureHide the section starts collapsed; otherwise the container keeps
        // whatever visibility it already had.
        if (mDisclosureHide) {
            mDisclosureDynamicLayout.visibility = View.GONE
        }
        mOtherInfoImv.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_expand))
        if (mOtherInfoLayout != null) {
            mOtherInfoLayout.setOnClickListener(this)
        }
    }

    private fun getDisclosuresRow(mandatoryInfo: MandatoryInfo): View {
        var mandatoryDetailList: String? = mandatoryInfo.title
        val mandatoryDetailValue = mandatoryInfo.subTitle
        val mandatoryDetailKey = mandatoryInfo.key
        val inflater = LayoutInflater.from(context)
        val mandatoryDisclosureRow: View =
            inflater.inflate(R.layout.row_pdp_mandatory_disclosure, null)
        val mandatoryDisclosureName: TextView =
            mandatoryDisclosureRow.findViewById<AjioTextView>(R.id.row_pdp_disclosures_tv_name)
        val mandatoryDisclosureValues: TextView =
            mandatoryDisclosureRow.findViewById<AjioTextView>(R.id.row_pdp_disclosures_tv_value)
        // The key becomes the row name with a bullet; the span covers only index 0, the first of
        // the two prefix characters, so for key "Origin" the bullet sits before the spaces and the
        // text.
        if (!TextUtils.isEmpty(mandatoryDetailKey)) {
            //make bullets visible in list
            val str = SpannableString(
                StringHelper.concat("  ", mandatoryDetailKey?.let { StringHelper.replace("\\\\n", it, "\\\n") })
            )
            val span = BulletSpan()
            str.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mandatoryDisclosureName.text = str
        } else {
            mandatoryDisclosureName.text = ""
        }
        // An empty or null title becomes "", so a row with only a subtitle shows the separator and
        // then the subtitle.
        if (TextUtils.isEmpty(mandatoryDetailList)) mandatoryDetailList = ""
        if (!TextUtils.isEmpty(mandatoryDetailValue)) {
            mandatoryDetailList = StringHelper.concatThree(mandatoryDetailList, "\n", mandatoryDetailValue)
        }
        mandatoryDisclosureValues.text = mandatoryDetailList?.let { StringHelper.replace("\\\\n", it, "\\\n") }
        // 15 is WEB_URLS, EMAIL_ADDRESSES, PHONE_NUMBERS and MAP_ADDRESSES combined, the same as
        // Linkify.ALL, so any of these found in the value text becomes clickable.
        Linkify.addLinks(mandatoryDisclosureValues, 15)
        return mandatoryDisclosureRow
    }
}
