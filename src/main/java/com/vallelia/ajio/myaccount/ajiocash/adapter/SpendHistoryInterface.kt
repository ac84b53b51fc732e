/*
 * Callback through which spend-history rows report a clicked position.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

interface SpendHistoryInterface {
    fun handleItemClick(position: Int)
}
