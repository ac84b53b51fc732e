/*
 * Fills a product-detail section: each feature becomes an inflated row in dynamicLayout, the first
 * DEFAULT_VISIBLE_COUNT rows start visible and the rest start hidden. Tapping the more/less label
 * shows or hides the later rows and the "other info" row. Tapping the "other info" row shows or
 * hides the mandatory-disclosure rows kept in disclosureLayout. The expanded or collapsed state is
 * held only in the label text and in view visibility, so onClick reads these back rather than a
 * flag. setProductDescriptionUi registers the click listeners, so it must run before any taps are
 * handled.
 */
package com.vallelia.ajio.flashsale.pdp.uidelegate

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BulletSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.flashsale.pdp.FeatureData
import com.vallelia.ajio.services.data.flashsale.pdp.MandatoryInfo
import com.vallelia.ajio.services.data.flashsale.pdp.Product
import com.vallelia.ajio.utility.UiUtils
import unnamed.AnalyticsHelper
import unnamed.AppUtils2

class ProductDescriptionUIDelegate(private val parentView: View, product: Product?) : View.OnClickListener {
    private val context: Context = parentView.context
    /**
     * The number of feature rows shown before the section is expanded.
     */
    private val DEFAULT_VISIBLE_COUNT = 4

    /**
     * Views are looked up once at construction; the ones marked with !! throw if absent, while
     * dynamicLayout and disclosureLayout may be null.
     */
    private val otherInfoImage = parentView.findViewById<ImageView>(R.id.row_pdp_description_imv_other_info)!!
    private val dynamicLayout = parentView.findViewById<LinearLayout>(R.id.row_pdp_description_layout_dynamic)
    private val moreInfoImage = parentView.findViewById<ImageView>(R.id.row_pdp_description_imv_more_info)!!
    private val moreLessText = parentView.findViewById<TextView>(R.id.row_pdp_description_tv_more_less)!!
    private val otherInfoLayout = parentView.findViewById<RelativeLayout>(R.id.row_pdp_description_layout_other_info)!!
    private val disclosureLayout = parentView.findViewById<LinearLayout>(R.id.row_pdp_description_layout_disclosure)

    /**
     * An empty name or value hides its TextView, so a row can show only a value, only a name, or
     * nothing.
     */
    private fun createProductDetailView(name: String?, value: SpannableString?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pdp_product_detail, null)
        val tvName = view.findViewById<AjioTextView>(R.id.view_pdp_product_detail_tv_name)
        val tvValue = view.findViewById<AjioTextView>(R.id.view_pdp_product_detail_tv_value)

        if (TextUtils.isEmpty(name)) {
            tvName.visibility = View.GONE
        } else {
            tvName.text = name
        }

