/*
 * Supplies the quick-pay dialog binding. Its constructor walks the inflated hierarchy once with
 * mapBindings, using the id-to-slot table from the static block, then passes the slots to the
 * abstract parent as typed views. The layout declares no variables or expressions, so the dirty
 * flag only records whether a rebind was requested. invalidateAll sets the flag and schedules a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reads it.
 * All three lock on the instance.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogMemberQuickPayNewBindingImpl extends DialogMemberQuickPayNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout includes no other binding layouts, so there is nothing to map for includes.
    sIncludes = null;
    // Slot 0 is kept for the root FrameLayout, so the sixteen ids take slots 1 to 16, and these
    // numbers are the indexes the private constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.con_scan_default, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.tv_unpaid_amount, 4);
    sViewsWithIds.put(R.id.iv_scan_bg, 5);
    sViewsWithIds.put(R.id.iv_scan_member, 6);
    sViewsWithIds.put(R.id.tv_scan_tip, 7);
    sViewsWithIds.put(R.id.manual_input_code, 8);
    sViewsWithIds.put(R.id.con_input_pay_code, 9);
    sViewsWithIds.put(R.id.tv_scan_title, 10);
    sViewsWithIds.put(R.id.iv_scan_close, 11);
    sViewsWithIds.put(R.id.ll_scan_code, 12);
    sViewsWithIds.put(R.id.iv_scan_logo, 13);
    sViewsWithIds.put(R.id.tv_scan_code, 14);
    sViewsWithIds.put(R.id.scan_code_num_pad_view, 15);
    sViewsWithIds.put(R.id.tv_confirm, 16);
  }

  public DialogMemberQuickPayNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the root slot plus the sixteen id slots; mapBindings returns an array of that length
    // with each found view at its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DialogMemberQuickPayNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields; each cast reads the slot that matches the parent parameter order, for
    // example con_input_pay_code was put in slot 9, so bindings[9] comes first.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[12]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[8]
        , (com.weltanix.pos.view.NumberPadView) bindings[15]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the marker tag mapBindings used to recognise the root view, leaving the tag free for
    // other use.
    this.flRoot.setTag(null);
    // Stores this binding on the root view so it can later be looked up from the view alone.
    setRootTag(root);
    // Runs after the field initializer, so the flag ends at 0x1 and a first, empty binding pass is
    // scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag in use, since there are no variables that would need bits of
        // their own.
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
      // Nothing is bound to the views, so executing only marks the pending rebind as done, which
      // makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
