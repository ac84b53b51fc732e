/*
 * Paginates the closet wish list as the list is scrolled. setProductsList must be given the latest
 * page response, because every check reads its pagination. isLastPage treats page numbers as
 * zero-based against the total page count. onLoadMore asks the view model for a later page, always
 * with a page size of 10.
 */
package com.vallelia.ajio.closet;

import com.vallelia.ajio.closet.data.ClosetViewModel;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.utility.ClosetUtils;

public class LoadMoreScrollListener extends RecyclerViewScrollListener {
    public ProductsList productsList;
    public ClosetViewModel closetViewModel;

    public LoadMoreScrollListener(ClosetViewModel closetViewModel) {
        this.closetViewModel = closetViewModel;
    }

    @Override
    public boolean isLastPage() {
        // A missing list or pagination counts as the last page. Otherwise, current page 4 of 5
        // total pages reaches 5 - 1 and is the last page.
        return productsList == null || productsList.getPagination() == null
                || productsList.getPagination().getCurrentPage() >= productsList.getPagination().getTotalPages() - 1;
    }

    @Override
    public boolean isLoading() {
        return productsList.getPagination().getCurrentPage() < productsList.getPagination().getTotalPages() - 1;
    }

    @Override
    public void updateViewOnScrollChanged(int lastVisiblePosition, int itemCount, int firstVisibleItem) {

    }

    @Override
    public void onLoadMore() {
        // Reads the cached value under key 1001 and casts it to int.
        int sharedPreferencePageSize = (int) ObjectCache.getInstance().getData(1001);
        int currentPage = productsList.getPagination().getCurrentPage();
        if (ClosetUtils.isEnableClosetCache()) {
            // With the closet cache on and a cached size of 10, a current page of 3 requests page
            // 5; any other size requests page 4.
            if (sharedPreferencePageSize == 10) {
                currentPage += 2;
            } else {
                currentPage += 1;
            }
            showWishList(currentPage, 10);
        } else {
            showWishList(productsList.getPagination().getCurrentPage() + 1, 10);
        }
    }

    /**
     * Forwards the page request to the view model.
     */
    public void showWishList(int page, int pageSize) {
        closetViewModel.showWishList(page, pageSize);
    }

    /**
     * Replaced after each response so the next paging check uses fresh pagination.
     */
    public void setProductsList(ProductsList productsList) {
        this.productsList = productsList;

    }
}
