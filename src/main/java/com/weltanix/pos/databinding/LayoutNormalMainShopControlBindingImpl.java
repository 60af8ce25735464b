/*
 * Connects NormalMainViewModel's clickPage handler to the add button of the shop control panel,
 * the only expression in this layout. setViewModel sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings wraps the current view model in
 * a reused OnClickListenerImpl and hands it to the debounce click adapter. No LiveData is
 * observed, so onFieldChange never reports a change.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class LayoutNormalMainShopControlBindingImpl extends LayoutNormalMainShopControlBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The eight other buttons have ids but no expressions, so they take slots 2 to 9; slot 0 is
     * the scroll root and slot 1 the add button, both found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_shop_control_min, 2);
        sViewsWithIds.put(R.id.btn_shop_control_update_count, 3);
        sViewsWithIds.put(R.id.btn_shop_control_delete, 4);
        sViewsWithIds.put(R.id.btn_shop_control_lad_order, 5);
        sViewsWithIds.put(R.id.btn_shop_control_all_order_cancel, 6);
        sViewsWithIds.put(R.id.btn_shop_control_gift, 7);
        sViewsWithIds.put(R.id.btn_shop_control_remark, 8);
        sViewsWithIds.put(R.id.btn_shop_control_order_remark, 9);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    private OnClickListenerImpl mViewModelClickPageAndroidViewViewOnClickListener;

    public LayoutNormalMainShopControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutNormalMainShopControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing here is observed. The slot numbers map each button to
        // its base-class parameter; for example, slot 6 is the cancel-all button.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Only the two views that were found by binding tags have a marker to clear.
        this.btnShopControlAdd.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 (flag 1) marks a full rebind, and mask 0x3 in executeBindings covers it
                // together with the view model bit.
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
        // 35 is the view model's variable id; any other id returns false.
        if (35 == variableId) {
            setViewModel((com.weltanix.pos.viewmodel.NormalMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new value takes effect only at the next executeBindings, which requestRebind schedules.
     */
    public void setViewModel(@Nullable com.weltanix.pos.viewmodel.NormalMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
        com.weltanix.pos.viewmodel.NormalMainViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelClickPageListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created once and reused across rebinds; only its target
                // changes. With a null view model, viewModelClickPageListener stays null and the
                // button is given a null listener.
                if (viewModel != null) {
                    // read viewModel::clickPage
                    viewModelClickPageListener = (((mViewModelClickPageAndroidViewViewOnClickListener == null) ? (mViewModelClickPageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickPageAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on both a view model change and a full rebind; the second argument is null.
            com.weltanix.pos.adapter.BindingAdapterKt.bindOnClickDebounce(this.btnShopControlAdd, null, viewModelClickPageListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.weltanix.pos.viewmodel.NormalMainViewModel value;
        /**
         * Returns null when given null, so the caller can pass the result straight on to mean "no
         * listener".
         */
        public OnClickListenerImpl setValue(com.weltanix.pos.viewmodel.NormalMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the view model that was set last; executeBindings calls setValue only with a
            // non-null view model.
            this.value.clickPage(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
