/*
 * Supplies the concrete scan-payment binding. A static table maps each identified view's resource
 * id to a slot number, mapBindings fills an array from the inflated tree using those slots, and
 * the constructor passes each slot to the matching parent field. No expressions are evaluated, so
 * the bind cycle only tracks a dirty-flag word: construction marks it dirty and requests a rebind,
 * and executeBindings clears it without writing to any view.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class DialogCustomerScanPaymentBindingImpl extends DialogCustomerScanPaymentBinding {

  /**
   * There are no included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Keys are view resource ids and values are indexes into the bindings array. Index 0 is not
   * listed; the constructor reads it as the root FrameLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, cl_left maps to 1 and the constructor casts bindings[1] to
    // RoundConstraintLayout for clLeft. If an index changes here, the matching cast in the
    // constructor must change too.
    sViewsWithIds.put(R.id.cl_left, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_title_label, 3);
    sViewsWithIds.put(R.id.tv_unpaid_amount, 4);
    sViewsWithIds.put(R.id.iv_qr_code, 5);
    sViewsWithIds.put(R.id.tv_qr_code, 6);
    sViewsWithIds.put(R.id.tv_update_qr, 7);
    sViewsWithIds.put(R.id.iv_scan_alipay, 8);
    sViewsWithIds.put(R.id.iv_scan_wechat, 9);
    sViewsWithIds.put(R.id.iv_scan_unionpay, 10);
    sViewsWithIds.put(R.id.tv_scan_tip, 11);
    sViewsWithIds.put(R.id.cl_right, 12);
    sViewsWithIds.put(R.id.iv_close, 13);
    sViewsWithIds.put(R.id.cl_loading, 14);
    sViewsWithIds.put(R.id.iv_loading, 15);
    sViewsWithIds.put(R.id.tv_content, 16);
    sViewsWithIds.put(R.id.cl_paying, 17);
    sViewsWithIds.put(R.id.iv_paying_logo, 18);
    sViewsWithIds.put(R.id.tv_paying_hint, 19);
    sViewsWithIds.put(R.id.tv_timer, 20);
    sViewsWithIds.put(R.id.tv_connect, 21);
    sViewsWithIds.put(R.id.cl_paid_success, 22);
    sViewsWithIds.put(R.id.tv_paid_success, 23);
    sViewsWithIds.put(R.id.cl_paid_failure, 24);
    sViewsWithIds.put(R.id.tv_paid_failure, 25);
    sViewsWithIds.put(R.id.group_confirm, 26);
    sViewsWithIds.put(R.id.cl_failure, 27);
    sViewsWithIds.put(R.id.iv_failure_logo, 28);
    sViewsWithIds.put(R.id.tv_failure_pay, 29);
    sViewsWithIds.put(R.id.cl_supplement, 30);
    sViewsWithIds.put(R.id.iv_supplement_logo, 31);
    sViewsWithIds.put(R.id.tv_hint_title, 32);
    sViewsWithIds.put(R.id.tv_supplement_yes, 33);
    sViewsWithIds.put(R.id.tv_supplement_no, 34);
  }

  public DialogCustomerScanPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 35 is the array size: slot 0 for the root plus the 34 ids above, numbered 1 to 34.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  /**
   * The arguments follow the parent's alphabetical field order, not slot order, so each cast must
   * pick the slot that sViewsWithIds gave that id. For example, clFailure comes first in the
   * argument list but reads bindings[27].
   */
  private DialogCustomerScanPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields, which matches onFieldChange below.
    super(bindingComponent, root, 0
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[27]
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[17]
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[12]
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[30]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.constraintlayout.widget.Group) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (android.widget.TextView) bindings[16]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[25]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[11]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[34]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[7]
        );
    // Clears the root's tag that mapBindings read. setRootTag then stores this binding on the root
    // so DataBindingUtil can find it again from the view.
    this.flRoot.setTag(null);
    setRootTag(root);
    // At this point mDirtyFlags holds its all-ones initializer, which Java runs after super
    // returns. invalidateAll sets it to 1 and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags. It is written here and in executeBindings and read in
    // hasPendingBindings, so callers on different threads see a consistent value.
    synchronized(this) {
        // The value overwrites the flags rather than OR-ing into them; bit 0 is the only flag ever
        // set.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until executeBindings first runs: the flags go from
        // all-ones to 1, then to 0.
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
    // With no observed fields, nothing reaches this method, and returning false requests no
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags is the whole bind pass; no view is updated, so after it runs
    // hasPendingBindings reports false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
