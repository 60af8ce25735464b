/*
 * Binds one gift-goods header row: a LinearLayout root holding a title text view and a
 * RecyclerView, where only the title is driven by data. setTitle stores the value, sets bit 0x1 in
 * mDirtyFlags and asks for a rebind. The later executeBindings pass takes a snapshot of the flags,
 * clears them, and writes the title into tvGiftTitle. The RecyclerView is only looked up and
 * exposed to callers; nothing in this class fills it.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class ItemAddPriceGiftGoodsBindingImpl extends ItemAddPriceGiftGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression are found by id. Here the RecyclerView
        // goes to slot 2 of the bindings array, after the root (slot 0) and the title (slot 1),
        // which are found by their binding tags.
        sViewsWithIds.put(R.id.recycler_gift_detail, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAddPriceGiftGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddPriceGiftGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used only to locate these views during mapBindings are cleared once the views
        // are held in fields, and setRootTag then ties the root view back to this binding.
        this.mboundView0.setTag(null);
        this.tvGiftTitle.setTag(null);
        setRootTag(root);
        // Starting with bit 0x2 set means the first executeBindings writes the title even if
        // setTitle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only this id is accepted, the same id setTitle reports through notifyPropertyChanged.
        // Any other id returns false so the caller can tell the variable is not part of this
        // layout. A value that is not a CharSequence fails the cast.
        if (33 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
        java.lang.CharSequence Title = mTitle;
        // Either bit 0x1 (title set) or bit 0x2 (full invalidate) triggers the write. For example,
        // after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the title is written even
        // when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftTitle, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
