package com.vallelia.ajio.services.data.Order;

import java.io.Serializable;

/**
 * One extra key/value pair of the AJIO cash (wallet) answer, e.g. "ajioPointsInfo" or "tnc" with
 * its text; key and value each come wrapped in an object holding the text.
 */
public class AjioCashExtraResponse implements Serializable {

    private Text key;
    private Text value;

    public Text getKey() {
        return key;
    }

    public void setKey(Text key) {
        this.key = key;
    }

    public Text getValue() {
        return value;
    }

    public void setValue(Text value) {
        this.value = value;
    }

    /** A text of the pair. */
    public static class Text implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
