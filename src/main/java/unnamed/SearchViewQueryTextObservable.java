/*
 * An RxBinding observable over a SearchView's query text, with two modes. In mode 0 the initial
 * value is a SearchViewQueryTextEvent, and in any other mode it is the raw query. Subscribing
 * installs a QueryTextListener on the view, built with mode 0 or 1, and hands it to the observer
 * as its disposable.
 */
package unnamed;

import android.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.widget.SearchViewQueryTextEvent;

import io.reactivex.Observer;

public final class SearchViewQueryTextObservable extends InitialValueObservable {
    public final int mode;
    public final SearchView searchView;

    public SearchViewQueryTextObservable(SearchView searchView, int i) {
        this.mode = i;
        this.searchView = searchView;
    }

    @Override
    public final void subscribeListener(Observer observer) {
        switch (this.mode) {
            case 0:
                // When called off the main thread, checkMainThread signals an error to the
                // observer and returns false, so no listener is attached.
                if (Preconditions.checkMainThread(observer)) {
                    QueryTextListener listener = new QueryTextListener(this.searchView, observer, 0);
                    // A SearchView holds one query-text listener, so each new subscription
                    // replaces the previous subscriber's listener.
                    this.searchView.setOnQueryTextListener(listener);
                    observer.onSubscribe(listener);
                    return;
                }
                return;
            default:
                if (Preconditions.checkMainThread(observer)) {
                    // Every non-zero mode is passed to the listener as 1.
                    QueryTextListener listener2 = new QueryTextListener(this.searchView, observer, 1);
                    this.searchView.setOnQueryTextListener(listener2);
                    observer.onSubscribe(listener2);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object getInitialValue() {
        switch (this.mode) {
            case 0:
                SearchView searchView = this.searchView;
                // false is the isSubmitted flag, so the initial event reports the current text as
                // not submitted.
                return SearchViewQueryTextEvent.create(searchView, searchView.getQuery(), false);
            default:
                return this.searchView.getQuery();
        }
    }
}
