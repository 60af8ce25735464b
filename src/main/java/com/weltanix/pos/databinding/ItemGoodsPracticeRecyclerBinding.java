/*
 * Declares the binding for one practice row: divider and divider1, the RoundTextViews tvAdd, tvSub
 * and tvPracticeCount, and the TextViews tvPracticeName and tvPracticeAmount. It also declares two
 * bindable inputs, a PracticeModel and a nullable Boolean. The setters are abstract, so an
 * implementation decides how each input reaches the views, and each getter returns the last value
 * set. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_goods_practice_recycler, with the component defaulting to
 * DataBindingUtil.getDefaultComponent() when none is given.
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

import com.weltanix.lib_core.model.goods.PracticeModel;
import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class ItemGoodsPracticeRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    @NonNull
    public final RoundTextView tvAdd;
    @NonNull
    public final TextView tvPracticeAmount;
    @NonNull
    public final RoundTextView tvPracticeCount;
    @NonNull
    public final TextView tvPracticeName;
    @NonNull
    public final RoundTextView tvSub;
    /**
     * Last item passed to setPracticeItem; it is null until one is set, so readers must allow for
     * null.
     */
    @Bindable
    protected PracticeModel mPracticeItem;
    /**
     * Boxed Boolean, so null, false and true are three distinct values, and it stays null until
     * setVisibleAdd is called.
     */
    @Bindable
    protected Boolean mVisibleAdd;
    /**
     * Views arrive in field-name order, which need not match their slot numbers in the layout.
     */
    protected ItemGoodsPracticeRecyclerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View divider, View divider1, RoundTextView tvAdd,
        TextView tvPracticeAmount, RoundTextView tvPracticeCount, TextView tvPracticeName,
        RoundTextView tvSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.divider1 = divider1;
        this.tvAdd = tvAdd;
        this.tvPracticeAmount = tvPracticeAmount;
        this.tvPracticeCount = tvPracticeCount;
        this.tvPracticeName = tvPracticeName;
        this.tvSub = tvSub;
    }
    /**
     * Takes null as well as a model.
     */
    public abstract void setPracticeItem(@Nullable PracticeModel PracticeItem);
    public PracticeModel getPracticeItem() {
        return mPracticeItem;
    }
    public abstract void setVisibleAdd(@Nullable Boolean VisibleAdd);
    public Boolean getVisibleAdd() {
        return mVisibleAdd;
    }
    @NonNull
    public static ItemGoodsPracticeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGoodsPracticeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true the view is added to it, and otherwise root
        // only supplies layout params.
        return ViewDataBinding.<ItemGoodsPracticeRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_practice_recycler, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGoodsPracticeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGoodsPracticeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is returned unattached and without parent layout params.
        return ViewDataBinding.<ItemGoodsPracticeRecyclerBinding>inflateInternal(inflater, R.layout.item_goods_practice_recycler, null, false, component);
    }
    public static ItemGoodsPracticeRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGoodsPracticeRecyclerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of this layout; the result is cast to this type.
        return (ItemGoodsPracticeRecyclerBinding)bind(component, view, R.layout.item_goods_practice_recycler);
    }
}
