/*
 * Inflates or attaches the item_shop_clerk_recycler layout and gives callers its one clerk-name
 * view, tvName, which they fill themselves. Each inflate or bind overload without a component
 * argument fetches DataBindingUtil's default component and forwards it to a deprecated overload.
 * Only those deprecated overloads name the layout id. The concrete subclass finds the views and
 * runs the rebind cycle.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Binding for item_shop_clerk_recycler: one clerk name, outlined when checked; no bindable variables.
 */
public abstract class ItemShopClerkRecyclerBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped view array. It is final, so it keeps pointing at the same
   * view for the binding's whole life.
   */
  @NonNull
  public final RoundTextView tvName;

  protected ItemShopClerkRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it,
   * which is the usual case for list rows.
   */
  @NonNull
  public static ItemShopClerkRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopClerkRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopClerkRecyclerBinding>inflateInternal(inflater, R.layout.item_shop_clerk_recycler, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout_ attributes have no container to resolve
   * against.
   */
  @NonNull
  public static ItemShopClerkRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopClerkRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShopClerkRecyclerBinding>inflateInternal(inflater, R.layout.item_shop_clerk_recycler, null, false, component);
  }

  /**
   * The view must be the root of an item_shop_clerk_recycler layout.
   */
  public static ItemShopClerkRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopClerkRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShopClerkRecyclerBinding)bind(component, view, R.layout.item_shop_clerk_recycler);
  }
}
