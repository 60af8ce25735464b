/*
 * Binds one goods spec row. A goods model fills the name text, the price text and a stock text
 * whose visibility depends on stockShow(), and a Boolean selection picks the row's background
 * drawable. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits under the lock and refreshes only the views
 * whose inputs changed. Bit 0x1 marks the goods model, 0x2 the selection and 0x4 a full rebind, so
 * mask 0x5 selects the goods views and mask 0x6 the background.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

public class ItemGoodsSpecRecyclerBindingImpl extends ItemGoodsSpecRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, the four-slot array from mapBindings
        // holds only the tagged views, slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the value with the
     * full-rebind bit 0x4 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGoodsSpecRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGoodsSpecRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observed local fields; none are observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found these views by their binding tags, and each tag is cleared once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.tvSpecAmount.setTag(null);
        this.tvSpecName.setTag(null);
        this.tvStock.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: pending bits are replaced, because 0x4 alone
            // satisfies both mask 0x5 and mask 0x6.
            mDirtyFlags = 0x4L;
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
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type makes the cast throw ClassCastException.
        if (11 == variableId) {
            setGoodItem((com.weltanix.lib_core.model.goods.GoodsModel) variable);
        }
        else if (26 == variableId) {
            setSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodItem(@Nullable com.weltanix.lib_core.model.goods.GoodsModel GoodItem) {
        this.mGoodItem = GoodItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // notifyPropertyChanged informs this binding's listeners, and requestRebind schedules
        // executeBindings instead of running it now, so setters called in a row share one pass.
        super.requestRebind();
    }
    public void setSelect(@Nullable java.lang.Boolean Select) {
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that races this pass leaves its bits for the
        // next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.lib_core.model.goods.GoodsModel goodItem = mGoodItem;
        java.lang.Boolean select = mSelect;
        java.lang.String goodItemSaleUnit = null;
        boolean goodItemStockShowJavaLangIntegerOne = false;
        int goodItemStockShow = 0;
        java.lang.String goodItemDisplayStock = null;
        boolean tvStockVisible = false;
        java.math.BigDecimal goodItemSalesPrice = null;
        android.graphics.drawable.Drawable mboundView0Background = null;

        // Goods data is read only when the model changed or a full rebind is pending. A null model
        // leaves the strings and price null and stockShow at 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (goodItem != null) {
                    // read goodItem.saleUnit
                    goodItemSaleUnit = goodItem.getSaleUnit();
                    // read goodItem.stockShow()
                    goodItemStockShow = goodItem.stockShow();
                    // read goodItem.displayStock()
                    goodItemDisplayStock = goodItem.displayStock();
                    // read goodItem.salesPrice
                    goodItemSalesPrice = goodItem.getSalesPrice();
                }

                // read goodItem.stockShow().equals(1)
                goodItemStockShowJavaLangIntegerOne = (goodItemStockShow) == (1);
            // Bits 0x40 and 0x20 record whether stockShow() was 1. Only 0x20 lets the later test
            // for 2 run, so a value of 1 skips that test.
            if((dirtyFlags & 0x5L) != 0) {
                if(goodItemStockShowJavaLangIntegerOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(select)
                boolean select_boolean_ = androidx.databinding.ViewDataBinding.safeUnbox(select);
            // safeUnbox turns a null selection into false, so an unset Boolean draws the default
            // background. Bits 0x10 and 0x8 record which branch was taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(select_boolean_) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if (select_boolean_) {
                        // read @drawable/dialog_practice_select
                        mboundView0Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.dialog_practice_select);
                }
                else {
                        // read @drawable/dialog_practice_default
                        mboundView0Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.dialog_practice_default);
                }
        }

        // read goodItem.stockShow().equals(2), only needed when stockShow() is not 1
        boolean goodItemStockShowJavaLangIntegerTwo = (dirtyFlags & 0x20L) != 0 && (goodItemStockShow) == (2);
        // If stockShow is 1, bit 0x40 is set and the stock shows. If it is 2, bit 0x20 is set, the
        // second test passes, and it shows. If it is 0 or the model is null, both tests fail and
        // the stock is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
                // stock is shown when stockShow() is 1 or 2
                tvStockVisible = goodItemStockShowJavaLangIntegerOne ? true : goodItemStockShowJavaLangIntegerTwo;
        }

        // After setSelect alone the flags are 0x2, so only the background is applied and the goods
        // views keep their current text.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The price goes through the bindForMoney adapter with a fixed scale argument and no
            // other options. The stock text is set even when the view is made invisible.
            BindingAdapterKt.bindForMoney(this.tvSpecAmount, goodItemSalesPrice, 0.6666667f, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.tvSpecName, goodItemSaleUnit);
            BindingAdapterKt.bindIsVisible(this.tvStock, tvStockVisible);
            TextViewBindingAdapter.setText(this.tvStock, goodItemDisplayStock);
        }
    }
}
