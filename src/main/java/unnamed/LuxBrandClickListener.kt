/*
 * Click listener: a `$switch_field` of 0 forwards a back click, and any other value forwards a
 * brand-page search for "luxe"; nothing happens while onLuxBrandClickListener is null.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment

public class LuxBrandClickListener(
    public val `this$0`: LuxBrandFragment,
    public val `$switch_field`: Int
) : View.OnClickListener {
  public override fun onClick(it: View) {
    when (`$switch_field`) {
      0 -> `this$0`.onLuxBrandClickListener?.onBackClick()
      else -> `this$0`.onLuxBrandClickListener?.onBrandPageSearchClick("luxe")
    }
  }
}
