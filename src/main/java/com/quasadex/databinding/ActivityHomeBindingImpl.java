/*
 * Resolves the home layout's views once and passes them, cast to their types, to
 * ActivityHomeBinding. The static table gives each id a slot, and mapBindings fills a 13-slot
 * array from the inflated tree. The private constructor reads the slots in the parent's parameter
 * order. After that, the dirty flags only track whether a rebind is still pending.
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
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 1 because slot 0 holds the root RelativeLayout. For example,
        // R.id.horizontalgridview is slot 11 and is cast to HorizontalGridView as the fifth view
        // argument.
        sViewsWithIds.put(R.id.relfull, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.txtHomeyear, 3);
        sViewsWithIds.put(R.id.textHomeRetting, 4);
        sViewsWithIds.put(R.id.txtHomeduration, 5);
        sViewsWithIds.put(R.id.btnHCCaption, 6);
        sViewsWithIds.put(R.id.textHomeGenre, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.count, 9);
        sViewsWithIds.put(R.id.categorylayout, 10);
        sViewsWithIds.put(R.id.horizontalgridview, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots are the root plus twelve ids numbered 1 to 12. A null sIncludes means no
        // included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.leanback.widget.HorizontalGridView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings has already consumed; setRootTag then
        // stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for the first rebind. This replaces the all-ones value that
        // the field initializer gave right after the super call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and executeBindings is the only method here that sets
            // the flags back to 0.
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
