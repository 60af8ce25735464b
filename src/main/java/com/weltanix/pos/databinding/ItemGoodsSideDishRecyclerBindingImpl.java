/*
 * Binds one side-dish row of an order to its views. A nullable Boolean visibleAdd and an
 * OrderGoodsModel goods drive the name-with-unit text, the sale price, the package count, the add
 * and subtract buttons, two dividers and the row background. Each setter stores its value, ORs a
 * dirty bit into mDirtyFlags (0x1 for visibleAdd, 0x2 for goods, 0x4 for a full refresh) and asks
 * for a rebind. executeBindings later takes and clears those bits under the same lock, and updates
 * only the views whose inputs changed. A goodsPackage above zero switches the row to its selected
 * look, and tvSub's visibility flag is true only when visibleAdd is true and goodsPackage is above
 * zero.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class ItemGoodsSideDishRecyclerBindingImpl extends ItemGoodsSideDishRecyclerBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings locates all eight views,
     * indexes 0 to 7, through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count 8 must equal the highest index read by the private constructor plus one.
     */
    public ItemGoodsSideDishRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGoodsSideDishRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; since nothing is observed, onFieldChange
        // has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[6]
            );
        // Clears the tag that located each view, stores this binding on the root, then marks
        // everything dirty so the first executeBindings fills every view.
        this.divider.setTag(null);
        this.divider1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvPracticeAmount.setTag(null);
        this.tvPracticeCount.setTag(null);
        this.tvPracticeName.setTag(null);
        this.tvSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 alone; 0x4 lies inside the 0x5, 0x6 and 0x7 masks tested
     * in executeBindings, so every group of views is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a change is still waiting to be applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 36 is visibleAdd and 13 is goods, the same ids the setters pass
     * to notifyPropertyChanged. Any other id is ignored and reported with false. The casts throw
     * ClassCastException for an object of another type, but let null through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setVisibleAdd((Boolean) variable);
        }
        else if (13 == variableId) {
            setGoods((com.weltanix.lib_core.model.order.OrderGoodsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ORs in bit 0x1 so that bits already pending survive, notifies observers of id 36, then
     * schedules a rebind. A null value is later treated as false.
     */
    public void setVisibleAdd(@Nullable Boolean VisibleAdd) {
        this.mVisibleAdd = VisibleAdd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x2 and id 13.
     */
    public void setGoods(@Nullable com.weltanix.lib_core.model.order.OrderGoodsModel Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter called during this pass sets
        // fresh bits and triggers its own rebind instead of being lost. Each local starts at a
        // neutral default.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibleAdd1 = mVisibleAdd;
        com.weltanix.lib_core.model.order.OrderGoodsModel goods = mGoods;
        boolean visibleAddUnboxed = false;
        boolean goodsGoodsPackageInt0Boolean = false;
        boolean visibleAdd = false;
        float divider1Width = 0;
        float dividerHeight = 0;
        int tvSubTextColor = 0;
        int tvAddTextColor = 0;
        int dividerBackgroundColor = 0;
        int divider1BackgroundColor = 0;
        android.graphics.drawable.Drawable goodsGoodsPackageSqbPosRDrawableDialogPracticeSelectSqbPosRDrawableDialogPracticeDefault = null;
        java.math.BigDecimal goodsSalesPrice = null;
        java.lang.String goodsGoodsName = null;
        java.lang.String goodsSaleUnit = null;
        java.lang.String tvGoodsNameWithUnitGoodsName = null;
        int goodsGoodsPackage = 0;

        // Mask 0x7 matches any of the three bits, because tvSub depends on both variables. The
        // local bit 0x400 records a true visibleAdd and 0x200 a false one, so the block further
        // down knows whether goodsPackage must be read.
        if ((dirtyFlags & 0x7L) != 0) {

                // read visibleAdd, null counts as false
                visibleAddUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(visibleAdd1);
            if((dirtyFlags & 0x7L) != 0) {
                if(visibleAddUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Mask 0x6 means goods changed or a full refresh was requested; only then are the goods
        // fields and resources read.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null goods, every local keeps its default: null name, unit and price, and
                // goodsPackage 0, so the row takes the unselected look.
                if (goods != null) {
                    // read goods.salesPrice
                    goodsSalesPrice = goods.getSalesPrice();
                    // read goods.goodsName
                    goodsGoodsName = goods.getGoodsName();
                    // read goods.saleUnit
                    goodsSaleUnit = goods.getSaleUnit();
                    // read goods.goodsPackage
                    goodsGoodsPackage = goods.getGoodsPackage();
                }


                // read (@string/goods_name_with_unit, goods.goodsName, goods.saleUnit)
                tvGoodsNameWithUnitGoodsName = tvPracticeName.getResources().getString(R.string.goods_name_with_unit, goodsGoodsName, goodsSaleUnit);

                // read goods.goodsPackage > 0
                goodsGoodsPackageInt0Boolean = (goodsGoodsPackage) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsGoodsPackageInt0Boolean) {
                        dirtyFlags |= 0x55150L;
                }
                else {
                        dirtyFlags |= 0x2a8a8L;
                }
            }
                // Example: goodsPackage 3 gives true, so the dividers get dp_2, the add, subtract
                // and divider colors use color_FF8606, and the root gets dialog_practice_select.
                // goodsPackage 0 gives dp_1, stroke_color and dialog_practice_default.
                divider1Width = divider1.getResources().getDimension(goodsGoodsPackageInt0Boolean ? R.dimen.dp_2 : R.dimen.dp_1);
                tvSubTextColor = getColorFromResource(tvSub, goodsGoodsPackageInt0Boolean ? R.color.color_FF8606 : R.color.stroke_color);
                dividerHeight = divider.getResources().getDimension(goodsGoodsPackageInt0Boolean ? R.dimen.dp_2 : R.dimen.dp_1);

                    // read goods.goodsPackage > 0 ? @drawable/dialog_practice_select : @drawable/dialog_practice_default
                    goodsGoodsPackageSqbPosRDrawableDialogPracticeSelectSqbPosRDrawableDialogPracticeDefault = goodsGoodsPackageInt0Boolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.dialog_practice_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.dialog_practice_default);

                tvAddTextColor = getColorFromResource(tvAdd, goodsGoodsPackageInt0Boolean ? R.color.color_FF8606 : R.color.stroke_color);

                if (goodsGoodsPackageInt0Boolean) {
                    dividerBackgroundColor = getColorFromResource(divider, R.color.color_FF8606);
                }
                else {
                    dividerBackgroundColor = getColorFromResource(divider, R.color.stroke_color);
                }

                divider1BackgroundColor = getColorFromResource(divider1, goodsGoodsPackageInt0Boolean ? R.color.color_FF8606 : R.color.stroke_color);
        }
        // After a change to visibleAdd alone, the goods block above is skipped. goodsPackage is
        // therefore read again here whenever visibleAdd is true, so the tvSub condition below gets
        // a real value.
        if((dirtyFlags & 0x400L) != 0) {
                if (goods != null) {
                    // read goods.goodsPackage
                    goodsGoodsPackage = goods.getGoodsPackage();
                }


                // read goods.goodsPackage > 0
                goodsGoodsPackageInt0Boolean = (goodsGoodsPackage) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsGoodsPackageInt0Boolean) {
                        dirtyFlags |= 0x55150L;
                }
                else {
                        dirtyFlags |= 0x2a8a8L;
                }
            }
        }

        // Example: visibleAdd true with goodsPackage 2 gives true; visibleAdd true with 0, or
        // visibleAdd false or null with any count, gives false.
        if ((dirtyFlags & 0x7L) != 0) {

                // read visibleAdd ? goods.goodsPackage > 0 : false
                visibleAdd = visibleAddUnboxed ? goodsGoodsPackageInt0Boolean : false;
        }
        // Mask 0x5 means visibleAdd changed or a full refresh was requested; both dividers and
        // tvAdd follow visibleAdd directly, with null treated as false.
        if ((dirtyFlags & 0x5L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.divider, visibleAddUnboxed);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.divider1, visibleAddUnboxed);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvAdd, visibleAddUnboxed);
        }
        // These locals hold computed values here because the same 0x6 mask guarded their
        // computation above; the price passed to bindForMoney is null when goods is null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.setLayoutHeight(this.divider, dividerHeight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerBackgroundColor));
            com.weltanix.pos.adapter.BindingAdapterKt.setLayoutWidth(this.divider1, divider1Width);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider1, androidx.databinding.adapters.Converters.convertColorToDrawable(divider1BackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, goodsGoodsPackageSqbPosRDrawableDialogPracticeSelectSqbPosRDrawableDialogPracticeDefault);
            this.tvAdd.setTextColor(tvAddTextColor);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.tvPracticeAmount, goodsSalesPrice, 0.6666667f, null, null, null, null, null, null);
            // The count is bound even when it is 0, while its visibility flag is true only for a
            // count above zero.
            com.weltanix.pos.adapter.BindingAdapterKt.bindText(this.tvPracticeCount, goodsGoodsPackage);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvPracticeCount, goodsGoodsPackageInt0Boolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPracticeName, tvGoodsNameWithUnitGoodsName);
            this.tvSub.setTextColor(tvSubTextColor);
        }
        // tvSub uses both variables, so it is updated on any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.tvSub, visibleAdd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
