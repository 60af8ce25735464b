/*
 * Inflates or attaches item_supplement_subject_recycler and gives callers its logo and name views,
 * plus two int variables, pos and currentPos, whose setters the subclass implements. The subclass
 * compares the two values on each rebind pass and marks the row's root selected only when they are
 * equal. If each row is given a distinct pos and all rows share one currentPos, at most one row
 * matches. Overloads without a component forward the default one to a deprecated overload, and
 * only that overload names the layout.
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

import com.weltanix.pos.R;

/**
 * Binding for item_supplement_subject_recycler: one supplement payment subject; the row is selected when pos equals currentPos.
 */
public abstract class ItemSupplementSubjectRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Compared with mPos on every pass; it is 0 until setCurrentPos is called.
   */
  @Bindable
  protected int mCurrentPos;

  /**
   * Compared with mCurrentPos. It also starts at 0, so an untouched row already matches the
   * default currentPos.
   */
  @Bindable
  protected int mPos;

  protected ItemSupplementSubjectRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivLogo, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setCurrentPos(int currentPos);

  public int getCurrentPos() {
    return mCurrentPos;
  }

  /**
   * Setting either pos or currentPos makes the next pass redo the comparison, because both feed
   * the same expression.
   */
  public abstract void setPos(int pos);

  public int getPos() {
    return mPos;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemSupplementSubjectRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSupplementSubjectRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSupplementSubjectRecyclerBinding>inflateInternal(inflater, R.layout.item_supplement_subject_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSupplementSubjectRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSupplementSubjectRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSupplementSubjectRecyclerBinding>inflateInternal(inflater, R.layout.item_supplement_subject_recycler, null, false, component);
  }

  /**
   * The view must be the root of an item_supplement_subject_recycler layout.
   */
  public static ItemSupplementSubjectRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSupplementSubjectRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSupplementSubjectRecyclerBinding)bind(component, view, R.layout.item_supplement_subject_recycler);
  }
}
