/*
 * Holds a status text and its int code in public mutable fields.
 */
package com.vallelia.ajio.adapter;

public class Statuses {
    public String text;
    public int code;

    public Statuses(final String text, final int code) {
        this.text = text;
        this.code = code;
    }
}
