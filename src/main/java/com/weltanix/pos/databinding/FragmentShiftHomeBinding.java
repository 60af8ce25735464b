/*
 * Holds typed references to the views of the fragment_shift_home layout and the bound
 * ShiftClassesViewModel, with static factories to inflate that layout or attach to an existing
 * view. The views are public final fields set once by the constructor. The view model can be read
 * here, but it is set only through the abstract setViewModel, which a concrete subclass
 * implements. The view model type is the same one used by FragmentShiftClassesBinding.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.ShiftClassesViewModel;

public abstract class FragmentShiftHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentShiftContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RadioButton rbNotShift;

  @NonNull
  public final RadioButton rbShift;

  @NonNull
  public final RadioButton rbShiftHistory;

  /**
   * The RadioGroup holding rbNotShift, rbShift and rbShiftHistory; checked-state changes are not
   * observed by this class.
   */
  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RoundTextView tvNotShitRecord;

  @NonNull
  public final AppCompatTextView tvNotShitRecordLabel;

  @NonNull
  public final AppCompatTextView tvOffgo;

  @NonNull
  public final RoundTextView tvOffgoRecord;

  @NonNull
  public final AppCompatTextView tvOffgoRecordLabel;

  @NonNull
  public final RoundTextView tvQueryNotShift;

  @NonNull
  public final RoundTextView tvQueryShift;

  @NonNull
  public final RoundTextView tvShiftTime;

  @NonNull
  public final AppCompatTextView tvShiftTimeLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Readable through getViewModel and null until setViewModel is called; the rebinding logic
   * belongs to the subclass.
   */
  @Bindable
  protected ShiftClassesViewModel mViewModel;

  /**
   * Only stores the views handed in; the parameter order must match the subclass's super call, and
   * _localFieldCount goes straight to the base class.
   */
  protected FragmentShiftHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentShiftContainer, AppCompatImageView ivBack, RadioButton rbNotShift,
      RadioButton rbShift, RadioButton rbShiftHistory, RadioGroup rgTab,
      RoundTextView tvNotShitRecord, AppCompatTextView tvNotShitRecordLabel,
      AppCompatTextView tvOffgo, RoundTextView tvOffgoRecord, AppCompatTextView tvOffgoRecordLabel,
      RoundTextView tvQueryNotShift, RoundTextView tvQueryShift, RoundTextView tvShiftTime,
      AppCompatTextView tvShiftTimeLabel, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentShiftContainer = fragmentShiftContainer;
    this.ivBack = ivBack;
    this.rbNotShift = rbNotShift;
    this.rbShift = rbShift;
    this.rbShiftHistory = rbShiftHistory;
    this.rgTab = rgTab;
    this.tvNotShitRecord = tvNotShitRecord;
    this.tvNotShitRecordLabel = tvNotShitRecordLabel;
    this.tvOffgo = tvOffgo;
    this.tvOffgoRecord = tvOffgoRecord;
    this.tvOffgoRecordLabel = tvOffgoRecordLabel;
    this.tvQueryNotShift = tvQueryNotShift;
    this.tvQueryShift = tvQueryShift;
    this.tvShiftTime = tvShiftTime;
    this.tvShiftTimeLabel = tvShiftTimeLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component; root supplies layout params, and attachToRoot decides whether the
   * view is added to it.
   */
  @NonNull
  public static FragmentShiftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShiftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_shift_home through the library and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentShiftHomeBinding>inflateInternal(inflater, R.layout.fragment_shift_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is returned detached.
   */
  @NonNull
  public static FragmentShiftHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShiftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShiftHomeBinding>inflateInternal(inflater, R.layout.fragment_shift_home, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_shift_home instead of inflating again.
   */
  public static FragmentShiftHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShiftHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding class.
    return (FragmentShiftHomeBinding)bind(component, view, R.layout.fragment_shift_home);
  }

  @Nullable
  public ShiftClassesViewModel getViewModel() {
    // Returns the last value passed to setViewModel, or null before any call.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ShiftClassesViewModel viewModel);
}
