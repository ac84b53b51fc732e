/*
 * Extension getters on OrderItemLine, CartEntry, CCCartEntryStatus and CartOrder choose which
 * status field to show, based on isNewCancellationEnabled. With the flag off, each getter reads
 * only the older field. With it on, each prefers the field prefixed with new and falls back to the
 * older one. Every getter ends with an empty-string fallback, so none of them returns null, even
 * where the declared type is String?.
 */
package com.vallelia.ajio.utility

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.CustomerCare.itemstatus.CCCartEntryStatus
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import unnamed.AppUtils2

/**
 * Example with the flag on: newStatus null and status "Shipped" gives "Shipped", and both null
 * gives "". With the flag off, newStatus is ignored even when it is set.
 */
fun OrderItemLine.getStatusBasedOnFlag(): String {
    return if (!isNewCancellationEnabled()) {
        this.status ?: ""
    } else this.newStatus ?: this.status ?: ""
}

fun OrderItemLine.getStatusDescriptionBasedOnFlag(): String? {
    return if (!isNewCancellationEnabled()) {
        this.statusDescription ?: ""
    } else this.newStatusDescription ?: this.statusDescription ?: ""
}

fun OrderItemLine.getStatusLongDescriptionBasedOnFlag(): String? {
    return if (!isNewCancellationEnabled()) {
        this.statusLongDescription ?: ""
    } else this.newStatusLongDescription ?: this.statusLongDescription ?: ""
}

fun OrderItemLine.getDisplayStatusBasedOnFlag(): String {
    return if (!isNewCancellationEnabled()) {
        this.displayStatus ?: ""
    } else this.newDisplayStatus ?: this.displayStatus ?: ""
}

fun CartEntry.getEntryStatusBasedOnFlag(): String {
    return if (!isNewCancellationEnabled()) {
        this.entryStatus ?: ""
    } else this.newEntryStatus ?: this.entryStatus ?: ""
}

fun CartEntry.getEntryStatusDisplayBasedOnFlag(): String {
    return if (!isNewCancellationEnabled()) {
        this.entryStatusDisplay ?: ""
    } else this.newEntryStatusDisplay ?: this.entryStatusDisplay ?: ""
}

fun CartEntry.getEntryStatusMessageBasedOnFlag(): String {
    return if (!isNewCancellationEnabled()) {
        this.entryStatusMessage ?: ""
    } else this.newEntryStatusMessage ?: this.entryStatusMessage ?: ""
}

fun CCCartEntryStatus.getStatusBasedOnFlag(): String {
    return if (!isNewCancellationEnabled()) {
        this.status ?: ""
    } else this.newStatus ?: this.status ?: ""
}

fun CartOrder.getOrderStatusBasedOnFlag(): String {
    return if (!isNewCancellationEnabled()) {
        this.orderStatus ?: ""
    } else this.newOrderStatus ?: this.orderStatus ?: ""
}

fun CartOrder.getStatusDisplayBasedOnFlag(): String? {
    return if (!isNewCancellationEnabled()) {
        this.statusDisplay ?: ""
    } else this.newStatusDisplay ?: this.statusDisplay ?: ""
}

fun CartOrder.getStatusBasedOnFlag(): String? {
    return if (!isNewCancellationEnabled()) {
        this.status ?: ""
    } else this.newStatus ?: this.status ?: ""
}

/**
 * Evaluated on every getter call and never cached here, so each call goes back to
 * AppUtils2.readConfigFlag with the enable_cancellation_request key.
 */
fun isNewCancellationEnabled(): Boolean {
    return AppUtils2.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_cancellation_request")
}

/**
 * The receiver is not read, and this and the CartOrder version pass the same key, so both give the
 * same answer for any item.
 */
fun OrderItemLine.isCancellationReasonEnabled(): Boolean {
    return AppUtils2.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_order_cancelltaion_reasons")
}

fun CartOrder.isCancellationReasonEnabled(): Boolean {
    return AppUtils2.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "enable_order_cancelltaion_reasons")
}
