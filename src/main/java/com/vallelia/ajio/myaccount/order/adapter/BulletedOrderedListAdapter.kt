/*
 * Renders a list of key/value pairs as rows, with the key in a number column and the value as the
 * description text. The adapter is built with a fixed fragmentName, so every row it binds takes
 * the same branch of onBindViewHolder. One branch restyles both texts and their top margins,
 * another bolds the returnId inside the description, and the rest keep the plain text. Holders
 * look up their two text views once at creation and are reused across positions.
 */
package com.vallelia.ajio.myaccount.order.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.myaccount.order.data.BulletedFragmentName
import com.vallelia.ajio.myaccount.order.data.KeyValueData
import com.vallelia.ajio.utility.dpToPixels

/**
 * Adapter for numbered/bulleted lists
 */
class BulletedOrderedListAdapter(
    private val list: List<KeyValueData>,
    private val fragmentName: BulletedFragmentName,
    private val returnId: String = ""
) : RecyclerView.Adapter<BulletedOrderedListAdapter.BulletedOrderedListViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BulletedOrderedListViewHolder {
        return BulletedOrderedListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_bulleted_list,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BulletedOrderedListViewHolder,
        position: Int
    ) {
        // Plain key and value are set first in every mode; the branches below only restyle them or
        // replace the description with a spanned copy.
        holder.tvNumber.text = list[position].key
        holder.tvDescription.text = list[position].value

        when (fragmentName) {
            BulletedFragmentName.EXCHANGE_CONFIRM_FRAGMENT -> {
                val styleRes = R.style.muli_regular_12_accent_18
                holder.tvNumber.setTextAppearance(styleRes)
                // Adds 2dp of extra line spacing, converted to pixels, with a multiplier of 1; for
                // example, that is 6px on a screen of density 3.
                holder.tvNumber.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        holder.tvNumber.resources.displayMetrics
                    ),
                    1f
                )
                holder.tvDescription.setTextAppearance(styleRes)
                holder.tvDescription.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        holder.tvDescription.resources.displayMetrics
                    ),
                    1f
                )
                // The cast assumes the row layout places both text views directly in a
                // ConstraintLayout; the top margins are changed on the existing params objects.
                val layoutParamsOne: ConstraintLayout.LayoutParams =
                    holder.tvNumber.layoutParams as ConstraintLayout.LayoutParams
                layoutParamsOne.topMargin = 2.dpToPixels(AJIOApplication.context)
                val layoutParamsTwo: ConstraintLayout.LayoutParams =
                    holder.tvDescription.layoutParams as ConstraintLayout.LayoutParams
                layoutParamsTwo.topMargin = 2.dpToPixels(AJIOApplication.context)
            }

            // Only descriptions that contain returnId get a bolded copy; the others keep the plain
            // value set above.
            BulletedFragmentName.NOT_SHIPPED_YET_VIEW_HOLDER -> if (list[position].value.contains(
                    returnId
                )
            ) {
                val string = SpannableString(list[position].value)
                val typeface: Typeface =
                    FontsManager.getInstance().getTypeface(AJIOApplication.context, FontsManager.MULI_BOLD)
                val font = AjioCustomTypefaceSpan("", typeface)
                // Bolds the first occurrence only: for the value "Return R12 placed" and returnId
                // "R12", the span covers indices 7 to 10.
                string.setSpan(
                    font,
                    string.indexOf(returnId),
                    string.indexOf(returnId) + returnId.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.tvDescription.text = string
            }

            else -> {
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class BulletedOrderedListViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var view: View = view
        /**
         * Both views are found once per holder, so binding never searches the view hierarchy
         * again.
         */
        var tvNumber: AjioTextView = view.findViewById(R.id.tv_number)
        var tvDescription: AjioTextView = view.findViewById(R.id.tv_desc)
    }
}
