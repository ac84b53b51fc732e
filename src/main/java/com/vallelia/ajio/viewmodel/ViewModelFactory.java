package com.vallelia.ajio.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallelia.ajio.cart.shipping.viewmodel.PickFromStoreViewModel;
import com.vallelia.ajio.data.repo.BaseRepo;
import com.vallelia.ajio.home.repo.AjioHomeRepo;
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel;
import com.vallelia.ajio.home.viewmodel.HomeViewModel;
import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Process-wide factory; setRepo must run before create, or view models receive a null repo and
 * application.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    public static volatile ViewModelFactory instance;
    public BaseRepo repo;
    public Application application;

    /**
     * Double-checked locking on the volatile field gives every caller the same instance.
     */
    public static ViewModelFactory getVMInstance() {
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory();
                }
            }
        }
        return instance;
    }

    /** The shared factory, as getVMInstance gives it. */
    public static ViewModelFactory getInstance() {
        return getVMInstance();
    }

    /** The shared factory, as the old view/ screens ask for it (the context is not kept). */
    public static ViewModelFactory getInstance(android.content.Context context) {
        return getVMInstance();
    }

    /** The repo the next view model this factory builds is given; their application is the app. */
    public void setRepo(BaseRepo repo) {
        setRepo(repo, com.vallelia.ajio.AJIOApplication.getInstance());
    }

    @NotNull
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check is true for the listed class or any of its supertypes, so asking for ViewModel
        // itself returns an AddressViewModel; check order matters.
        if (modelClass.isAssignableFrom(AddressViewModel.class)) {
            //noinspection unchecked
            return (T) new AddressViewModel(repo);
        }
        // The old closet screen's view model (view/closet); its repo is a ClosetRepo.
        if (modelClass.isAssignableFrom(ClosetViewModel.class)) {
            //noinspection unchecked
            return (T) new ClosetViewModel(application, repo);
        }
        if (modelClass.isAssignableFrom(UserViewModel.class)) {
            //noinspection unchecked
            return (T) new UserViewModel(application, repo);
        }
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            //noinspection unchecked
            return (T) new HomeViewModel(application, repo);
        }
        if (modelClass.isAssignableFrom(StoreLPViewModel.class)) {
            //noinspection unchecked
            return (T) new StoreLPViewModel(application);
        }
        if (modelClass.isAssignableFrom(PickFromStoreViewModel.class)) {
            // noinspection unchecked
            return (T) new PickFromStoreViewModel(repo);
        }
        if (modelClass.isAssignableFrom(SharedWithMeViewModel.class)) {
            // noinspection unchecked
            return (T) new SharedWithMeViewModel(application, repo);
        }
        // repo must be an AjioHomeRepo here, otherwise the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(AjioHomeViewModel.class)) {
            // noinspection unchecked
            return (T) new AjioHomeViewModel((AjioHomeRepo) repo, application);
        }
        // The wallet balance screen's view model; it makes its own service calls and takes no repo.
        if (modelClass.isAssignableFrom(com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACashViewModel.class)) {
            // noinspection unchecked
            return (T) new com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACashViewModel();
        }
        // The listing's and the product page's view models (ProductListFragment, SizeGuideFragment); the search
        // view model takes its use cases from the app's singleton graph, as Hilt gives them.
        if (modelClass.isAssignableFrom(PLPViewModel.class)) {
            // noinspection unchecked
            return (T) new PLPViewModel(application, repo);
        }
        if (modelClass.isAssignableFrom(FiltersViewModel.class)) {
            // noinspection unchecked
            return (T) new FiltersViewModel(repo);
        }
        if (modelClass.isAssignableFrom(com.vallelia.ajio.pdp.data.PDPViewModel.class)) {
            // noinspection unchecked
            return (T) new com.vallelia.ajio.pdp.data.PDPViewModel(repo);
        }
        if (modelClass.isAssignableFrom(com.vallelia.ajio.search.data.SearchViewModel.class)) {
            // noinspection unchecked
            return (T) new com.vallelia.ajio.search.data.SearchViewModel(dagger.hilt.EntryPoints.get(application,
                    com.vallelia.ajio.search.di.SearchNetworkModule.SearchContentProviderEntryPoint.class).searchUsecase(),
                    new com.vallelia.ajio.search.repo.SearchDBRepository(), application);
        }
        // The categories' view model (the old splash sets a NavigationRepo first).
        if (modelClass.isAssignableFrom(NavigationViewModel.class)) {
            // noinspection unchecked
            return (T) new NavigationViewModel(repo);
        }
        // The sign-in screens' view model (they set a LoginRepository first); it makes its own repositories.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            // noinspection unchecked
            return (T) new LoginViewModel();
        }
        // The jio prime points dialog's and the credits page's view models (they set a PrimeRepo or a CreditsRepo first).
        if (modelClass.isAssignableFrom(PrimeViewModel.class)) {
            // noinspection unchecked
            return (T) new PrimeViewModel(repo);
        }
        if (modelClass.isAssignableFrom(CreditsViewModel.class)) {
            // noinspection unchecked
            return (T) new CreditsViewModel(repo);
        }
        // Any class not matched above fails at once instead of returning null.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }

    /**
     * Replaces both values for later create calls only; view models already built keep the earlier
     * ones.
     */
    public void setRepo(BaseRepo repo, Application application) {
        this.repo = repo;
        this.application = application;
    }
}
