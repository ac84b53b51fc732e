package com.vallelia.ajio.services.data.Login;

import java.io.Serializable;

/**
 * Reply to cancelling a pending profile change: the message to show the user.
 */
public class MyAccountCancelRequest implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }
}
