/*
 * Keeps the pay-detail panel in step with an OrderViewModel by observing five of its LiveData
 * values through a bit set of dirty flags. setOrderViewModel, invalidateAll and LiveData callbacks
 * routed through onFieldChange only set bits under a lock and request a rebind. executeBindings
 * later takes the bits, re-reads the values whose bits are set and pushes them into the views.
 * Four BigDecimal amounts go to bindForMoney. The promotion list size decides, through bindIsGone,
 * which of the list, the cancel button and the two empty-state views are shown. The flag-mapping
 * comment at the end of the class is the key to every hex mask.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.weltanix.lib_data.remote.entity.ExecutePromotion;
import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;
import com.weltanix.pos.viewmodel.OrderViewModel;

import java.math.BigDecimal;
import java.util.List;

public class LayoutNormalMainRightPayDetailBindingImpl extends LayoutNormalMainRightPayDetailBinding {

  /**
   * No included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps ids of views that carry no expression to slots 9 to 16. The root at 0 and the bound views
   * at 1 to 8 are found by their layout tags, which gives the 17 slots passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_pay_detail, 9);
    sViewsWithIds.put(R.id.tv_pay_total_name, 10);
    sViewsWithIds.put(R.id.tv_pay_discount_name, 11);
    sViewsWithIds.put(R.id.tv_pay_already_name, 12);
    sViewsWithIds.put(R.id.tv_pay_not_name, 13);
    sViewsWithIds.put(R.id.dashLine, 14);
    sViewsWithIds.put(R.id.tv_pay_detail_name, 15);
    sViewsWithIds.put(R.id.btn_shop_pay, 16);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Resolves all 17 slots once, then hands the array to the private constructor.
   */
  public LayoutNormalMainRightPayDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private LayoutNormalMainRightPayDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes 5 as the observed field count, matching LiveData slots 0 to 4. Each array index must
    // agree with sViewsWithIds and the layout tags, or a cast fails or the wrong view is wired.
    super(bindingComponent, root, 5
        , (androidx.appcompat.widget.AppCompatButton) bindings[16]
        , (android.view.View) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        );
    // Only the root and the eight views fed by expressions had lookup tags. They are cleared now
    // that the views are held in fields.
    this.ivMainPayEmpty.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerOrderSubject.setTag(null);
    this.tvCancel.setTag(null);
    this.tvPayAlreadyAmount.setTag(null);
    this.tvPayDiscountAmount.setTag(null);
    this.tvPayNotAmount.setTag(null);
    this.tvPayTotalAmount.setTag(null);
    this.tvSubjectEmpty.setTag(null);
    // Tags the root with this binding. invalidateAll then replaces the all-ones initial flags with
    // flag 6 and schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 6 alone is enough, since 0x61, 0x62, 0x64, 0x68 and 0x70 all contain 0x40. So every
      // value is re-read and every view updated.
      mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including a LiveData change that has not been bound yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the order view-model id is accepted. Any other id returns false, so the caller learns
    // this layout has no such variable.
    if (21 == variableId) {
      setOrderViewModel((OrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrderViewModel(@Nullable OrderViewModel OrderViewModel) {
    // Flag 5 (0x20) is in every inner mask. A new model therefore re-reads all five values and
    // moves each slot's LiveData registration onto the new model's objects.
    this.mOrderViewModel = OrderViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    // Announces the variable change with the same id setVariable checks, then schedules the rebind
    // rather than binding at once.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, for example 3 for the
    // promotion list and 4 for the total. An unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeOrderViewModelOrderUnPaidPayAmount((androidx.lifecycle.LiveData<java.math.BigDecimal>) object, fieldId);
      case 1 :
        return onChangeOrderViewModelActualPayAmount((androidx.lifecycle.LiveData<java.math.BigDecimal>) object, fieldId);
      case 2 :
        return onChangeOrderViewModelOrderDiscountAmount((androidx.lifecycle.LiveData<java.math.BigDecimal>) object, fieldId);
      case 3 :
        return onChangeOrderViewModelExecutePromotionData((androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.ExecutePromotion>>) object, fieldId);
      case 4 :
        return onChangeOrderViewModelOrderTotalAmount((androidx.lifecycle.LiveData<java.math.BigDecimal>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOrderViewModelOrderUnPaidPayAmount(androidx.lifecycle.LiveData<java.math.BigDecimal> OrderViewModelOrderUnPaidPayAmount, int fieldId) {
    // fieldId 0 is the LiveData value itself. The bit is OR-ed in so other pending bits survive,
    // and true asks for a rebind. The four handlers below follow the same rule with bits 0x2 to
    // 0x10.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrderViewModelActualPayAmount(androidx.lifecycle.LiveData<java.math.BigDecimal> OrderViewModelActualPayAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrderViewModelOrderDiscountAmount(androidx.lifecycle.LiveData<java.math.BigDecimal> OrderViewModelOrderDiscountAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrderViewModelExecutePromotionData(androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.ExecutePromotion>> OrderViewModelExecutePromotionData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrderViewModelOrderTotalAmount(androidx.lifecycle.LiveData<java.math.BigDecimal> OrderViewModelOrderTotalAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the bits under the lock, so a change arriving during this pass sets fresh
    // bits for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stay null or false when a branch is skipped. That does no harm, because each
    // view update below is guarded by the same mask as the branch that fills its value.
    BigDecimal orderViewModelOrderUnPaidPayAmountGetValue = null;
    List<ExecutePromotion> orderViewModelExecutePromotionDataGetValue = null;
    OrderViewModel orderViewModel = mOrderViewModel;
    BigDecimal orderViewModelActualPayAmountGetValue = null;
    BigDecimal orderViewModelOrderDiscountAmountGetValue = null;
    // true when there are no promotions
    boolean orderViewModelExecutePromotionDataGetValueInt0OrderViewModelExecutePromotionDataGetValue0 = false;
    BigDecimal orderViewModelOrderTotalAmountGetValue = null;
    // true when there are promotions
    boolean orderViewModelExecutePromotionDataGetValueInt0 = false;

    // 0x7f covers flags 0 to 6. Each inner mask is one value bit plus 0x60 for a model swap or
    // invalidateAll. For example, a change to actualPayAmount alone leaves 0x2, which matches only
    // 0x62, so only that LiveData is re-read and only tvPayAlreadyAmount is rebound.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        LiveData<BigDecimal> orderViewModelOrderUnPaidPayAmount = null;
        // With a null model the LiveData stays null, slot 0 is registered with null and the amount
        // passed on stays null.
        if (orderViewModel != null) {
          orderViewModelOrderUnPaidPayAmount = orderViewModel.getOrderUnPaidPayAmount();
        }
        updateLiveDataRegistration(0, orderViewModelOrderUnPaidPayAmount);
        if (orderViewModelOrderUnPaidPayAmount != null) {
          orderViewModelOrderUnPaidPayAmountGetValue = orderViewModelOrderUnPaidPayAmount.getValue();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {
        LiveData<BigDecimal> orderViewModelActualPayAmount = null;
        if (orderViewModel != null) {
          orderViewModelActualPayAmount = orderViewModel.getActualPayAmount();
        }
        updateLiveDataRegistration(1, orderViewModelActualPayAmount);
        if (orderViewModelActualPayAmount != null) {
          orderViewModelActualPayAmountGetValue = orderViewModelActualPayAmount.getValue();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {
        LiveData<BigDecimal> orderViewModelOrderDiscountAmount = null;
        if (orderViewModel != null) {
          orderViewModelOrderDiscountAmount = orderViewModel.getOrderDiscountAmount();
        }
        updateLiveDataRegistration(2, orderViewModelOrderDiscountAmount);
        if (orderViewModelOrderDiscountAmount != null) {
          orderViewModelOrderDiscountAmountGetValue = orderViewModelOrderDiscountAmount.getValue();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {
        MutableLiveData<List<ExecutePromotion>> orderViewModelExecutePromotionData = null;
        if (orderViewModel != null) {
          orderViewModelExecutePromotionData = orderViewModel.getExecutePromotionData();
        }
        updateLiveDataRegistration(3, orderViewModelExecutePromotionData);
        if (orderViewModelExecutePromotionData != null) {
          orderViewModelExecutePromotionDataGetValue = orderViewModelExecutePromotionData.getValue();
        }
        // a missing list counts as empty
        int orderViewModelExecutePromotionDataGetValueSize = 0;
        if (orderViewModelExecutePromotionDataGetValue != null) {
          orderViewModelExecutePromotionDataGetValueSize = orderViewModelExecutePromotionDataGetValue.size();
        }
        // Worked example: a list of 2 promotions gives size 2, so this flag is true and the next
        // one false. A null or empty list gives size 0 and the reverse.
        orderViewModelExecutePromotionDataGetValueInt0 = orderViewModelExecutePromotionDataGetValueSize != 0;
        orderViewModelExecutePromotionDataGetValueInt0OrderViewModelExecutePromotionDataGetValue0 = orderViewModelExecutePromotionDataGetValueSize == 0;
      }
      if ((dirtyFlags & 0x70L) != 0) {
        LiveData<BigDecimal> orderViewModelOrderTotalAmount = null;
        if (orderViewModel != null) {
          orderViewModelOrderTotalAmount = orderViewModel.getOrderTotalAmount();
        }
        updateLiveDataRegistration(4, orderViewModelOrderTotalAmount);
        if (orderViewModelOrderTotalAmount != null) {
          orderViewModelOrderTotalAmountGetValue = orderViewModelOrderTotalAmount.getValue();
        }
      }
    }
    // Uses the same 0x68 mask as the branch that computes both booleans, so they are always
    // freshly set when read here.
    if ((dirtyFlags & 0x68L) != 0) {
      // empty placeholders hide while promotions exist, the list and cancel button hide while there are none
      BindingAdapterKt.bindIsGone(this.ivMainPayEmpty, orderViewModelExecutePromotionDataGetValueInt0);
      BindingAdapterKt.bindIsGone(this.recyclerOrderSubject, orderViewModelExecutePromotionDataGetValueInt0OrderViewModelExecutePromotionDataGetValue0);
      BindingAdapterKt.bindIsGone(this.tvCancel, orderViewModelExecutePromotionDataGetValueInt0OrderViewModelExecutePromotionDataGetValue0);
      BindingAdapterKt.bindIsGone(this.tvSubjectEmpty, orderViewModelExecutePromotionDataGetValueInt0);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      // All four amount views get the same fixed arguments, and only the view and the amount
      // differ. A null amount from a missing model or an unset LiveData is passed through
      // unchanged.
      BindingAdapterKt.bindForMoney(this.tvPayAlreadyAmount, orderViewModelActualPayAmountGetValue, 0.6666667f, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      BindingAdapterKt.bindForMoney(this.tvPayDiscountAmount, orderViewModelOrderDiscountAmountGetValue, 0.6666667f, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      BindingAdapterKt.bindForMoney(this.tvPayNotAmount, orderViewModelOrderUnPaidPayAmountGetValue, 0.6666667f, null, null, null, null, null, null);
    }
    // Bit 0x10 comes from the orderTotalAmount slot (4), so a total change rebinds only
    // tvPayTotalAmount.
    if ((dirtyFlags & 0x70L) != 0) {
      BindingAdapterKt.bindForMoney(this.tvPayTotalAmount, orderViewModelOrderTotalAmountGetValue, 0.6666667f, null, null, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): orderViewModel.orderUnPaidPayAmount
      flag 1 (0x2L): orderViewModel.actualPayAmount
      flag 2 (0x4L): orderViewModel.orderDiscountAmount
      flag 3 (0x8L): orderViewModel.executePromotionData
      flag 4 (0x10L): orderViewModel.orderTotalAmount
      flag 5 (0x20L): orderViewModel
      flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
