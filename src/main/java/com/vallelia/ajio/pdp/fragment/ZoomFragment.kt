/*
 * Reads a ZoomExtras from the fragment arguments in onCreate, then in onViewCreated fills a
 * ViewPager with its image URLs, moves to its start position and ties the circle indicator to the
 * pager. The host is captured as an OnFragmentInteractionListener on attach and dropped on detach,
 * and both close buttons report through it. A host that does not implement the interface gets no
 * close event. Create the fragment through newInstance, because the extras only arrive as
 * arguments.
 */
package com.vallelia.ajio.pdp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.CirclePageIndicator
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.pdp.ZoomConstants
import com.vallelia.ajio.pdp.adapter.ZoomPageIndicatorPageChangeListener
import com.vallelia.ajio.pdp.adapter.ZoomPagerAdapter
import com.vallelia.ajio.pdp.data.ZoomExtras

/**
 * The product images in full screen, one zoomable page each, opened at the image the user tapped.
 * Closing is reported to the host (ZoomActivity or the home activity) as operation STOP of
 * "ZoomFragment".
 */
class ZoomFragment : Fragment() {

    /**
     * Null until onCreate, and stays null when no extras were passed; the pager is then empty and
     * starts at page 0.
     */
    private var zoomExtras: ZoomExtras? = null
    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null for a host that does not implement the interface, so close taps
        // are then dropped.
        listener = context as? OnFragmentInteractionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment arguments are kept across recreation, so the extras come back here after a
        // configuration change.
        zoomExtras = arguments?.getParcelable(ZoomConstants.ZOOM_EXTRAS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_zoom_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager>(R.id.viewpager)
        val indicator = view.findViewById<CirclePageIndicator>(R.id.view_pager_indicator)
        // Missing extras give an empty list, so the pager shows no pages instead of failing.
        val urlList = zoomExtras?.urlList ?: ArrayList()
        // The adapter goes in before the start page: ViewPager ignores setCurrentItem without one.
        viewPager.adapter = ZoomPagerAdapter(urlList, indicator)
        // ViewPager clamps the index to the adapter's range, so a start position past the last
        // image opens the last one.
        viewPager.currentItem = zoomExtras?.startPos ?: 0
        indicator?.setViewPager(viewPager)
        viewPager.addOnPageChangeListener(ZoomPageIndicatorPageChangeListener().apply {
            // The listener's lastPosition starts at the page the pager opened on, before any page
            // change arrives.
            lastPosition = viewPager.currentItem
        })
        // One listener serves both close buttons and sends no extra data.
        val close = View.OnClickListener {
            listener?.onFragmentInteraction(ZoomConstants.TAG, ZoomConstants.STOP, null)
        }
        view.findViewById<ImageButton>(R.id.product_gallery_close)?.setOnClickListener(close)
        view.findViewById<ImageButton>(R.id.product_gallery_overlay_close)?.setOnClickListener(close)
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, a late close tap finds no listener and does nothing.
        listener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(zoomExtras: ZoomExtras?): ZoomFragment {
            val fragment = ZoomFragment()
            // A null extras value is stored as null, and onCreate reads it back as null.
            fragment.arguments = Bundle().apply { putParcelable(ZoomConstants.ZOOM_EXTRAS, zoomExtras) }
            return fragment
        }
    }
}
