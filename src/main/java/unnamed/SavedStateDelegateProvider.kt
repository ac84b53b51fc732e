/*
 * Backs a property with a SavedStateHandle entry keyed by the property's name. The saver restores
 * the value, and init creates it when nothing is saved yet.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.`SavedStateHandleSaverKt$saveable$3$provideDelegate$1`
import androidx.lifecycle.viewmodel.compose.saveable
import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

/**
 * Two properties with the same name on one handle share a single saved entry.
 */
@OptIn(SavedStateHandleSaveableApi::class)
public class SavedStateDelegateProvider(
  private val handle: SavedStateHandle,
  private val saver: Saver<Any?, Any>,
  private val init: Function0<Any?>,
  // 0 saves a plain value, any other value saves a MutableState
  private val kind: Int
) : PropertyDelegateProvider<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): Any? {
    return when (kind) {
      0 -> {
        // Plain value: it is restored or initialized once here, then wrapped in
        // SavedValueProperty.
        val value = handle.saveable(key = property.name, saver = saver as Saver<Any, out Any>, init = init as () -> Any)
        SavedValueProperty(value)
      }
      else -> {
        // The state is saved through stateSaver, and the returned delegate reads and writes
        // through the MutableState.
        val state: MutableState<Any?> = handle.saveable(key = property.name, stateSaver = saver, init = init as () -> MutableState<Any?>)
        `SavedStateHandleSaverKt$saveable$3$provideDelegate$1`(state)
      }
    }
  }

}
