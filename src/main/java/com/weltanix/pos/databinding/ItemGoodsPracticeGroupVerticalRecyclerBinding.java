/*
 * Declares the binding for the vertical practice-group layout: the RecyclerView recyclerDetail and
 * two AppCompatTextViews, tvPracticeGroup and tvPracticeLimit. It declares no bindable variables,
 * so callers set the views directly through these public fields. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_goods_practice_group_vertical_recycler, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;

public abstract class ItemGoodsPracticeGroupVerticalRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerDetail;
    @NonNull
    public final AppCompatTextView tvPracticeGroup;
    @NonNull
    public final AppCompatTextView tvPracticeLimit;
    /**
     * Views arrive in field-name order, and the subclass reorders its mapped slots to fit.
     */
    protected ItemGoodsPracticeGroupVerticalRecyclerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerDetail, AppCompatTextView tvPracticeGroup,
        AppCompatTextView tvPracticeLimit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerDetail = recyclerDetail;
        this.tvPracticeGroup = tvPracticeGroup;
        this.tvPracticeLimit = tvPracticeLimit;
    }
    @NonNull
    public static ItemGoodsPracticeGroupVerticalRecyclerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGoodsPracticeGroupVerticalRecyclerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // root may be null; with attachToRoot true the view is added to it, and otherwise root
        // only lends layout params.
        return ViewDataBinding.<ItemGoodsPracticeGroupVerticalRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_practice_group_vertical_recycler, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGoodsPracticeGroupVerticalRecyclerBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGoodsPracticeGroupVerticalRecyclerBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is unattached and gets no parent layout params.
        return ViewDataBinding.<ItemGoodsPracticeGroupVerticalRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_practice_group_vertical_recycler, null, false, component);
    }
    public static ItemGoodsPracticeGroupVerticalRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGoodsPracticeGroupVerticalRecyclerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding for the view, which must be this layout's root.
        return (ItemGoodsPracticeGroupVerticalRecyclerBinding)bind(component, view, R.layout.item_goods_practice_group_vertical_recycler);
    }
}
