/*
 * Runnable that picks one callback by `$switch_field`: 0 calls onAdMediaEnd, 1 calls
 * onAdMediaStart with `this$0`.i, and any other value calls onAdChange.
 */
package unnamed

import com.galsavik.jioads.jioreel.adDetection.c_2

public class AdMediaEventRunnable(
    public val `this$0`: c_2,
    public val `$switch_field`: Int
) : Runnable {
  public override fun run() {
    when (`$switch_field`) {
      0 -> `this$0`.b().onAdMediaEnd()
      1 -> `this$0`.b().onAdMediaStart(`this$0`.i)
      else -> `this$0`.b().onAdChange(`this$0`.i)
    }
  }
}
