/*
 * Binds the settings screen's layout views to typed fields without any data expressions. A static
 * table assigns each view id a slot in the bindings array, and the data binding library fills that
 * array from the root view. The private constructor passes each slot, cast to its widget type, to
 * the superclass. Dirty-flag state is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock, and executeBindings only clears it.
 */
package com.quasadex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasadex.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the array that mapBindings fills. Slot 0 is the root, so
        // 19 ids need an array of 20, matching the count passed in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.about, 1);
        sViewsWithIds.put(R.id.privacypolicy, 2);
        sViewsWithIds.put(R.id.termsofuses, 3);
        sViewsWithIds.put(R.id.opt_out, 4);
        sViewsWithIds.put(R.id.contactInfo, 5);
        sViewsWithIds.put(R.id.layoutabout, 6);
        sViewsWithIds.put(R.id.layoutparentalcontrol, 7);
        sViewsWithIds.put(R.id.layoutprivacypolicy, 8);
        sViewsWithIds.put(R.id.scrollPrivacy, 9);
        sViewsWithIds.put(R.id.textPrivacy_policy, 10);
        sViewsWithIds.put(R.id.layouttermofuses, 11);
        sViewsWithIds.put(R.id.scrollTerms, 12);
        sViewsWithIds.put(R.id.textTermOfUse, 13);
        sViewsWithIds.put(R.id.layoutopt_out, 14);
        sViewsWithIds.put(R.id.scrollopt, 15);
        sViewsWithIds.put(R.id.textOpt, 16);
        sViewsWithIds.put(R.id.layoutContactInfo, 17);
        sViewsWithIds.put(R.id.scroolContactInfo, 18);
        sViewsWithIds.put(R.id.textContactInfo, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and puts each view whose id is listed in sViewsWithIds
        // at that id's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, not slot order. For example,
        // the second view argument is slot 5 (contactInfo), not slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag, then setting it through setRootTag, lets the library find this
        // binding again from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every bit in mDirtyFlags, so the flags end
        // at 0x1 and a rebind is scheduled.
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
            // Any set bit counts as pending, including the initial all-ones value before the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so both arguments are ignored and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding only marks the state clean, so
            // hasPendingBindings returns false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
