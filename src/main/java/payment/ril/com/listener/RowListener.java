/*
 * One callback passing new text and a list of description strings.
 */
package payment.ril.com.listener;

import java.util.ArrayList;

public interface RowListener {
    void refreshNetbanking(String newText, ArrayList<String> desc);
}
