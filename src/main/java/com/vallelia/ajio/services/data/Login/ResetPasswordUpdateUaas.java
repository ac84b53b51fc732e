package com.vallelia.ajio.services.data.Login;

import java.io.Serializable;

/**
 * Reply of the UaaS profile and password update: its status and the message to show.
 */
public class ResetPasswordUpdateUaas implements Serializable {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
