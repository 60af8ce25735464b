/*
 * Binds the bottom pay row: setting settle or showDivider records a dirty bit and schedules a
 * rebind, and executeBindings later pushes only the affected values into the views. settle picks
 * the root's background color and the logo's square size, while showDivider is handed to
 * BindingAdapterKt.bindIsVisible for the divider. The setters and the rebind pass share
 * mDirtyFlags, so each read or write of it happens under this object's lock.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

public class ItemBottomPayRecyclerBindingImpl extends ItemBottomPayRecyclerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tv_name and flow are found by id at slots 3 and 4; the root, logo and divider fill slots 0
    // to 2 from their binding tags.
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.flow, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ItemBottomPayRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ItemBottomPayRecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the binding tags on the three tag-located views once they are captured; tv_name and
    // flow are left as they are.
    this.divider.setTag(null);
    this.ivLogo.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 overlaps both masks 0x5 and 0x6 in executeBindings, so a full rebind refreshes every
        // bound view.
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
    // Any other id makes this return false; a value that is not a Boolean throws
    // ClassCastException.
    if (29 == variableId) {
      setShowDivider((Boolean) variable);
    }
    else if (27 == variableId) {
      setSettle((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowDivider(@Nullable Boolean ShowDivider) {
    this.mShowDivider = ShowDivider;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setSettle(@Nullable Boolean Settle) {
    this.mSettle = Settle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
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
        // Reads and clears the flags in one locked step, so bits set by a setter during this pass
        // stay for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean showDivider = mShowDivider;
    Boolean settle = mSettle;
    boolean showDividerSafeUnbox = false;
    float logoSize = 0f;
    int backgroundColor = 0;

    // Mask 0x5 means showDivider (0x1) or full rebind (0x4) changed; safeUnbox turns a null
    // Boolean into false.
    if ((dirtyFlags & 0x5L) != 0) {
        showDividerSafeUnbox = ViewDataBinding.safeUnbox(showDivider);
    }
    // Example: after only setSettle(true) the flags are 0x2, so 0x2 & 0x5 is 0 and the divider is
    // left alone, while 0x2 & 0x6 is nonzero, choosing base_yellow and dp_30; a null settle
    // unboxes to false, giving white and dp_24.
    if ((dirtyFlags & 0x6L) != 0) {
        boolean settleSafeUnbox = ViewDataBinding.safeUnbox(settle);
        if((dirtyFlags & 0x6L) != 0) {
            if(settleSafeUnbox) {
                    dirtyFlags |= 0x50L;
            }
            else {
                    dirtyFlags |= 0x28L;
            }
        }

        // settled items get a yellow background and a larger logo
        backgroundColor = getColorFromResource(this.rootLayout, settleSafeUnbox ? R.color.base_yellow : R.color.white);
        // getDimension returns pixels for the current screen density.
        logoSize = settleSafeUnbox ? ivLogo.getResources().getDimension(R.dimen.dp_30) : ivLogo.getResources().getDimension(R.dimen.dp_24);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapterKt.bindIsVisible(this.divider, showDividerSafeUnbox);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Width and height receive the same value, so the logo stays square at either size.
        BindingAdapterKt.setLayoutWidth(this.ivLogo, logoSize);
        BindingAdapterKt.setLayoutHeight(this.ivLogo, logoSize);
        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
    }
  }
  // dirty flag: 0x1 showDivider, 0x2 settle, 0x4 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
