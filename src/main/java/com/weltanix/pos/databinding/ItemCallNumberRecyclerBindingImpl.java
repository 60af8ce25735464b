/*
 * Fills a call-number row from three variables: the order supplies the business name and pick-up
 * code text, type decides how tvCall, tvCallAgain and tvPick are set, and pickupSwitch feeds
 * tvPick only when type is 1. Each setter sets its own dirty bit under the lock and schedules a
 * rebind; executeBindings then reads and clears those bits and refreshes only the views whose
 * inputs changed. Bits 0x20 and 0x80 are added only to the local copy during a pass, to record
 * that type is 1 or 2.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weltanix.lib_data.remote.entity.CallOrder;
import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

public class ItemCallNumberRecyclerBindingImpl extends ItemCallNumberRecyclerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Slots 6 to 17 are found by id; slots 0 to 5 hold the root, business, pick-up code, call,
    // pick and call-again views, which are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_time, 6);
    sViewsWithIds.put(R.id.tv_goods_name_1, 7);
    sViewsWithIds.put(R.id.tv_goods_unit_1, 8);
    sViewsWithIds.put(R.id.tv_goods_qty_1, 9);
    sViewsWithIds.put(R.id.tv_goods_name_2, 10);
    sViewsWithIds.put(R.id.tv_goods_unit_2, 11);
    sViewsWithIds.put(R.id.tv_goods_qty_2, 12);
    sViewsWithIds.put(R.id.tv_goods_name_3, 13);
    sViewsWithIds.put(R.id.tv_goods_unit_3, 14);
    sViewsWithIds.put(R.id.tv_goods_qty_3, 15);
    sViewsWithIds.put(R.id.flow, 16);
    sViewsWithIds.put(R.id.split, 17);
  }

  public ItemCallNumberRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ItemCallNumberRecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[16]
        , (android.view.View) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[3]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // Only the six tag-located views have their binding tags cleared.
    this.clRoot.setTag(null);
    this.tvBusiness.setTag(null);
    this.tvCall.setTag(null);
    this.tvCallAgain.setTag(null);
    this.tvPick.setTag(null);
    this.tvPickCode.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit; every mask in executeBindings (0xf, 0xe, 0xb, 0xc, 0xa)
        // includes it, so each view is refreshed.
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
    boolean variableSet = true;
    if (23 == variableId) {
      setPickupSwitch((Boolean) variable);
    }
    else if (34 == variableId) {
      // A null value for this id throws NullPointerException when the Integer is unboxed for
      // setType.
      setType((Integer) variable);
    }
    else if (20 == variableId) {
      setOrder((com.weltanix.lib_data.remote.entity.CallOrder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPickupSwitch(@Nullable Boolean PickupSwitch) {
    this.mPickupSwitch = PickupSwitch;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setType(int Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  @Override
  public void setOrder(@Nullable CallOrder Order) {
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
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
    Boolean pickupSwitch = mPickupSwitch;
    int type = mType;
    CallOrder order = mOrder;
    String orderBusinessName = null;
    String orderPickupCode = null;
    boolean typeIsTwo = false;
    boolean typeIsOne = false;
    boolean pickupSwitchSafeUnbox = false;
    boolean orderNotInState5 = false;

    // Masks: 0xe means type, order or full rebind; 0xb means pickupSwitch, type or full; 0xc means
    // order or full; 0xa means type or full.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xeL) != 0) {
            // typeIsTwo is worked out again when only the order changes, because call-again
            // visibility depends on both type and the order's call state.
            typeIsTwo = type == 2;
            if(typeIsTwo) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            typeIsOne = type == 1;
            // 0x20 records type == 1, so pickupSwitch is unboxed only when it can affect the pick
            // view.
            if(typeIsOne) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (order != null) {
            orderPickupCode = order.getPickupCode();
            orderBusinessName = order.getBusinessName();
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
        pickupSwitchSafeUnbox = ViewDataBinding.safeUnbox(pickupSwitch);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // A null order counts as not being in call state 5, so with type 2 and no order
        // callAgainVisible is true.
        orderNotInState5 = order == null || 5 != order.getCallState();
    }
    // When type is not 1, the pick flag is forced to false, so pickupSwitch alone never changes
    // what tvPick receives.
    if ((dirtyFlags & 0xbL) == 0 || !typeIsOne) {
        pickupSwitchSafeUnbox = false;
    }
    // "call again" shows for type 2 unless the order's call state is 5
    boolean callAgainVisible = (dirtyFlags & 0xeL) != 0 && typeIsTwo && orderNotInState5;

    if ((dirtyFlags & 0xcL) != 0) {
        // A null order writes null text to both views.
        TextViewBindingAdapter.setText(this.tvBusiness, orderBusinessName);
        TextViewBindingAdapter.setText(this.tvPickCode, orderPickupCode);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Mask 0xa leaves out the order bit, because tvCall depends on type alone.
        BindingAdapterKt.bindIsGone(this.tvCall, typeIsTwo);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // After only setOrder the flags are 0x4; call-again is worked out again from the current
        // type, while 0x4 & 0xb is 0, so the pick view is left untouched.
        BindingAdapterKt.bindIsVisible(this.tvCallAgain, callAgainVisible);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        BindingAdapterKt.bindIsVisible(this.tvPick, pickupSwitchSafeUnbox);
    }
  }
  // dirty flag: 0x1 pickupSwitch, 0x2 type, 0x4 order, 0x8 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
