package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

/**
 * The AJIO cash points an order earns, as the order carries them.
 */
public class AjioCashEarnedPoint implements Serializable {

    private float value;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
