package com.vallelia.ajio.utility

/** The app's stores, each with the id the services and settings know it by. */
enum class StoreType(val storeId: String) {
    STORE_AJIO("ajio"),
    STORE_LUXE("luxe"),
    STORE_STREET("street"),
    STORE_AJIOGRAM("ajiogram")
}