        if (TextUtils.isEmpty(value)) {
            tvValue.visibility = View.GONE
        } else {
            tvValue.text = value
        }
        return view
    }

    override fun onClick(v: View) {
        if (v.id == R.id.row_pdp_description_tv_more_less) {

            // The label's current text decides the direction: if it contains "More", the tap
            // expands the section; otherwise it collapses it.
            if (moreLessText.text.toString().contains("More")) {
                moreLessText.text = UiUtils.getString(R.string.less_details)
                moreInfoImage.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_moredetail_collapse))
                val count = dynamicLayout!!.childCount

                // Shows every row from index DEFAULT_VISIBLE_COUNT on; with 6 children, rows 4 and
                // 5 are shown.
                for (i in DEFAULT_VISIBLE_COUNT until count) {
                    val child = dynamicLayout.getChildAt(i)
                    child?.visibility = View.VISIBLE
                }
                // The "other info" row appears only when there are disclosure rows to open.
                if (disclosureLayout?.childCount ?: 0 > 0) {
                    otherInfoImage.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_expand))
                    otherInfoLayout.visibility = View.VISIBLE
                } else {
                    otherInfoLayout.visibility = View.GONE
                }
            } else {
                moreLessText.text = UiUtils.getString(R.string.more_details)
                moreInfoImage.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_moredetail_expand))
                val count = dynamicLayout!!.childCount

                for (i in DEFAULT_VISIBLE_COUNT until count) {
                    val child = dynamicLayout.getChildAt(i)
                    child?.visibility = View.GONE
                }

                // Collapsing also closes the disclosure list, so the next expansion starts with it
                // shut.
                disclosureLayout?.visibility = View.GONE
                otherInfoImage.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_collapse))
                otherInfoLayout.visibility = View.GONE
            }
        } else if (v.id == R.id.row_pdp_description_layout_other_info) {
            // Toggles the disclosure list and sets the icon for the other state.
            if (disclosureLayout != null) {
                if (disclosureLayout.visibility == View.GONE) {
                    otherInfoImage.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_collapse))
                    disclosureLayout.visibility = View.VISIBLE

                } else {
                    otherInfoImage.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_other_expand))
                    disclosureLayout.visibility = View.GONE
                }
            }
        }

    }

    fun setProductDescriptionUi(featureDataList: List<FeatureData>?, disclosureList: ArrayList<MandatoryInfo>?) {
        if (featureDataList != null) {

            if (dynamicLayout != null) {
                // Clears earlier rows so that calling again does not add duplicates.
                dynamicLayout.removeAllViews()
                val prodDetailParent = parentView.findViewById<LinearLayout>(R.id.parent_product_details)

                for (index in featureDataList.indices) {
                    val featureData = featureDataList[index]
                    val featureValues = featureData.featureValues

                    if (featureData.code != null) {
                        val code = featureData.code
                        if (code != null) {
                            // For a code containing ".segmentusp", the first value plus a newline
                            // goes into the name slot, and the normal value path is skipped.
                            if (code.contains(".segmentusp")) {
                                if (featureValues != null && featureValues.isNotEmpty() && !TextUtils.isEmpty(featureValues[0].value)) {
                                    val segmentView = createProductDetailView(featureValues[0].value + "\n", null)
                                    // Segment rows skip the hide check below, so one added at
                                    // child position 4 or later starts visible, although a later
                                    // collapse hides it.
                                    dynamicLayout.addView(segmentView)
                                    continue
                                }
                            }
                        }
                    }
                    val name = featureData.name
                    var value: String? = null

                    // The first feature value is preferred, then featureData.value; a row with
                    // neither is skipped.
                    if (featureValues != null && featureValues.isNotEmpty() && !TextUtils.isEmpty(featureValues[0].value)) {
                        value = featureValues[0].value
                    } else {
                        value = featureData.value
                    }

                    if (TextUtils.isEmpty(value)) {
                        continue
                    }

                    var styledValue:SpannableString? = null

                    if (!TextUtils.isEmpty(name)) {

                        // A name matching the product-code string is kept in the text beside the
                        // value; for any other name only the value is shown.
                        if (UiUtils.getString(R.string.product_code).equals(name, ignoreCase = true)) {
                            styledValue = SpannableString(AnalyticsHelper.formatBulletLine("  ", name,
                                    " ", value))
                        } else {
                            styledValue = SpannableString(AnalyticsHelper.prefixText("  ", value))
                        }
                        // The BulletSpan covers only the first character of the built text.
                        styledValue!!.setSpan(BulletSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        styledValue = SpannableString(value)
                    }

                    val featureView = createProductDetailView(null, styledValue)
                    dynamicLayout.addView(featureView)
                    // Rows at child position DEFAULT_VISIBLE_COUNT or later start hidden until
                    // the expander is tapped.
                    if (dynamicLayout.childCount > DEFAULT_VISIBLE_COUNT) {
                        featureView.visibility = View.GONE
                    }
                }

                // Each rebuild resets the section to its collapsed look with the "more details"
                // label.
                var drawable = UiUtils.getDrawable(R.drawable.ic_moredetail_expand)
                moreInfoImage.setImageDrawable(drawable)
                moreLessText.text = UiUtils.getString(R.string.more_details)
                drawable = UiUtils.getDrawable(R.drawable.ic_other_expand)
                otherInfoImage.setImageDrawable(drawable)
                moreLessText.setOnClickListener(this)
                moreLessText.visibility = View.VISIBLE
                otherInfoLayout.visibility = View.GONE

                // Visibility follows the list size, not the rows added, so a list whose entries
                // were all skipped still shows the parent.
                if (featureDataList.size > 0) {
                    prodDetailParent.visibility = View.VISIBLE
                } else {
                    prodDetailParent.visibility = View.GONE
                }

                // Passing true makes the disclosures start hidden, matching the collapsed state.
                setProductDisclosuresUi(disclosureList, true)
            }
        }
    }

    fun setProductDisclosuresUi(mandatoryInfoList: ArrayList<MandatoryInfo>?, hide: Boolean) {

        // Clears old disclosure rows before the list is checked, so an empty list also leaves none
        // behind.
        disclosureLayout?.removeAllViews()

        // Returns before the click listener is set, so the "other info" row has no listener when
        // the list is empty.
        if (mandatoryInfoList == null || mandatoryInfoList.size == 0) {
            otherInfoLayout.visibility = View.GONE
            return
        }

        for (i in mandatoryInfoList.indices) {
            val model = mandatoryInfoList[i]
            var title = model.title
            val tag = model.subTitle
            val key = model.key
            val view = LayoutInflater.from(context).inflate(R.layout.row_pdp_mandatory_disclosure, null)

            val nameTxt = view.findViewById<AjioTextView>(R.id.row_pdp_disclosures_tv_name)
            val valueTxt = view.findViewById<AjioTextView>(R.id.row_pdp_disclosures_tv_value)

            if (!TextUtils.isEmpty(key)) {
                val updatedInfoName = if (key != null) AppUtils2.regexReplace("\\\\n", key, "\\\n") else null
                val styledKey = SpannableString(AnalyticsHelper.prefixText("  ", updatedInfoName))
                styledKey.setSpan(BulletSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                nameTxt.text = styledKey
            } else {
                nameTxt.text = ""
            }


            // An empty title becomes "" so the optional subtitle can be joined after a newline.
            if (TextUtils.isEmpty(title)) {
                title = ""
            }
            if (!TextUtils.isEmpty(tag)) {
                title = AnalyticsHelper.joinTitle(title, "\n", tag)
            }

            valueTxt.text = if (title != null) AppUtils2.regexReplace("\\\\n", title, "\\\n") else null
            // Linkify.ALL makes web addresses, emails, phone numbers and map addresses in the
            // value tappable.
            LinkifyCompat.addLinks(valueTxt, Linkify.ALL)
            disclosureLayout?.addView(view)

        }

        // When hide is false, the disclosure layout keeps its current visibility.
        if (hide) {
            disclosureLayout?.visibility= View.GONE
        }

        var drawable = UiUtils.getDrawable(R.drawable.ic_other_expand)
        otherInfoImage.setImageDrawable(drawable)
        // The listener is set only once the list has entries, through the non-empty path above.
        otherInfoLayout.setOnClickListener(this)
    }
}
