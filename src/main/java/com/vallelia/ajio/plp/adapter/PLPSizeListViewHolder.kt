/*
 * Shows one size string in a row whose view is itself a TextView.
 */
package com.vallelia.ajio.plp.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class PLPSizeListViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Empty or null sizes leave the current text untouched.
     */
    fun setData(size: String?) {
        if (!TextUtils.isEmpty(size) && view is TextView) {
            (view as TextView).text = size
        }
    }

}
