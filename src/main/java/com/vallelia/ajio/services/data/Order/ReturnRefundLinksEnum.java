package com.vallelia.ajio.services.data.Order;

/** The links of the return and refund screens, by the code the server gives each. */
public enum ReturnRefundLinksEnum {
    VIEW_ORDER,
    VIEW_REFUND_DETAILS,
    REFUND_BREAKUP,
    REFUND_POLICY,
    RAISE_A_CONCERN,
    CREATE_NEW_RETURN
}
