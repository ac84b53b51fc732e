/*
 * Wraps one int type tag. The constructor accepts any value, not only the three constants declared
 * here.
 */
package com.vallelia.ajio.ondemand.payments.view;

public class UIPrimeComponent {

    public static final int PRIME_TOP_INFO = 0;
    public static final int PRIME_INFO_DIVIDER = 1;
    public static final int PRIME_INFO_START_SHOPPING = 2;
    private int type;

    public UIPrimeComponent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
