/*
 * Bridges SearchView text changes into an RxJava Observer: each query text change is emitted with
 * onNext until the disposable is disposed, and disposing detaches the listener from the
 * SearchView.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class SearchViewQueryDisposable extends MainThreadDisposable implements SearchView.OnQueryTextListener {
    public final SearchView searchView;
    public final Observer observer;

    public SearchViewQueryDisposable(SearchView searchView, Observer observer) {
        this.searchView = searchView;
        this.observer = observer;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String str) {
        if (isDisposed()) {
            // Once disposed it returns false so the SearchView handles the change itself; before
            // disposal it returns true to mark the change as handled.
            return false;
        }
        this.observer.onNext(str);
        return true;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String str) {
        // Submits are not emitted, and returning false lets the SearchView's default submit
        // handling run.
        return false;
    }

    @Override // io.reactivex.android.MainThreadDisposable
    public final void onDispose() {
        this.searchView.setOnQueryTextListener(null);
    }
}
