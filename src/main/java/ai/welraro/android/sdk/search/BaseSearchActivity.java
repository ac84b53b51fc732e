/*
 * Builds a search screen in code and wires its query box to the results adapter. onCreate stacks,
 * top to bottom, the query field, a spinner, a hidden loading-more bar, a hidden empty-state text
 * and a hidden results list. Subclasses supply the adapter and the clearing of the query, and
 * toggle the public views.
 */
package ai.welraro.android.sdk.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ai.welraro.android.sdk.SdkBaseActivity;
import unnamed.SearchResultsAdapter;

/**
 * A search screen: the query box (its hint from the launching intent), the progress while results
 * load, the results list and the empty state. The results list shows those matching the query.
 */
public abstract class BaseSearchActivity extends SdkBaseActivity {

    /**
     * These fields are public so that subclasses can switch the views' visibility as results
     * arrive. They stay null until onCreate runs.
     */
    public EditText queryInput;
    public RecyclerView resultsList;
    public View progressView;
    public View emptyView;
    public View spinner;
    public View loadingMoreView;
    public SearchResultsAdapter adapter;

    /**
     * Subclasses decide what clearing the query resets. Nothing in this class calls it.
     */
    public abstract void clearQuery();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        queryInput = new EditText(this);
        queryInput.setHint(getIntent().getStringExtra("intent_extra_key_query_hint"));
        queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a subclass assigns the adapter are dropped, not queued. After
                // that, every change passes the whole current text.
                if (adapter != null) {
                    adapter.setQuery(s.toString());
                }
            }
        });
        layout.addView(queryInput);

        spinner = new ProgressBar(this);
        // The spinner and progressView are the same view, so hiding either one hides both.
        progressView = spinner;
        layout.addView(spinner);
        loadingMoreView = new ProgressBar(this);
        loadingMoreView.setVisibility(View.GONE);
        layout.addView(loadingMoreView);

        TextView empty = new TextView(this);
        empty.setVisibility(View.GONE);
        emptyView = empty;
        layout.addView(empty);

        resultsList = new RecyclerView(this);
        resultsList.setLayoutManager(new LinearLayoutManager(this));
        resultsList.setVisibility(View.GONE);
        // A height of 0 with weight 1 makes the list fill whatever space the views above it leave.
        layout.addView(resultsList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }
}
