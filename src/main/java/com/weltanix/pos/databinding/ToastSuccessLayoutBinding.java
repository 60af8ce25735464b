package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundLinearLayout;

/**
 * View Binding helper class for layout {@code layout/toast_success_layout.xml}.
 */
public final class ToastSuccessLayoutBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * Looked up by R.id.iv_logo; bind never leaves this null.
     */
    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Only bind creates instances, after both required children have been found.
     */
    private ToastSuccessLayoutBinding(@NonNull RoundLinearLayout rootView,
           @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates layout {@code layout/toast_success_layout.xml}.
     * <p>
     * Use this method only if you doesn't have parent ViewGroup
     * to which the layout must be attached.
     *
     * @param inflater Layout inflater
     * @return An instance of this class
     */
    @NonNull
    public static ToastSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates layout {@code layout/toast_success_layout.xml}.
     *
     * @param inflater Layout inflater
     * @param parent ViewGroup to which the layout must be attached
     * @param attachToParent {@code true} if inflated layout should be attached to parent
     * @return An instance of this class
     */
    @NonNull
    public static ToastSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand. The parent still supplies
        // layout params, and the layout's root is what gets bound. If parent is null and
        // attachToParent is true, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.toast_success_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds inflated layout to a new instance of this class.
     * <p>
     * Use it only if you inflate layout {@code layout/toast_success_layout.xml}.
     *
     * @param rootView Inflated layout instance
     * @return An instance of this class
     */
    @NonNull
    public static ToastSuccessLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the most recently looked-up id. Breaking out of the block therefore reports
        // the first child that could not be found.
        missingId: {
            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_message;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root must be a RoundLinearLayout, or this cast throws a ClassCastException.
            return new ToastSuccessLayoutBinding((RoundLinearLayout) rootView, ivLogo, tvMessage);
        }
        // Reports the missing id by its resource name, so a layout that lacks a required child
        // fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
