/*
 * Builds CouponViewModel objects from one shared factory that holds a repository given from
 * outside. Callers must call setRepo on the instance before create is reached, since create uses
 * the repository with !!. Requests for any other class throw IllegalArgumentException.
 */
package com.vallelia.ajio.couponoffers.viewmodel

import android.annotation.SuppressLint
import com.vallelia.ajio.data.repo.BaseRepo
import androidx.lifecycle.ViewModel
import unnamed.gj

class CouponViewModelFactory : gj.d() {


    private var repo: BaseRepo? = null

    fun setRepo(repo: BaseRepo) {
        this.repo = repo
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: CouponViewModelFactory? = null

        val instance: CouponViewModelFactory
            get() {
                // Checked once without locking and again inside the lock, so racing threads build
                // only one factory.
                if (INSTANCE == null){
                    synchronized(CouponViewModelFactory::class.java){
                        if (INSTANCE==null){
                            INSTANCE = CouponViewModelFactory()
                        }
                        return INSTANCE!!
                    }
                }

                return INSTANCE!!
            }

    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CouponViewModel::class.java)) {
            return CouponViewModel(repo!!) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

}
