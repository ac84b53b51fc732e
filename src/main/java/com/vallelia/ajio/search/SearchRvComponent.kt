/*
 * Shows a horizontal "Recently Searched" strip of stored search entries paired with product
 * details. The caller sets the listener, then calls populateRvList, which builds a new
 * SearchRvAdapter over the same two list objects this component keeps. removeItem changes those
 * shared lists in place, so the adapter sees each removal once notifyView runs. notifyView hides
 * or shows the strip to match the entry count.
 */
package com.vallelia.ajio.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.data.database.entity.SearchRv
import com.vallelia.ajio.search.adapter.SearchRvAdapter
import com.vallelia.ajio.services.data.Product.Product

class SearchRvComponent : LinearLayout {

  /**
   * Stored entries. The adapter holds this same list, so any change here also shows in the
   * adapter.
   */
  var searchDbProducts: MutableList<SearchRv>? = null
  /**
   * A copy of the products passed to populateRvList. The adapter is given this exact ArrayList, so
   * removals here reach it too.
   */
  private var products: ArrayList<Product> = ArrayList()
  private var rvList: RecyclerView? = null
  private var title: AjioTextView? = null
  private var searchRvListener: SearchRvListener? = null

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    init()
  }

  private fun init() {
    LayoutInflater.from(context).inflate(R.layout.search_rv_layout, this)
    rvList = findViewById(R.id.search_rv_products)
    title = findViewById(R.id.title)
    // Lays the items out horizontally, in order from the start edge.
    val lL = LinearLayoutManager(rvList?.context, RecyclerView.HORIZONTAL, false)
    rvList?.layoutManager = lL
  }

  fun setSearchRvListener(searchRvListener: SearchRvListener) {
    this.searchRvListener = searchRvListener
  }

  /**
   * A null or empty list hides both the title and the list. Otherwise both are shown and the title
   * carries the count, so three entries read "Recently Searched (3)". The adapter refresh is
   * skipped when populateRvList has not yet set an adapter.
   */
  fun notifyView() {
    if (searchDbProducts == null || searchDbProducts!!.size == 0) {
      title?.visibility = View.GONE
      rvList?.visibility = View.GONE
    } else {
      title?.visibility = View.VISIBLE
      rvList?.visibility = View.VISIBLE
      title?.text = "Recently Searched " + "(" + searchDbProducts?.size + ")"
      rvList?.adapter?.notifyDataSetChanged()
    }

  }

  /**
   * Set the listener before calling this, because the adapter takes the listener's value at
   * construction time.
   */
  fun populateRvList(searchDbProducts: MutableList<SearchRv>, products: List<Product>) {
    this.searchDbProducts = searchDbProducts

    this.products = ArrayList(products)
    val adapter = SearchRvAdapter(searchDbProducts, this.products, searchRvListener)
    rvList?.adapter = adapter
    notifyView()
  }

  /**
   * Does nothing when there is no list or position is past its end. With notify set to false, the
   * caller must call notifyView later to refresh the display.
   */
  fun removeItem(position: Int, notify: Boolean) {
    if (searchDbProducts == null || searchDbProducts!!.size <= position)
      return
    val prodCode = searchDbProducts!!.get(position).productCode

    // Removes only the first product whose colour group matches the entry's product code, ignoring
    // case. The break right after remove stops the loop before the iterator advances over the
    // changed list.
    for (one in products) {
      if (one.fnlColorVariantData?.colorGroup.equals(prodCode, true)) {
        products.remove(one)
        break
      }
    }

    searchDbProducts!!.removeAt(position)
    if (notify)
      notifyView()
  }
}
