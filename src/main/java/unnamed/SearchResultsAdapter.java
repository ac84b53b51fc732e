/*
 * Filters a list of search results by the typed query and shows each match as a plain padded
 * TextView that reports taps to the listener. shown() rebuilds the filtered list on every call,
 * and getItemCount and onBindViewHolder both use it, so their positions agree only while results
 * and query stay unchanged between the two calls. setQuery redraws the whole list.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ai.welraro.android.sdk.data.api.QueryResults;

/**
 * A search screen's results, each as its title and caption; those whose title holds the query
 * typed are shown. A tap goes to the listener.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<QueryResults> results;
    public SearchResultListener listener;
    public String query = "";

    /** The results shown for the query typed so far. */
    public List<QueryResults> shown() {
        List<QueryResults> shown = new ArrayList<>();
        if (results != null) {
            for (QueryResults result : results) {
                // A case-insensitive substring test on the title: query "piz" keeps "Veg Pizza".
                // An empty query shows every result, untitled ones included; a non-empty query
                // drops results with no title.
                if (query.isEmpty() || (result.title != null && result.title.toLowerCase().contains(query.toLowerCase()))) {
                    shown.add(result);
                }
            }
        }
        return shown;
    }

    public void setQuery(String query) {
        // Trimming means a query of only spaces shows everything, and a null query is treated as
        // empty.
        this.query = query == null ? "" : query.trim();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // 12dp in pixels: on a screen of density 2.0 this is 24px, and the int cast drops any
        // fraction.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The filter is rerun for each bound row, so binding n rows over m results takes n times m
        // title checks.
        final QueryResults result = shown().get(position);
        ((TextView) holder.itemView).setText(result.caption != null ? result.title + "\n" + result.caption : result.title);
        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // With no listener set, a tap does nothing.
                if (listener != null) {
                    listener.onResultSelected(result);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }
}
