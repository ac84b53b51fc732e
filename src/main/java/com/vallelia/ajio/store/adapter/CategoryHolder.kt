/*
 * Binds one row of the store category list and turns taps on it into adapter callbacks. setData
 * chooses the row's kind from the item's runtime type. It sets the text, the typeface and the
 * arrow icons, and stores the item under the R.id.lsci_iv_next tag key. onClick reads back the
 * icon visibility and that tag to go back, go one level deeper or open a link.
 */
package com.vallelia.ajio.store.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.Navigation
import com.vallelia.ajio.store.SISRenderingData
import timber.log.Timber

class CategoryHolder(val view: View,
                     val mSspRegular: Typeface,
                     val mSspSemiBold: Typeface,
                     val sisAdapterListener: SISAdapterListener) : View.OnClickListener
{
    val nameView: AjioTextView = view.findViewById(R.id.lsci_tv_name)
    val nextIcon: ImageView = view.findViewById(R.id.lsci_iv_next)
    val prevIcon: ImageView = view.findViewById(R.id.lsci_iv_prev)

    init
    {
        view.setOnClickListener(this)
    }

    // Both icons are reset to visible first because a recycled row may still show the icons of its
    // previous item.
    fun setData(renderingData: Any)
    {
        nextIcon.visibility = View.VISIBLE
        prevIcon.visibility = View.VISIBLE
        // A String is the heading row: semibold, with only the back icon. Its tag is cleared so no
        // stale item stays attached.
        if (renderingData is String)
        {
            nameView.text = renderingData
            nameView.typeface = mSspSemiBold

            nextIcon.visibility = View.GONE
            prevIcon.visibility = View.VISIBLE
            view.setTag(R.id.lsci_iv_next, null)
            Timber.d("String:%s", renderingData)
        }
        else if (renderingData is LinkDetail)
        {
            val linkDetail = renderingData
            nameView.text = linkDetail.linkName
            nameView.typeface = mSspRegular

            prevIcon.visibility = View.GONE
            nextIcon.visibility = View.GONE
            view.setTag(R.id.lsci_iv_next, linkDetail)
            Timber.d("LinkDetail:%s", linkDetail.toString())
        }
        else if (renderingData is Navigation)
        {
            val navigation = renderingData
            nameView.text = navigation.name
            nameView.typeface = mSspRegular

            prevIcon.visibility = View.GONE
            nextIcon.visibility = View.VISIBLE
            view.setTag(R.id.lsci_iv_next, renderingData)
            Timber.d("Navigation:%s", navigation.name)
        }
    }

    // Icon visibility tells the row kind, and the back icon is checked first. Heading rows go
    // back, rows with a next icon descend, and rows with neither open their link.
    override fun onClick(v: View)
    {
        if (prevIcon.visibility == View.VISIBLE)
        {
            sisAdapterListener.onPreviousClicked()
        }
        else if (nextIcon.visibility == View.VISIBLE)
        {
            val leaf = view.getTag(R.id.lsci_iv_next)
            if (leaf is Navigation)
            {
                // parentTitle becomes the heading of the next level.
                val data = SISRenderingData()
                data.parentTitle = leaf.name
                data.childDetails = leaf.childDetails
                data.linkDetails = leaf.linkDetails
                sisAdapterListener.onNavigationClicked(data)
            }
        }
        else
        {
            val leaf = view.getTag(R.id.lsci_iv_next)
            if (leaf is LinkDetail)
            {
                sisAdapterListener.onLinkDetailClicked(leaf)
            }
        }
    }


}
