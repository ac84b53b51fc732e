/*
 * Shows search results for one form field and passes the chosen result back to the launching
 * activity. start packs the field's arguments into extras; onPostCreate reads them back, picks a
 * plain or editable adapter and queues the default data on a SearchDataFetcher. Result lists
 * arrive by local broadcast and are read from SearchResultCache by URL. Picking a result, pressing
 * back or forwarding a child's result each set the activity result and finish.
 */
package ai.welraro.android.sdk.search;

import ai.welraro.android.sdk.AnalyticsManager;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.data.api.QueryResults;
import ai.welraro.android.sdk.data.local.models.Business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.EditableSearchResultsAdapter;
import unnamed.KeyboardHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.SearchDataFetcher;
import unnamed.SearchResultCache;
import unnamed.SearchResultListener;
import unnamed.SearchResultsAdapter;

public class SearchActivity extends BaseSearchActivity implements SearchDataFetcher.Callback {

    public Business business;
    public boolean isEditable;
    public String queryKey;
    public String otherSearchKey;
    public String otherSearchValue;
    public int childPosition;
    public ArrayList<QueryResults> searchResults;
    public SearchDataFetcher dataFetcher;
    public String formName;

    /**
     * Launches for a result under requestCode; every argument travels as an extra whose key
     * onPostCreate reads back, so renaming a key in one place means renaming it in the other.
     */
    public static void start(AppCompatActivity activity, String searchURL, String searchKey,
                             int requestCode, ArrayList<QueryResults> defaultData,
                             int childPosition,
                             String otherSearchValue, String otherSearchKey, String searchHint,
                             boolean isEditable, Business business, String formName) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("intent_extra_key_url", searchURL);
        intent.putExtra("intent_extra_key_query_hint", searchHint);
        intent.putExtra("intent_extra_query_key", searchKey);
        intent.putExtra("child_position", childPosition);
        intent.putExtra("other_search_value", otherSearchValue);
        intent.putExtra("is_search_editable", isEditable);
        intent.putExtra("other_search_key", otherSearchKey);
        intent.putExtra("intent_extra_key_business", business);
        intent.putExtra("form_name", formName);
        intent.putParcelableArrayListExtra("default_data", defaultData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on resume and dropped on pause, so broadcasts sent while
        // paused are missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(resultsReceiver,
                new IntentFilter("intent_filter_search_data_available"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultsReceiver);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Intent intent = getIntent();
        business = intent.getParcelableExtra("intent_extra_key_business");
        isEditable = intent.getBooleanExtra("is_search_editable", false);
        String dataURL = intent.getStringExtra("intent_extra_key_url");
        otherSearchKey = intent.getStringExtra("other_search_key");
        otherSearchValue = intent.getStringExtra("other_search_value");
        queryKey = intent.getStringExtra("intent_extra_query_key");
        childPosition = intent.getIntExtra("child_position", 0);
        formName = intent.getStringExtra("form_name");
        // Both branches attach a SearchResultListener bound to this activity; only the adapter
        // class differs, and showResults later checks for the editable one.
        if (!isEditable) {
            adapter = new SearchResultsAdapter();
            adapter.listener = new SearchResultListener(this);
            resultsList.setAdapter(adapter);
        } else {
            adapter = new EditableSearchResultsAdapter();
            adapter.listener = new SearchResultListener(this);
            resultsList.setAdapter(adapter);
        }

        dataFetcher = new SearchDataFetcher(this, dataURL);
        ArrayList<QueryResults> defaultSearchResults =
                intent.getParcelableArrayListExtra("default_data");
        SearchDataFetcher searchDataFetcher = dataFetcher;
        // Replace any pending work with the default data
        synchronized (searchDataFetcher.lock) {
            // prepare runs before the handler is touched; then messages coded 1, 5 and 4 are
            // dropped and one code-4 message carrying the default list is sent, all while holding
            // the fetcher's lock.
            searchDataFetcher.prepare();
            searchDataFetcher.handler.removeMessages(1);
            searchDataFetcher.handler.removeMessages(5);
            searchDataFetcher.handler.removeMessages(4);
            final Message msg = searchDataFetcher.handler.obtainMessage(4);
            msg.obj = defaultSearchResults;
            msg.sendToTarget();
        }

    }

