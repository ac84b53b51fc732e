/*
 * Lets one RxJava Consumer class stand in for thirty result handlers. The type and a Kotlin
 * Function1 callback are fixed at construction. Each accept() call hands the emitted value, plus
 * that same callback, to the handler the type selects. Because both fields are final, one instance
 * always routes to the same handler and callback however many values arrive.
 */
package com.vallelia.ajio.data.repo;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/* Passes each emitted value, together with the callback, to the handler chosen by type. */
public final class HomeRepoConsumer implements Consumer {
    /**
     * Fixed for the instance's lifetime; any value outside 0 to 28 selects HomeRepo's sixth
     * handler.
     */
    public final int type;

    /**
     * Shared by every value this consumer receives; this class passes it along and never invokes
     * it itself.
     */
    public final Function1 callback;

    public HomeRepoConsumer(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * Called once per emitted value; obj is passed on untouched, with no cast or null check here.
     */
    @Override
    public final void accept(Object obj) {
        // For 0 to 23, type / 4 picks the helper class in the order the cases list them, and type
        // % 4 picks its handler, first to fourth. For example, 13 gives 13 / 4 = 3, the
        // fetchSetCallBottomTabsApi helper, and 13 % 4 = 1, its onSecondResult.
        switch (this.type) {
            case 0:
                HomeRepo$fetchCMSSetCallBottomTabsApi$2.onFirstResult(obj, this.callback);
                // Each case returns at once, so exactly one handler runs per value.
                return;
            case 1:
                HomeRepo$fetchCMSSetCallBottomTabsApi$2.onSecondResult(obj, this.callback);
                return;
            case 2:
                HomeRepo$fetchCMSSetCallBottomTabsApi$2.onThirdResult(obj, this.callback);
                return;
            case 3:
                HomeRepo$fetchCMSSetCallBottomTabsApi$2.onFourthResult(obj, this.callback);
                return;
            case 4:
                HomeRepo$fetchCMSSetCallLuxeBottomTabsApi$2.onFirstResult(obj, this.callback);
                return;
            case 5:
                HomeRepo$fetchCMSSetCallLuxeBottomTabsApi$2.onSecondResult(obj, this.callback);
                return;
            case 6:
                HomeRepo$fetchCMSSetCallLuxeBottomTabsApi$2.onThirdResult(obj, this.callback);
                return;
            case 7:
                HomeRepo$fetchCMSSetCallLuxeBottomTabsApi$2.onFourthResult(obj, this.callback);
                return;
            case 8:
                HomeRepo$fetchCMSSetCallStreetBottomTabsApi$2.onFirstResult(obj, this.callback);
                return;
            case 9:
                HomeRepo$fetchCMSSetCallStreetBottomTabsApi$2.onSecondResult(obj, this.callback);
                return;
            case 10:
                HomeRepo$fetchCMSSetCallStreetBottomTabsApi$2.onThirdResult(obj, this.callback);
                return;
            case 11:
                HomeRepo$fetchCMSSetCallStreetBottomTabsApi$2.onFourthResult(obj, this.callback);
                return;
            case 12:
                HomeRepo$fetchSetCallBottomTabsApi$2.onFirstResult(obj, this.callback);
                return;
            case 13:
                HomeRepo$fetchSetCallBottomTabsApi$2.onSecondResult(obj, this.callback);
                return;
            case 14:
                HomeRepo$fetchSetCallBottomTabsApi$2.onThirdResult(obj, this.callback);
                return;
            case 15:
                HomeRepo$fetchSetCallBottomTabsApi$2.onFourthResult(obj, this.callback);
                return;
            case 16:
                HomeRepo$fetchSetCallLuxeBottomTabsApi$2.onFirstResult(obj, this.callback);
                return;
            case 17:
                HomeRepo$fetchSetCallLuxeBottomTabsApi$2.onSecondResult(obj, this.callback);
                return;
            case 18:
                HomeRepo$fetchSetCallLuxeBottomTabsApi$2.onThirdResult(obj, this.callback);
                return;
            case 19:
                HomeRepo$fetchSetCallLuxeBottomTabsApi$2.onFourthResult(obj, this.callback);
                return;
            case 20:
                HomeRepo$fetchSetCallStreetBottomTabsApi$2.onFirstResult(obj, this.callback);
                return;
            case 21:
                HomeRepo$fetchSetCallStreetBottomTabsApi$2.onSecondResult(obj, this.callback);
                return;
            case 22:
                HomeRepo$fetchSetCallStreetBottomTabsApi$2.onThirdResult(obj, this.callback);
                return;
            case 23:
                HomeRepo$fetchSetCallStreetBottomTabsApi$2.onFourthResult(obj, this.callback);
                return;
            // Types 24 to 28 go to HomeRepo's own first five handlers, in order.
            case 24:
                HomeRepo.onFirstResult(obj, this.callback);
                return;
            case 25:
                HomeRepo.onSecondResult(obj, this.callback);
                return;
            case 26:
                HomeRepo.onThirdResult(obj, this.callback);
                return;
            case 27:
                HomeRepo.onFourthResult(obj, this.callback);
                return;
            case 28:
                HomeRepo.onFifthResult(obj, this.callback);
                return;
            // Every other value, 29 as well as negatives or anything larger, reaches
            // onSixthResult, so an unexpected type is never rejected here.
            default:
                HomeRepo.onSixthResult(obj, this.callback);
                return;
        }
    }
}
