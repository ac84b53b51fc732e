package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import com.google.android.play.core.tasks.OnSuccessListener

/**
 * One adapter serves several callback interfaces. The id only changes the casts around function,
 * and every path calls it.
 */
class CallbackAdapter(val id: Int, val function: (Any?) -> Any?) :  ActivityResultCallback<Any?>, Function<Any?, Any?>, DoubleFunction, OnSuccessListener<Any?>, com.google.android.gms.tasks.OnSuccessListener<Any?> {

override fun apply(input: Any?) : Any? {

        // Ids 0, 2, 4, 6 and 8 pass the whole list, and the result must be a list or null. Ids 3,
        // 5, 7 and 9 or more apply function to each element. Id 1 passes input uncast. For every
        // id except 1, a null or non-list input throws.
        val ret=when(this.id) {
                0 ->  {
		function.invoke(input as List<*>) as List<*>?
}
                1 ->  {
		function.invoke(input)
}
                2 ->  {
		function.invoke(input as List<*>) as List<*>?
}
                3 ->  {
		(input as List<*>).map { function.invoke(it) }
}
                4 ->  {
		function.invoke(input as List<*>) as List<*>?
}
                5 ->  {
		(input as List<*>).map { function.invoke(it) }
}
                6 ->  {
		function.invoke(input as List<*>) as List<*>?
}
                7 ->  {
		(input as List<*>).map { function.invoke(it) }
}
                8 ->  {
		function.invoke(input as List<*>) as List<*>?
}
                else ->  {
		(input as List<*>).map { function.invoke(it) }
}
}
		return ret
}

/**
 * Ids 0 and 1 pass the raw result. Any other id casts to ActivityResult?, so another type throws
 * ClassCastException.
 */
override fun onActivityResult(result: Any?) {

        when(this.id) {
                0 ->  {	function.invoke(result)
		}
                1 ->  {	function.invoke(result)
		}
                else ->  {	function.invoke(result as ActivityResult?)
		}
}
}

/**
 * Every id behaves the same here.
 */
override fun onSuccess(result: Any?) {

        when(this.id) {
                4 ->  {	function.invoke(result)
		}
                5 ->  {	function.invoke(result)
		}
                6 ->  {	function.invoke(result)
		}
                7 ->  {	function.invoke(result)
		}
                8 ->  {	function.invoke(result)
		}
                9 ->  {	function.invoke(result)
		}
                10 ->  {	function.invoke(result)
		}
                else ->  {	function.invoke(result)
		}
}
}

override fun invoke(d:Double) : Double {

        val ret=when(this.id) {
                // function must return a Number, for example Int 3 gives 3.0. Null or any other
                // type throws.
                0 ->  {	(function.invoke(d) as Number).toDouble()
		}
                1 ->  {	(function.invoke(d) as Number).toDouble()
		}
                2 ->  {	(function.invoke(d) as Number).toDouble()
		}
                else ->  {	(function.invoke(d) as Number).toDouble()
		}
}
		return ret
}

}
