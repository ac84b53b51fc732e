/*
 * RxJava Function that applies the captured `$mapper` to each item and casts the result to a type
 * chosen by `$switch_field`. Cases 0–4 and 28 expect DataCallback, and 5–9 and 26 expect
 * SingleSource. Cases 10–19 and 25 expect FlashSaleResponse. Cases 20–24, 27 and every other
 * value, negatives included, expect a SingleSource of DataCallback.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import io.reactivex.SingleSource
import io.reactivex.functions.Function

public class SwitchMapFunction(
    public val `$switch_field`: Int,
    public val `$mapper`: Function1<Any?, Any?>
) : Function<Any, Any> {
  public override fun apply(it: Any): Any {
    val result: Any
    // Each branch calls the mapper exactly once. Generic arguments are erased, so each cast checks
    // only the raw class, and a result of the wrong class throws ClassCastException right here.
    when (`$switch_field`) {
      0 -> result = this.`$mapper`.invoke(it) as DataCallback<*>
      1 -> result = this.`$mapper`.invoke(it) as DataCallback<*>
      2 -> result = this.`$mapper`.invoke(it) as DataCallback<*>
      3 -> result = this.`$mapper`.invoke(it) as DataCallback<*>
      4 -> result = this.`$mapper`.invoke(it) as DataCallback<*>
      5 -> result = this.`$mapper`.invoke(it) as SingleSource<out Any>
      6 -> result = this.`$mapper`.invoke(it) as SingleSource<out Any>
      7 -> result = this.`$mapper`.invoke(it) as SingleSource<out Any>
      8 -> result = this.`$mapper`.invoke(it) as SingleSource<out Any>
      9 -> result = this.`$mapper`.invoke(it) as SingleSource<out Any>
      // For example, with `$switch_field` 12 a mapper that returns a SingleSource fails this
      // FlashSaleResponse cast.
      10 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      11 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      12 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      13 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      14 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      15 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      16 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      17 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      18 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      19 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      20 -> result = this.`$mapper`.invoke(it) as SingleSource<DataCallback<Any>>
      21 -> result = this.`$mapper`.invoke(it) as SingleSource<DataCallback<Any>>
      22 -> result = this.`$mapper`.invoke(it) as SingleSource<DataCallback<Any>>
      23 -> result = this.`$mapper`.invoke(it) as SingleSource<DataCallback<Any>>
      24 -> result = this.`$mapper`.invoke(it) as SingleSource<DataCallback<Any>>
      25 -> result = `$mapper`.invoke(it) as FlashSaleResponse<*>
      26 -> result = this.`$mapper`.invoke(it) as SingleSource<out Any>
      27 -> result = this.`$mapper`.invoke(it) as SingleSource<DataCallback<Any>>
      28 -> result = this.`$mapper`.invoke(it) as DataCallback<*>
      else -> result = this.`$mapper`.invoke(it) as SingleSource<DataCallback<Any>>
    }
    // The same object the mapper produced is returned; the casts add a type check but never change
    // the value.
    return result
  }
}
