/*
 * A single shared factory, created on first use, that builds either a PaymentViewModel or an
 * ACashViewModel for the requested class. The cash model receives whatever repo holds when create
 * runs, which is null if setRepo has not been called yet.
 */
package com.vallelia.ajio.ondemand.payments.viewmodel;

import com.vallelia.ajio.data.repo.BaseRepo;
import com.vallelia.ajio.myaccount.ajiocash.viewmodel.ACashViewModel;

import androidx.lifecycle.ViewModel;
import unnamed.gj;

public class PaymentViewModelFactory extends gj.d {

    public BaseRepo repo;

    public volatile static PaymentViewModelFactory INSTANCE;

    /**
     * Double-checked locking: the volatile field lets other threads see the finished instance, and
     * the second null check inside the lock stops two threads from each creating one.
     */
    public static PaymentViewModelFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (PaymentViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PaymentViewModelFactory();
                }
            }
        }
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also matches a request for any supertype of PaymentViewModel. Branch
        // order decides which model a shared supertype gets.
        if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
            return (T) new PaymentViewModel();
        } else if (modelClass.isAssignableFrom(ACashViewModel.class)) {
            return (T) new ACashViewModel(repo);
        } else
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass);
    }

    public void setRepo(BaseRepo repo) {
        this.repo = repo;
    }
}
