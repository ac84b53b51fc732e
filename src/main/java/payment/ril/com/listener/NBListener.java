/*
 * Two int-position callbacks: one for a click, one for proceeding.
 */
package payment.ril.com.listener;

public interface NBListener {
    void clickPos(int pos);
    void clickProceed(int pos);
}
