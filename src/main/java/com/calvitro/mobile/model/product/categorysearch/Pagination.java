/*
 * Records paging details for a result list: the current page, the page size, the sort key and the
 * totals. Each is stored as given, with no arithmetic between them.
 */
package com.calvitro.mobile.model.product.categorysearch;

/**
 * The information for a pagination
 */
public class Pagination {
    /**
     * All counts are boxed Integers, so each may be null. Nothing here keeps currentpage within
     * totalpages or derives totalpages from totalresults and pagesize.
     */
    private Integer currentpage;
    private Integer pagesize;
    private String sort;
    private Integer totalpages;
    private Integer totalresults;

    // --- Get methods
    public Integer getCurrentpage() {
        return currentpage;
    }

    public Integer getPagesize() {
        return pagesize;
    }

    public String getSort() {
        return sort;
    }

    public Integer getTotalpages() {
        return totalpages;
    }

    public Integer getTotalresults() {
        return totalresults;
    }
    // --- Get methods end

    // --- Set methods
    public void setCurrentpage(Integer currentpage) {
        this.currentpage = currentpage;
    }

    public void setPagesize(Integer pagesize) {
        this.pagesize = pagesize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTotalpages(Integer totalpages) {
        this.totalpages = totalpages;
    }

    public void setTotalresults(Integer totalresults) {
        this.totalresults = totalresults;
    }
    // --- Set methods end
}
