/*
 * Receives the adapter position of a tapped balance row.
 */
package com.vallelia.ajio.myaccount.ajiocash.adapter

interface ActiveBalanceListClickListener {
    fun handleClick(position: Int)
}
