/*
 * Supplies ViewPager2 pages for a product image gallery and can insert a size-chart page at
 * sizeChartPosition. When the chart is enabled and its position is non-negative, there is one more
 * page than there are images. createFragment returns PDPSizeChartPagerFragment at that position.
 * Every other page is a PDPImagePagerFragment whose arguments carry the image index, the URL and,
 * optionally, a high-resolution URL. Pages before the chart map straight to image indices, and
 * pages after it are shifted back by one.
 */
package com.vallelia.ajio.pdp.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vallelia.ajio.pdp.fragment.PDPImagePagerFragment
import com.vallelia.ajio.pdp.fragment.PDPSizeChartPagerFragment

class PDPFragmentPagerAdapter(fragment: Fragment, val imageURLs: List<String>?,
                              val imageURLsHR: List<String>?, var sizeChartPosition: Int,var sizeChartEnable: Boolean) : FragmentStateAdapter(fragment) {

    /**
     * For example, 4 images with the chart enabled at 2 give 5 pages. A negative position or a
     * disabled chart gives 4.
     */
    override fun getItemCount(): Int = imageURLs?.let{ if(sizeChartPosition>=0 && sizeChartEnable)
              imageURLs.size + 1 else imageURLs.size} ?: 0

    override fun createFragment(position: Int): Fragment {
        val fragment: androidx.fragment.app.Fragment
        if(sizeChartEnable && position == sizeChartPosition) {
            fragment = PDPSizeChartPagerFragment()
        }else {
            val bundle = Bundle()
           if(sizeChartEnable) {
                if (position < sizeChartPosition)
                    setBundleNormal(bundle, position)
                else setBundleSizeChart(bundle, position)
            }
            else setBundleNormal(bundle, position)

            fragment = PDPImagePagerFragment()
            fragment.setArguments(bundle)
        }

        return fragment
    }

    /**
     * A position outside the image list leaves the bundle empty instead of throwing.
     */
    private fun setBundleNormal(imageBundle: Bundle, position: Int){
        imageURLs?.let {
            if (position < it.size) {
                imageBundle.putInt( "IMAGE_POSITION", position)
                imageBundle.putString( "IMAGE_URL", it[position])
                // A single-page gallery never gets the high-resolution URL. Otherwise it is added
                // only if imageURLsHR has that index.
                if (itemCount > 1 && imageURLsHR != null && position < imageURLsHR.size)
                    imageBundle.putString( "IMAGE_URL_HR", imageURLsHR[position])
            }
        }
    }
    // Pages after the size chart are shifted by one against the image list
    private fun setBundleSizeChart(imageBundle: Bundle, position: Int){
        imageURLs?.let {
            // position > 0 and position <= size keep position-1 inside imageURLs.
            if (position > 0 && position <= it.size) {
                // With the chart at page 2, page 3 loads imageURLs[2] and sends IMAGE_POSITION 2.
                imageBundle.putInt( "IMAGE_POSITION", position - 1)
                imageBundle.putString( "IMAGE_URL", it[position-1])
                // position <= imageURLsHR.size keeps position-1 inside the high-resolution list.
                if (itemCount > 1 && imageURLsHR != null && position <= imageURLsHR.size)
                    imageBundle.putString( "IMAGE_URL_HR", imageURLsHR[position-1])
            }
        }
    }
}
