/*
 * Declares the typed handle for the left shop panel layout. It holds final references to its
 * views, two nested bindings for included layouts, and two bindable view models. Static inflate
 * and bind factories create instances from the layout resource, using either the default binding
 * component or one that is passed in. Storing the view models and reacting to them is left to a
 * concrete subclass through the two abstract setters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;
import com.weltanix.pos.viewmodel.NormalMainViewModel;
import com.weltanix.pos.viewmodel.OrderViewModel;

public abstract class LayoutNormalMainLeftShopBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clFunction;
    @NonNull
    public final ConstraintLayout conShopPay;
    @NonNull
    public final ConstraintLayout conShopTop;
    @NonNull
    public final AppCompatImageView ivFunctionAdd;
    @NonNull
    public final AppCompatImageView ivFunctionSub;
    /**
     * A nested binding object for an included layout rather than a plain view, so its own views
     * are reached through it.
     */
    @NonNull
    public final LayoutNormalMainShopBinding layoutShop;
    @NonNull
    public final LayoutLeftShopTitleBinding layoutTitle;
    @NonNull
    public final RecyclerView recyclerFunction;
    @NonNull
    public final TextView tvContinueAddGood;
    @NonNull
    public final AppCompatTextView tvFunctionQty;
    @NonNull
    public final RoundTextView tvMore;
    @NonNull
    public final TextView tvShopOrderQty;
    @NonNull
    public final TextView tvShopPayAmount;
    @NonNull
    public final View viewLine;
    @NonNull
    public final AppCompatImageView viewShopLine;
    /**
     * Written only by the subclass setters. It is null until setViewModel is called.
     */
    @Bindable
    protected NormalMainViewModel mViewModel;
    @Bindable
    protected OrderViewModel mOrderViewModel;

    /**
     * All view references are final and assigned only here. _localFieldCount is the number of
     * observable fields the subclass will watch, passed through to the base class.
     */
    protected LayoutNormalMainLeftShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ConstraintLayout clFunction, ConstraintLayout conShopPay, ConstraintLayout conShopTop,
                                              AppCompatImageView ivFunctionAdd, AppCompatImageView ivFunctionSub,
                                              LayoutNormalMainShopBinding layoutShop, LayoutLeftShopTitleBinding layoutTitle,
                                              RecyclerView recyclerFunction, TextView tvContinueAddGood, AppCompatTextView tvFunctionQty,
                                              RoundTextView tvMore, TextView tvShopOrderQty, TextView tvShopPayAmount, View viewLine,
                                              AppCompatImageView viewShopLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFunction = clFunction;
        this.conShopPay = conShopPay;
        this.conShopTop = conShopTop;
        this.ivFunctionAdd = ivFunctionAdd;
        this.ivFunctionSub = ivFunctionSub;
        this.layoutShop = layoutShop;
        this.layoutTitle = layoutTitle;
        this.recyclerFunction = recyclerFunction;
        this.tvContinueAddGood = tvContinueAddGood;
        this.tvFunctionQty = tvFunctionQty;
        this.tvMore = tvMore;
        this.tvShopOrderQty = tvShopOrderQty;
        this.tvShopPayAmount = tvShopPayAmount;
        this.viewLine = viewLine;
        this.viewShopLine = viewShopLine;
    }

    @NonNull
    public static LayoutNormalMainLeftShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNormalMainLeftShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflating layout_normal_main_left_shop produces this binding
        // type.
        return (LayoutNormalMainLeftShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_normal_main_left_shop, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutNormalMainLeftShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNormalMainLeftShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (LayoutNormalMainLeftShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_normal_main_left_shop, null, false, component);
    }

    /**
     * For a view already inflated from layout_normal_main_left_shop. Binding another layout's view
     * makes the cast fail.
     */
    public static LayoutNormalMainLeftShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNormalMainLeftShopBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutNormalMainLeftShopBinding) bind(component, view, R.layout.layout_normal_main_left_shop);
    }

    /**
     * Implemented by the concrete subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable NormalMainViewModel viewModel);

    public abstract void setOrderViewModel(@Nullable OrderViewModel orderViewModel);

    /**
     * Returns whatever was last set, possibly null.
     */
    public NormalMainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the last value given to setOrderViewModel, or null if none was set.
     */
    public OrderViewModel getOrderViewModel() {
        return mOrderViewModel;
    }
}
