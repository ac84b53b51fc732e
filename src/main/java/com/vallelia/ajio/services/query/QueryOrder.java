package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * Page of the order history to load, and whether only active orders or orders of given statuses are wanted.
 */
public class QueryOrder implements Serializable {
    private int currentPage;
    private int pageSize;
    private String statuses;
    private boolean active;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getStatuses() {
        return statuses;
    }

    public void setStatuses(String statuses) {
        this.statuses = statuses;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
