/*
 * Implements the payment-order dialog binding. A static table gives each identified view a slot,
 * mapBindings fills a nine-slot array from the inflated tree, and the constructor passes each slot
 * to its parent field. The root FrameLayout in slot 0 is kept privately as mboundView0 rather than
 * exposed. No expressions are bound, so the rebind cycle only sets and clears a single dirty bit.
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

public class DialogEditPaymentOrderBindingImpl extends DialogEditPaymentOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 8; slot 0 is reserved for the root, which has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_payment_order_title, 1);
    sViewsWithIds.put(R.id.iv_drag_hint, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.recycler_subject, 4);
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.tv_cancel, 6);
    sViewsWithIds.put(R.id.tv_confirm, 7);
    sViewsWithIds.put(R.id.drag_view, 8);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public DialogEditPaymentOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * The casts follow the parent's field order, not slot order. For example, dragView comes first
   * and reads bindings[8], while the title text reads bindings[1].
   */
  private DialogEditPaymentOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[6]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The root is read from slot 0 and its tag is cleared; setRootTag then puts this binding on
    // the root so it can be retrieved from the view.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The binding starts dirty, so one bind pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locks because mDirtyFlags is shared with hasPendingBindings and executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero from construction until executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole bind pass; no view is updated.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
