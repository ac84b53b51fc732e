/*
 * Property delegate whose every read returns the constructor's value, ignoring the owner and
 * property.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ConstantReadOnlyProperty(val value: Any?) : ReadOnlyProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return this.value
    }
}
