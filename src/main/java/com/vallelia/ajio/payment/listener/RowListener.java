/*
 * Single callback that hands a bank name and its list of option strings to the implementer.
 */
package com.vallelia.ajio.payment.listener;

import java.util.ArrayList;

public interface RowListener {

    void refreshNetbanking(String bankName, ArrayList<String > bankOption);
}
