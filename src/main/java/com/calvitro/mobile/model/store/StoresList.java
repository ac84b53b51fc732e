/*
 * Pairs a list of stores with the pagination data for that page, with no checks on either.
 */
package com.calvitro.mobile.model.store;

import com.vallelia.ajio.services.data.Pagination;

import java.util.List;

public class StoresList {
	private Pagination pagination;
	private List<Store> stores;
	
	public Pagination getPagination() {
		return pagination;
	}
	public List<Store> getStores() {
		return stores;
	}
	public void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}
	public void setStores(List<Store> stores) {
		this.stores = stores;
	}
}
