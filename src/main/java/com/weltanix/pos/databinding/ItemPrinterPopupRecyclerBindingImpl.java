/*
 * Colors the printer row's name background to mark the selected row. Each row keeps its own pos
 * and the currently selected currentPos, and executeBindings paints tvName with the color_FFE7F3FA
 * resource when they match and white otherwise. Each setter stores its int, sets its dirty bit
 * under the lock, notifies its property id and asks for a rebind. setVariable maps ids 6 and 24 to
 * those setters.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class ItemPrinterPopupRecyclerBindingImpl extends ItemPrinterPopupRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPrinterPopupRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two bound views, the root at index 0 and tvName at index 1. They are located
        // through their layout tags because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPrinterPopupRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first pass so the background is set even before either position is supplied.
        // Both positions default to 0, so the row first shows as matching.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. Together with 0x1 and 0x2 it makes up the 0x7
                // mask that executeBindings checks.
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
        if (6 == variableId) {
            // The value is cast to Integer and unboxed. A null argument throws
            // NullPointerException, and a value that is not an Integer throws ClassCastException.
            setCurrentPos((Integer) variable);
        }
        else if (24 == variableId) {
            setPos((Integer) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentPos(int CurrentPos) {
        this.mCurrentPos = CurrentPos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPos(int Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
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
            // The flags are copied and cleared under the lock, so a setter called mid-pass sets a
            // new bit and schedules another rebind.
            mDirtyFlags = 0;
        }
        int currentPos = mCurrentPos;
        int pos = mPos;
        int tvNameAndroidColorColorFFE7F3FAAndroidColorWhiteTvNameColor = 0;
        boolean pos2 = false;

        if ((dirtyFlags & 0x7L) != 0) {
                    if ((dirtyFlags & 0x7L) != 0) {
                        // Example: currentPos 3 and pos 3 make pos2 true and select the
                        // color_FFE7F3FA resource, while pos 4 makes it false and selects white.
                        // Both positions change the result, which is why either setter must
                        // trigger a rebind.
                        if (currentPos == pos) {
                                pos2 = true;
                                if ((dirtyFlags & 0x7L) != 0) {
                                    if (pos2) {
                                        dirtyFlags |= 0x10L;
                                    }
                                    else {
                                        dirtyFlags |= 0x8L;
                                    }
                                }
                            // getColorFromResource resolves the color through tvName's resources,
                            // so the result follows that view's context.
                            tvNameAndroidColorColorFFE7F3FAAndroidColorWhiteTvNameColor = getColorFromResource(tvName, pos2 ? R.color.color_FFE7F3FA : R.color.white);
                        }
                        else {
                                pos2 = false;
                                if ((dirtyFlags & 0x7L) != 0) {
                                    if (pos2) {
                                        dirtyFlags |= 0x10L;
                                    }
                                    else {
                                        dirtyFlags |= 0x8L;
                                    }
                                }
                            tvNameAndroidColorColorFFE7F3FAAndroidColorWhiteTvNameColor = getColorFromResource(tvName, pos2 ? R.color.color_FFE7F3FA : R.color.white);
                        }
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The resolved color int is wrapped as a drawable and set as the background. This runs
            // whenever any of the three low bits was dirty.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvName, androidx.databinding.adapters.Converters.convertColorToDrawable(tvNameAndroidColorColorFFE7F3FAAndroidColorWhiteTvNameColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentPos
        flag 1 (0x2L): pos
        flag 2 (0x4L): null
        flag 3 (0x8L): currentPos != pos
        flag 4 (0x10L): currentPos == pos
    flag mapping end*/
}
