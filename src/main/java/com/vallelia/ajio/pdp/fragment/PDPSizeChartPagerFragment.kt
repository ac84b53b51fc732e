package com.vallelia.ajio.pdp.fragment

import androidx.fragment.app.Fragment

/**
 * The size-chart page of PDPFragmentPagerAdapter, written from its callers: the adapter builds it
 * bare at sizeChartPosition (no arguments).
 */
class PDPSizeChartPagerFragment : Fragment()
