/*
 * Reads the integer config value "ajio_wallet_page_size" again on every call, through
 * ConfigManager for the application context.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager

object WalletPageSizeProvider : () -> Int {
  override fun invoke(): Int =
    ConfigManager.getInstance(AJIOApplication.context).configProvider.getInt("ajio_wallet_page_size")
}
