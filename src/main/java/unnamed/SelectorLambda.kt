/*
 * One Function1 class that chooses its behaviour from a fixed kind code, covering small selectors,
 * filters and builder configurators, with one shared instance per code in the companion. Each
 * branch casts its argument to the type it expects, so an argument of another type throws
 * ClassCastException. Kinds 0, 2, 7–12 and 14 ignore the argument, and any code not listed, such
 * as 29, falls to the weak-reference branch.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.tooling.ViewInfo
import androidx.compose.ui.tooling.data.Group
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandlesVM
import androidx.navigation.AnimBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigation
import androidx.navigation.PopUpToBuilder
import androidx.paging.PagingSource
import java.lang.ref.WeakReference

class SelectorLambda(private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val pair = value as Pair<*, *>
            @Suppress("UNCHECKED_CAST")
            pair.second as ViewInfoNode
        }
        2 -> true
        3, 4, 5 -> {
            val info = value as ViewInfo
            // Kinds 3–5 share one cast, and this inner when then returns the file name, the line
            // number or the number of children.
            when (kind) {
                3 -> info.fileName
                4 -> info.lineNumber
                else -> info.allChildren().size
            }
        }
        6 -> {
            val group = value as Group
            // True only when the group carries a source location.
            group.location != null
        }
        7 -> Unit
        8 -> Unit
        9, 10 -> Unit
        11, 12 -> emptyList<Any>()
        13 -> {
            @Suppress("UNCHECKED_CAST")
            val entry = value as Map.Entry<Preferences.Key<*>, *>
            "  ${entry.key.name} = ${entry.value}"
        }
        14 -> SavedStateHandlesVM()
        // Returns the parent only when it is itself a View, and null for any other ViewParent.
        15, 16, 25 -> (value as View).parent as? View
        17, 18 -> {
            val ctx = value as Context
            // Unwraps a single level only, so a Context that is not a ContextWrapper yields null.
            if (ctx is ContextWrapper) ctx.baseContext else null
        }
        19 -> {
            val builder = value as AnimBuilder
            builder.enter = 0
            builder.exit = 0
            Unit
        }
        20, 23, 24 -> {
            val pu = value as PopUpToBuilder
            // Kinds 23 and 24 cast to PopUpToBuilder but change nothing, and only kind 20 sets
            // saveState.
            if (kind == 20) pu.saveState = true
            Unit
        }
        21, 22 -> {
            val dest = value as NavDestination
            val parent = dest.parent
            // Returns the parent graph only when this destination is that graph's start
            // destination. For example, a destination with id 5 under a graph whose start id is 5
            // returns the graph, while a start id of 7 returns null.
            if (parent != null && parent.startDestinationId == dest.id) dest.parent else null
        }
        26 -> Navigation.getViewNavController(value as View)
        27 -> {
            (value as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        28 -> {
            @Suppress("UNCHECKED_CAST")
            val src = value as PagingSource<*, *>
            // Reports whether the paging source has been invalidated.
            src.invalid
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val ref = value as WeakReference<*>
            // True once the referent has been cleared or collected.
            ref.get() == null
        }
    }

    /**
     * Several codes behave the same: 15, 16 and 25 all return the View parent, 17 and 18 both
     * unwrap a context, and 9–12 return fixed values.
     */
    companion object {
        val imeActionUnbox = SelectorLambda(0)
        val pairSecond = SelectorLambda(1)
        val trueFilter = SelectorLambda(2)

        val fileNameKey = SelectorLambda(3)
        val lineNumberKey = SelectorLambda(4)
        val childCountKey = SelectorLambda(5)

        val locatedGroupFilter = SelectorLambda(6)
        val semanticsConfigurator = SelectorLambda(7)
        val nullViewHandler = SelectorLambda(8)

        val animatorListener = SelectorLambda(9)
        val animatorEndListener = SelectorLambda(10)
        val emptyContextList = SelectorLambda(11)
        val noContextEntries = SelectorLambda(12)

        val preferenceEntryFormatter = SelectorLambda(13)
        val savedStateFactory = SelectorLambda(14)

        val currentViewParent = SelectorLambda(15)
        val viewParent = SelectorLambda(16)
        val contextUnwrapper = SelectorLambda(17)
        val baseContextGetter = SelectorLambda(18)
        val animConfigurator = SelectorLambda(19)
        val popUpToConfigurator = SelectorLambda(20)
        val startGraphParent = SelectorLambda(21)
        val startDestinationParent = SelectorLambda(22)
        val popUpToNoop = SelectorLambda(23)
        val popUpToEmpty = SelectorLambda(24)
        val parentViewSelector = SelectorLambda(25)
        val viewNavControllerGetter = SelectorLambda(26)
        val launchSingleTopConfigurator = SelectorLambda(27)
        val invalidFlagGetter = SelectorLambda(28)
        val weakRefClearedFilter = SelectorLambda(29)
    }
}
