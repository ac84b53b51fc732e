/*
 * Single-method callback that reports an int position to its implementer.
 */
package payment.ril.com.listener;

public interface Ilistener {
    void listen(int pos);
}
