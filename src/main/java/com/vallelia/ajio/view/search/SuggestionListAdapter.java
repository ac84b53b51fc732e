/*
 * Lists suggested search terms, each shown as its term followed by its item count in parentheses.
 * A tapped term is reported to the fragment that created the adapter, when that fragment
 * implements OnItemClickListener. Each holder records its bound position so its click handler can
 * look up the matching term.
 */
package com.vallelia.ajio.view.search;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Product.SuggestedSearchTerms;

import java.util.List;

public class SuggestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Fragment fragment;
    private List<SuggestedSearchTerms> suggestedSearchTerms;

    public interface OnItemClickListener {

        void onItemClick(SuggestedSearchTerms suggestedSearchTerm);
    }

    private OnItemClickListener onItemClickListener;



    public SuggestionListAdapter(Fragment fragment, List<SuggestedSearchTerms> suggestedSearchTerms) {
        this.fragment = fragment;
        this.suggestedSearchTerms = suggestedSearchTerms;
        // The listener is set only when the fragment implements OnItemClickListener; otherwise it
        // stays null.
        if (fragment instanceof OnItemClickListener) {
            onItemClickListener = (OnItemClickListener) fragment;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return suggestedSearchTerms != null ? suggestedSearchTerms.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        SuggestedSearchTerms suggestedSearchTerms = this.suggestedSearchTerms.get(position);
        // The count follows the term with no space between them; for "shirts" with 24 items the
        // text is "shirts(24)".
        String searchText = suggestedSearchTerms.getSearchTerm()+"("+suggestedSearchTerms.getItemCount()+")";
        SuggestionListViewHolder suggestionListViewHolder = (SuggestionListViewHolder) holder;
        suggestionListViewHolder.suggestText.setText(searchText);
        // Stored so the holder's click handler can fetch the same item from the list.
        suggestionListViewHolder.position = position;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_suggestion_viewholder, parent, false);
        return new SuggestionListViewHolder(view);
    }

    public class SuggestionListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AjioTextView suggestText;
        private int position;

        SuggestionListViewHolder(View view) {
            super(view);
            suggestText = (AjioTextView) view.findViewById(R.id.suggest_text);
            suggestText.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Looks up the term at the position recorded by the last bind, reading the adapter's
            // list as it stands when the click happens.
            onItemClickListener.onItemClick(suggestedSearchTerms.get(position));
        }
    }
}
