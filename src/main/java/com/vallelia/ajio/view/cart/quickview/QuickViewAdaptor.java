/*
 * Shows a vertical-style list of products, one row per Product. Each row also holds a horizontal
 * nested list of that product's images. The outer adaptor keeps the context and click listener and
 * passes them to a new QuickViewItemAdaptor whenever a row is bound. That nested adaptor raises
 * the listener with the product's base product code. The row's text fields show brand and name,
 * price, selected size and quantity.
 */
package com.vallelia.ajio.view.cart.quickview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Product.Product;

import java.util.List;

public class QuickViewAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private QuickViewItemClickListener itemClickListener;
    private List<Product> quickViewProduct;

    /**
     * The list is stored by reference, not copied. If the caller changes it, the adapter must be
     * notified.
     */
    public QuickViewAdaptor(Context context, QuickViewItemClickListener listener, List<Product> quickViewProduct) {
        mContext = context;
        this.itemClickListener = listener;
        this.quickViewProduct = quickViewProduct;

    }

    @Override
    public int getItemCount() {
        // A null product list is treated as empty, so the RecyclerView shows no rows instead of
        // failing.
        if(quickViewProduct == null) return 0;
        return quickViewProduct.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only creates QuickViewCartViewHolder, so in practice this check
        // always passes.
        if(holder instanceof QuickViewCartViewHolder) {
            ((QuickViewCartViewHolder) holder).setData(quickViewProduct.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // applies its layout params. viewType is ignored, since there is one row type.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quickview_list_item, parent, false);
        RecyclerView.ViewHolder holder;
        holder = new QuickViewCartViewHolder(view);
        return holder;
    }



    /**
     * Declared as an inner, non-static class so that binding can read the outer adaptor's mContext
     * and itemClickListener.
     */
    class QuickViewCartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public final View itemView;
            public final RecyclerView recyclerViewListItem;

            public final AjioTextView prodDesc;
            public final AjioTextView prodPrice;
            public final AjioTextView prodSize;
            public final AjioTextView prodQuant;

            public QuickViewCartViewHolder(View view) {
                super(view);
                this.itemView = view;
                recyclerViewListItem = (RecyclerView) itemView.findViewById(R.id.quickview_cart_item_list);
                prodDesc = (AjioTextView) itemView.findViewById(R.id.prod_desc);
                prodPrice = (AjioTextView) itemView.findViewById(R.id.prod_price);
                prodSize = (AjioTextView) itemView.findViewById(R.id.prod_size);
                prodQuant = (AjioTextView) itemView.findViewById(R.id.prod_quant);
                // The horizontal layout manager is set once per holder. Recycled holders keep it,
                // and each bind only swaps the adapter.
                recyclerViewListItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }

            @Override
            public void onClick(View v) {

            }

        private void setData(Product productModel) {
            // A fresh image adaptor is made on every bind, so a recycled row shows the new
            // product's images and code. Nothing from the previous product is carried over.
            recyclerViewListItem.setAdapter(new QuickViewItemAdaptor(mContext, itemClickListener, productModel.getImages(), productModel.getBaseProduct()));
            String prodTitle = "";
            // The title is brand plus "-" plus name, and each part is skipped when empty. Brand
            // "X" and name "Y" give "X-Y". An empty brand gives "Y". An empty name gives "X-", and
            // both empty give "".
            if (!TextUtils.isEmpty(productModel.getBrandName())) prodTitle = productModel.getBrandName() + "-";
            if (!TextUtils.isEmpty(productModel.getName())) prodTitle += productModel.getName();

            prodDesc.setText(prodTitle);
            // getPrice() must not be null here, because its formatted value is read without a
            // check.
            prodPrice.setText(productModel.getPrice().getFormattedValue());
            prodSize.setText(productModel.getSelectedSize());
            // A null quantity shows as "0" rather than failing on toString.
            prodQuant.setText(productModel.getQuantity() != null ? productModel.getQuantity().toString() : "0");



            }
        }
   }
