/*
 * Lazily supplies the store landing page's dependencies. The type number picks preferences, a
 * banner ad view model, a closet view model, a PLP view model or user information. Types 2 and 3
 * meet in createClosetViewModel. There, type 3 asks a provider whose factory is a new instance of
 * this class with type 2, which builds the model directly.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.viewmodel.BaseViewModelFactory

class ViewModelFactoryLambda(
	private val fragment: StoreLandingPageFragment,
	private val type: Int
) : () -> Any? {
	override fun invoke(): Any? {
		// Any type outside 0..4 returns UserInformation.
		return when (type) {
			0 -> AppPreferences(fragment.requireActivity().applicationContext)
			1 -> ViewModelProvider(fragment).get(BannerAdViewModel::class.java)
			2 -> createClosetViewModel()
			3 -> createClosetViewModel()
			// Scoped to the fragment, so repeat calls return the same NewPlpViewModel while the
			// fragment's view model store lives.
			4 -> ViewModelProvider(
				/* owner = */ fragment,
				/* factory = */ BaseViewModelFactory(
					ViewModelCreatorLambda(
						fragment.requireActivity().application,
						fragment,
						19
					)
				)
			)[NewPlpViewModel::class.java]
			else -> UserInformation.getInstance(fragment.requireActivity().application)
		}
	}

	/**
	 * Type 2 constructs directly without a provider, so each call yields a new instance. Every
	 * other type goes through the fragment-scoped provider and reuses its stored model.
	 */
	fun createClosetViewModel(): NewClosetViewModel = when (type) {
		2 -> NewClosetViewModel(fragment.requireActivity().application)
		else -> ViewModelProvider(
			/* owner = */ fragment,
			/* factory = */ BaseViewModelFactory(
				ViewModelFactoryLambda(
					fragment = fragment,
					type = 2
				)
			)
		)[NewClosetViewModel::class.java]
	}
}
