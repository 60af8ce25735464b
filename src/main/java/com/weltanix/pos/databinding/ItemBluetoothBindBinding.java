/*
 * Gives typed access to the single text view of the item_bluetooth_bind layout and creates the
 * binding either by inflating that layout or by attaching to a view already inflated from it.
 * Every inflate and bind entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_bluetooth_bind, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemBluetoothBindBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBluetoothName;

  /**
   * Receives the name view already located by ItemBluetoothBindBindingImpl; the field is final, so
   * it stays fixed for the life of the binding.
   */
  protected ItemBluetoothBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvBluetoothName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBluetoothName = tvBluetoothName;
  }

  @NonNull
  public static ItemBluetoothBindBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothBindBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout parameters for the inflated root, but the root is added to it
    // only when attachToParent is true.
    return ViewDataBinding.<ItemBluetoothBindBinding>inflateInternal(inflater, R.layout.item_bluetooth_bind, parent, attachToParent, component);
  }

  @NonNull
  public static ItemBluetoothBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<ItemBluetoothBindBinding>inflateInternal(inflater, R.layout.item_bluetooth_bind, null, false, component);
  }

  public static ItemBluetoothBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBluetoothBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBluetoothBindBinding)bind(component, view, R.layout.item_bluetooth_bind);
  }
}
