/*
 * Lets one Callable class stand in for eighteen fetch bodies. The repository and an int type are
 * fixed at construction, and call() passes the repository to the body that type selects and
 * returns that body's result.
 */
package com.vallelia.ajio.data.repo;

import java.util.concurrent.Callable;

/* Dispatches to one of the repository's callable bodies, chosen by type. */
public final class HomeRepoCallable implements Callable {
    public final int type;

    public final HomeRepo homeRepo;

    public HomeRepoCallable(HomeRepo homeRepo, int i) {
        this.type = i;
        this.homeRepo = homeRepo;
    }

    /**
     * Declared with a raw Callable, so the result type is Object whichever body runs.
     */
    @Override
    public final Object call() {
        // Types 0 to 11 pair up per helper class, even for fetchFirst and odd for fetchSecond: 7
        // gives 7 / 2 = 3, the fourth helper listed (fetchSetCallBottomTabsApi), and 7 % 2 = 1,
        // its fetchSecond. Types 12 to 16 pick HomeRepo's first five bodies.
        switch (this.type) {
            case 0:
                return HomeRepo$fetchCMSSetCallBottomTabsApi$2.fetchFirst(this.homeRepo);
            case 1:
                return HomeRepo$fetchCMSSetCallBottomTabsApi$2.fetchSecond(this.homeRepo);
            case 2:
                return HomeRepo$fetchCMSSetCallLuxeBottomTabsApi$2.fetchFirst(this.homeRepo);
            case 3:
                return HomeRepo$fetchCMSSetCallLuxeBottomTabsApi$2.fetchSecond(this.homeRepo);
            case 4:
                return HomeRepo$fetchCMSSetCallStreetBottomTabsApi$2.fetchFirst(this.homeRepo);
            case 5:
                return HomeRepo$fetchCMSSetCallStreetBottomTabsApi$2.fetchSecond(this.homeRepo);
            case 6:
                return HomeRepo$fetchSetCallBottomTabsApi$2.fetchFirst(this.homeRepo);
            case 7:
                return HomeRepo$fetchSetCallBottomTabsApi$2.fetchSecond(this.homeRepo);
            case 8:
                return HomeRepo$fetchSetCallLuxeBottomTabsApi$2.fetchFirst(this.homeRepo);
            case 9:
                return HomeRepo$fetchSetCallLuxeBottomTabsApi$2.fetchSecond(this.homeRepo);
            case 10:
                return HomeRepo$fetchSetCallStreetBottomTabsApi$2.fetchFirst(this.homeRepo);
            case 11:
                return HomeRepo$fetchSetCallStreetBottomTabsApi$2.fetchSecond(this.homeRepo);
            case 12:
                return HomeRepo.fetchFirst(this.homeRepo);
            case 13:
                return HomeRepo.fetchSecond(this.homeRepo);
            case 14:
                return HomeRepo.fetchThird(this.homeRepo);
            case 15:
                return HomeRepo.fetchFourth(this.homeRepo);
            case 16:
                return HomeRepo.fetchFifth(this.homeRepo);
            // Any other value, whether 17, a negative number or anything larger, goes to
            // fetchSixth rather than failing.
            default:
                return HomeRepo.fetchSixth(this.homeRepo);
        }
    }
}
