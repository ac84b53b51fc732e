/*
 * Keeps one lazily built factory whose repo and application fields are shared by every caller, so
 * whichever setRepo call ran last decides what each later create passes into a new view model.
 */
package com.vallelia.ajio.ondemand.customercare.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallelia.ajio.data.repo.BaseRepo;
import com.vallelia.ajio.viewmodel.UserViewModel;

/**
 * Process-wide factory of CCViewModel (with the repo set last) and UserViewModel; setRepo must run
 * before create, or the UserViewModel gets null repo and application.
 */
public class CCViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile is what makes the double-checked locking in getVMInstance sound: without it another
     * thread could see a non-null reference to a factory whose construction it does not yet
     * observe.
     */
    private volatile static CCViewModelFactory INSTANCE;
    private BaseRepo repo;
    private Application application;

    public static CCViewModelFactory getVMInstance() {
        if (INSTANCE == null) {
            synchronized (CCViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CCViewModelFactory();
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // The check passes for CCViewModel or any supertype of it, so a request for
        // ViewModel.class itself matches here first and yields a CCViewModel.
        if (modelClass.isAssignableFrom(CCViewModel.class)) {
            return (T) new CCViewModel(repo);
        }
        if (modelClass.isAssignableFrom(UserViewModel.class)) {
            return (T) new UserViewModel(application, repo);
        }

        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }

    public void setRepo(BaseRepo repo, Application application) {
        this.repo = repo;
        this.application = application;
    }

    /**
     * Leaves application untouched, so it keeps whatever the two-argument overload stored last, or
     * null if that overload never ran.
     */
    public void setRepo(BaseRepo repo) {
        this.repo = repo;
    }

    private CCViewModelFactory() {
    }
}
