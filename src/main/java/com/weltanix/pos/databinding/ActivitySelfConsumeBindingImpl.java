/*
 * Concrete binding for the self-consume screen: the constructor maps the inflated tree into an
 * array by slot, hands the header, content and frame container to the parent, and starts a first
 * rebind. A 64-bit dirty mask records what changed: bits 0 and 1 come from the included header and
 * content bindings, bit 2 from setViewModel and bit 3 from invalidateAll. executeBindings
 * snapshots and clears the mask under the lock, pushes the view model into the content layout when
 * bit 2 or 3 is set, then flushes both included layouts.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class ActivitySelfConsumeBindingImpl extends ActivitySelfConsumeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 and 2 the included header and content layouts, 3 the frame
        // container found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit under the root in slot 0; the names, slot numbers and layout resources
        // are parallel arrays, so entry k of each describes the same include.
        sIncludes.setIncludes(0, 
            new String[] {"layout_self_consume_header", "layout_self_consume_content"},
            new int[] {1, 2},
            new int[] {R.layout.layout_self_consume_header,
                R.layout.layout_self_consume_content});
        sViewsWithIds = new SparseIntArray();
        // Only the frame container is looked up by id, filling slot 3 of the four.
        sViewsWithIds.put(R.id.fl_container, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySelfConsumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-element array from the root using the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelfConsumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of tracked local fields, the ids 0 and 1 that onFieldChange maps to
        // header and content.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (com.weltanix.pos.databinding.LayoutSelfConsumeContentBinding) bindings[2]
            , (com.weltanix.pos.databinding.LayoutSelfConsumeHeaderBinding) bindings[1]
            );
        // Registering the included bindings as contained ties them to this binding, so their
        // rebinds are routed through it.
        setContainedBinding(this.layoutContent);
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the content model, even when it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough to force the content update, because the 0xc test in
                // executeBindings covers bits 2 and 3; the children are invalidated separately.
                mDirtyFlags = 0x8L;
        }
        layoutHeader.invalidateAll();
        layoutContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either included binding has unflushed changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id of the viewModel variable
        if (35 == variableId) {
            setViewModel((com.weltanix.pos.viewmodel.QuickPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.weltanix.pos.viewmodel.QuickPayViewModel ViewModel) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The viewModel property change is reported before the rebind is scheduled.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layouts observe data with the same lifecycle.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header and 1 the content, matching the count of 2 passed to the
        // parent; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.weltanix.pos.databinding.LayoutSelfConsumeHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutContent((com.weltanix.pos.databinding.LayoutSelfConsumeContentBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeLayoutHeader(com.weltanix.pos.databinding.LayoutSelfConsumeHeaderBinding LayoutHeader, int fieldId) {
        // Returning true makes the base class schedule a rebind; a change to a single property of
        // the header returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContent(com.weltanix.pos.databinding.LayoutSelfConsumeContentBinding LayoutContent, int fieldId) {
        // Same rule as for the header, but sets bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made while views update land in a
            // fresh mask for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltanix.pos.viewmodel.QuickPayViewModel viewModel = mViewModel;
        // 0xc covers bits 2 and 3: after setViewModel the mask is 0x4 and 0x4 & 0xc = 0x4, so the
        // model is pushed; a header-only change gives 0x1 & 0xc = 0 and skips it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutContent.setViewModel(viewModel);
        }
        // Both included layouts are flushed on every pass, whatever bits were set.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): layoutContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
