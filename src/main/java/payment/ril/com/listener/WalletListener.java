/*
 * Two int-position callbacks: one to pay, one for a plain click.
 */
package payment.ril.com.listener;

public interface WalletListener {
    void doPayWithWallet(int pos);

    void clickPosition(int pos);
}
