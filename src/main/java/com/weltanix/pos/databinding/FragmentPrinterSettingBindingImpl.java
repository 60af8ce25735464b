/*
 * Binds the printer-settings screen's views to a SplashViewModel variable without pushing any
 * view-model data into them. A sparse id table gives nine views fixed slots in a bindings array,
 * and slot 0 holds the scrolling root. Those slots are then passed to the parent constructor in
 * its parameter order. The dirty-flag methods track whether a rebind is pending, but
 * executeBindings only clears that state.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.SplashViewModel;

public class FragmentPrinterSettingBindingImpl extends FragmentPrinterSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 9 are filled by id lookup,
     * and slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_print_bill, 1);
        sViewsWithIds.put(R.id.tv_add_font_printer, 2);
        sViewsWithIds.put(R.id.recycler_font_printer, 3);
        sViewsWithIds.put(R.id.tv_print_kitchen, 4);
        sViewsWithIds.put(R.id.tv_add_kitchen_printer, 5);
        sViewsWithIds.put(R.id.recycler_kitchen, 6);
        sViewsWithIds.put(R.id.tv_print_cup, 7);
        sViewsWithIds.put(R.id.tv_add_cup_printer, 8);
        sViewsWithIds.put(R.id.recycler_cup, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentPrinterSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array gets 10 slots, which is the nine id-mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPrinterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable fields are watched, so onFieldChange is
        // never reached with a real change.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[8]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[2]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding, so a later bind call on the same root view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this binding sets, so any non-zero value means a rebind
                // is pending.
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
        // Only variable id 35 is accepted, and a value of any other type fails the cast with a
        // ClassCastException.
        if (35 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        // The value is only stored here; no dirty bit is set and no rebind is requested, because
        // no view reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Binding consists only of clearing the pending state, which makes hasPendingBindings
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
