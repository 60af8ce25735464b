/*
 * Declares the view fields and the OrderViewModel slot for the main screen's right-hand payment
 * panel. It also provides static factories that inflate layout_normal_main_right_pay or bind to an
 * existing view of it. Every factory goes through ViewDataBinding.inflateInternal or bind with
 * that single layout id, and the non-deprecated ones supply DataBindingUtil's default component.
 * The constructor only stores the views it is given. Subclasses pick which inflated view fills
 * each field and implement setOrderViewModel.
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

import com.weltanix.pos.R;
import com.weltanix.pos.viewmodel.OrderViewModel;

public abstract class LayoutNormalMainRightPayBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnCancelPay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnOpenCashBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnOpenOrderMoney;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbPrintInvoice;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conPay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conVip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conVipAndPay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conVipControl;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupPromotionEmpty;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPromotionEmpty;
    /**
     * Typed as the nested binding of the included pay-detail layout, not as a plain View, so its
     * own model and lifecycle can be set through it.
     */
    @NonNull
    public final LayoutNormalMainRightPayDetailBinding layoutPayDetail;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerDiscountList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSubjectList;
    @NonNull
    public final android.widget.TextView tvDiscountName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEditPaymentOrder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPromotionEmpty;
    @NonNull
    public final android.widget.TextView tvSubjectName;
    @Bindable
    protected OrderViewModel mOrderViewModel;

    /**
     * _localFieldCount is the number of observable slots a subclass registers. Callers pass the
     * views positionally, so the argument order must match this parameter list.
     */
    protected LayoutNormalMainRightPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnCancelPay, androidx.appcompat.widget.AppCompatTextView btnOpenCashBox
        , androidx.appcompat.widget.AppCompatTextView btnOpenOrderMoney, androidx.appcompat.widget.AppCompatCheckBox cbPrintInvoice
        , androidx.constraintlayout.widget.ConstraintLayout conPay, androidx.constraintlayout.widget.ConstraintLayout conVip
        , androidx.constraintlayout.widget.ConstraintLayout conVipAndPay, androidx.constraintlayout.widget.ConstraintLayout conVipControl
        , androidx.constraintlayout.widget.Group groupPromotionEmpty, androidx.appcompat.widget.AppCompatImageView ivPromotionEmpty
        , LayoutNormalMainRightPayDetailBinding layoutPayDetail, androidx.recyclerview.widget.RecyclerView recyclerDiscountList
        , androidx.recyclerview.widget.RecyclerView recyclerSubjectList, android.widget.TextView tvDiscountName
        , androidx.appcompat.widget.AppCompatTextView tvEditPaymentOrder, androidx.appcompat.widget.AppCompatTextView tvPromotionEmpty
        , android.widget.TextView tvSubjectName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelPay = btnCancelPay;
        this.btnOpenCashBox = btnOpenCashBox;
        this.btnOpenOrderMoney = btnOpenOrderMoney;
        this.cbPrintInvoice = cbPrintInvoice;
        this.conPay = conPay;
        this.conVip = conVip;
        this.conVipAndPay = conVipAndPay;
        this.conVipControl = conVipControl;
        this.groupPromotionEmpty = groupPromotionEmpty;
        this.ivPromotionEmpty = ivPromotionEmpty;
        this.layoutPayDetail = layoutPayDetail;
        this.recyclerDiscountList = recyclerDiscountList;
        this.recyclerSubjectList = recyclerSubjectList;
        this.tvDiscountName = tvDiscountName;
        this.tvEditPaymentOrder = tvEditPaymentOrder;
        this.tvPromotionEmpty = tvPromotionEmpty;
        this.tvSubjectName = tvSubjectName;
    }

    /**
     * Implementations store the model and schedule a rebind. The getter below returns the stored
     * field, which is null until a model is set.
     */
    public abstract void setOrderViewModel(@Nullable OrderViewModel OrderViewModel);
    @Nullable
    public OrderViewModel getOrderViewModel() {
        return mOrderViewModel;
    }

    @NonNull
    public static LayoutNormalMainRightPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNormalMainRightPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.<LayoutNormalMainRightPayBinding>inflateInternal(inflater, R.layout.layout_normal_main_right_pay, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutNormalMainRightPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNormalMainRightPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root view itself.
        return ViewDataBinding.<LayoutNormalMainRightPayBinding>inflateInternal(inflater, R.layout.layout_normal_main_right_pay, null, false, component);
    }
    @NonNull
    public static LayoutNormalMainRightPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNormalMainRightPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from layout_normal_main_right_pay.
        return (LayoutNormalMainRightPayBinding)bind(component, view, R.layout.layout_normal_main_right_pay);
    }
}
