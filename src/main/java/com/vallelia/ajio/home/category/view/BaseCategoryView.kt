/*
 * Base for frame-layout views that render a HomeCategory, where subclasses supply setData and
 * onDestroyView and share a helper that shows or hides a title.
 */
package com.vallelia.ajio.home.category.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.vallelia.ajio.services.data.Home.HomeCategory

abstract class BaseCategoryView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun setData(homeCategory: HomeCategory?)

    /**
     * An empty title hides the view with GONE, so it takes no layout space; otherwise the view is
     * shown with the text.
     */
    fun setText(textView: TextView, title: String) {
        if (!TextUtils.isEmpty(title)) {
            textView.visibility = View.VISIBLE
            textView.text = title
        } else {
            textView.visibility = View.GONE
        }
    }

    abstract fun onDestroyView()
}
