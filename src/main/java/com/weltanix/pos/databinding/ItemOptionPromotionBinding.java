/*
 * Exposes the single promotion-name text view of the item_option_promotion row and the static
 * factories that create or attach the binding. Overloads without a component forward with
 * DataBindingUtil's default component. The component overloads hand R.layout.item_option_promotion
 * to ViewDataBinding for inflating or binding.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

/**
 * Binding for item_option_promotion: one optional promotion name; no bindable variables.
 */
public abstract class ItemOptionPromotionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPromotionName;

  /**
   * tvPromotionName is set once here and is final; its text is written directly by whoever holds
   * the binding.
   */
  protected ItemOptionPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvPromotionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPromotionName = tvPromotionName;
  }

  @NonNull
  public static ItemOptionPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inside a RecyclerView pass false for attachToRoot, since the list attaches the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOptionPromotionBinding>inflateInternal(inflater, R.layout.item_option_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row's root layout_ attributes are not applied.
    return ViewDataBinding.<ItemOptionPromotionBinding>inflateInternal(inflater, R.layout.item_option_promotion, null, false, component);
  }

  public static ItemOptionPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOptionPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type, so view must be the root of an item_option_promotion
    // layout for this cast to hold.
    return (ItemOptionPromotionBinding)bind(component, view, R.layout.item_option_promotion);
  }
}
