package unnamed;

import androidx.annotation.Keep;

import java.util.concurrent.Callable;

/** Fills the business cache from the SDK database, off the main thread (started at init). */
@Keep
public class BusinessCacheRequest implements Callable<Object> {

    public final BusinessCache businessCache;

    public BusinessCacheRequest(BusinessCache businessCache) {
        this.businessCache = businessCache;
    }

    @Override
    public Object call() {
        return businessCache.getAll();
    }
}
