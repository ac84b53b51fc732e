package unnamed

import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment

class HomeDataObserver(val mAjioHomeFragment: AjioHomeFragment) {

    /**
     * Hands every update from getHomeDataSF() to HomeDataResponseCallback. This suspends for as
     * long as watch does.
     */
    suspend operator fun invoke(){
        mAjioHomeFragment.ajiohomeViewModel.homeDataSF.watch(HomeDataResponseCallback(mAjioHomeFragment))
    }

}
