package ai.welraro.android.sdk.pagination;

import ai.welraro.android.sdk.internal.AnalyticUtils;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.List;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Pages through results in fixed-size steps. For example, with 15 per page from index 0, a full
 * page moves the index to 15, and a page of 7 ends the paging.
 */
@Keep
public abstract class WelraroAsyncTaskLoader<DataModel>  extends AsyncTaskLoader<List<DataModel>> {

    public static final int MAX_RESULTS = 15;

    public int startIndex;
    public boolean hasMoreItems;
    public boolean isLoading;

    public WelraroAsyncTaskLoader(Context context) {
        super(context);
        // This runs during construction, so getInitialStartIndex is called before any subclass
        // field initializers have run.
        init();
    }

    public void  init(){
        startIndex = getInitialStartIndex();
        hasMoreItems = true;
        onForceLoad();
    }

    public boolean isHasMoreItems() {
        return hasMoreItems;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public int getMaxResults() {
        return MAX_RESULTS;
    }

    @Override
    public void deliverResult(List<DataModel> data) {
        isLoading = false;
        // isLoading is cleared even when a reset or stopped loader drops the result.
        if (!isReset() && isStarted())
            super.deliverResult(data);
    }

    @Override
    public List<DataModel> loadInBackground() {
        if(!hasMoreItems)
            return null;
        try {
            isLoading = true;
            List<DataModel> dataModels = fetchResult(startIndex, getMaxResults());
            if(dataModels == null) {
                hasMoreItems = false;
                return null;
            }
            else if(dataModels.size() < getMaxResults()) {
                hasMoreItems = false;
            } else {
                startIndex += getMaxResults();
            }
            return dataModels;
        }catch (RuntimeException e){
            // After an exception, hasMoreItems and startIndex are left as they were, so the next
            // load asks for the same page again.
            AnalyticUtils.logException(e);
        }
        return null;
    }

    /**
     * Returns the start index of the first page, e.g. a database index or a server paging index.
     * @return Integer value for start index.
     */
    public abstract int getInitialStartIndex();

    /**
     * Fetches one page of data. A null list or a list shorter than maxResult ends the paging.
     * @param startIndex Integer value for starting index.
     * @param maxResult Maximum number of results to fetch for this page.
     * */
    public abstract List<DataModel> fetchResult(int startIndex, int maxResult);
}
