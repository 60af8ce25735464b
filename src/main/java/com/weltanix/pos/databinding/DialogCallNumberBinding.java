/*
 * Declares the data-binding base type for the call-number dialog layout: fifteen public view
 * references, filled in by a subclass constructor, plus static factory methods. Each inflate
 * overload either passes the default binding component from DataBindingUtil or takes one
 * explicitly. All overloads end in ViewDataBinding.inflateInternal with
 * R.layout.dialog_call_number, which supplies the binding for that layout. bind wraps an already
 * inflated view in the same way. No variables or observable fields are declared here, so the
 * binding only exposes views.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltanix.pos.R;
import com.weltanix.pos.view.NumberPadView;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * Abstract, so callers use this type through its static methods while a layout-specific subclass
 * supplies the views.
 */
public abstract class DialogCallNumberBinding extends ViewDataBinding {
    @NonNull
    public final RoundConstraintLayout clInput;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final Group groupOrder;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final AppCompatImageView ivSearchClear;

    @NonNull
    public final NumberPadView npv;

    @NonNull
    public final RadioButton rbCall;

    @NonNull
    public final RadioButton rbHistory;

    @NonNull
    public final RecyclerView recyclerOrder;

    @NonNull
    public final RadioGroup rgGroup;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final RoundTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvOrderCount;

    @NonNull
    public final RoundTextView tvSearch;

    /**
     * Fields are assigned in the order given, and _localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected DialogCallNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundConstraintLayout clInput, AppCompatEditText etSearch, Group groupOrder,
            AppCompatImageView ivClose, AppCompatImageView ivEmpty, AppCompatImageView ivSearchClear,
            NumberPadView npv, RadioButton rbCall, RadioButton rbHistory,
            RecyclerView recyclerOrder, RadioGroup rgGroup, SmartRefreshLayout smartRefresh,
            RoundTextView tvCancel, AppCompatTextView tvOrderCount, RoundTextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clInput = clInput;
        this.etSearch = etSearch;
        this.groupOrder = groupOrder;
        this.ivClose = ivClose;
        this.ivEmpty = ivEmpty;
        this.ivSearchClear = ivSearchClear;
        this.npv = npv;
        this.rbCall = rbCall;
        this.rbHistory = rbHistory;
        this.recyclerOrder = recyclerOrder;
        this.rgGroup = rgGroup;
        this.smartRefresh = smartRefresh;
        this.tvCancel = tvCancel;
        this.tvOrderCount = tvOrderCount;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static DialogCallNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses whatever component was set with DataBindingUtil.setDefaultComponent, which may be
        // null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCallNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent supplies layout parameters, and attachToParent decides whether the new root is
        // added to it.
        return ViewDataBinding.<DialogCallNumberBinding>inflateInternal(inflater, R.layout.dialog_call_number, parent, attachToParent, component);
    }

    @NonNull
    public static DialogCallNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCallNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root is returned detached and without container
        // layout parameters.
        return ViewDataBinding.<DialogCallNumberBinding>inflateInternal(inflater, R.layout.dialog_call_number, null, false, component);
    }

    public static DialogCallNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCallNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from dialog_call_number, so the lookup
        // yields this layout's binding.
        return (DialogCallNumberBinding)bind(component, view, R.layout.dialog_call_number);
    }
}
