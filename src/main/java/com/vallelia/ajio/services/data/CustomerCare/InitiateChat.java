package com.vallelia.ajio.services.data.CustomerCare;

import java.io.Serializable;

/**
 * Reply to a chat request for an order: whether the chat may start.
 */
public class InitiateChat implements Serializable {
    private ChatStatus status;

    public ChatStatus getStatus() {
        return status;
    }
}
