/*
 * One answer choice: an id, text, secondary text and an image URL, all as public fields.
 */
package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

public class ResponseOption implements Serializable {
    public int id;
    public String text;
    public String subText;
    public String imageUrl;
}
