/*
 * Declares the binding type for the right-hand content layout. It holds references to five
 * RecyclerViews and a ViewStubProxy, plus the two bindable view models that a concrete subclass
 * assigns through its abstract setters. Its static inflate and bind factories create or attach
 * that subclass for layout_normal_main_right_content.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.NormalMainViewModel;
import com.weltanix.pos.viewmodel.OrderViewModel;

public abstract class LayoutNormalMainRightContentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerGood;
    @NonNull
    public final RecyclerView recyclerLargeCategory;
    @NonNull
    public final RecyclerView recyclerNumberPad;
    @NonNull
    public final RecyclerView recyclerPayment;
    @NonNull
    public final RecyclerView recyclerSmallCategory;
    @NonNull
    public final ViewStubProxy viewStubPracticeDish;
    /**
     * Both fields are protected so the subclass setters can assign them. They stay null until a
     * setter is called, and the getters simply return them.
     */
    @Bindable
    protected OrderViewModel mOrderViewModel;
    @Bindable
    protected NormalMainViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected LayoutNormalMainRightContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerGood, RecyclerView recyclerLargeCategory, RecyclerView recyclerNumberPad,
        RecyclerView recyclerPayment, RecyclerView recyclerSmallCategory, ViewStubProxy viewStubPracticeDish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerGood = recyclerGood;
        this.recyclerLargeCategory = recyclerLargeCategory;
        this.recyclerNumberPad = recyclerNumberPad;
        this.recyclerPayment = recyclerPayment;
        this.recyclerSmallCategory = recyclerSmallCategory;
        this.viewStubPracticeDish = viewStubPracticeDish;
    }

    public abstract void setOrderViewModel(@Nullable OrderViewModel orderViewModel);

    public abstract void setViewModel(@Nullable NormalMainViewModel viewModel);

    @Nullable
    public OrderViewModel getOrderViewModel() {
        return mOrderViewModel;
    }

    @Nullable
    public NormalMainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutNormalMainRightContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNormalMainRightContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed layout id and returns its binding; attachToRoot decides whether the
        // view is added to root.
        return ViewDataBinding.<LayoutNormalMainRightContentBinding>inflateInternal(inflater, R.layout.layout_normal_main_right_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutNormalMainRightContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutNormalMainRightContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated view is returned detached.
        return ViewDataBinding.<LayoutNormalMainRightContentBinding>inflateInternal(inflater, R.layout.layout_normal_main_right_content, null, false, bindingComponent);
    }

    public static LayoutNormalMainRightContentBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNormalMainRightContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind call resolves the binding for this layout id, and the result is cast to
        // this type.
        return (LayoutNormalMainRightContentBinding)bind(bindingComponent, view, R.layout.layout_normal_main_right_content);
    }
}
