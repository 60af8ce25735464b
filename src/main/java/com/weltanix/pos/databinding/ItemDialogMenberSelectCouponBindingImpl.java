/*
 * Keeps a coupon row's name text in step with its ExecutePromotion item. setItem stores the item,
 * sets dirty bit 0x1, announces the change and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears both bits under the lock. If either bit was set, it reads
 * the promotion name once and writes it to the name view.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * The coupon name follows item.
 */
public class ItemDialogMenberSelectCouponBindingImpl extends ItemDialogMenberSelectCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete, 1);
        sViewsWithIds.put(R.id.tv_coupon_name, 2);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemDialogMenberSelectCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: the root, the delete icon and the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDialogMenberSelectCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 17 is handled, the same id that setItem notifies. Other ids return false and
        // have no effect.
        if (17 == variableId) {
            setItem((com.weltanix.lib_data.remote.entity.ExecutePromotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.weltanix.lib_data.remote.entity.ExecutePromotion Item) {
        // Assigned before the bit is set, so the scheduled pass reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Reading and clearing the bits in one locked step keeps a setItem that arrives during
            // the pass from being dropped. That call sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.lib_data.remote.entity.ExecutePromotion item = mItem;

        // Mask 0x3 covers both the item bit and the invalidateAll bit, so either cause rewrites
        // the name.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemPromotionName = null;
            // A null item leaves the name null, so the view is set with null text.
            if (item != null) {
                // read item.promotionName
                itemPromotionName = item.getPromotionName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponName, itemPromotionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
