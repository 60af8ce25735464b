/*
 * Binds one large-category row, a root ConstraintLayout holding tvCategory and viewLine, to three
 * ints: the font model, the current position and this row's position. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, then updates only the views whose inputs changed. Comparing currentPos with
 * pos sets the text alpha and whether the line is gone, and the font model goes with a resource
 * int array to bindCustomFontSize. invalidateAll sets a bit that every check in executeBindings
 * includes, which forces a full pass.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

public class ItemGoodsLargeCategoryRecyclerBindingImpl extends ItemGoodsLargeCategoryRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view, slot 0 of the mapped bindings; it is held here because the parent class exposes
     * only the two child views.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemGoodsLargeCategoryRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root, 1 is tvCategory and 2 is viewLine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGoodsLargeCategoryRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags are cleared after mapping so the layout's binding markers do not stay on the
        // views.
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        this.viewLine.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 so the first executeBindings writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and bit 0x8 alone is enough because every mask
                // tested in executeBindings (0xe, 0x8, 0x9) contains it.
                mDirtyFlags = 0x8L;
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
        // Dispatches by variable id to the matching setter and returns false for any other id; the
        // (int) cast unboxes, so a null or non-Integer value throws.
        boolean variableSet = true;
        if (9 == variableId) {
            setFontModel((int) variable);
        }
        else if (6 == variableId) {
            setCurrentPos((int) variable);
        }
        else if (24 == variableId) {
            setPos((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFontModel(@Nullable int FontModel) {
        this.mFontModel = FontModel;
        synchronized(this) {
            // Bit 0x1 marks the font model; only the 0x9 check reads it, so a font change re-runs
            // the font binding alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setCurrentPos(@Nullable int CurrentPos) {
        this.mCurrentPos = CurrentPos;
        synchronized(this) {
            // Bit 0x2 marks currentPos, which the 0xe checks use for alpha and line visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPos(@Nullable int Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // Bit 0x4 marks pos. Example: setPos(3) while currentPos is 3 leaves dirty 0x4, so
            // alpha becomes 1.0 and the line shows; background and font are untouched because 0x4
            // & 0x8 and 0x4 & 0x9 are both 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (zero local fields go to super), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter running during this pass sets
        // its bit afresh for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fontModel = mFontModel;
        int currentPos = mCurrentPos;
        int pos = mPos;
        float alphaViewLine = 0f;
        boolean isGone = false;
        int backgroundAttr = 0;

        // Runs when currentPos, pos or a full invalidate is pending, because a change on either
        // side of the comparison can flip the result.
        if ((dirtyFlags & 0xeL) != 0) {


                // the line is hidden unless this item is the selected one
                isGone = (currentPos) != (pos);
                // the selected category is fully opaque, the others are dimmed
                alphaViewLine = ((currentPos) == (pos)) ? (1.0f) : (0.7f);


                if((dirtyFlags & 0xeL) != 0) {
                    if((currentPos) == (pos)) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // The background depends on no variable, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

                backgroundAttr = R.attr.main_menu_background_color;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapterKt.setBackgroundAttr(this.mboundView0, backgroundAttr);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // View.setAlpha exists from API 11, so builds below that skip the alpha.
            if (getBuildSdkInt() >= 11) {

                this.tvCategory.setAlpha(alphaViewLine);
            }
            BindingAdapterKt.bindIsGone(this.viewLine, isGone);
        }
        // Runs on a font-model change or a full invalidate.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapterKt.bindCustomFontSize(this.tvCategory, fontModel, this.tvCategory.getResources().getIntArray(R.array.goods_large_category));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
