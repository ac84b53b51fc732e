/*
 * Works like LuxBrandAdapter for the two row types, but builds its own section index. getSections
 * scans dataList and records the first position of each distinct section name in sectionPositions.
 * getPositionForSection reads that stored list, so getSections must have been called before it.
 * Each getSections call rebuilds both the names and the positions from the current list.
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

class LuxBrandAdapterOld(private val dataList: ArrayList<LuxBrandData>, private val brandClickListener: LuxBrandAdapter.OnBrandClickListener, private val pageType: String, private val luxeBrandEnabled : Boolean, private val luxeBrandImageEnabled: Boolean, private val screenWidth: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer, Comparable<Any?> {

	// Adapter position of the first item of each section, filled by getSections()
	private var sectionPositions: ArrayList<Int>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LuxBrandData.VIEW_SECTION) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_lux_brand_section, parent, false)
            LuxSectionViewHolder(view, pageType, luxeBrandEnabled, luxeBrandImageEnabled)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_lux_brand, parent, false)
            LuxBrandViewHolder(view, brandClickListener, pageType, luxeBrandEnabled, luxeBrandImageEnabled, screenWidth)
        }
    }

	override fun getItemViewType(position: Int): Int {
		return dataList?.get(position)?.type?:super.getItemViewType(position)
	}

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        dataList[position].let {
            if (getItemViewType(position) == LuxBrandData.VIEW_SECTION)
                (viewHolder as LuxSectionViewHolder).setData(it)
            else
                (viewHolder as LuxBrandViewHolder).setData(it, position,dataList.size)
        }
    }

    override fun getItemCount(): Int {
       return dataList.size
     }

	/**
	 * A brand contributes its name's first letter in upper case, and a header string contributes
	 * its whole text in upper case. For example, ["A", Adidas, Armani, "B", Bata] gives sections
	 * [A, B] and positions [0, 3].
	 */
	override fun getSections(): Array<String>? {
		val sections = ArrayList<String>()
		sectionPositions = ArrayList()
		for (i in 0 until dataList.size) {
			val data = dataList[i].data
			if (data is BrandSubCategory) {
				// A brand with a null or empty name throws here.
				val sectionName = data.name!![0].uppercaseChar().toString()
				// The first item to produce a name claims its position, and later duplicates are
				// skipped.
				if (!sections.contains(sectionName)) {
					sections.add(sectionName)
					sectionPositions?.add(i)
				}
			} else if (data is String){
				data.uppercase().let { sectionName ->
					if (!sections.contains(sectionName)) {
						sections.add(sectionName)
						sectionPositions?.add(i)
					}
				}
			}
		}
		return sections.toTypedArray()
	}

	override fun getPositionForSection(i: Int): Int {
		// This throws if getSections has not run yet or if i is past the last section.
		return sectionPositions!![i]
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
