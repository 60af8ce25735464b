/*
 * Concrete binding for fragment_normal_pos that forwards state to three included-layout bindings.
 * A 64-bit dirty mask records what changed: bits 0 to 2 stand for the included bindings, bit 4 for
 * viewModel and bit 5 for a full invalidation. Setters and change callbacks set bits under the
 * instance lock and request a rebind. executeBindings then takes and clears the mask, pushes
 * viewModel into the left shop binding when bit 4 or 5 is set, and runs each included binding's
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner also fan out to all three
 * included bindings.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNormalPosBindingImpl extends FragmentNormalPosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total. Slot 0 (conContent) holds the left shop include at slot 2, and slot
        // 1 (conRight) holds the right content and pay includes at slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_normal_main_left_shop"},
            new int[] {2},
            new int[] {com.weltanix.pos.R.layout.layout_normal_main_left_shop});
        sIncludes.setIncludes(1, 
            new String[] {"layout_normal_main_right_content", "layout_normal_main_right_pay"},
            new int[] {3, 4},
            new int[] {com.weltanix.pos.R.layout.layout_normal_main_right_content,
                com.weltanix.pos.R.layout.layout_normal_main_right_pay});
        // No view is resolved by id alone; all five slots come from the two containers and their
        // includes.
        sViewsWithIds = null;
    }

    public FragmentNormalPosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNormalPosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: one observed slot per included binding, where
        // onFieldChange uses 0 for pay, 1 for content and 2 for left shop.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.weltanix.pos.databinding.LayoutNormalMainLeftShopBinding) bindings[2]
            , (com.weltanix.pos.databinding.LayoutNormalMainRightContentBinding) bindings[3]
            , (com.weltanix.pos.databinding.LayoutNormalMainRightPayBinding) bindings[4]
            );
        this.conContent.setTag(null);
        this.conRight.setTag(null);
        // Marks each included binding as contained by this one, so that a rebind requested by a
        // child is routed through this binding.
        setContainedBinding(this.layoutLeftShop);
        setContainedBinding(this.layoutRightContent);
        setContainedBinding(this.layoutRightPay);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 5, which executeBindings treats like a viewModel change, so the
                // current model, even a null one, is pushed to the left shop binding.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated as well, because executeBindingsOn later runs their own
        // pending work.
        layoutLeftShop.invalidateAll();
        layoutRightContent.invalidateAll();
        layoutRightPay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while any child still has some, even when this binding's own mask
        // is clear.
        if (layoutLeftShop.hasPendingBindings()) {
            return true;
        }
        if (layoutRightContent.hasPendingBindings()) {
            return true;
        }
        if (layoutRightPay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 21 = orderViewModel, 35 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setOrderViewModel((com.weltanix.pos.viewmodel.OrderViewModel) variable);
        }
        else if (35 == variableId) {
            setViewModel((com.weltanix.pos.viewmodel.NormalMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, and executeBindings here never reads this
     * field.
     */
    public void setOrderViewModel(@Nullable com.weltanix.pos.viewmodel.OrderViewModel OrderViewModel) {
        this.mOrderViewModel = OrderViewModel;
    }
    public void setViewModel(@Nullable com.weltanix.pos.viewmodel.NormalMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: starting from a clear mask this gives 0x10, and 0x10 & 0x30 is nonzero, so
            // the next pass calls layoutLeftShop.setViewModel.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners under the viewModel id before scheduling the rebind.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to every child so that their lifecycle-aware bindings observe with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutLeftShop.setLifecycleOwner(lifecycleOwner);
        layoutRightContent.setLifecycleOwner(lifecycleOwner);
        layoutRightPay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result marks this binding dirty and leads to a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRightPay((com.weltanix.pos.databinding.LayoutNormalMainRightPayBinding) object, fieldId);
            case 1 :
                return onChangeLayoutRightContent((com.weltanix.pos.databinding.LayoutNormalMainRightContentBinding) object, fieldId);
            case 2 :
                return onChangeLayoutLeftShop((com.weltanix.pos.databinding.LayoutNormalMainLeftShopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRightPay(com.weltanix.pos.databinding.LayoutNormalMainRightPayBinding LayoutRightPay, int fieldId) {
        // Only fieldId 0, which data binding uses for an all-properties change, sets the bit; any
        // other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRightContent(com.weltanix.pos.databinding.LayoutNormalMainRightContentBinding LayoutRightContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLeftShop(com.weltanix.pos.databinding.LayoutNormalMainLeftShopBinding LayoutLeftShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so bits set while this pass runs
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.pos.viewmodel.NormalMainViewModel viewModel = mViewModel;
        // 0x30 covers bits 4 and 5. Bits 0 to 2, which come from child changes, fail this test and
        // lead only to the child passes below.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutLeftShop.setViewModel(viewModel);
        }
        // Runs each child's pending bindings now, in this order, instead of waiting for a separate
        // pass.
        executeBindingsOn(layoutLeftShop);
        executeBindingsOn(layoutRightContent);
        executeBindingsOn(layoutRightPay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutRightPay
        flag 1 (0x2L): layoutRightContent
        flag 2 (0x4L): layoutLeftShop
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
