/*
 * Singleton factory for the view model provider that builds the customer-care, order and user view
 * models, each given the application context and the repository held here. getInstance creates the
 * one instance on its first call, and setRepo should run before create, since otherwise every
 * model gets a null repo.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.viewmodel;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.vallelia.ajio.data.repo.BaseRepo;
import com.vallelia.ajio.viewmodel.OrderViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;

/**
 * Builds CCViewModel, OrderViewModel and UserViewModel with the held application
 * and the shared repo.
 */
public class CCViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile CCViewModelFactory INSTANCE;
    private Context context;
    private BaseRepo repo;

    private CCViewModelFactory(Context context) {
        // Only the application context is kept, and create's casts to Application rely on it.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the context of the first call is used; contexts passed on later calls are ignored.
     */
    public static CCViewModelFactory getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (CCViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CCViewModelFactory(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Shared by every model built after this call; models already built keep the repo they were
     * given.
     */
    public void setRepo(BaseRepo repo) {
        this.repo = repo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The checks run in order, so a supertype such as ViewModel.class already matches here and
        // yields a CCViewModel.
        if (modelClass.isAssignableFrom(CCViewModel.class)) {
            // Uses the application context taken from the first context given to getInstance.
            return (T) new CCViewModel((Application) context,repo);
        }
        if(modelClass.isAssignableFrom(OrderViewModel.class))
        {
            return (T) new OrderViewModel((Application) context,repo);
        }
        if(modelClass.isAssignableFrom(UserViewModel.class))
        {
            return (T) new UserViewModel((Application) context,repo);
        }

        // Any class that none of the three checks accepts fails at once.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
