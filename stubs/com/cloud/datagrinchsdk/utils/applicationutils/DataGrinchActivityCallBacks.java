// Stand-in for DataGrinchActivityCallBacks of the DataGrinch analytics SDK (com.cloud.datagrinchsdk), which
// no registry serves: activity lifecycle callbacks that track nothing.
package com.cloud.datagrinchsdk.utils.applicationutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class DataGrinchActivityCallBacks implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
