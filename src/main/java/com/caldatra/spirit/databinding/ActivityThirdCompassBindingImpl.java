/*
 * Concrete compass-screen binding that holds one included title layout binding and passes
 * lifecycle, invalidation, pending checks and execution on to it. It tracks its own state in two
 * dirty bits: invalidateAll sets 0x2, and onFieldChange sets 0x1 when the included binding reports
 * a change to all its fields. executeBindings clears both bits and then runs the included
 * binding's pending work.
 */
package com.caldatra.spirit.databinding;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.caldatra.base.R$layout;
import com.caldatra.base.databinding.CommonTitleCollectLayoutBinding;
import com.caldatra.spirit.R$id;

import binding.BindingFieldIds;

public class ActivityThirdCompassBindingImpl extends ActivityThirdCompassBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three view slots: the included layout sits at slot 1 inside root slot 0, and the compass
        // image sits at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_collect_layout"},
            new int[] {1},
            new int[] {R$layout.common_title_collect_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.iv_compass, 2);
    }

    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested work runs after the local bits are cleared, since this screen has no
        // expressions of its own.
        executeBindingsOn(commonTitleCollectLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        commonTitleCollectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending here too, even when the local
        // bits are clear.
        if (commonTitleCollectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonTitleCollectLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitleCollectLayout((CommonTitleCollectLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommonTitleCollectLayout(CommonTitleCollectLayoutBinding CommonTitleCollectLayout, int fieldId) {
        // Only a change to all fields marks this binding dirty; any single-field id returns false
        // and leaves the bits unchanged.
        if (fieldId == BindingFieldIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
