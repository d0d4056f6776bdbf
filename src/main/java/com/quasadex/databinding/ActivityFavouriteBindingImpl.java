/*
 * Locates the four views of the favourites layout in one pass and passes them to
 * ActivityFavouriteBinding. mapBindings fills a 5-slot array guided by the id table, and the
 * private constructor casts each slot to its parameter type. invalidateAll in the constructor then
 * sets the single dirty bit so that a first rebind is requested.
 */
package com.quasadex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quasadex.R;

/**
 * Binds no variables and observes no fields, so a rebind only clears the dirty flags.
 */
@SuppressWarnings("unchecked")
public class ActivityFavouriteBindingImpl extends ActivityFavouriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts in the constructor. For example, title is slot 1
        // and becomes the third constructor argument, while btnRemove is slot 2 and becomes the
        // first.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.btn_remove, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.txtNoFvrtText, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFavouriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root in slot 0 plus the four id slots, 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFavouriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout tag read by mapBindings is cleared before setRootTag attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set. hasPendingBindings reports true from here until
                // executeBindings sets the flags back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
