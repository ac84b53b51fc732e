/*
 * Hosts a three-level Luxe category browser inside a ComposeView, using a Navigation-Compose
 * NavHost that starts at level L1. Levels L2 and L3 each read a CMSNavigation from the previous
 * back stack entry's saved state under "selected_category". The fragment-scoped
 * LuxeCategoryViewModel is shared by all three screens, and the activity-scoped LoginViewModel is
 * passed only to L1. The view model is handed the host activity before the content is set, and
 * every resume logs a screen view.
 */
package com.vallelia.ajio.home.category.revamp.compose.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.home.category.revamp.compose.composable.LuxeCategoryScreenL1
import com.vallelia.ajio.home.category.revamp.compose.composable.LuxeCategoryScreenL2
import com.vallelia.ajio.home.category.revamp.compose.composable.LuxeCategoryScreenL3
import com.vallelia.ajio.home.category.revamp.compose.composable.Screen
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Luxe category screen in Compose: three levels, each reading the category chosen on the
 * previous level from that entry's "selected_category".
 */
@AndroidEntryPoint
class LuxeCategoryFragment : Hilt_LuxeCategoryFragment() {

    /**
     * Created on first access and scoped to this fragment, so all three levels get the same
     * instance for as long as the fragment's ViewModelStore lives.
     */
    val viewModel: LuxeCategoryViewModel by lazy {
        ViewModelProvider(this)[LuxeCategoryViewModel::class.java]
    }

    /**
     * Scoped to the activity, so this is the instance any other fragment of that activity gets the
     * same way; first access throws if the fragment is not attached.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    /**
     * The view model gets the activity only when the host is an AjioHomeActivity; with any other
     * host the call is skipped.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? AjioHomeActivity)?.let { viewModel.setActivity(it) }
        // The inflater's context is the one Hilt_LuxeCategoryFragment.onGetLayoutInflater cloned
        // into its wrapper.
        return ComposeView(inflater.context).apply {
            setContent {
                // rememberNavController keeps one controller across recompositions, so the back
                // stack is not reset when the content recomposes.
                val navController = rememberNavController()
                NavHost(navController, startDestination = Screen.LuxeCategoryScreenL1.route) {
                    composable(Screen.LuxeCategoryScreenL1.route, content = {
                        LuxeCategoryScreenL1(navController, viewModel, loginViewModel)
                    })
                    // The argument comes from the entry below this one on the back stack; if that
                    // entry stored no "selected_category", or there is no previous entry, L2
                    // receives null.
                    composable(Screen.LuxeCategoryScreenL2.route, content = {
                        val navigation = navController.previousBackStackEntry
                            ?.savedStateHandle?.get<CMSNavigation>("selected_category")
                        LuxeCategoryScreenL2(navController, viewModel, navigation)
                    })
                    // The same lookup for L3, so it reads what the L2 entry stored.
                    composable(Screen.LuxeCategoryScreenL3.route, content = {
                        val navigation = navController.previousBackStackEntry
                            ?.savedStateHandle?.get<CMSNavigation>("selected_category")
                        LuxeCategoryScreenL3(navController, viewModel, navigation)
                    })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the background logs another screen view.
        viewModel.logScreenView()
    }

    companion object {
        const val TAG = "LuxeCategoryFragment"

        fun newInstance(): LuxeCategoryFragment = LuxeCategoryFragment()
    }
}
