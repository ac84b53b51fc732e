package unnamed;

import android.content.Context;

import com.vallelia.ajio.AJIOApplication;

/** The application's context, for code that has no context of its own. */
public final class gb {

    private gb() {
    }

    public static Context f() {
        return AJIOApplication.getAppContext();
    }
}
