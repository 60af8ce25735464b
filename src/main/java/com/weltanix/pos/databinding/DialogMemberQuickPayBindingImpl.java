/*
 * Maps the 35 view slots of the quick-pay layout to fields, observes nine LiveData properties of
 * the bound MemberQuickPayDialog plus the included card binding, and copies their current values
 * into the views. Each change sets one bit in mDirtyFlags: 0x1 to 0x100 for the nine LiveData
 * values, 0x200 for the included binding, 0x400 for a new dialog and 0x800 for invalidateAll. A
 * rebind request then leads to executeBindings, which takes and clears the bits and recomputes
 * only the expressions whose bit, or 0x400 or 0x800, is set. Bits 0x1000 and 0x2000 are set only
 * on the local copy of the flags, to decide whether the member card list size is checked.
 */
package com.weltanix.pos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.weltanix.pos.R;

public class DialogMemberQuickPayBindingImpl extends DialogMemberQuickPayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 holds an include, so index 11 of the bindings array receives a
    // DialogItemMemberCardBinding instead of a plain view.
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    sIncludes.setIncludes(1, 
            new String[] {"dialog_item_member_card"},
            new int[] {11},
            new int[] {R.layout.dialog_item_member_card});
    // Views that have an id but no expression get indices 12 to 34; indices 0 to 10 are the root,
    // the include host and the views with expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 12);
    sViewsWithIds.put(R.id.tv_search, 13);
    sViewsWithIds.put(R.id.recycler_member, 14);
    sViewsWithIds.put(R.id.iv_member_empty, 15);
    sViewsWithIds.put(R.id.tv_member_empty, 16);
    sViewsWithIds.put(R.id.group_member_empty, 17);
    sViewsWithIds.put(R.id.tv_coupon_title, 18);
    sViewsWithIds.put(R.id.recycler_coupon, 19);
    sViewsWithIds.put(R.id.iv_coupon_empty, 20);
    sViewsWithIds.put(R.id.tv_coupon_empty, 21);
    sViewsWithIds.put(R.id.group_member_query, 22);
    sViewsWithIds.put(R.id.cl_member_input, 23);
    sViewsWithIds.put(R.id.npv_member, 24);
    sViewsWithIds.put(R.id.con_right, 25);
    sViewsWithIds.put(R.id.iv_close, 26);
    sViewsWithIds.put(R.id.tv_unpaid_amount, 27);
    sViewsWithIds.put(R.id.tv_discount_point, 28);
    sViewsWithIds.put(R.id.recycler_select_coupon, 29);
    sViewsWithIds.put(R.id.tv_finish, 30);
    sViewsWithIds.put(R.id.npv_right, 31);
    sViewsWithIds.put(R.id.cl_loading, 32);
    sViewsWithIds.put(R.id.pb_loading, 33);
    sViewsWithIds.put(R.id.tv_loading, 34);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final AppCompatTextView mboundView9;

  /**
   * Starts with every bit set, and the constructor then replaces it through invalidateAll, so the
   * first executeBindings refreshes every view.
   */
  private long mDirtyFlags = -1L;

  public DialogMemberQuickPayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 35-entry array indexed as described by
    // sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private DialogMemberQuickPayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 10 reserves ids 0 to 8 for the LiveData registrations and id 9 for
    // the included binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 10
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[1]
        , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[25]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[17]
        , (androidx.constraintlayout.widget.Group) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (com.weltanix.pos.databinding.DialogItemMemberCardBinding) bindings[11]
        , (com.weltanix.pos.view.NumberPadView) bindings[24]
        , (com.weltanix.pos.view.NumberPadView) bindings[31]
        , (android.widget.ProgressBar) bindings[33]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (com.weltanix.pos.view.roundview.RoundTextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[27]
        );
    // Clearing the tags used to locate bound views during mapping leaves those tags free for other
    // uses.
    this.clBalanceInput.setTag(null);
    this.conLeft.setTag(null);
    this.etBalance.setTag(null);
    this.etMember.setTag(null);
    this.etPoint.setTag(null);
    this.groupCouponEmpty.setTag(null);
    this.ivClear.setTag(null);
    // Registering the included binding as contained ties it to this binding, so its changes are
    // reported here as local field 9.
    setContainedBinding(this.layoutSelectCard);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvDiscountCoupon.setTag(null);
    // Tags the root so that a later bind on the same view can find this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: 0x800 alone matches every mask in executeBindings, so all
        // dialog-derived views are recomputed regardless of earlier bits.
        mDirtyFlags = 0x800L;
    }
    // The included binding is invalidated as well, otherwise its own bound values would not be
    // refreshed on a full rebind.
    layoutSelectCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists when any local bit is set or when the included binding has unapplied
    // changes of its own.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutSelectCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any other id, so a caller setting variables generically can tell that this
    // layout has no such variable.
    boolean variableSet = true;
    // 8 is the id of the "dialog" variable
    if (8 == variableId) {
      setDialog((com.weltanix.pos.ui.dialog.MemberQuickPayDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDialog(@Nullable com.weltanix.pos.ui.dialog.MemberQuickPayDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // 0x400 is part of every mask in executeBindings, so a new dialog causes every LiveData to
      // be read and re-registered from it.
      mDirtyFlags |= 0x400L;
    }
    // Tells observers of the Bindable property that the dialog changed before the views are
    // refreshed.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included binding observe its LiveData with the same lifecycle
    // as this one.
    layoutSelectCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, or 9 for the included binding;
    // any other id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeDialogInputPoint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeDialogInputBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeDialogCouponTotalAmount((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
      case 3 :
        return onChangeDialogCouponList((androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.ExecutePromotion>>) object, fieldId);
      case 4 :
        return onChangeDialogVisibleInputBalanceKord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeDialogSelectCard((androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo>) object, fieldId);
      case 6 :
        return onChangeDialogUnPaidAmount((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
      case 7 :
        return onChangeDialogMemberCardList((androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo>>) object, fieldId);
      case 8 :
        return onChangeDialogSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 9 :
        return onChangeLayoutSelectCard((com.weltanix.pos.databinding.DialogItemMemberCardBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDialogInputPoint(androidx.lifecycle.MutableLiveData<java.lang.String> DialogInputPoint, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the input point as dirty; returning true
    // asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogInputBalance(androidx.lifecycle.MutableLiveData<java.lang.String> DialogInputBalance, int fieldId) {
    // Marks the balance input text for refresh on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogCouponTotalAmount(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> DialogCouponTotalAmount, int fieldId) {
    // Marks both coupon money views for refresh, since they depend on the same total.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogCouponList(androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.ExecutePromotion>> DialogCouponList, int fieldId) {
    // Marks the empty-coupon group for a new visibility check.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogVisibleInputBalanceKord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DialogVisibleInputBalanceKord, int fieldId) {
    // Marks the balance input container for a new visibility check.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogSelectCard(androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo> DialogSelectCard, int fieldId) {
    // Marks the selected card passed to the included binding.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogUnPaidAmount(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> DialogUnPaidAmount, int fieldId) {
    // Marks the unpaid amount money view.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogMemberCardList(androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo>> DialogMemberCardList, int fieldId) {
    // Marks the switch-card flag of the included binding, which depends on the list size.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> DialogSearchKey, int fieldId) {
    // Marks both the member search text and the clear icon, which depend on the search key.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutSelectCard(com.weltanix.pos.databinding.DialogItemMemberCardBinding LayoutSelectCard, int fieldId) {
    // 0x200 is not part of mask 0xdff, so a change reported by the included binding skips every
    // dialog read and only reaches executeBindingsOn at the end.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives while views are
    // being updated sets a fresh bit and is handled by the next pass rather than lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> dialogInputPoint = null;
    java.lang.String dialogInputPointGetValue = null;
    java.lang.String dialogSearchKeyGetValue = null;
    java.math.BigDecimal dialogUnPaidAmountGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> dialogInputBalance = null;
    androidx.lifecycle.MutableLiveData<java.math.BigDecimal> dialogUnPaidAmount = null;
    java.lang.String dialogInputBalanceGetValue = null;
    androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo> dialogSelectCard = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> dialogSearchKey = null;
    boolean dialogCouponTotalAmountGetValueBigDecimalZero = false;
    // Read once into a local, so every block in this pass uses the same dialog even if setDialog
    // runs meanwhile.
    com.weltanix.pos.ui.dialog.MemberQuickPayDialog dialog = mDialog;
    java.math.BigDecimal dialogCouponTotalAmountGetValue = null;
    com.weltanix.lib_data.remote.entity.MemberCardInfo dialogSelectCardGetValue = null;
    boolean dialogMemberCardListGetValueIsEmpty = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> dialogVisibleInputBalanceKord = null;
    java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo> dialogMemberCardListGetValue = null;
    java.lang.Boolean dialogVisibleInputBalanceKordGetValue = null;
    androidx.lifecycle.MutableLiveData<java.math.BigDecimal> dialogCouponTotalAmount = null;
    boolean dialogVisibleInputBalanceKordGetValueBoolean = false;
    androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.ExecutePromotion>> dialogCouponList = null;
    androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo>> dialogMemberCardList = null;
    java.util.List<com.weltanix.lib_data.remote.entity.ExecutePromotion> dialogCouponListGetValue = null;
    boolean dialogCouponListGetValueIsEmpty = false;
    boolean dialogSearchKeyGetValueIsEmpty = false;
    boolean dialogMemberCardListSizeGreaterThanOne = false;

    // 0xdff combines the nine LiveData bits with 0x400 and 0x800; when none of them is set, no
    // value is read and every variable below keeps its default.
    if ((dirtyFlags & 0xdffL) != 0) {


        // Each block checks its own bit together with 0x400 and 0x800. Example: a coupon total
        // change sets only 0x4, so only the 0xc04 block and its two views are processed.
        if ((dirtyFlags & 0xc01L) != 0) {

                if (dialog != null) {
                    // read dialog.inputPoint
                    dialogInputPoint = dialog.getInputPoint();
                }
                // Registering on each pass moves the observer to the LiveData now returned by the
                // dialog; a null dialog passes null, which removes the registration for slot 0.
                updateLiveDataRegistration(0, dialogInputPoint);


                if (dialogInputPoint != null) {
                    // read dialog.inputPoint.getValue()
                    dialogInputPointGetValue = dialogInputPoint.getValue();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                if (dialog != null) {
                    // read dialog.inputBalance
                    dialogInputBalance = dialog.getInputBalance();
                }
                updateLiveDataRegistration(1, dialogInputBalance);


                if (dialogInputBalance != null) {
                    // read dialog.inputBalance.getValue()
                    dialogInputBalanceGetValue = dialogInputBalance.getValue();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                if (dialog != null) {
                    // read dialog.couponTotalAmount
                    dialogCouponTotalAmount = dialog.getCouponTotalAmount();
                }
                updateLiveDataRegistration(2, dialogCouponTotalAmount);


                if (dialogCouponTotalAmount != null) {
                    // read dialog.couponTotalAmount.getValue()
                    dialogCouponTotalAmountGetValue = dialogCouponTotalAmount.getValue();
                }


                // read dialog.couponTotalAmount.getValue() compareTo java.math.BigDecimal.ZERO == 0
                dialogCouponTotalAmountGetValueBigDecimalZero = (dialogCouponTotalAmountGetValue) != null && (dialogCouponTotalAmountGetValue).compareTo(java.math.BigDecimal.ZERO) == 0;
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                if (dialog != null) {
                    // read dialog.couponList
                    dialogCouponList = dialog.getCouponList();
                }
                updateLiveDataRegistration(3, dialogCouponList);


                if (dialogCouponList != null) {
                    // read dialog.couponList.getValue()
                    dialogCouponListGetValue = dialogCouponList.getValue();
                }


                // a missing coupon list counts as empty
                dialogCouponListGetValueIsEmpty = dialogCouponListGetValue == null || dialogCouponListGetValue.size() == 0;
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                if (dialog != null) {
                    // read dialog.visibleInputBalanceKord
                    dialogVisibleInputBalanceKord = dialog.getVisibleInputBalanceKord();
                }
                updateLiveDataRegistration(4, dialogVisibleInputBalanceKord);


                if (dialogVisibleInputBalanceKord != null) {
                    // read dialog.visibleInputBalanceKord.getValue()
                    dialogVisibleInputBalanceKordGetValue = dialogVisibleInputBalanceKord.getValue();
                }


                // read safeUnbox(dialog.visibleInputBalanceKord.getValue())
                dialogVisibleInputBalanceKordGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dialogVisibleInputBalanceKordGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

                if (dialog != null) {
                    // read dialog.selectCard
                    dialogSelectCard = dialog.getSelectCard();
                }
                updateLiveDataRegistration(5, dialogSelectCard);


                if (dialogSelectCard != null) {
                    // read dialog.selectCard.getValue()
                    dialogSelectCardGetValue = dialogSelectCard.getValue();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                if (dialog != null) {
                    // read dialog.unPaidAmount
                    dialogUnPaidAmount = dialog.getUnPaidAmount();
                }
                updateLiveDataRegistration(6, dialogUnPaidAmount);


                if (dialogUnPaidAmount != null) {
                    // read dialog.unPaidAmount.getValue()
                    dialogUnPaidAmountGetValue = dialogUnPaidAmount.getValue();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                if (dialog != null) {
                    // read dialog.memberCardList
                    dialogMemberCardList = dialog.getMemberCardList();
                }
                updateLiveDataRegistration(7, dialogMemberCardList);


                if (dialogMemberCardList != null) {
                    // read dialog.memberCardList.getValue()
                    dialogMemberCardListGetValue = dialogMemberCardList.getValue();
                }


                // read dialog.memberCardList.getValue().isEmpty()
                dialogMemberCardListGetValueIsEmpty = dialogMemberCardListGetValue != null ? dialogMemberCardListGetValue.isEmpty() : false;
            if((dirtyFlags & 0xc80L) != 0) {
                if(!dialogMemberCardListGetValueIsEmpty) {
                        // 0x2000 asks for the size check below; 0x1000 records the empty case.
                        // Example: a list of two cards sets 0x2000, while an empty list sets
                        // 0x1000.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                if (dialog != null) {
                    // read dialog.searchKey
                    dialogSearchKey = dialog.getSearchKey();
                }
                updateLiveDataRegistration(8, dialogSearchKey);


                if (dialogSearchKey != null) {
                    // read dialog.searchKey.getValue()
                    dialogSearchKeyGetValue = dialogSearchKey.getValue();
                }


                // read dialog.searchKey.getValue().isEmpty()
                dialogSearchKeyGetValueIsEmpty = dialogSearchKeyGetValue != null ? dialogSearchKeyGetValue.isEmpty() : false;
        }
    }

    // The null check matters because a null list also reaches this point with 0x2000 set, since
    // its empty flag was false. Example: two cards give 2 > 1, true; one card gives false.
    if ((dirtyFlags & 0x2000L) != 0 && dialogMemberCardListGetValue != null) {

            // read dialog.memberCardList.getValue().size() > 1
            dialogMemberCardListSizeGreaterThanOne = dialogMemberCardListGetValue.size() > 1;
    }

    // the card switch is only offered for a non-empty member card list
    if ((dirtyFlags & 0xc80L) == 0 || dialogMemberCardListGetValueIsEmpty) {
        dialogMemberCardListSizeGreaterThanOne = false;
    }
    // The view updates below run only for the groups whose bit is set, reusing the values computed
    // above.
    if ((dirtyFlags & 0xc10L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.clBalanceInput, dialogVisibleInputBalanceKordGetValueBoolean);
    }
    if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBalance, dialogInputBalanceGetValue);
    }
    if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMember, dialogSearchKeyGetValue);
            // The clear icon follows the same search key as the member field, so both are updated
            // together in one block.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.ivClear, dialogSearchKeyGetValueIsEmpty);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPoint, dialogInputPointGetValue);
    }
    if ((dirtyFlags & 0xc08L) != 0) {

            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.groupCouponEmpty, dialogCouponListGetValueIsEmpty);
    }
    if ((dirtyFlags & 0xc20L) != 0) {

        // Passes the selected card to the included binding; it is applied when executeBindingsOn
        // runs at the end of this pass.
        this.layoutSelectCard.setCardInfo(dialogSelectCardGetValue);
    }
    if ((dirtyFlags & 0xc80L) != 0) {

        this.layoutSelectCard.setShowSwitchCard(dialogMemberCardListSizeGreaterThanOne);
    }
    if ((dirtyFlags & 0xc40L) != 0) {

            // Formats the unpaid amount into the root's unnamed text view; a null amount is passed
            // through unchanged.
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.mboundView5, dialogUnPaidAmountGetValue, 0.6666667f, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0xc04L) != 0) {

            // Both coupon views use the zero check from the coupon block, so a zero total and a
            // non-zero total switch them together.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.mboundView9, dialogCouponTotalAmountGetValueBigDecimalZero);
            com.weltanix.pos.adapter.BindingAdapterKt.bindForMoney(this.mboundView9, dialogCouponTotalAmountGetValue, 0.6666667f, null, null, null, null, null, null);
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.tvDiscountCoupon, dialogCouponTotalAmountGetValueBigDecimalZero);
    }
    // Runs last, so the included binding applies the card info and switch flag set earlier in this
    // same pass.
    executeBindingsOn(layoutSelectCard);
  }
}
