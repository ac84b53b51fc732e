package unnamed

/** The screen that asks for the notification permission after a good rating. */
enum class PermissionRequestSource(val screen: String) {
    HOME_PAGE_RATING("home page rating"),
    ORDER_SUMMARY("order summary"),
    ORDER_LIST("order list"),
    RETURN_ORDER_DETAILS("return order details")
}
