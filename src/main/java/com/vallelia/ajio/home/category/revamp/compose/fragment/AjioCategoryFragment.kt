/*
 * Hosts both category levels in a ComposeView built in onCreateView. The NavHost starts at L1, and
 * each destination's content receives this fragment and the same NavController, so moving between
 * levels goes through that controller.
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
import com.vallelia.ajio.home.category.revamp.compose.composable.Screen
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CategoryNavContent
import unnamed.SubCategoryNavContent

/**
 * The AJIO category screen in Compose: the category grid (L1), then the chosen category's
 * expandable sub-categories (L2), as two destinations of one NavHost.
 */
@AndroidEntryPoint
class AjioCategoryFragment : Hilt_AjioCategoryFragment() {

    /**
     * Scoped to this fragment, so it lives as long as the fragment does.
     */
    val viewModel: AjioCategoryViewModel by lazy {
        ViewModelProvider(this)[AjioCategoryViewModel::class.java]
    }

    /**
     * Scoped to the activity, so it is the same instance that other fragments of that activity
     * get.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    /**
     * The view model is given the host only when the host is AjioHomeActivity; any other host
     * leaves it unset.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? AjioHomeActivity)?.let { viewModel.setActivity(it) }
        return ComposeView(inflater.context).apply {
            setContent {
                // Remembered across recompositions, so the back stack survives redraws.
                val navController = rememberNavController()
                NavHost(navController, startDestination = Screen.AjioCategoryScreenL1.route) {
                    composable(Screen.AjioCategoryScreenL1.route, content = { entry ->
                        CategoryNavContent(this@AjioCategoryFragment, navController)(entry)
                    })
                    composable(Screen.AjioCategoryScreenL2.route, content = { entry ->
                        SubCategoryNavContent(navController, this@AjioCategoryFragment)(entry)
                    })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        viewModel.logScreenView()
    }

    companion object {
        const val TAG = "AjioCategoryFragment"

        fun newInstance(): AjioCategoryFragment = AjioCategoryFragment()
    }
}
