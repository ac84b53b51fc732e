package unnamed;

import android.content.Context;

import com.vallelia.ajio.AJIOApplication;

/** The application's context, for code that has no context of its own. */
public final class AppContextProvider {

    private AppContextProvider() {
    }

    public static Context getContext() {
        return AJIOApplication.getAppContext();
    }
}
