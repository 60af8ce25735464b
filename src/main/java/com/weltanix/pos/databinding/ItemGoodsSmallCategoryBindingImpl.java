/*
 * Implements the small category row. isSelect and fontModel are stored in fields, flagged as dirty
 * bits 0x1 and 0x2 (0x4 for a full refresh) and applied on the next executeBindings. Selection
 * drives the root background, bold text, text color and alpha, while fontModel alone drives the
 * font size, taken together with the goods_small_category integer array. Colors reach the adapters
 * as theme attribute ids, not as resolved color values.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class ItemGoodsSmallCategoryBindingImpl extends ItemGoodsSmallCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGoodsSmallCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are located through their tags, the root at index 0 and tvCategory at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGoodsSmallCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 15 sets isSelect and id 9 sets fontModel; any other id returns false. Casting to a
     * primitive unboxes the object, so a null variable throws NullPointerException and an object
     * of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setIsSelect((boolean) variable);
        }
        else if (9 == variableId) {
            setFontModel((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter ORs its own bit into the pending flags, notifies observers, and schedules a
     * rebind even when the value is unchanged.
     */
    public void setIsSelect(boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setFontModel(int FontModel) {
        this.mFontModel = FontModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelect = mIsSelect;
        int fontModel = mFontModel;
        float isSelectFloat1fFloat07f = 0;
        int isSelectMainMenu2BackgroundSelectColorMainMenu2BackgroundColor = 0;
        int isSelectMainMenu2TextSelectColorMainMenu2TextNormalColor = 0;
        int mainMenu2BackgroundSelectColorInt = 0;
        int mainMenu2TextSelectColorInt = 0;
        int mainMenu2TextNormalColorInt = 0;
        int mainMenu2BackgroundColorInt = 0;

        // Mask 0x5 means isSelect changed or a full refresh was requested. The bits ORed in choose
        // which attribute ids are loaded next: 0x40 and 0x100 when selected, 0x20 and 0x80 when
        // not. Selected rows get alpha 1.0 and unselected rows 0.7.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= isSelect
                            ? 0x150L
                            : 0xa8L;
            }


                // read isSelect ? 1.0f : 0.7f
                isSelectFloat1fFloat07f = isSelect ? (1.0f) : (0.7f);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                mainMenu2BackgroundColorInt = R.attr.main_menu2_background_color;
        }
        if ((dirtyFlags & 0x40L) != 0) {
                mainMenu2BackgroundSelectColorInt = R.attr.main_menu2_background_select_color;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                mainMenu2TextSelectColorInt = R.attr.main_menu2_text_select_color;
        }
        if ((dirtyFlags & 0x80L) != 0) {
                mainMenu2TextNormalColorInt = R.attr.main_menu2_text_normal_color;
        }
        // Example: isSelect true picks main_menu2_background_select_color and
        // main_menu2_text_select_color. The two ids that were not loaded stay 0 but are never
        // chosen.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isSelect ? @attr/main_menu2_background_select_color : @attr/main_menu2_background_color
                isSelectMainMenu2BackgroundSelectColorMainMenu2BackgroundColor = isSelect ? mainMenu2BackgroundSelectColorInt : mainMenu2BackgroundColorInt;


                // read isSelect ? @attr/main_menu2_text_select_color : @attr/main_menu2_text_normal_color
                isSelectMainMenu2TextSelectColorMainMenu2TextNormalColor = isSelect ? mainMenu2TextSelectColorInt : mainMenu2TextNormalColorInt;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.setBackgroundAttr(this.mboundView0, isSelectMainMenu2BackgroundSelectColorMainMenu2BackgroundColor);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsBold(this.tvCategory, isSelect);
            com.weltanix.pos.adapter.BindingAdapterKt.setTextColorAttr(this.tvCategory, isSelectMainMenu2TextSelectColorMainMenu2TextNormalColor);
            // The check exists because View.setAlpha is available only from API level 11.
            if(getBuildSdkInt() >= 11) {
                this.tvCategory.setAlpha(isSelectFloat1fFloat07f);
            }
        }
        // Mask 0x6 means fontModel changed or a full refresh was requested; the integer array is
        // read from resources on each such pass.
        if ((dirtyFlags & 0x6L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindCustomFontSize(this.tvCategory, fontModel, tvCategory.getResources().getIntArray(R.array.goods_small_category));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
