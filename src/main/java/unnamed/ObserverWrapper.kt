package unnamed

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards changes to a Kotlin function; two observers are equal when they wrap the same function
class ObserverWrapper<T>(val kind: Int, val function: Function1<T, *>) : Observer<T>, FunctionAdapter
{
    override fun equals(other: Any?): Boolean
    {
        if (other is Observer<*> && other is FunctionAdapter)
        {
            // Matches any Observer that is also a FunctionAdapter and wraps an equal function,
            // even when the other is a different class.
            return function == (other as FunctionAdapter).getFunctionDelegate()
        }
        return false
    }

    // Hashes only the wrapped function, so equal observers always get equal hash codes.
    override fun hashCode(): Int
    {
        return function.hashCode()
    }

    override fun onChanged(t: T)
    {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*>
    {
        return function
    }
}
