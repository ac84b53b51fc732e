/*
 * Paging hooks: a list footer checks isLastPage, then calls loadMore for more rows.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

public interface LoadMoreCallBack {

    public void loadMore();

    public boolean hasMoreRecord();

    public boolean isLastPage();

}
