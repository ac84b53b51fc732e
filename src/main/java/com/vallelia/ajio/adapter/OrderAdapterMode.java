/*
 * Names three order-list modes: normal, consigned and unconsigned orders.
 */
package com.vallelia.ajio.adapter;

public enum OrderAdapterMode {
	
	NORMAL, ORDER_CONSIGNED, ORDER_UNCONSIGNED
}
