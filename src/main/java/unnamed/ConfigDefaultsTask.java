/*
 * Callable that merges the XML defaults read by CompatHelper.readXmlDefaults from resId into the
 * controller's map b, logs the merged map, and returns null.
 */
package unnamed;

import com.clevertap.android.sdk.product_config.CTProductConfigController;

import java.util.concurrent.Callable;

public final class ConfigDefaultsTask implements Callable {
    public final CTProductConfigController controller;
    public final CompatHelper defaultsLoader;
    public final int resId;

    public ConfigDefaultsTask(CTProductConfigController cTProductConfigController, CompatHelper defaultsLoader, int i) {
        this.controller = cTProductConfigController;
        this.defaultsLoader = defaultsLoader;
        this.resId = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // This locks the task object, so it serializes only calls on this same task and not other
        // writers of controller.b.
        synchronized (this) {
            this.controller.b.putAll(CompatHelper.readXmlDefaults(this.resId, this.controller.f));
            this.controller.e.getLogger().verbose(ExceptionReporter.getLogTag(this.controller.e), "Product Config: setDefaults Completed with: " + this.controller.b);
        }
        return null;
    }
}
