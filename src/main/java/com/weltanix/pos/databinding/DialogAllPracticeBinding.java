/*
 * Declares typed references to the views of the dialog_all_practice layout on top of
 * ViewDataBinding, and a concrete subclass hands each view to the protected constructor. The
 * static inflate and bind methods name the layout resource and let the data binding library create
 * the binding, then cast it to this type. Overloads without a component argument pass
 * DataBindingUtil's default component instead.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class DialogAllPracticeBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout clLeft;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPracticeEmpty;

  @NonNull
  public final RecyclerView recyclerChoosePractice;

  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final RecyclerView recyclerPractice;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPracticeEmpty;

  @NonNull
  public final AppCompatTextView tvPracticeTitle;

  protected DialogAllPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout clLeft, Group groupEmpty, AppCompatImageView ivClose,
      AppCompatImageView ivPracticeEmpty, RecyclerView recyclerChoosePractice,
      RecyclerView recyclerGroup, RecyclerView recyclerPractice, AppCompatTextView tvAmount,
      TextView tvChooseTitle, RoundTextView tvConfirm, AppCompatTextView tvPracticeEmpty,
      AppCompatTextView tvPracticeTitle) {
    // _localFieldCount is how many observable fields the subclass watches, and it goes to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.groupEmpty = groupEmpty;
    this.ivClose = ivClose;
    this.ivPracticeEmpty = ivPracticeEmpty;
    this.recyclerChoosePractice = recyclerChoosePractice;
    this.recyclerGroup = recyclerGroup;
    this.recyclerPractice = recyclerPractice;
    this.tvAmount = tvAmount;
    this.tvChooseTitle = tvChooseTitle;
    this.tvConfirm = tvConfirm;
    this.tvPracticeEmpty = tvPracticeEmpty;
    this.tvPracticeTitle = tvPracticeTitle;
  }

  @NonNull
  public static DialogAllPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAllPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<DialogAllPracticeBinding>inflateInternal(inflater, R.layout.dialog_all_practice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAllPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAllPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogAllPracticeBinding>inflateInternal(inflater, R.layout.dialog_all_practice, null, false, component);
  }

  public static DialogAllPracticeBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAllPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind with this layout id, and the cast succeeds only when
    // the binding produced for that layout is of this type.
    return (DialogAllPracticeBinding)bind(component, view, R.layout.dialog_all_practice);
  }
}
