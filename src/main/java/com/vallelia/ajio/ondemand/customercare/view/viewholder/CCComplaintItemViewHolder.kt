/*
 * Binds one customer-care complaint to a card: the category label, ticket id and raised date, a
 * status badge whose colors and wording depend on whether the ticket is closed, up to three
 * product thumbnails, and a click handler that passes the complaint to the shared listener. Views
 * are looked up once at construction and rewritten on every setData call, so each call must reset
 * anything that an earlier item may have changed.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.services.data.CustomerCare.CCComplaintInfoHelper
import com.vallelia.ajio.utility.UiUtils
import unnamed.DateUtils

class CCComplaintItemViewHolder<T>(itemView: View, onCartClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCartClickListener) {

    private val mComplaintCardContainer: LinearLayout = itemView.findViewById(R.id.complaint_card_container)
    private val mCategory: TextView = itemView.findViewById(R.id.category_text)
    private val mDueDateContainer: LinearLayout = itemView.findViewById(R.id.cc_due_date_container)
    private val mDueDateText: TextView = itemView.findViewById(R.id.cc_due_date_text)
    private val mDueDate: TextView = itemView.findViewById(R.id.cc_due_date)
    private val mComplaintID: TextView = itemView.findViewById(R.id.cc_complaint_id)
    private val mRaisedDate: TextView = itemView.findViewById(R.id.cc_raised_date)
    private val mImage1: ImageView = itemView.findViewById(R.id.image_1)
    private val mImage2: ImageView = itemView.findViewById(R.id.image_2)
    private val mImage3: ImageView = itemView.findViewById(R.id.image_3)
    private val mImageContainer1: CardView = itemView.findViewById(R.id.image_1_container)
    private val mImageContainer2: CardView = itemView.findViewById(R.id.image_2_container)
    private val mImageContainer3: CardView = itemView.findViewById(R.id.image_3_container)

    /**
     * Items that are not complaint infos are ignored, and the views keep whatever the previously
     * bound item set.
     */
    override fun setData(item: T, position: Int) {
        if (item is CCComplaintInfoHelper.CCComplaintInfo) {
            val complaintInfo = item
            // The category is placed before the fixed word Issue, so a category of Delivery reads
            // Delivery Issue.
            mCategory.text = String.format("%1\$s Issue", complaintInfo.category)
            mComplaintID.text = complaintInfo.ticketId
            mRaisedDate.text = DateUtils.formatDate(complaintInfo.incidentCreationTime, "dd MMM yyyy")
            // Status is matched to Closed ignoring case; any other value, including null, takes
            // the open branch, which shows the due date.
            if ("Closed".equals(complaintInfo.incidentStatus, ignoreCase = true) ) {
                // A resolved time of zero or less is treated as unknown, so the badge shows only
                // the word Resolved and hides the date view. The other branches must make the date
                // view visible again because a recycled holder may have hidden it.
                if (complaintInfo.incidentResolvedTime > 0) {
                    mDueDateContainer.background = UiUtils.getDrawable(R.drawable.cc_rounded_bg_green)
                    mDueDateText.text = "Resolved on "
                    mDueDate.text = DateUtils.formatDate(complaintInfo.incidentResolvedTime, "dd MMM yyyy")
                    mDueDate.setTextColor(Color.parseColor("#39b54a"))
                    mDueDate.visibility = View.VISIBLE
                } else {
                    mDueDateContainer.background = UiUtils.getDrawable(R.drawable.cc_rounded_bg_green)
                    mDueDateText.text = "Resolved"
                    mDueDate.visibility = View.GONE
                }

                // Both closed variants share this label color, so it is set once after the inner
                // branch.
                mDueDateText.setTextColor(Color.parseColor("#39b54a"))
            } else {
                mDueDateContainer.background = UiUtils.getDrawable(R.drawable.cc_rounded_bg_red)
                mDueDateText.text = "Resolution by "
                mDueDate.text = DateUtils.formatDate(complaintInfo.ticketDueDate, "dd MMM yyyy")
                mDueDate.setTextColor(Color.parseColor("#d5a249"))
                mDueDate.visibility = View.VISIBLE
                mDueDateText.setTextColor(Color.parseColor("#d5a249"))
            }
            // All three thumbnails are hidden first so that a recycled holder does not keep images
            // from an earlier complaint.
            mImageContainer1.visibility = View.GONE
            mImageContainer2.visibility = View.GONE
            mImageContainer3.visibility = View.GONE
            // Thumbnails are revealed in order and stop at the first missing or empty entry. For a
            // list of a, empty, c only the first is shown, and entries past the third are ignored.
            val imageList: List<String?>? = complaintInfo.productImages
            if (imageList != null) {
                if (imageList.isNotEmpty()) {
                    if (!TextUtils.isEmpty(imageList[0])) {
                        mImageContainer1.visibility = View.VISIBLE
                        loadImage(imageList[0], mImage1)
                        if (imageList.size > 1) {
                            if (!TextUtils.isEmpty(imageList[1])) {
                                mImageContainer2.visibility = View.VISIBLE
                                loadImage(imageList[1], mImage2)
                                if (imageList.size > 2) {
                                    if (!TextUtils.isEmpty(imageList[2])) {
                                        mImageContainer3.visibility = View.VISIBLE
                                        loadImage(imageList[2], mImage3)
                                    }
                                }
                            }
                        }

                    }
                }
            }
            // A new listener is set on each bind so that a click reports the complaint currently
            // bound, along with the fixed code 22.
            mComplaintCardContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mOnCCClickListener?.onViewItemClick(complaintInfo, 22)
                }
            })
        }
    }


}