    /**
     * Does nothing once finishing. In editable mode no error text appears; the list is cleared
     * through showResults(null) instead.
     */
    public final void showFailure(String error) {
        if (isFinishing()) return;
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (isEditable) {
            showResults(null);
        } else {
            Toast.makeText(SearchActivity.this, error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only RESULT_OK is handled: for request codes 1 and 114 the child's result intent is handed
     * straight to this activity's caller and the search finishes, with code 114 also added as the
     * request_code extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK, data);
                    finish();
                    break;

                case 114:
                    data.putExtra("request_code", requestCode);
                    setResult(RESULT_OK, data);
                    finish();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Reports RESULT_CANCELED with intent_extra_should_inflate_form set to true, then closes
     * through closeSearch.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("intent_extra_should_inflate_form", true);
        setResult(RESULT_CANCELED, data);
        closeSearch();
    }

    /**
     * Tags the event with the form name and the field's query key from the launch extras, plus the
     * tapped result's type, metadata and caption.
     */
    public void trackResultTapped(String type, String metaData, String title) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Form_Name", formName);
        map.put("Field_Name", queryKey);
        map.put("Search_Result_Type", type);
        map.put("Metadata", metaData);
        map.put("Caption", title);
        AnalyticsManager.sendEvent("Form_Search_Result_Tapped", map);
    }

    /**
     * Hides the progress and empty views and shows the list; a null list reaches the adapter
     * unchanged.
     */
    public void showResults(ArrayList<QueryResults> results) {
        if (isFinishing()) return;
        progressView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        adapter.results = results;
        adapter.notifyDataSetChanged();

        resultsList.setVisibility(View.VISIBLE);

        if (adapter instanceof EditableSearchResultsAdapter) {
            ((EditableSearchResultsAdapter) adapter).onResultsChanged();
        }
    }

    /**
     * Returns the result with the query key and child position from the launch intent, so the
     * caller can tell which field and child it belongs to.
     */
    public void selectResult(QueryResults result) {
        Intent data = new Intent();
        data.putExtra("intent_extra_query_result", result);
        data.putExtra("intent_extra_query_key", queryKey);
        data.putExtra("child_position", childPosition);
        setResult(RESULT_OK, data);
        closeSearch();
    }

    public void hideProgress() {
        spinner.setVisibility(View.GONE);
        loadingMoreView.setVisibility(View.GONE);
    }

    @Override
    public void clearQuery() {
        // An already empty field is left alone, so setText runs only when there is text to remove.
        if (!TextUtils.isEmpty(queryInput.getText()))
            queryInput.setText(null);
    }

    /**
     * Back press and result selection close through here, hiding the soft keyboard before
     * finishing.
     */
    public final void closeSearch() {
        KeyboardHelper.hideKeyboard(queryInput);
        finish();
    }

    /**
     * Each broadcast names a URL; the receiver loads that URL's list from SearchResultCache into
     * searchResults.
     */
    public BroadcastReceiver resultsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String dataURL = intent.getStringExtra("intent_extra_key_url");
            searchResults = SearchResultCache.getCache().get(dataURL);

            hideProgress();

            // Results are shown only when the query field is empty and the cached list has items;
            // a typed query, a missing entry or an empty list all end in the failure toast.
            if (TextUtils.isEmpty(queryInput.getText())) {
                if (searchResults != null && !searchResults.isEmpty()) {
                    showResults(searchResults);
                    return;
                }
            }
            Toast.makeText(context, getString(R.string.fetch_suggestions_failure),
                    Toast.LENGTH_SHORT).show();
        }
    };
}
