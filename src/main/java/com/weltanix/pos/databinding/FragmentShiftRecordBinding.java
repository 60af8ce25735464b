/*
 * Declares typed references to the views of the fragment_shift_record layout, together with the
 * static entry points that inflate that layout or bind to an already inflated view. Each public
 * field is final and is set once by the constructor, which a subclass calls after it has located
 * the views in the hierarchy. The overloads that take no component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or
 * bind with R.layout.fragment_shift_record.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public abstract class FragmentShiftRecordBinding extends ViewDataBinding {

    /**
     * Each field is assigned only in the constructor and never reassigned, so fragment code can
     * hold these references for the life of the binding.
     */
    public final com.weltanix.pos.view.roundview.RoundConstraintLayout clTitle;
    public final android.widget.HorizontalScrollView hsContent;
    public final android.widget.HorizontalScrollView hsTitle;
    public final androidx.recyclerview.widget.RecyclerView recyclerRecord;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;
    public final androidx.appcompat.widget.AppCompatTextView tvCloseShiftTime;
    public final androidx.appcompat.widget.AppCompatTextView tvDiffAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvNotShiftEmp;
    public final androidx.appcompat.widget.AppCompatTextView tvOncome;
    public final androidx.appcompat.widget.AppCompatTextView tvOpenShiftTime;
    public final androidx.appcompat.widget.AppCompatTextView tvPettyCash;
    public final androidx.appcompat.widget.AppCompatTextView tvRightAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvSaleAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvShiftAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvStoreAmount;
    public final androidx.appcompat.widget.AppCompatTextView tvSubjectWay;
    public final androidx.appcompat.widget.AppCompatTextView tvTotalAmount;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view parameters
     * come in alphabetical order of field name, and the subclass must pass its casts in that same
     * order.
     */
    protected FragmentShiftRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltanix.pos.view.roundview.RoundConstraintLayout clTitle, android.widget.HorizontalScrollView hsContent, android.widget.HorizontalScrollView hsTitle, androidx.recyclerview.widget.RecyclerView recyclerRecord, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh, androidx.appcompat.widget.AppCompatTextView tvCloseShiftTime, androidx.appcompat.widget.AppCompatTextView tvDiffAmount, androidx.appcompat.widget.AppCompatTextView tvNotShiftEmp, androidx.appcompat.widget.AppCompatTextView tvOncome, androidx.appcompat.widget.AppCompatTextView tvOpenShiftTime, androidx.appcompat.widget.AppCompatTextView tvPettyCash, androidx.appcompat.widget.AppCompatTextView tvRightAmount, androidx.appcompat.widget.AppCompatTextView tvSaleAmount, androidx.appcompat.widget.AppCompatTextView tvShiftAmount, androidx.appcompat.widget.AppCompatTextView tvStoreAmount, androidx.appcompat.widget.AppCompatTextView tvSubjectWay, androidx.appcompat.widget.AppCompatTextView tvTotalAmount) {
        // The base class is initialised first so that its root and field bookkeeping exist before
        // the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.hsContent = hsContent;
        this.hsTitle = hsTitle;
        this.recyclerRecord = recyclerRecord;
        this.smartRefresh = smartRefresh;
        this.tvCloseShiftTime = tvCloseShiftTime;
        this.tvDiffAmount = tvDiffAmount;
        this.tvNotShiftEmp = tvNotShiftEmp;
        this.tvOncome = tvOncome;
        this.tvOpenShiftTime = tvOpenShiftTime;
        this.tvPettyCash = tvPettyCash;
        this.tvRightAmount = tvRightAmount;
        this.tvSaleAmount = tvSaleAmount;
        this.tvShiftAmount = tvShiftAmount;
        this.tvStoreAmount = tvStoreAmount;
        this.tvSubjectWay = tvSubjectWay;
        this.tvTotalAmount = tvTotalAmount;
    }

    @NonNull
    public static FragmentShiftRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShiftRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates this layout and returns it typed as FragmentShiftRecordBinding through the
        // generic type argument.
        return ViewDataBinding.<FragmentShiftRecordBinding>inflateInternal(inflater, R.layout.fragment_shift_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShiftRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the parented overload, with root null and attachToRoot false.
        return ViewDataBinding.<FragmentShiftRecordBinding>inflateInternal(inflater, R.layout.fragment_shift_record, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentShiftRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShiftRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class is created, and the cast narrows the result to
        // this type.
        return (FragmentShiftRecordBinding)bind(bindingComponent, view, R.layout.fragment_shift_record);
    }
}
