/*
 * Concrete search-screen binding with no variables and no observed fields, so its binding work
 * comes down to tracking one dirty bit.
 */
package com.caldatra.spirit.databinding;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.caldatra.spirit.R$id;

public class ActivitySearchLayoutBindingImpl extends ActivitySearchLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are their slots in the bound view array, here 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.status_bar, 1);
        sViewsWithIds.put(R$id.back_btn, 2);
        sViewsWithIds.put(R$id.titleBtn, 3);
        sViewsWithIds.put(R$id.title_tv, 4);
        sViewsWithIds.put(R$id.right_btn, 5);
        sViewsWithIds.put(R$id.recyclerView, 6);
    }

    /**
     * Pending-rebind bits: only invalidateAll sets a bit (0x1), and any nonzero value counts as
     * pending.
     */
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only clears the pending bits.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks everything dirty before scheduling a rebind, so hasPendingBindings reports
                // true until executeBindings runs.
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
        // Accepts every variable id without storing anything and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }
}
