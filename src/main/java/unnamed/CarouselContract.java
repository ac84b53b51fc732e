package unnamed;

import ai.welraro.android.sdk.data.api.hsl.ShoppingDefaultPayload;

/** The carousel detail screen and its presenter. */
public interface CarouselContract {

    /** What the presenter and its callbacks ask of the screen. */
    interface View {
        void bindPayload(ShoppingDefaultPayload payload);

        void showContent();

        boolean tryLaunchComponent(String packageName, String activityName);

        void showSettingsNotFoundError();
    }
}
