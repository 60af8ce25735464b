/*
 * Concrete number-pad binding: it maps the inflated views into three slots, keeps the font model
 * under one dirty bit and, in executeBindings, passes it with the goods_number_pad int array to
 * bindCustomFontSize for the key text. setFontModel marks bit 0x1 and requests a rebind, and
 * invalidateAll marks 0x2. The only check in executeBindings covers both bits, so either path
 * rebinds the key.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

public class ItemGoodsNumberPadRecyclerBindingImpl extends ItemGoodsNumberPadRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // divider is located by id and mapped to slot 2; tvNumberKey, slot 1, is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemGoodsNumberPadRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGoodsNumberPadRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, divider then tvNumberKey, not the slot
        // order.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tvNumberKey and the root have their tags cleared; divider is left as it is.
        this.tvNumberKey.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, and under mask 0x3 it re-runs the font binding.
                mDirtyFlags = 0x2L;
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
        // Only id 9 is accepted and other ids return false; a null value throws when it is
        // unboxed.
        if (9 == variableId) {
            setFontModel((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFontModel(@Nullable int FontModel) {
        this.mFontModel = FontModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a bit set by a concurrent setter
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fontModel = mFontModel;

        // Example: setFontModel(2) leaves dirty 0x1; 0x1 & 0x3 is 1, so the key is rebound with 2.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterKt.bindCustomFontSize(this.tvNumberKey, fontModel, this.tvNumberKey.getResources().getIntArray(R.array.goods_number_pad));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
