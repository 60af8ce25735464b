/*
 * Binds an OrderModel to the order row, but only tvAmount receives data. executeBindings reads the
 * unpaid pay amount and passes it to BindingAdapterKt.bindForMoney. The root and tvAmount are
 * found through binding tags, and the other ten views by id. setOrder sets dirty bit 0x1L and
 * notifies property 20, invalidateAll sets 0x2L, and a pass rebinds whenever either bit is set.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class ItemExtractOrderRecyclerBindingImpl extends ItemExtractOrderRecyclerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids map to indices 2 to 11. Indices 0 and 1 are left for the tagged root and amount
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_table_no, 3);
        sViewsWithIds.put(R.id.tv_order_no, 4);
        sViewsWithIds.put(R.id.tv_goods_name_1, 5);
        sViewsWithIds.put(R.id.tv_goods_unit_1, 6);
        sViewsWithIds.put(R.id.tv_goods_qty_1, 7);
        sViewsWithIds.put(R.id.tv_goods_name_2, 8);
        sViewsWithIds.put(R.id.tv_goods_unit_2, 9);
        sViewsWithIds.put(R.id.tv_goods_qty_2, 10);
        sViewsWithIds.put(R.id.tv_delete, 11);
    }

    public ItemExtractOrderRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root, the amount view and the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemExtractOrderRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices do not follow parameter order. For example, tvDelete comes from slot 11,
        // tvGoodsName2 from slot 8 and tvTableNo from slot 3. Moving an id in the map above means
        // updating this list too.
        super(bindingComponent, root, 0
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the two views found by tag get their tags cleared. The id-mapped views keep theirs.
        this.clRoot.setTag(null);
        this.tvAmount.setTag(null);
        setRootTag(root);
        // Requests a first bind while mOrder is still null, so tvAmount is written once with a
        // null amount.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit. It falls inside the 0x3L mask just like the
                // order bit 0x1L.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is handled. Any other id returns false, and a value of the wrong type fails
        // at the cast.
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
        // The field is set before the flag so that the next executeBindings, which reads mOrder
        // after clearing the flags, uses this order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means that a setOrder call arriving during the
        // pass raises a new flag and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal orderUnPaidPayAmount = null;
        com.weltanix.lib_core.model.order.OrderModel order = mOrder;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order the amount stays null and is still passed on, so the view is
                // updated rather than keeping an earlier row's value.
                if (order != null) {
                    // read order.orderUnPaidPayAmount
                    orderUnPaidPayAmount = order.getOrderUnPaidPayAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The float constant and the six nulls are passed to bindForMoney exactly as written.
            // The call runs only when dirtyFlags & 0x3L is nonzero, for example 0x1L after
            // setOrder.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvAmount, orderUnPaidPayAmount, 0.8571428571428571F, null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
