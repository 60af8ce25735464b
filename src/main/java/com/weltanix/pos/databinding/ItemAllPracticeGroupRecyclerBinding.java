/*
 * Declares the typed binding for a practice group chip. Its only view, tvPracticeCount, is exposed
 * as a public field, and it has two bindable inputs, a PracticeGroupModel and a select flag, whose
 * setters a subclass must implement. Instances come from the static inflate and bind methods. The
 * non-deprecated overloads forward DataBindingUtil.getDefaultComponent(), and all overloads use
 * the item_all_practice_group_recycler layout.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_core.model.goods.PracticeGroupModel;
import com.weltanix.pos.R;

public abstract class ItemAllPracticeGroupRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPracticeCount;

  /**
   * getGroup and the subclass's executeBindings read this field. The subclass setter assigns it
   * and sets its own dirty bit.
   */
  @Bindable
  protected PracticeGroupModel mGroup;

  /**
   * This is a primitive, so it defaults to false until setSelect is called.
   */
  @Bindable
  protected boolean mSelect;

  /**
   * The single view is passed in already located, and _localFieldCount sets how many observable
   * fields the base class tracks.
   */
  protected ItemAllPracticeGroupRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvPracticeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPracticeCount = tvPracticeCount;
  }

  public abstract void setGroup(@Nullable PracticeGroupModel group);

  @Nullable
  public PracticeGroupModel getGroup() {
    return mGroup;
  }

  public abstract void setSelect(boolean select);

  public boolean getSelect() {
    return mSelect;
  }

  /**
   * With attachToRoot true the chip is added to root. With false, root only supplies the layout
   * parameters.
   */
  @NonNull
  public static ItemAllPracticeGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllPracticeGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllPracticeGroupRecyclerBinding>inflateInternal(inflater, R.layout.item_all_practice_group_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllPracticeGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllPracticeGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAllPracticeGroupRecyclerBinding>inflateInternal(inflater, R.layout.item_all_practice_group_recycler, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ItemAllPracticeGroupRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllPracticeGroupRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAllPracticeGroupRecyclerBinding)bind(component, view, R.layout.item_all_practice_group_recycler);
  }
}
