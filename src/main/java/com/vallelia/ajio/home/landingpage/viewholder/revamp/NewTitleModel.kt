/*
 * An Epoxy model that draws a section title row in one of two layouts: a timer layout with
 * countdown offer views, or a normal layout with an optional view-all link. bind hands the model's
 * context, page details and click listener to the holder's setData, which picks the layout from
 * the "lp_timer" remote config flag and the page's offer start and end flags. The holder creates
 * its LPTimerUtil on the first timer bind and reuses it on later binds, giving it fresh view data
 * and page details each time. Both unbind and window detach call stopTimer on it.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerUtil
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerViewData
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

@StabilityInferred(parameters = 0)
@EpoxyModelClass
abstract class NewTitleModel : EpoxyModelWithHolder<NewTitleModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails

    /**
     * Not annotated with EpoxyAttribute, so it gets no generated setter and is left out of the
     * generated equals and hashCode; it must be assigned directly before bind runs.
     */
    var componentClickListener : OnComponentClickListener? = null

    /**
     * Used only to look up ConfigManager when the holder decides which layout to show.
     */
    @EpoxyAttribute
    lateinit var context: Context

    override fun getDefaultLayout(): Int = R.layout.row_component_title_revamp

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(context, pageDetails, componentClickListener)
    }

    /**
     * Stops the holder's timer, if one exists, when the row scrolls off screen.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.clearTimer()
    }

    /**
     * Also stops the timer on unbind, because a holder can be unbound and then reused for another
     * row without first being detached.
     */
    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.clearTimer()
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder : EpoxyHolder() {

        /**
         * Sibling containers for the two layouts; after setData exactly one of them is visible and
         * the other is gone.
         */
        lateinit var mRowComponentTitleNormal: View
        lateinit var mRowComponentTitleTimer: View
        lateinit var mRightTimerTv: TextView
        lateinit var mSubTitleTimerTv: TextView
        lateinit var mTitleTimerTv: TextView
        lateinit var mRightNormalTv: TextView
        lateinit var mSubTitleNormalTv: TextView
        lateinit var mTitleNormalTv: TextView

        // Offer View
        lateinit var vOffer: View
        lateinit var tvInfo: AjioTextView
        lateinit var tvDays: AjioTextView
        lateinit var tvDaysPostfix: AjioTextView
        lateinit var tvHours: AjioTextView
        lateinit var tvMins: AjioTextView
        lateinit var tvSeconds: AjioTextView

        private var lpTimerUtil: LPTimerUtil? = null
        var componentClickListener : OnComponentClickListener? = null
        /**
         * Stored on the holder so the single shared click listener reads the values from the
         * latest bind when it is clicked.
         */
        var title: String? = null
        var typeCode: String? = null

        /**
         * Created once per holder and reused across binds, since it reads the mutable fields
         * instead of capturing values at bind time.
         */
        private val viewAllClickListener =
            View.OnClickListener { componentClickListener?.onComponentClicked(mRightNormalTv, title, typeCode) }

        /**
         * Both containers hold children with the same IDs, so each lookup is scoped to its
         * container; a lookup on itemView would return whichever match it finds first.
         */
        override fun bindView(itemView: View) {
            mRowComponentTitleNormal = itemView.findViewById(R.id.row_component_title_normal)
            mRowComponentTitleTimer = itemView.findViewById(R.id.row_component_title_timer)

            mTitleTimerTv = mRowComponentTitleTimer.findViewById(R.id.row_component_title_tv_name)
            mSubTitleTimerTv = mRowComponentTitleTimer.findViewById(R.id.row_component_tv_sub_title)
            mRightTimerTv = mRowComponentTitleTimer.findViewById(R.id.row_component_title_tv_viewAll)

            // Offer View
            vOffer = mRowComponentTitleTimer.findViewById(R.id.row_component_offer)
            tvInfo = mRowComponentTitleTimer.findViewById(R.id.info)
            tvDays = mRowComponentTitleTimer.findViewById(R.id.days)
            tvDaysPostfix = mRowComponentTitleTimer.findViewById(R.id.days_postfix)
            tvHours = mRowComponentTitleTimer.findViewById(R.id.hours)
            tvMins = mRowComponentTitleTimer.findViewById(R.id.minutes)
            tvSeconds = mRowComponentTitleTimer.findViewById(R.id.seconds)

            mTitleNormalTv = mRowComponentTitleNormal.findViewById(R.id.row_component_title_tv_name)
            mSubTitleNormalTv = mRowComponentTitleNormal.findViewById(R.id.row_component_tv_sub_title)
            mRightNormalTv = mRowComponentTitleNormal.findViewById(R.id.row_component_title_tv_viewAll)
        }

        fun setData(context: Context, pageDetails: NewPageDetails, componentClickListener: OnComponentClickListener?) {
            this.componentClickListener = componentClickListener
            this.typeCode  = pageDetails.typeCode
            this.title = pageDetails.title

            // The timer layout needs the remote flag plus at least one offer flag. For example, a
            // flag of true with offerStart false and offerEnd true shows the timer layout, while a
            // flag of false always shows the normal layout.
            val showOffer = ConfigManager.getInstance(context).configProvider.getBoolean("lp_timer")
            if (showOffer && (pageDetails.offerStart || pageDetails.offerEnd)) {
                mRowComponentTitleTimer.visible()
                mRowComponentTitleNormal.gone()

                // A new LPTimerViewData is built on every timer bind, wrapping this holder's offer
                // views.
                val timerViewData = LPTimerViewData()
                timerViewData.offer = vOffer
                timerViewData.offerInfo = tvInfo
                timerViewData.offerDays = tvDays
                timerViewData.offerDaysPostfix = tvDaysPostfix
                timerViewData.offerHours = tvHours
                timerViewData.offerMinutes = tvMins
                timerViewData.offerSeconds = tvSeconds
                // The timer layout never shows its view-all text.
                mRightTimerTv.gone()

                // On the first timer bind the util is created. On later binds the existing util is
                // given the new view data and page details before setOffer runs, so it always
                // works from the current row's data.
                if(lpTimerUtil == null)
                    lpTimerUtil =  LPTimerUtil(timerViewData, pageDetails)
                else {
                    lpTimerUtil?.apply {
                        setLPTimerViewData(timerViewData)
                        lpTimerUtil?.pageDetails = pageDetails
                    }
                }
                lpTimerUtil?.setOffer()

                // An empty string is set explicitly so that text from an earlier bind on this
                // recycled holder does not stay on screen.
                if (!TextUtils.isEmpty(pageDetails.title)) {
                    mTitleTimerTv.text = pageDetails.title
                } else {
                    mTitleTimerTv.text = ""
                }
                if (!TextUtils.isEmpty(pageDetails.subText)) {
                    mSubTitleTimerTv.visible()
                    mSubTitleTimerTv.text = pageDetails.subText
                } else {
                    mSubTitleTimerTv.gone()
                }
            }else {
                mRowComponentTitleNormal.visible()
                mRowComponentTitleTimer.gone()

                // With no link, the view-all text is hidden and cleared.
                if (TextUtils.isEmpty(pageDetails.viewAllUrlLink)) {
                    mRightNormalTv.gone()
                    mRightNormalTv.text = ""
                } else {
                    mRightNormalTv.visible()
                    if (!TextUtils.isEmpty(pageDetails.viewAllName)) {
                        mRightNormalTv.text = pageDetails.viewAllName
                    } else {
                        // Falls back to the string resource when no custom label is given.
                        mRightNormalTv.text = UiUtils.getString(R.string.view_all)
                    }
                    val viewAllUrlLinkPageContentDetails = pageDetails.viewAllUrlLinkPageContentDetails
                    // The click is wired only when the details object exists and both page and
                    // urlLink are non-empty. The listener receives mRightNormalTv, so the tag is
                    // how the details reach it.
                    if (viewAllUrlLinkPageContentDetails != null &&
                        !TextUtils.isEmpty(viewAllUrlLinkPageContentDetails.page)
                        && !TextUtils.isEmpty(viewAllUrlLinkPageContentDetails.urlLink)
                    ) {
                        mRightNormalTv.tag = viewAllUrlLinkPageContentDetails
                        mRightNormalTv.setOnClickListener(viewAllClickListener)
                    } else {
                        // The listener is cleared so that a recycled holder does not keep a
                        // handler from a previous row.
                        mRightNormalTv.setOnClickListener(null)
                    }
                }

                if (!TextUtils.isEmpty(pageDetails.title)) {
                    mTitleNormalTv.text = pageDetails.title
                } else {
                    mTitleNormalTv.text = ""
                }
                if (!TextUtils.isEmpty(pageDetails.subText)) {
                    mSubTitleNormalTv.visible()
                    mSubTitleNormalTv.text = pageDetails.subText
                } else {
                    mSubTitleNormalTv.gone()
                }
            }
        }

        /**
         * Does nothing when no timer has been created yet.
         */
        fun clearTimer() {
            lpTimerUtil?.stopTimer()
        }
    }
}
