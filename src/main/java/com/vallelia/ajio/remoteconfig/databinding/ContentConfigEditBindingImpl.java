/*
 * Concrete binding for content_config_edit that applies its two variables to views through a
 * bitmask of dirty flags. Setters record a bit (0x1 for progress, 0x2 for the search handler) and
 * request a rebind. executeBindings then copies the mask, clears it under the lock, and updates
 * only the views whose bits were set. Bit 0x4, set by invalidateAll, triggers the initial pass
 * that attaches the back click listener. That listener routes clicks through
 * _internalCallbackOnClick to whichever SearchHandler is current at click time.
 */
package com.vallelia.ajio.remoteconfig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.remoteconfig.BR;
import com.vallelia.ajio.remoteconfig.R;
import com.vallelia.ajio.remoteconfig.devsettings.SearchHandler;
import com.vallelia.ajio.remoteconfig.generated.callback.OnClickListener;

public class ContentConfigEditBindingImpl extends ContentConfigEditBinding implements OnClickListener.Listener {

    /**
     * Starts at -1, with all bits set, until invalidateAll in the constructor replaces it with
     * 0x4.
     */
    public long dirtyFlags = -1;

    // indexes of views that have an id but no binding expression
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        // Views with ids but no expressions take slots 3 to 5 of the bindings array. Slots 0 to 2
        // hold the root card, back and progress bar, as the constructor's casts show.
        viewIndexById.put(R.id.search_text, 3);
        viewIndexById.put(R.id.toggle_edit, 4);
        viewIndexById.put(R.id.list, 5);
    }

    public final OnClickListener backClickListener;

    public ContentConfigEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View view) {
        // Six slots, one per mapped view; null means no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexById));
    }

    private ContentConfigEditBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[5]
                , (ProgressBar) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
        );
        // Clears the tags on the mapped views once their bindings are resolved.
        this.back.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller the variable does not belong
        // to this layout.
        if (BR.progressVar == variableId) {
            setProgressVar((boolean) value);
        }
        else if (BR.searchHandler == variableId) {
            setSearchHandler((SearchHandler) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgressVar(boolean ProgressVar) {
        this.mProgressVar = ProgressVar;
        // The lock guards dirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progressVar);
        super.requestRebind();
    }

    @Override
    public void setSearchHandler(@Nullable SearchHandler SearchHandler) {
        this.mSearchHandler = SearchHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchHandler);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // searchHandler
        SearchHandler searchHandler = mSearchHandler;
        // searchHandler != null
        boolean searchHandlerJavaLangObjectNull = false;


        // Reading the field once into a local means a concurrent setSearchHandler cannot null it
        // between the check and the call.
        searchHandlerJavaLangObjectNull = (searchHandler) != (null);
        if (searchHandlerJavaLangObjectNull) {


            searchHandler.back();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean progressVar = mProgressVar;
        // progressVar ? View.VISIBLE : View.GONE
        int ProgressVarViewVISIBLEViewGONE = 0;

        // The mask 0x5 covers both a progress change and the initial pass. For example, flags 0x4
        // after invalidateAll, with progressVar false, give GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (progressVar) {
                ProgressVarViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                ProgressVarViewVISIBLEViewGONE = View.GONE;
            }
        }
        // Runs only on the initial pass, so the listener is attached once rather than on every
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.back.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setVisibility(ProgressVarViewVISIBLEViewGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops pending variable bits. Progress is still applied because 0x4
            // lies inside the 0x5 mask, and the handler bit needs no view work since the handler
            // is read at click time.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so a field change never
        // triggers a rebind here.
        return false;
    }

}
