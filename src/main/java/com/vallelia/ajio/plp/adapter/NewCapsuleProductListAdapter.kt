package com.vallelia.ajio.plp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.holders.HeaderViewHolder
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener
import com.vallelia.ajio.services.data.Product.Product

/**
 * Capsule product grid. The view type ints here must match the cases in onCreateViewHolder, so
 * change both together.
 */
class NewCapsuleProductListAdapter(private val productList: List<Product>,
                                   private val plpProductClickListener: OnPLPProductClickListener,
                                   private val useHeader: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerView: View? = null

    fun setHeaderView(view: View) {
        headerView = view
    }

    // 8: header, 6: odd product row, 7: even product row, 3: footer
    override fun getItemViewType(position: Int): Int =
        when {
            useHeader && position == 0 -> {
                8

            }
            // With useHeader, position 0 has already been taken as the header. The parity of the
            // position picks the odd or even row layout.
            productList.isNotEmpty() && position < itemCount -> {
                if (position % 2 == 0) 6 else 7

            }
            else -> {
                3
            }
        }

    /**
     * With useHeader the header takes one extra slot, so three products give a count of four.
     */
    override fun getItemCount(): Int = if (useHeader) productList.size + 1 else productList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        if (holder is NewProductViewHolder) {
            // With useHeader, product rows are shifted by one for the header slot, so position 1
            // binds productList[0]. Header and footer holders bind nothing.
            holder.setProductData(position, productList[if (useHeader) position - 1 else position])
        } else {
            //do nothing
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                6 -> {
                    NewProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_product_row_odd, parent, false), plpProductClickListener, null)

                }
                7 -> {
                    NewProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_product_row_even, parent, false), plpProductClickListener, null)

                }
                8 -> {
                    // setHeaderView must be called before the header row is created, or this
                    // throws on the null view.
                    HeaderViewHolder(headerView!!)

                }
                9 -> {
                    NewProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_in_grid_header, parent, false), plpProductClickListener, null)

                }
                else -> {
                    NewProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.plp_product_row_view, parent, false), plpProductClickListener, null)

                }
            }
}
