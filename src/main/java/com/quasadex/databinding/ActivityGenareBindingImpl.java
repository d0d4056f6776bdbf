/*
 * Concrete binding for activity_genare. A static table maps each view id to a slot from 1 to 18,
 * and mapBindings fills a 19-slot array with the views it finds, keeping slot 0 for the root. The
 * private constructor casts each slot into the superclass field for that view. There are no
 * variables and no observed fields, so a rebind only clears the dirty flag that invalidateAll
 * sets.
 */
package com.quasadex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quasadex.R;

@SuppressWarnings("unchecked")
public class ActivityGenareBindingImpl extends ActivityGenareBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root; for example R.id.btnmovie maps to
        // slot 1, which the constructor passes as btnmovie.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnmovie, 1);
        sViewsWithIds.put(R.id.btnabout, 2);
        sViewsWithIds.put(R.id.imgsearch, 3);
        sViewsWithIds.put(R.id.imgfav, 4);
        sViewsWithIds.put(R.id.relfull, 5);
        sViewsWithIds.put(R.id.categorylayout, 6);
        sViewsWithIds.put(R.id.horizontalgridview, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.more, 9);
        sViewsWithIds.put(R.id.txtHomeyear, 10);
        sViewsWithIds.put(R.id.txtHomeduration, 11);
        sViewsWithIds.put(R.id.btnGenCaption, 12);
        sViewsWithIds.put(R.id.textHomeRetting, 13);
        sViewsWithIds.put(R.id.layoutGen, 14);
        sViewsWithIds.put(R.id.textHomeGenre, 15);
        sViewsWithIds.put(R.id.description, 16);
        sViewsWithIds.put(R.id.gcount, 17);
        sViewsWithIds.put(R.id.progress, 18);
    }
    /**
     * Root RelativeLayout of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGenareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root plus the 18 views listed in sViewsWithIds; the count must grow if
        // an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityGenareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange returning false. Each cast index must match the
        // slot of that id in sViewsWithIds, so bindings[12] is the view mapped from
        // R.id.btnGenCaption and fills the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.leanback.widget.HorizontalGridView) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried from the layout once its slot has been read.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, marking that everything needs rebinding.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use when they
        // write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock so an invalidation from another thread is not
        // lost, and no view updates follow.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
