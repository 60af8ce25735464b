/*
 * Declares the typed view handles of the item_voucher_recycler layout and the static factories
 * that produce a concrete binding for it. The constructor only stores the five views that a
 * subclass has already located. The subject the layout displays is held in mSubject, read by
 * getSubject and written by the subclass's setSubject. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_voucher_recycler, so the result is
 * always tied to that layout.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.lib_core.model.subject.SubjectModel;
import com.weltanix.pos.R;

/**
 * Binding for item_voucher_recycler: one voucher subject with its face value and the count in use.
 */
public abstract class ItemVoucherRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivSub;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Null until setSubject is called; the subclass reads it again on every rebind, so a later
   * change needs another setSubject to show up.
   */
  @Bindable
  protected SubjectModel mSubject;

  protected ItemVoucherRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivAdd, AppCompatImageView ivSub, AppCompatTextView tvAmount, AppCompatTextView tvCount, AppCompatTextView tvName) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  public abstract void setSubject(@Nullable SubjectModel subject);

  @Nullable
  public SubjectModel getSubject() {
    return mSubject;
  }

  @NonNull
  public static ItemVoucherRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without an explicit component the default one from DataBindingUtil is used, which is null
    // when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherRecyclerBinding>inflateInternal(inflater, R.layout.item_voucher_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoucherRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, and no parent
    // supplies its layout params.
    return ViewDataBinding.<ItemVoucherRecyclerBinding>inflateInternal(inflater, R.layout.item_voucher_recycler, null, false, component);
  }

  public static ItemVoucherRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_voucher_recycler layout; the base bind uses the
    // layout id to pick the binding class.
    return (ItemVoucherRecyclerBinding)bind(component, view, R.layout.item_voucher_recycler);
  }
}
