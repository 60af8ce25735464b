/*
 * Declares the binding for the practice-group layout: a RoundTextView named flag, the RecyclerView
 * recyclerDetail and two AppCompatTextViews, tvPracticeGroup and tvPracticeLimit. No bindable
 * variables are declared, so callers fill the views directly through these public fields. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_goods_practice_group_recycler. The overloads without a component use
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
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class ItemGoodsPracticeGroupRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView flag;
    @NonNull
    public final RecyclerView recyclerDetail;
    @NonNull
    public final AppCompatTextView tvPracticeGroup;
    @NonNull
    public final AppCompatTextView tvPracticeLimit;
    /**
     * Views arrive in field-name order, and the subclass reorders its mapped slots to match.
     */
    protected ItemGoodsPracticeGroupRecyclerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RoundTextView flag, RecyclerView recyclerDetail,
        AppCompatTextView tvPracticeGroup, AppCompatTextView tvPracticeLimit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flag = flag;
        this.recyclerDetail = recyclerDetail;
        this.tvPracticeGroup = tvPracticeGroup;
        this.tvPracticeLimit = tvPracticeLimit;
    }
    @NonNull
    public static ItemGoodsPracticeGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGoodsPracticeGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true the view is added to it, and otherwise root
        // only supplies layout params.
        return ViewDataBinding.<ItemGoodsPracticeGroupRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_practice_group_recycler, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGoodsPracticeGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGoodsPracticeGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view comes back unattached and without parent layout params.
        return ViewDataBinding.<ItemGoodsPracticeGroupRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_practice_group_recycler, null, false, component);
    }
    public static ItemGoodsPracticeGroupRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGoodsPracticeGroupRecyclerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding for the view, which must be the root of this layout.
        return (ItemGoodsPracticeGroupRecyclerBinding)bind(component, view, R.layout.item_goods_practice_group_recycler);
    }
}
