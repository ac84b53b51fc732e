/*
 * Shows a list of products in a RecyclerView as recently-viewed cards, revamped cards or
 * shop-the-look rows, and every row uses the same RecentlyViewedHolder. onCreateViewHolder picks
 * the layout from getItemViewType and passes the adapter's title, price map, price-drop settings
 * and listeners to each new holder. onBindViewHolder then gives that holder its product. Holders
 * created earlier keep the values they were given, and neither setData calls a notify method, so
 * callers must notify the adapter themselves after replacing data.
 */
package com.vallelia.ajio.pdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.pdp.callbacks.OnRecentlyViewedClickListener
import com.vallelia.ajio.pdp.viewholders.RecentlyViewedHolder
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Product.Product
import java.util.HashMap
import kotlin.jvm.JvmField

/**
 * The class has two secondary constructors and no primary one, so the field initialisers run
 * before either constructor body.
 */
class RecentlyViewedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null list counts as empty: getItemCount returns 0 and getItemAtPosition returns null.
     */
    private var products: List<Product>? = null
    private var title: String = ""
    /**
     * Stays null when the two-argument constructor is used; both that map and the title reach
     * holders only through onCreateViewHolder.
     */
    private var prodPriceMap: HashMap<String, String>? = null
    private var recentlyViewedClickListener: OnRecentlyViewedClickListener? = null
    /**
     * Read once per adapter from remote config when the adapter is built, then passed unchanged to
     * every holder.
     */
    private val priceDropMinValue: Long = ConfigManager.getInstance(AJIOApplication.getContext())
        .configProvider.getLong("price_drop_min_value")
    private var cardUiStatus: Boolean = false
    private var priceDropRequired: Boolean = false
    /**
     * A public JVM field, so Java callers can set it directly; it must be set before holders are
     * created, because it outranks cardUiStatus in getItemViewType.
     */
    @JvmField
    var isRevamp: Boolean = false
    private var componentClickListener: OnComponentClickListener? = null

    /**
     * With this constructor the title is empty, the price map and component listener are null, and
     * both flags are false.
     */
    constructor(
        recentlyViewed: List<Product>?,
        recentlyViewedClickListener: OnRecentlyViewedClickListener?
    ) {
        this.products = recentlyViewed
        this.recentlyViewedClickListener = recentlyViewedClickListener
    }

    /**
     * Chains with a null recently-viewed listener; setOnRecentlyViewedClickListener can supply
     * one, but only holders created afterwards receive it.
     */
    constructor(
        recentlyViewed: List<Product>,
        recentlyViewedProdPrice: HashMap<String, String>,
        title: String,
        cardUiStatus: Boolean,
        isPriceDropReqd: Boolean,
        componentClickListener: OnComponentClickListener?
    ) : this(recentlyViewed, null) {
        this.prodPriceMap = recentlyViewedProdPrice
        this.title = title
        this.cardUiStatus = cardUiStatus
        this.priceDropRequired = isPriceDropReqd
        this.componentClickListener = componentClickListener
    }

    /**
     * Positions past the end return null instead of throwing: with three products, position 3
     * gives null. A negative position still reaches get and throws.
     */
    fun getItemAtPosition(position: Int): Product? {
        return if (position < (products?.size ?: 0))
            products?.get(position)
        else
            null
    }

    /**
     * isRevamp is checked first, so when both isRevamp and cardUiStatus are true the type is
     * TYPE_REVAMP_RV; with both false it is TYPE_SHOP_THE_LOOK.
     */
    override fun getItemViewType(position: Int) =
        if (isRevamp) TYPE_REVAMP_RV
        else if (cardUiStatus) TYPE_RECENTLY_VIEWED
        else TYPE_SHOP_THE_LOOK

    /**
     * The cast holds because every branch of onCreateViewHolder builds a RecentlyViewedHolder, and
     * binding only happens while getItemCount is above zero, so the list is non-null.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as RecentlyViewedHolder).setRecentlyViewed(products!![position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The branches differ only in layout; any type other than 0 or 2 falls through to the
        // shop-the-look row.
        return when (viewType) {
            TYPE_RECENTLY_VIEWED -> {
                RecentlyViewedHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_recently_viewed, parent, false),
                    recentlyViewedClickListener,
                    componentClickListener,
                    title, prodPriceMap, priceDropMinValue, cardUiStatus, priceDropRequired
                )
            }
            TYPE_REVAMP_RV -> {
                RecentlyViewedHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_recently_viewed_item_revamp,
                        parent,
                        false
                    ),
                    recentlyViewedClickListener,
                    componentClickListener,
                    title, prodPriceMap, priceDropMinValue, cardUiStatus, priceDropRequired
                )
            }
            else -> {
                RecentlyViewedHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.row_shop_the_look,
                        parent,
                        false
                    ),
                    recentlyViewedClickListener,
                    componentClickListener,
                    title, prodPriceMap, priceDropMinValue, cardUiStatus, priceDropRequired
                )
            }
        }
    }

    /**
     * Method to clean and set the list of product
     */
    fun setData(recentlyViewedList: List<Product>) {
        // A mutable previous list other than the one passed in is emptied in place before
        // replacement, so any other holder of that list sees it cleared.
        if (products != null && products !== recentlyViewedList) {
            (products as? MutableList<Product>)?.clear()
        }
        products = recentlyViewedList
    }

    fun setOnRecentlyViewedClickListener(onRecentlyViewedClickListener: OnRecentlyViewedClickListener) {
        recentlyViewedClickListener = onRecentlyViewedClickListener
    }

    /**
     * Method to clean and set the map and list of product
     */
    fun setData(
        recentlyViewedList: List<Product>,
        recentlyViewedProdPrice: HashMap<String, String>
    ) {
        // The list is replaced first, which may clear the previous mutable list in place, and the
        // price map is swapped afterwards.
        setData(recentlyViewedList)
        prodPriceMap = recentlyViewedProdPrice
    }

    /**
     * The id is just the position, so two equal ids mean the same slot, not the same product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    /**
     * These values are the ones getItemViewType returns and onCreateViewHolder matches.
     */
    companion object {
        const val TYPE_RECENTLY_VIEWED: Int = 0
        const val TYPE_SHOP_THE_LOOK: Int = 1
        const val TYPE_REVAMP_RV: Int = 2
    }

}
