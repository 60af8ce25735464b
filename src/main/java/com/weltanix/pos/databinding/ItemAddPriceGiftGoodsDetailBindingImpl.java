/*
 * Fills a gift-goods detail row from one ExecutePromotionGive: the display goods name goes to
 * tvGiftGoodName, and the give count goes to tvChooseCount through the app's bindForCount adapter.
 * setItem records the item and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings reruns both writes when either bit is set. The two image views are only located
 * by id and get no binding here.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class ItemAddPriceGiftGoodsDetailBindingImpl extends ItemAddPriceGiftGoodsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_jian, 3);
        // Slots 3 and 4 hold the two image views located by id. Slot 0 is the root, and slots 1
        // and 2 are the name and count views located by binding tags, which gives the five slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.iv_add, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAddPriceGiftGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddPriceGiftGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, so ivAdd comes from slot 4 and
        // ivJian from slot 3, not in ascending order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChooseCount.setTag(null);
        this.tvGiftGoodName.setTag(null);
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
        // Only the id that setItem also reports is accepted. Other ids return false and leave the
        // binding untouched, and a value of another type fails the cast.
        if (17 == variableId) {
            setItem((com.weltanix.lib_data.remote.entity.ExecutePromotionGive) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.weltanix.lib_data.remote.entity.ExecutePromotionGive Item) {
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
        // The snapshot and reset happen under the same lock that setItem uses. An item set while
        // binding is in progress therefore leaves bit 0x1 set for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsName = null;
        com.weltanix.lib_data.remote.entity.ExecutePromotionGive item = mItem;
        java.math.BigDecimal giveCount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both values null, and those nulls are still passed on. For
                // example, setItem(null) leads to bindForCount(tvChooseCount, null) and
                // setText(tvGiftGoodName, null), so no text from the previous item is reused.
                if (item != null) {
                    // read item.displayGoodsName
                    goodsName = item.getDisplayGoodsName();
                    // read item.giveCount
                    giveCount = item.getGiveCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindForCount(this.tvChooseCount, giveCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftGoodName, goodsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
