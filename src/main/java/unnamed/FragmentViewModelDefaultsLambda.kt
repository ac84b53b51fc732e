/*
 * Zero-argument supplier of a fragment's default view-model inputs. Indices 0 and 1 return its
 * default CreationExtras, and any other index returns its default ViewModelProvider.Factory. The
 * result is typed Any, so callers must cast to whichever type their index produces.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class FragmentViewModelDefaultsLambda(
    val fragment: Fragment,
    val switchIndex: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Both branches read the same property, so the index does not affect this result.
     */
    fun creationExtras(): CreationExtras {
        when (switchIndex) {
            0 -> {
                val defaultViewModelCreationExtras: CreationExtras = fragment.defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
            else -> {
                val defaultViewModelCreationExtras: CreationExtras = fragment.defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
        }
    }

    /**
     * For example, switchIndex 2 or -1 falls to the else branch and returns the factory instead of
     * the extras.
     */
    override fun invoke(): Any {
        when (switchIndex) {
            0 -> return creationExtras()
            1 -> return creationExtras()
            else -> {
                val defaultViewModelProviderFactory: ViewModelProvider.Factory =
                    fragment.defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
        }
    }
}
