package com.vallelia.ajio.services.data.returnexchange;

import java.io.Serializable;

/**
 * The return/exchange texts the remote config holds under "returnCapture": the note shown when the
 * customer has to ship the item back themselves, and the one shown when exchange is not possible
 * at the chosen address.
 */
public class ReturnCapture implements Serializable {

    private String selfShipMessage;
    private String exchangeMessage;

    public String getSelfShipMessage() {
        return selfShipMessage;
    }

    public String getExchangeMessage() {
        return exchangeMessage;
    }
}
