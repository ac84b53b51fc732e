/*
 * Shows a mixed list of section headers and brand rows. The layout and view holder for each item
 * are chosen from that item's type. The flags, page type and screen width are passed through to
 * the holders unchanged. As a SectionIndexer, it takes its section letters and their start
 * positions from the caller's sectionsList and sectionsMap rather than computing them. Those two
 * must stay consistent with dataList.
 */
package com.vallelia.ajio.home.category.revamp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Home.BrandSubCategory
import java.util.ArrayList

class LuxBrandAdapter(private val dataList: ArrayList<LuxBrandData>, private val brandClickListener: OnBrandClickListener, private val sectionsList :ArrayList<String>, private val sectionsMap : MutableMap<String,Int>, private val pageType: String, private val isLuxeBrandEnabled : Boolean, private val isLuxeBrandImageEnabled: Boolean, private val screenWidth: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer, Comparable<Any?> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only VIEW_SECTION gets the header layout; every other type value gets a brand row.
        return if (viewType == LuxBrandData.VIEW_SECTION) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_lux_brand_section, parent, false)
            LuxSectionViewHolder(view, pageType, isLuxeBrandEnabled, isLuxeBrandImageEnabled)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_lux_brand, parent, false)
            LuxBrandViewHolder(view, brandClickListener, pageType, isLuxeBrandEnabled, isLuxeBrandImageEnabled, screenWidth)
        }
    }

	override fun getItemViewType(position: Int): Int {
		return dataList?.get(position)?.type?:super.getItemViewType(position)
	}

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        dataList[position].let {
            // The cast depends on onCreateViewHolder having built the matching holder for this
            // same type.
            if (getItemViewType(position) == LuxBrandData.VIEW_SECTION)
                (viewHolder as LuxSectionViewHolder).setData(it)
            else
                (viewHolder as LuxBrandViewHolder).setData(it, position,dataList.size)
        }
    }

    override fun getItemCount(): Int {
       return dataList.size
     }

	override fun getSections(): Array<String>? {
		// A new array is built on every call, including each lookup in getPositionForSection.
		return sectionsList.toTypedArray()
	}

	override fun getPositionForSection(i: Int): Int {
		// The map is looked up by the section name at index i. For example, with ["A","B"] and
		// {"A":0,"B":5}, i=1 gives 5. A name missing from the map gives -1, and an index past the
		// list throws.
		return sectionsMap[sections?.get(i)]?:-1
	}

	override fun getSectionForPosition(i: Int): Int {
		// Always 0, so every position reports the first section.
		return 0
	}

	interface OnBrandClickListener {
		fun onBrandClick(brandSubCategory: BrandSubCategory)
	}

	/**
	 * Always 0, so any two values compare as equal.
	 */
	override fun compareTo(other: Any?): Int {
		 return 0
	}

}
