/*
 * Declares the binding for the number-pad key layout: a divider View, the tvNumberKey TextView and
 * a bindable int font model whose setter a subclass implements. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.item_goods_number_pad_recycler, so
 * each entry point yields a binding for that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class ItemGoodsNumberPadRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvNumberKey;
    @Bindable
    protected int mFontModel;
    protected ItemGoodsNumberPadRecyclerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View divider, TextView tvNumberKey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tvNumberKey = tvNumberKey;
    }
    /**
     * The implementation stores the value, marks it dirty and requests a rebind instead of writing
     * the view at once.
     */
    public abstract void setFontModel(int FontModel);
    public int getFontModel() {
        return mFontModel;
    }
    @NonNull
    public static ItemGoodsNumberPadRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGoodsNumberPadRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout params, and it may be null.
        return ViewDataBinding.<ItemGoodsNumberPadRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_number_pad_recycler, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGoodsNumberPadRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGoodsNumberPadRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the view comes back unattached and without parent layout
        // params.
        return ViewDataBinding.<ItemGoodsNumberPadRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_number_pad_recycler, null, false, component);
    }
    public static ItemGoodsNumberPadRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGoodsNumberPadRecyclerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of this layout; the result is cast to this type.
        return (ItemGoodsNumberPadRecyclerBinding)bind(component, view, R.layout.item_goods_number_pad_recycler);
    }
}
