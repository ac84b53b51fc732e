/*
 * Supplies CollectionsViewModel instances through a single, lazily created factory. The volatile
 * INSTANCE and the second null check inside the lock ensure that threads racing on first use share
 * one factory. create hands the new view model whatever repo is set at that moment, which is null
 * if setRepo was never called, so setRepo must come first.
 */
package com.vallelia.ajio.ondemand.collections.viewmodel;

import com.vallelia.ajio.data.repo.BaseRepo;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import unnamed.StringHelper;

public class CollectionsViewModelFactory implements ViewModelProvider.Factory {

    public static volatile CollectionsViewModelFactory INSTANCE;
    public BaseRepo repo;

    public static CollectionsViewModelFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (CollectionsViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CollectionsViewModelFactory();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The check passes for CollectionsViewModel or any supertype of it; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(CollectionsViewModel.class)) {
            return (T) new CollectionsViewModel(repo);
        }
        throw new IllegalArgumentException(StringHelper.appendAndBuild(modelClass, StringHelper.newBuilder("Unknown ViewModel class: ")));
    }

    public void setRepo(BaseRepo repo) {
        this.repo = repo;
    }
}
