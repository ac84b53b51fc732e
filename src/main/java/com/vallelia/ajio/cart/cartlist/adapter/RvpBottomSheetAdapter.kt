/*
 * Builds a fixed two-row list for a bottom sheet: row 0 is an information sheet filled from one
 * ProfileHealth object, and row 1 is a single button. Both rows choose their text by comparing the
 * entry point with PROCEED_PAYMENT, and the button's click goes to onProceed or onOkay on that
 * same comparison. The sheet row also positions two percentage markers along a bar once layout has
 * run, using a global layout listener that removes itself after its first call. The data is fixed
 * when the adapter is built, and nothing here refreshes it.
 */
package com.vallelia.ajio.cart.cartlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.RVPBottomSheetClickListner
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Cart.ProfileHealth
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * Holds the entry point, click listener and ProfileHealth for its whole life and hands them to the
 * holders it creates, so changing what is shown means building a new adapter.
 */
class RvpBottomSheetAdapter(private val profileType: String?, val entryPoint: String?, val yourAvg: Int,
                            val rvpBottomSheetClickListner: RVPBottomSheetClickListner,
                            val rvpData: ProfileHealth): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The view type codes that getItemViewType and onCreateViewHolder share; PROCEED_PAYMENT is
     * the entry point value that switches titles, button text and click handling to the nudge
     * variant.
     */
    companion object {
        const val VIEW_BUTTON = 1
        const val VIEW_SHEET = 2
        const val PROCEED_PAYMENT = "ProceedPayment"
    }

    /**
     * Only the sheet row binds here; the button row is fully set up in its init block, so
     * rebinding does not change it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is RvpBottomSheetViewHolder -> {
                holder.setItem(profileType, rvpData)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than VIEW_SHEET gets the button row.
        if(viewType == VIEW_SHEET){
            return RvpBottomSheetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rvp_bottom_sheet_item, parent, false), entryPoint)
        }else{
            return RvpButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rvp_bottom_button_item, parent, false), rvpBottomSheetClickListner, entryPoint, rvpData)
        }
    }

    override fun getItemCount(): Int {
       return 2
    }

    /**
     * Position 0 is the sheet and every other position is the button; with a count of 2, only
     * positions 0 and 1 ever occur.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position){
            0 -> VIEW_SHEET
            1 -> VIEW_BUTTON
            else -> VIEW_BUTTON
        }
    }

    /**
     * An inner class, so inside setItem the name entryPoint resolves to the adapter's property,
     * because a plain constructor parameter is not visible in member functions.
     */
    inner class RvpBottomSheetViewHolder(val view: View, entryPoint: String?) : RecyclerView.ViewHolder(view){

        val ajioAvgLayout = view.findViewById<ConstraintLayout>(R.id.rvp_ajio_avg_l)
        val youAvgLayout = view.findViewById<ConstraintLayout>(R.id.rvp_your_avg_l)
        /**
         * The bar whose parent ConstraintLayout also holds the two average markers that
         * BottomSheetLayoutListener moves.
         */
        val seekBarL: AjioImageView = view.findViewById<AjioImageView>(R.id.seek_barll)
        val headerTitle = view.findViewById<AjioTextView>(R.id.header_title)
        val headerSubTitle = view.findViewById<AjioTextView>(R.id.header_sub_title)
        val rvpCautionText = view.findViewById<AjioTextView>(R.id.rvp_caution_text)
        val possibleActionsHeadingText = view.findViewById<AjioTextView>(R.id.possible_actions_heading_text)
        val possibleActionSubText1 = view.findViewById<AjioTextView>(R.id.possible_action_sub_text1)
        val possibleActionSubText2 = view.findViewById<AjioTextView>(R.id.possible_action_sub_text2)
        val possibleActionSubText3 = view.findViewById<AjioTextView>(R.id.possible_action_sub_text3)
        val howItWorksHeadingText = view.findViewById<AjioTextView>(R.id.how_it_works_heading_text)
        val howItWorksSubText = view.findViewById<AjioTextView>(R.id.how_it_works_sub_text)
        val avoidPenalityHeadingText = view.findViewById<AjioTextView>(R.id.avoid_penality_heading_text)
        val avoidPenalitySubText1 = view.findViewById<AjioTextView>(R.id.avoid_penality_sub_text1)
        val avoidPenalitySubText2 = view.findViewById<AjioTextView>(R.id.avoid_penality_sub_text2)
        val avoidPenalitySubText3 = view.findViewById<AjioTextView>(R.id.avoid_penality_sub_text3)

        val possibleActionIcon1 = view.findViewById<AjioCircularImageView>(R.id.possible_action_image1)
        val possibleActionIcon2 = view.findViewById<AjioCircularImageView>(R.id.possible_action_image2)
        val possibleActionIcon3 = view.findViewById<AjioCircularImageView>(R.id.possible_action_image3)
        val avoidPenalityIcon1 = view.findViewById<AjioCircularImageView>(R.id.avoid_penality_image1)
        val avoidPenalityIcon2 = view.findViewById<AjioCircularImageView>(R.id.avoid_penality_image2)
        val avoidPenalityIcon3 = view.findViewById<AjioCircularImageView>(R.id.avoid_penality_image3)

         /**
          * Each list shows at most three entries, and extra entries are ignored. A shorter list
          * leaves the unused text views and icons untouched, so they keep the layout's defaults.
          * For example, two possible actions fill slots 1 and 2, and slot 3 stays as inflated.
          */
         fun setItem(profileType: String?, rvpData: ProfileHealth){

             if (entryPoint == PROCEED_PAYMENT) {
                 headerTitle.text = rvpData!!.actionContent?.title_nudge ?: ""

             } else {
                 headerTitle.text = rvpData!!.actionContent?.title_hyper_link ?: ""
             }
            headerSubTitle.text = rvpData!!.actionContent?.description ?: ""
           rvpCautionText.text = rvpData!!.actionContent?.banner_text ?: ""
            possibleActionsHeadingText.text = rvpData!!.actionContent?.possibleActions?.title?: ""
            // The elvis operator binds tighter than the comparison, so this reads as (size ?: 0) >
            // 0, and a missing list counts as empty.
            if(rvpData!!.actionContent?.possibleActions?.values?.size?:0 > 0){
                possibleActionSubText1.text = rvpData!!.actionContent?.possibleActions?.values?.get(0)?.text ?: ""
            }
            if(rvpData!!.actionContent?.possibleActions?.values?.size?:0 > 1){
                possibleActionSubText2.text = rvpData!!.actionContent?.possibleActions?.values?.get(1)?.text?: ""
            }
            if(rvpData!!.actionContent?.possibleActions?.values?.size?: 0 > 2){
                possibleActionSubText3.text = rvpData!!.actionContent?.possibleActions?.values?.get(2)?.text ?: ""
            }

            howItWorksHeadingText.text = rvpData!!.actionContent?.howitworks?.title?: ""
            howItWorksSubText.text = rvpData!!.actionContent?.howitworks?.desc?: ""

            avoidPenalityHeadingText.text = rvpData!!.actionContent.preventionTips?.title
            if( rvpData!!.actionContent?.preventionTips?.values?.size?:0 >0){
                avoidPenalitySubText1.text = rvpData!!.actionContent?.preventionTips?.values?.get(0)?.text ?: ""
            }
            if(rvpData!!.actionContent?.preventionTips?.values?.size?:0 >1){
                avoidPenalitySubText2.text = rvpData!!.actionContent?.preventionTips?.values?.get(1)?.text ?: ""
            }
            if(rvpData!!.actionContent?.preventionTips?.values?.size?:0 >2){
                avoidPenalitySubText3.text = rvpData!!.actionContent?.preventionTips?.values?.get(2)?.text ?: ""
            }



            // Icons for the possible actions and the prevention tips
            if(rvpData!!.actionContent?.possibleActions?.values?.size?:0 >0){
                // Icons use the same size checks as the texts above, so each icon slot is filled
                // only when its text slot is.
                AjioImageLoader.getInstance().loadSrcImage(rvpData!!.actionContent?.possibleActions?.values?.get(0)?.imageUrl, possibleActionIcon1)

            }
            if(rvpData!!.actionContent?.possibleActions?.values?.size?:0 >1){
                AjioImageLoader.getInstance().loadSrcImage(rvpData!!.actionContent?.possibleActions?.values?.get(1)?.imageUrl, possibleActionIcon2)
            }
            if(rvpData!!.actionContent?.possibleActions?.values?.size?:0 >2){
                AjioImageLoader.getInstance().loadSrcImage(rvpData!!.actionContent?.possibleActions?.values?.get(2)?.imageUrl, possibleActionIcon3)

            }
            if(rvpData!!.actionContent?.preventionTips?.values?.size?:0 >0){
                AjioImageLoader.getInstance().loadSrcImage(rvpData!!.actionContent?.preventionTips?.values?.get(0)?.imageUrl, avoidPenalityIcon1)

            }
            if(rvpData!!.actionContent?.preventionTips?.values?.size?:0 >1){
                AjioImageLoader.getInstance().loadSrcImage(rvpData!!.actionContent?.preventionTips?.values?.get(1)?.imageUrl, avoidPenalityIcon2)

            }
            if(rvpData!!.actionContent?.preventionTips?.values?.size?:0 >2){
                AjioImageLoader.getInstance().loadSrcImage(rvpData!!.actionContent?.preventionTips?.values?.get(2)?.imageUrl, avoidPenalityIcon3)

            }


            // Markers are placed only when both extra and ajio_avg_perc are present; otherwise
            // they stay where the layout put them. Each bind adds a new listener, and each
            // listener removes itself after its first call.
            rvpData!!.extra?.let {
                val yourAvgPercent = it.rvpPercent
                rvpData!!.actionContent.ajio_avg_perc?.let { ajioAvgPercent ->
                    seekBarL.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(this, ajioAvgPercent.toInt(), yourAvgPercent))
                }
            }
            }
    }

    /**
     * The button text and the click handler are both set once, when the holder is created.
     */
    inner class RvpButtonViewHolder(val view: View, val rvpBottomSheetClickListner: RVPBottomSheetClickListner, entryPoint: String?, rvpData: ProfileHealth) : RecyclerView.ViewHolder(view){

        val rvpOkayButton = view.findViewById<AjioTextView>(R.id.rvp_okay_btn)

        init {
            if (entryPoint == PROCEED_PAYMENT) {
                rvpOkayButton.text = rvpData!!.actionContent?.cta_nudge ?: ""

            } else {
                rvpOkayButton.text =rvpData!!.actionContent?.cta_hyper_link ?: ""
            }
            // The dispatcher reads the click listener through this holder, so it reaches the same
            // listener the adapter was built with.
            rvpOkayButton.setOnClickListener(ClickDispatcher(entryPoint, this))
        }
    }

    /**
     * A nested, not inner, class, so it gets the holder passed in rather than reaching the adapter
     * directly.
     */
    class ClickDispatcher(val entryPoint: String?, val holder: RvpButtonViewHolder) : View.OnClickListener{
        override fun onClick(view: View){
            if(entryPoint== RvpBottomSheetAdapter.PROCEED_PAYMENT){
                holder.rvpBottomSheetClickListner.onProceed()
            }
            else{
                holder.rvpBottomSheetClickListner.onOkay()

            }
        }

    }

    /**
     * Runs on the first global layout after setItem, when the bar and its parent have been
     * measured, and moves the markers by changing their horizontal bias.
     */
    class BottomSheetLayoutListener(val holder: RvpBottomSheetViewHolder, val ajioAvg: Int, val yourAvg: Int): ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            // Applying the constraints lays the view out again, so run only once
            holder.seekBarL.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // If the bar's parent is not a ConstraintLayout, nothing is moved, and since the
            // listener has already been removed, it is not tried again.
            val parentLayout = holder.seekBarL.parent as? ConstraintLayout ?: return

            // Place both average markers along the bar, kept away from its edges
            val set = ConstraintSet()
            // Cloning copies the current constraints of every child, so only the two biases set
            // below differ when the set is applied back.
            set.clone(parentLayout)
            // Each marker is adjusted only if its layout was found in the inflated view.
            holder.ajioAvgLayout?.let {
                set.setHorizontalBias(it.id, markerBias(ajioAvg))
            }
            holder.youAvgLayout?.let {
                set.setHorizontalBias(it.id, markerBias(yourAvg))
            }
            set.applyTo(parentLayout)
        }

        /**
         * Maps a percentage to a bias between 0 and 1 and keeps the marker off the bar's ends. For
         * example, 45 becomes 0.45, 5 is raised to 0.09, and 100 or more is lowered to 0.91.
         */
        private fun markerBias(percent: Int): Float {
            return (percent / 100f).coerceIn(0.09f, 0.91f)
        }
    }
}
