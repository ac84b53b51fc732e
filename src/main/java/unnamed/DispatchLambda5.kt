/*
 * A no-argument function object whose kind picks one of several unrelated jobs on an untyped
 * receiver: finding the shared NewPlpViewModel for a filter or sort screen, building
 * AppPreferences, fetching UserInformation, or running an action. invoke sends each kind to a
 * helper, and each helper switches on kind again, so what a kind does depends on both switches.
 * The receiver must be exactly the type the chosen branch casts to, or a ClassCastException
 * follows. Results are typed Any?, so callers must cast them, and kinds above 13 return Unit
 * without doing anything.
 */
package unnamed

import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.filters.fragment.CategoryFacetValueSubTitleFragment
import com.vallelia.ajio.plp.filters.fragment.CategoryFacetValueTitleFragment
import com.vallelia.ajio.plp.filters.fragment.CategoryFilterFragment
import com.vallelia.ajio.plp.filters.fragment.GeneralFacetValueFragment
import com.vallelia.ajio.plp.filters.fragment.NewPlpFilterFragment
import com.vallelia.ajio.plp.filters.fragment.PriceFacetValueFragment
import com.vallelia.ajio.plp.fragment.AjioProductListFragment
import com.vallelia.ajio.plp.sort.fragment.NewSortFragment
import com.vallelia.ajio.referral.fragment.ReferralFragment
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.view.BaseFragment
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.viewmodel.CategoryNavigationViewModel
import com.vallelia.ajio.viewmodel.ImpsViewModel



import kotlin.jvm.internal.Lambda




/**
 * receiver and kind are fixed at construction, and nothing here changes them later.
 */
