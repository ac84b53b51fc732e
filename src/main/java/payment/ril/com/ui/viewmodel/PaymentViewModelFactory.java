/*
 * A single lazily built factory. create makes a new PaymentViewModel when asked for
 * PaymentViewModel or any supertype of it, and refuses other classes with
 * IllegalArgumentException.
 */
package payment.ril.com.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hands the SDK's screens their PaymentViewModel, with the repo set last (setRepo) when it is a
 * PaymentRepo; otherwise the view model makes its own.
 */
public class PaymentViewModelFactory implements ViewModelProvider.Factory {

    /**
     * volatile together with the double check in getInstance, so every thread sees one fully built
     * instance.
     */
    private static volatile PaymentViewModelFactory INSTANCE;

    public BaseRepo repo;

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

    public void setRepo(BaseRepo repo) {
        this.repo = repo;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
            PaymentViewModel viewModel = new PaymentViewModel();
            // repo is read when create runs, so setRepo must come first, and a later setRepo does
            // not reach view models already made. Any other BaseRepo, or null, leaves mPaymentRepo
            // untouched.
            if (repo instanceof PaymentRepo) {
                viewModel.mPaymentRepo = (PaymentRepo) repo;
            }
            return (T) viewModel;
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass);
    }
}
