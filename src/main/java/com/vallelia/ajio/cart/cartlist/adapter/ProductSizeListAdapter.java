/*
 * Adapter for a product's size list. Each row binds one ProductOptionItem, optionally paired with
 * the variant at the same index in variantOptions. onCreateViewHolder always makes a
 * ProductSizeListViewHolderRefresh holding sizeClickListener, so binding takes that branch for
 * every holder built here. The layout is chosen per row from the luxe flag, and both layouts are
 * bound by the same holder class.
 */
package com.vallelia.ajio.cart.cartlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.cartlist.ClosetItemClickListener;
import com.vallelia.ajio.cart.cartlist.adapter.refresh.HalfClosetSizeClickListener;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.Stock;
import com.vallelia.ajio.utility.LuxeUtil;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProductSizeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ClosetItemClickListener closetItemClickListener;
    public final HalfClosetSizeClickListener sizeClickListener;
    public final List<ProductOptionItem> optionItems;
    public final Product product;
    /**
     * This stays null until setVariantOptions is called; while it is null or empty, rows bind with
     * a null variant.
     */
    public List<ProductOptionVariant> variantOptions;

    /**
     * The lists are kept by reference, not copied, so later changes to optionItems show on the
     * next bind.
     */
    public ProductSizeListAdapter(List<ProductOptionItem> optionItems, ClosetItemClickListener closetItemClickListener,
                                  HalfClosetSizeClickListener sizeClickListener, final Product product) {
        this.closetItemClickListener = closetItemClickListener;
        this.optionItems = optionItems;
        this.sizeClickListener = sizeClickListener;
        this.product = product;
    }

    /** For the rows that need no product (the closet strips). */
    public ProductSizeListAdapter(List<ProductOptionItem> optionItems, ClosetItemClickListener closetItemClickListener,
                                  HalfClosetSizeClickListener sizeClickListener) {
        // Holders built from this adapter get a null product in their setData call.
        this(optionItems, closetItemClickListener, sizeClickListener, null);
    }

    public void setVariantOptions(List<ProductOptionVariant> variantOptions) {
        // Nothing is notified here, so rows already on screen keep their old variant until they
        // are bound again.
        this.variantOptions = variantOptions;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductSizeListViewHolder) {
            ((ProductSizeListViewHolder) holder).setData(optionItems.get(position));
        } else if (holder instanceof ProductSizeListViewHolderRefresh) {
            // Variants are indexed in step with optionItems, so a non-empty list must be at least
            // as long as optionItems. For example, with 3 option items and 2 variants, binding
            // position 2 would throw IndexOutOfBoundsException.
            if (variantOptions != null && variantOptions.size() > 0)
                ((ProductSizeListViewHolderRefresh) holder).setData(optionItems.get(position), variantOptions.get(position), product);
            else
                ((ProductSizeListViewHolderRefresh) holder).setData(optionItems.get(position), null, product);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v;
        // The flag is read each time a holder is created, so a change to it affects only holders
        // created afterwards.
        if (LuxeUtil.isLuxeEnabled()) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.halfcard_closet_item_sizelist_layout_luxe, parent, false);

        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.halfcard_closet_item_sizelist_layout_refresh, parent, false);

        }
        // Only sizeClickListener reaches the holder; closetItemClickListener is not passed in
        // here.
        return new ProductSizeListViewHolderRefresh(v, sizeClickListener);
    }

    @Override
    public int getItemCount() {
        // A null option list counts as empty, so no row is created or bound.
        return optionItems == null ? 0 : optionItems.size();
    }

    public ProductOptionItem getSelectedOptionVariant() {
        return null;
    }

    public boolean isSizeSelected() {
        return false;
    }

    public class ProductSizeListViewHolder extends RecyclerView.ViewHolder {
        public ProductOptionItem optionItem;

        protected ProductSizeListViewHolder() {
            super(null);
        }

        public void setData(ProductOptionItem item) {
            this.optionItem = item;
            List<ProductOptionVariant> qualifiersList = item.getVariantOptionQualifiers();
            Stock stock = optionItem.getStock();
            if (stock != null) {
                stock.getStockLevel();
            }
            if (qualifiersList != null) {
                Iterator<ProductOptionVariant> iterator = qualifiersList.iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                    throw null;
                }
            }
        }
    }
}
