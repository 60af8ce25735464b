/*
 * Declares the binding type for the shop control layout: nine public button fields that the
 * subclass constructor sets once, a bindable NormalMainViewModel variable, and static factories
 * that either inflate the layout or attach to an existing view. Callers get instances only through
 * inflate or bind, which return the concrete binding the library creates for this layout;
 * setViewModel is left to that subclass.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.NormalMainViewModel;

public abstract class LayoutNormalMainShopControlBinding extends ViewDataBinding {

    /**
     * These are final and set once in the constructor; the subclass passes them in from its mapped
     * view array.
     */
    public final AppCompatButton btnShopControlAdd;
    public final AppCompatButton btnShopControlAllOrderCancel;
    public final AppCompatButton btnShopControlDelete;
    public final AppCompatButton btnShopControlGift;
    public final AppCompatButton btnShopControlLadOrder;
    public final AppCompatButton btnShopControlMin;
    public final AppCompatButton btnShopControlOrderRemark;
    public final AppCompatButton btnShopControlRemark;
    public final AppCompatButton btnShopControlUpdateCount;

    // variables
    @Bindable
    protected NormalMainViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, passed straight on
     * to ViewDataBinding.
     */
    protected LayoutNormalMainShopControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnShopControlAdd
        , androidx.appcompat.widget.AppCompatButton btnShopControlAllOrderCancel
        , androidx.appcompat.widget.AppCompatButton btnShopControlDelete
        , androidx.appcompat.widget.AppCompatButton btnShopControlGift
        , androidx.appcompat.widget.AppCompatButton btnShopControlLadOrder
        , androidx.appcompat.widget.AppCompatButton btnShopControlMin
        , androidx.appcompat.widget.AppCompatButton btnShopControlOrderRemark
        , androidx.appcompat.widget.AppCompatButton btnShopControlRemark
        , androidx.appcompat.widget.AppCompatButton btnShopControlUpdateCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShopControlAdd = btnShopControlAdd;
        this.btnShopControlAllOrderCancel = btnShopControlAllOrderCancel;
        this.btnShopControlDelete = btnShopControlDelete;
        this.btnShopControlGift = btnShopControlGift;
        this.btnShopControlLadOrder = btnShopControlLadOrder;
        this.btnShopControlMin = btnShopControlMin;
        this.btnShopControlOrderRemark = btnShopControlOrderRemark;
        this.btnShopControlRemark = btnShopControlRemark;
        this.btnShopControlUpdateCount = btnShopControlUpdateCount;
    }

    /**
     * Implementations store the view model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable NormalMainViewModel viewModel);


    /**
     * Returns the last value given to setViewModel, or null if none has been set yet.
     */
    @Nullable
    public NormalMainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil; root may be null, and attachToRoot has the
     * usual LayoutInflater meaning.
     */
    @NonNull
    public static LayoutNormalMainShopControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates layout_normal_main_shop_control with an explicit component; the cast assumes that
     * this layout maps to this binding type.
     */
    @NonNull
    @Deprecated
    public static LayoutNormalMainShopControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutNormalMainShopControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_normal_main_shop_control, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so no parent's layout params are applied.
     */
    @NonNull
    public static LayoutNormalMainShopControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNormalMainShopControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutNormalMainShopControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_normal_main_shop_control, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static LayoutNormalMainShopControlBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutNormalMainShopControlBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutNormalMainShopControlBinding)bind(component, view, R.layout.layout_normal_main_shop_control);
    }
}
