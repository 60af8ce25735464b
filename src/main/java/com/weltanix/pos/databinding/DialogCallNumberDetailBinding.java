/*
 * Holds typed, non-null references to the fifteen views of the dialog_call_number_detail layout,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in the data binding library's inflateInternal or bind with this
 * layout's resource ID, and the library then builds the concrete subclass that fills these final
 * fields. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads that take one.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogCallNumberDetailBinding extends ViewDataBinding {
  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerGoods;

  @NonNull
  public final View split1;

  @NonNull
  public final View split2;

  @NonNull
  public final View split3;

  @NonNull
  public final AppCompatTextView tvBusiness;

  @NonNull
  public final RoundTextView tvCall;

  @NonNull
  public final RoundTextView tvCallAgain;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvGoodsTip;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final RoundTextView tvPick;

  @NonNull
  public final AppCompatTextView tvPickCode;

  /**
   * Each field is set once here and never reassigned. The subclass passes the views already cast,
   * so its argument order must match this parameter list. A swap between views of the same type,
   * such as the three split views, would compile and put views into the wrong fields.
   */
  protected DialogCallNumberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow flow, AppCompatImageView ivClose, RecyclerView recyclerGoods, View split1, View split2,
      View split3, AppCompatTextView tvBusiness, RoundTextView tvCall, RoundTextView tvCallAgain,
      RoundTextView tvCancel, AppCompatTextView tvGoodsTip, AppCompatTextView tvOrderNo,
      AppCompatTextView tvOrderTime, RoundTextView tvPick, AppCompatTextView tvPickCode) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.flow = flow;
    this.ivClose = ivClose;
    this.recyclerGoods = recyclerGoods;
    this.split1 = split1;
    this.split2 = split2;
    this.split3 = split3;
    this.tvBusiness = tvBusiness;
    this.tvCall = tvCall;
    this.tvCallAgain = tvCallAgain;
    this.tvCancel = tvCancel;
    this.tvGoodsTip = tvGoodsTip;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPick = tvPick;
    this.tvPickCode = tvPickCode;
  }

  /**
   * root supplies layout parameters for the inflated view and, when attachToRoot is true, becomes
   * its parent.
   */
  @NonNull
  public static DialogCallNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCallNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID and returns the binding instance the
    // library creates for it.
    return ViewDataBinding.<DialogCallNumberDetailBinding>inflateInternal(inflater, R.layout.dialog_call_number_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallNumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCallNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCallNumberDetailBinding>inflateInternal(inflater, R.layout.dialog_call_number_detail, null, false, component);
  }

  /**
   * Use this instead of inflate when the view hierarchy already exists, for example when a dialog
   * has set its content from the layout.
   */
  public static DialogCallNumberDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallNumberDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding registered for this layout ID; the cast holds only if
    // view was inflated from dialog_call_number_detail.
    return (DialogCallNumberDetailBinding)bind(component, view, R.layout.dialog_call_number_detail);
  }
}
