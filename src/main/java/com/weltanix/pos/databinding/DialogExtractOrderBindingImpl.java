/*
 * Binds an OrderModel to a dialog layout. Of the twelve view slots it maps, only the amount text
 * view in slot 1 reacts to data, and only to the order variable. setOrder or setVariable store the
 * order, set a dirty bit and request a rebind. executeBindings later reads and clears the bits
 * under the object lock, then either shows the order's unpaid pay amount or hides the view when no
 * order is set. The constructor calls invalidateAll, so the first pass runs even before an order
 * arrives.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogExtractOrderBindingImpl extends DialogExtractOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the bindings array that reaches the constructor.
        // Slots 0 and 1, the root and tvGoodsAmount, are not listed here; mapBindings finds them
        // through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_left, 2);
        sViewsWithIds.put(R.id.order_recycler, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_goods_details, 5);
        sViewsWithIds.put(R.id.tv_goods_qty_label, 6);
        sViewsWithIds.put(R.id.tv_goods_qty, 7);
        sViewsWithIds.put(R.id.tv_goods_amount_label, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.goods_recycler, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DialogExtractOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, indices 0 through 11, where 11 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogExtractOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the number of observable fields this binding watches. There are none,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[2]
                , (android.view.View) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.weltanix.pos.view.roundview.RoundTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tags that were used to locate the root and the amount view are cleared now that both
        // views are held in fields.
        this.mboundView0.setTag(null);
        this.tvGoodsAmount.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit so the first executeBindings pass binds the view even
        // while the order is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits instead of or-ing them in, because 0x2 alone already passes
            // the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the id this binding uses for the order variable. Any other id is refused with
        // false so the caller can tell it was not handled.
        if (20 == variableId) {
            setOrder((com.weltanix.lib_core.model.order.OrderModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.weltanix.lib_core.model.order.OrderModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x1 records the order change. This lock is the same one executeBindings takes
            // when it reads and resets the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setOrder that lands mid-pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.lib_core.model.order.OrderModel order = mOrder;
        java.math.BigDecimal orderUnPaidPayAmount = null;
        boolean boundIsGone = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (order != null) {
                    // read order.orderUnPaidPayAmount
                    orderUnPaidPayAmount = order.getOrderUnPaidPayAmount();
                }
            // Example: setOrder(null) leaves dirtyFlags at 0x1. Since 0x1 & 0x3 is nonzero,
            // boundIsGone becomes true and the amount stays null.
            if((dirtyFlags & 0x3L) != 0) {
                if(order == null) {
                    boundIsGone = true;
                } else {
                    boundIsGone = false;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvGoodsAmount, boundIsGone);
            // Both adapters run on any dirty bit. With no order the view is hidden and
            // bindForMoney receives a null amount.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvGoodsAmount, orderUnPaidPayAmount, 0.8181818f, null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
