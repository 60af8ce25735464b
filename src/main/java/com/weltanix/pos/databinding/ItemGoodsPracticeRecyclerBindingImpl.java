/*
 * Binds one practice option row to its views. A PracticeModel supplies the name, extra price,
 * selected count, selection and active state, and a Boolean visibleAdd controls the add and
 * subtract controls. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and applies only the view updates whose
 * bits are set: 0x1 for visibleAdd, 0x2 for the item, and 0x4 from invalidateAll, which runs every
 * branch. The constructor looks up all views once by index and keeps them for the life of the
 * binding.
 */
package com.weltanix.pos.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

import java.math.BigDecimal;

public class ItemGoodsPracticeRecyclerBindingImpl extends ItemGoodsPracticeRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is registered by id alone, so every view the binding holds is found through its tag
     * during mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    public ItemGoodsPracticeRecyclerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 9 slots, with slot 0 as
        // the root. The indices used below must match the tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGoodsPracticeRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven casts must follow the superclass constructor's parameter order. The local
        // field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[6]
            );
        // Clearing each view's tag after mapping leaves no binding marker on the children.
        // setRootTag then tags the root so a later bind on that view can find this binding.
        this.divider.setTag(null);
        this.divider1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAdd.setTag(null);
        this.tvPracticeAmount.setTag(null);
        this.tvPracticeCount.setTag(null);
        this.tvPracticeName.setTag(null);
        this.tvSub.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the row is populated even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x4 alone already makes every mask below
                // match.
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
        // These are the same ids each setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException at the cast, while an unknown id only returns false.
        if (36 == variableId) {
            setVisibleAdd((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setPracticeItem((com.weltanix.lib_core.model.goods.PracticeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The rebind is deferred, so several setter calls before the next pass collapse into one
     * executeBindings run.
     */
    public void setVisibleAdd(@Nullable java.lang.Boolean VisibleAdd) {
        this.mVisibleAdd = VisibleAdd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setPracticeItem(@Nullable com.weltanix.lib_core.model.goods.PracticeModel PracticeItem) {
        this.mPracticeItem = PracticeItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibleAdd = mVisibleAdd;
        com.weltanix.lib_core.model.goods.PracticeModel practiceItem = mPracticeItem;
        // These defaults stay in effect when the item is null. Because isActive stays 0 in that
        // case, a null item renders as sold out: sold background, not clickable, sold label
        // visible.
        boolean visibleAddUnboxed = false;
        int practiceItemIsActive = 0;
        int practiceItemSelectNum = 0;
        BigDecimal practiceItemAddPrice = null;
        java.lang.String practiceItemPracticeName = null;
        int practiceItemAddPriceType = 0;
        boolean practiceItemGetSelect = false;
        boolean practiceItemActive = false;
        boolean practiceItemSoldOut = false;
        boolean practiceItemAddPriceTypeOne = false;
        int tvAddTextColor = 0;
        int dividerColor = 0;
        int tvSubTextColor = 0;
        int divider1Color = 0;
        float divider1Width = 0;
        float dividerHeight = 0;
        Drawable mboundView0SelectBackground = null;
        Drawable mboundView0Background = null;
        boolean tvSubVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // read safeUnbox(visibleAdd)
                visibleAddUnboxed = ViewDataBinding.safeUnbox(visibleAdd);
            if((dirtyFlags & 0x7L) != 0) {
                // These extra bits exist only in the local copy and record which visibleAdd branch
                // was taken. Bit 0x40 (true) later admits the block that reloads the selection.
                if (visibleAddUnboxed) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (practiceItem != null) {
                practiceItemIsActive = practiceItem.isActive();
                practiceItemSelectNum = practiceItem.getSelectNum();
                practiceItemAddPrice = practiceItem.getAddPrice();
                practiceItemPracticeName = practiceItem.getPracticeItemName();
                practiceItemAddPriceType = practiceItem.getAddPriceType();
                practiceItemGetSelect = practiceItem.getSelect();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if (practiceItemGetSelect) {
                        dirtyFlags |= 0x151410L;
                } else {
                        dirtyFlags |= 0xa8a08L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if (practiceItemGetSelect) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read practiceItem.isActive() == 1
                practiceItemActive = practiceItemIsActive == 1;
                // read practiceItem.isActive() == 0
                practiceItemSoldOut = practiceItemIsActive == 0;
                // read 1 == practiceItem.getAddPriceType()
                practiceItemAddPriceTypeOne = 1 == practiceItemAddPriceType;
                // A selected item paints the add and subtract text and both dividers with
                // color_FF8606. An unselected item uses stroke_color.
                tvAddTextColor = getColorFromResource(tvAdd, practiceItemGetSelect ? R.color.color_FF8606 : R.color.stroke_color);
                dividerColor = getColorFromResource(divider, practiceItemGetSelect ? R.color.color_FF8606 : R.color.stroke_color);
                tvSubTextColor = getColorFromResource(tvSub, practiceItemGetSelect ? R.color.color_FF8606 : R.color.stroke_color);
                divider1Color = getColorFromResource(divider1, practiceItemGetSelect ? R.color.color_FF8606 : R.color.stroke_color);
                // Selection also thickens both dividers from dp_1 to dp_2. It sets the height of
                // divider and the width of divider1.
                divider1Width = divider1.getResources().getDimension(practiceItemGetSelect ? R.dimen.dp_2 : R.dimen.dp_1);
                dividerHeight = divider.getResources().getDimension(practiceItemGetSelect ? R.dimen.dp_2 : R.dimen.dp_1);
            if((dirtyFlags & 0x6L) != 0) {
                // Bit 0x100 means sold out and bit 0x80 means not sold out. Only 0x80 lets the
                // selection background below be loaded, so a sold-out row never loads it.
                if (practiceItemSoldOut) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // selection is also needed when only visibleAdd changed and it is true
        if ((dirtyFlags & 0xc0L) != 0) {
            if (practiceItem != null) {
                practiceItemGetSelect = practiceItem.getSelect();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if (practiceItemGetSelect) {
                        dirtyFlags |= 0x151410L;
                } else {
                        dirtyFlags |= 0xa8a08L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if (practiceItemGetSelect) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                    // A row that is not sold out gets dialog_practice_select when selected and
                    // dialog_practice_default otherwise.
                    mboundView0SelectBackground = AppCompatResources.getDrawable(mboundView0.getContext(), practiceItemGetSelect ? R.drawable.dialog_practice_select : R.drawable.dialog_practice_default);
            }
        }
        // For example, visibleAdd true with a selected item shows the subtract button. With
        // visibleAdd false it stays hidden whatever the selection.
        if ((dirtyFlags & 0x7L) != 0) {
                // read visibleAdd ? practiceItem.getSelect() : false
                tvSubVisible = visibleAddUnboxed ? practiceItemGetSelect : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // a sold-out item always shows the sold background
                mboundView0Background = practiceItemSoldOut ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.dialog_practice_sold) : mboundView0SelectBackground;
        }
        // Runs on a visibleAdd change or a full pass. The subtract button is handled separately at
        // the end because its visibility also depends on the selection.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.bindIsVisible(this.divider, visibleAddUnboxed);
            BindingAdapterKt.bindIsVisible(this.divider1, visibleAddUnboxed);
            BindingAdapterKt.bindIsVisible(this.tvAdd, visibleAddUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setLayoutHeight(this.divider, dividerHeight);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            BindingAdapterKt.setLayoutWidth(this.divider1, divider1Width);
            ViewBindingAdapter.setBackground(this.divider1, Converters.convertColorToDrawable(divider1Color));
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            // Only isActive == 1 makes the row respond to clicks.
            this.mboundView0.setClickable(practiceItemActive);
            BindingAdapterKt.bindIsVisible(this.mboundView8, practiceItemSoldOut);
            this.tvAdd.setTextColor(tvAddTextColor);
            BindingAdapterKt.bindIsGone(this.tvPracticeAmount, practiceItemAddPriceTypeOne);
            // The f suffix makes 2/3f a float division, about 0.667. Written as 2/3 it would be
            // integer division giving 0.
            BindingAdapterKt.bindForMoney(this.tvPracticeAmount, practiceItemAddPrice, 2/3f, null, null, null, null, null, null);
            BindingAdapterKt.bindText(this.tvPracticeCount, practiceItemSelectNum);
            TextViewBindingAdapter.setText(this.tvPracticeName, practiceItemPracticeName);
            this.tvSub.setTextColor(tvSubTextColor);
        }
        // Mask 0x7 reruns this on either variable, since tvSubVisible combines both.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapterKt.bindIsVisible(this.tvSub, tvSubVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibleAdd
        flag 1 (0x2L): practiceItem
        flag 2 (0x4L): null
    flag mapping end*/
}
