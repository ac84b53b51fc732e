package com.vallelia.ajio.closet.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.closet.adapter.refresh.ClosetPriceDropViewHolder;
import com.vallelia.ajio.closet.callbacks.OnClosetListProductClickListener;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The closet grid of ClosetFragment: an optional price-drop header row (type 1, full width) while
 * there are products and a price drop, the products (type 2, one cell each) and a load-more footer
 * (type 3, full width) while more pages remain. In selection mode a tap marks a product for sharing
 * (at most 10, kept in the order they were picked).
 */
public class ClosetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PRICE_DROP = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_LOAD_MORE = 3;
    /** The most products one share can carry. */
    public static final int MAX_SELECTION = 10;

    private final OnClosetListProductClickListener listener;
    private final RecyclerViewScrollListener loadMoreListener;
    private final List<Product> products = new ArrayList<>();
    /** Product indexes in the order they were selected. */
    private final ArrayList<Integer> selectedPositions = new ArrayList<>();
    private HashMap<String, String> savedData = new HashMap<>();
    private ArrayList<String> listImages = new ArrayList<>();
    private boolean priceDropped;
    private boolean isSelectionMode;

    public ClosetListAdapter(OnClosetListProductClickListener listener, RecyclerViewScrollListener loadMoreListener) {
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
    }

    private boolean hasHeader() {
        return priceDropped && !products.isEmpty();
    }

    private boolean hasFooter() {
        return !products.isEmpty() && loadMoreListener != null && !loadMoreListener.isLastPage();
    }

    private int productIndex(int position) {
        return hasHeader() ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        int count = products.size();
        if (hasHeader()) count++;
        if (hasFooter()) count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHeader()) return TYPE_PRICE_DROP;
        if (hasFooter() && position == getItemCount() - 1) return TYPE_LOAD_MORE;
        return TYPE_PRODUCT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PRICE_DROP) {
            return new ClosetPriceDropViewHolder(inflater.inflate(R.layout.row_merge_oos_products, parent, false), listener);
        } else if (viewType == TYPE_LOAD_MORE) {
            return new LoadMoreViewHolder(inflater.inflate(R.layout.productlistfooter, parent, false), loadMoreListener);
        }
        return new ClosetViewHolder(inflater.inflate(R.layout.product_list_layout_row_gridview, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClosetPriceDropViewHolder) {
            ((ClosetPriceDropViewHolder) holder).setPriceDropView(listImages);
        } else if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).setFooterView();
        } else if (holder instanceof ClosetViewHolder) {
            int index = productIndex(position);
            if (index >= 0 && index < products.size()) {
                ((ClosetViewHolder) holder).setProductData(products.get(index), savedData, isSelectionMode,
                        selectedPositions.contains(index), index);
            }
        }
    }

    /** Shows these products (a copy: the caller's list stays its own). */
    public void addAllItems(List<Product> items) {
        products.clear();
        if (items != null) {
            products.addAll(items);
        }
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /** Drops the product at this index (a product index, not counting the header). */
    public void removeItem(int index) {
        if (index < 0 || index >= products.size()) return;
        products.remove(index);
        // Selections after the removed product move up by one.
        ArrayList<Integer> shifted = new ArrayList<>();
        for (Integer selected : selectedPositions) {
            if (selected < index) shifted.add(selected);
            else if (selected > index) shifted.add(selected - 1);
        }
        selectedPositions.clear();
        selectedPositions.addAll(shifted);
        notifyDataSetChanged();
    }

    public void setPriceDropped(boolean priceDropped) {
        this.priceDropped = priceDropped;
        notifyDataSetChanged();
    }

    public void setListImages(ArrayList<String> listImages) {
        this.listImages = listImages != null ? listImages : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Product code to the price it was saved at, for the rows' price-drop badge. */
    public void setSavedData(HashMap<String, String> savedData) {
        this.savedData = savedData != null ? savedData : new HashMap<>();
        notifyDataSetChanged();
    }

    public void startSelection() {
        isSelectionMode = true;
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public void stopSelection() {
        isSelectionMode = false;
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Toggles the product at this index for sharing: -1 when it would go past MAX_SELECTION (nothing
     * changes), else how many are selected now.
     */
    public int addForSelection(int index) {
        if (index < 0 || index >= products.size()) return selectedPositions.size();
        Integer position = index;
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            if (selectedPositions.size() >= MAX_SELECTION) return -1;
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
        return selectedPositions.size();
    }

    /** The selected products' codes, in the order they were picked. */
    public ArrayList<String> getAllSelectedItemsInOrder() {
        ArrayList<String> codes = new ArrayList<>();
        for (Integer index : selectedPositions) {
            if (index < products.size()) {
                codes.add(products.get(index).getCode());
            }
        }
        return codes;
    }

    /** The product image of the first selected product, or null. */
    public String getFirstImageOfSelected() {
        if (selectedPositions.isEmpty() || selectedPositions.get(0) >= products.size()) return null;
        Product product = products.get(selectedPositions.get(0));
        if (product.getImages() == null) return null;
        for (ProductImage image : product.getImages()) {
            if ("product".equals(image.getFormat())) {
                return image.getUrl();
            }
        }
        return null;
    }
}
