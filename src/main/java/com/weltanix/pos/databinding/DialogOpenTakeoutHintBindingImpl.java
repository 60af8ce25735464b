/*
 * Provides the takeout hint binding. The constructor maps the hierarchy into four slots, root
 * first then the three ids from the static table. It then hands the typed views to the parent and
 * keeps the root FrameLayout privately. With no variables declared, the dirty flag only tracks a
 * requested rebind: invalidateAll sets and schedules it, and executeBindings clears it without
 * changing any view.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogOpenTakeoutHintBindingImpl extends DialogOpenTakeoutHintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the ids take slots 1 to 3, and the private constructor reads the same
    // indexes.
    sViewsWithIds.put(R.id.tv_tip, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.tv_confirm, 3);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public DialogOpenTakeoutHintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots, the root plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogOpenTakeoutHintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order is cancel, confirm, tip, so the slots are read as 2, 3, 1 rather than in
    // table order.
    super(bindingComponent, root, 0
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[2]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The root is kept here because the parent has no field for it.
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the marker tag mapBindings used to identify the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 0x1 so one empty binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
