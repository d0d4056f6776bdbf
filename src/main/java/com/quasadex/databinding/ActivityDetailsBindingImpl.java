/*
 * Finds the details layout's views once and hands them to ActivityDetailsBinding. The static table
 * gives each view id a slot, mapBindings walks the inflated tree into a 19-slot array, and the
 * private constructor casts the slots into the parent's fields in parameter order. The dirty-flag
 * methods keep the standard binding lifecycle. The constructor's invalidateAll marks one bit and
 * requests a rebind, and hasPendingBindings stays true until executeBindings runs.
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
public class ActivityDetailsBindingImpl extends ActivityDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is taken by the root RelativeLayout, so ids start at 1. If a number here changes,
        // the matching cast in the constructor must change too.
        sViewsWithIds.put(R.id.imgmain, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.txtyear, 3);
        sViewsWithIds.put(R.id.textRetting, 4);
        sViewsWithIds.put(R.id.txtduration, 5);
        sViewsWithIds.put(R.id.btnCCaption, 6);
        sViewsWithIds.put(R.id.textGenre, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.textCast, 9);
        sViewsWithIds.put(R.id.btnplay, 10);
        sViewsWithIds.put(R.id.btnresume, 11);
        sViewsWithIds.put(R.id.btnaddtofav, 12);
        sViewsWithIds.put(R.id.btremovetofav, 13);
        sViewsWithIds.put(R.id.count, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.layout_Warning, 16);
        sViewsWithIds.put(R.id.buttonOK, 17);
        sViewsWithIds.put(R.id.buttonCancle, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the root plus the 18 ids above, whose highest slot is 18. A null
        // sIncludes means no included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root view itself, which has no entry in the id table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root; setRootTag then records this
        // binding on root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. This also replaces the all-ones starting value, because the
                // field initializer ran right after the super call, before this constructor body.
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