class DispatchLambda5(
    val receiver: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Looks up NewPlpViewModel in the store of an ancestor fragment. ViewModelProvider returns the
     * instance already held by that owner, so every fragment under the same ancestor gets the same
     * object. Returns null when the needed ancestor is missing.
     */
    fun createPlpViewModel(): NewPlpViewModel? {
        val kind = this.kind
        // Stays null unless every needed ancestor exists, so a fragment without those parents
        // yields null instead of an exception.
        var model: NewPlpViewModel? = null
        val receiver = this.receiver
        return when (kind) {
            0 -> {
                val fragment: Fragment = receiver as CategoryFacetValueSubTitleFragment
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    val grandParentFragment = parentFragment.parentFragment
                    if (grandParentFragment != null) {
                        // requireActivity throws IllegalStateException if the fragment has no
                        // activity, even after its parents were found.
                        val application: Application = fragment.requireActivity().application
                        // Each branch passes a different number to ViewModelCreatorLambda, from 12
                        // through 18. The value goes along unchanged and is not used anywhere else
                        // here.
                        val creator = ViewModelCreatorLambda(application, fragment, 12)
                        // The grandparent, two levels up, owns the store, and the factory is
                        // consulted only when that store holds no NewPlpViewModel yet.
                        model = ViewModelProvider(grandParentFragment, BaseViewModelFactory(creator))
                            .get(NewPlpViewModel::class.java)
                    }
                }
                model
            }
            1 -> {
                val fragment: Fragment = receiver as CategoryFacetValueTitleFragment
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    val grandParentFragment = parentFragment.parentFragment
                    if (grandParentFragment != null) {
                        val application: Application = fragment.requireActivity().application
                        val creator = ViewModelCreatorLambda(application, fragment, 13)
                        model = ViewModelProvider(grandParentFragment, BaseViewModelFactory(creator))
                            .get(NewPlpViewModel::class.java)
                    }
                }
                model
            }
            2 -> {
                val fragment: Fragment = receiver as CategoryFilterFragment
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    val application: Application = fragment.requireActivity().application
                    val creator = ViewModelCreatorLambda(application, fragment, 14)
                    // In this branch the store owner is the direct parent, one level up.
                    model = ViewModelProvider(parentFragment, BaseViewModelFactory(creator))
                        .get(NewPlpViewModel::class.java)
                }
                model
            }
            3 -> {
                val fragment: Fragment = receiver as GeneralFacetValueFragment
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    val grandParentFragment = parentFragment.parentFragment
                    if (grandParentFragment != null) {
                        val application: Application = fragment.requireActivity().application
                        val creator = ViewModelCreatorLambda(application, fragment, 15)
                        model = ViewModelProvider(grandParentFragment, BaseViewModelFactory(creator))
                            .get(NewPlpViewModel::class.java)
                    }
                }
                model
            }
            4 -> {
                val fragment: Fragment = receiver as NewPlpFilterFragment
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    val application: Application = fragment.requireActivity().application
                    val creator = ViewModelCreatorLambda(application, fragment, 16)
                    model = ViewModelProvider(parentFragment, BaseViewModelFactory(creator))
                        .get(NewPlpViewModel::class.java)
                }
                model
            }
            5 -> {
                val fragment: Fragment = receiver as PriceFacetValueFragment
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    val grandParentFragment = parentFragment.parentFragment
                    if (grandParentFragment != null) {
                        val application: Application = fragment.requireActivity().application
                        val creator = ViewModelCreatorLambda(application, fragment, 17)
                        model = ViewModelProvider(grandParentFragment, BaseViewModelFactory(creator))
                            .get(NewPlpViewModel::class.java)
                    }
                }
                model
            }
            else -> {
                // Reached for every kind outside 0 to 5. From invoke, only kind 7 arrives here, so
                // kind 7 needs a NewSortFragment receiver.
                val fragment: Fragment = receiver as NewSortFragment
                val parentFragment = fragment.parentFragment
                if (parentFragment != null) {
                    val application: Application = fragment.requireActivity().application
                    val creator = ViewModelCreatorLambda(application, fragment, 18)
                    model = ViewModelProvider(parentFragment, BaseViewModelFactory(creator))
                        .get(NewPlpViewModel::class.java)
                }
                model
            }
        }
    }

    /**
     * Builds a new AppPreferences from an application-level context taken from the receiver. Kind
     * 10 gets it through a fragment's activity, kind 11 through CategoryNavigationViewModel, and
     * any other kind through ImpsViewModel; from invoke, that other kind is 12.
     */
    fun createAppPreferences(): AppPreferences {
        val kind = this.kind
        val receiver = this.receiver
        return when (kind) {
            10 -> {
                val applicationContext: Context = (receiver as BaseFragment).requireActivity().applicationContext
                AppPreferences(applicationContext)
            }
            11 -> {
                val application: Application = (receiver as CategoryNavigationViewModel).getApplication<Application>()
                AppPreferences(application)
            }
            else -> {
                val application: Application = (receiver as ImpsViewModel).getApplication<Application>()
                AppPreferences(application)
            }
        }
    }

    /**
     * Kind 8 gets its context from a ReferralFragment. Every other kind gets it from a
     * SearchFragmentRefresh, and from invoke that means kind 9. Both paths give getInstance an
     * application-level context.
     */
    fun getUserInformation(): UserInformation? {
        val kind = this.kind
        val receiver = this.receiver
        return when (kind) {
            8 -> UserInformation.getInstance((receiver as ReferralFragment).requireContext().applicationContext)
            else -> UserInformation.getInstance((receiver as SearchFragmentRefresh).requireActivity().application)
        }
    }

    /**
     * Kinds 0 to 5 and 7 return NewPlpViewModel?, kinds 8 and 9 return UserInformation?, and kinds
     * 10 to 12 return AppPreferences. Kinds 6 and 13 run an action and return Unit.
     */
    override fun invoke(): Any? {
        val kind = this.kind
        val receiver = this.receiver
        return when (kind) {
            0 -> createPlpViewModel()
            1 -> createPlpViewModel()
            2 -> createPlpViewModel()
            3 -> createPlpViewModel()
            4 -> createPlpViewModel()
            5 -> createPlpViewModel()
            6 -> {
                // Shared body: kind 6 opens the search, any other kind runs the wrapped Runnable.
                when (kind) {
                    // Only kind 6 reaches this code, so this arm always applies and the receiver
                    // must be an AjioProductListFragment.
                    6 -> (receiver as AjioProductListFragment).onSearchClick()
                    else -> (receiver as Runnable).run()
                }
                Unit
            }
            7 -> createPlpViewModel()
            8 -> getUserInformation()
            9 -> getUserInformation()
            10 -> createAppPreferences()
            11 -> createAppPreferences()
            12 -> createAppPreferences()
            13 -> {
                // Shared body: kind 6 opens the search, any other kind runs the wrapped Runnable.
                when (kind) {
                    // Only kind 13 reaches this code, so the else arm always applies and the
                    // receiver must be a Runnable, which runs on the calling thread.
                    6 -> (receiver as AjioProductListFragment).onSearchClick()
                    else -> (receiver as Runnable).run()
                }
                Unit
            }
            // kinds 14..19: Landscapist, Ktor, kotlin.time, kotlinx.serialization and OkHttp internals; the library runs its own copy
            // the else branch (ResourceFileSystem's classpath roots): okio internals; the library runs its own copy
            else -> Unit
        }
    }
}
