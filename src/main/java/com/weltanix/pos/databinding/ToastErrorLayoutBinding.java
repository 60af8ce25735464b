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
 * View Binding helper class for layout {@code layout/toast_error_layout.xml}.
 */
public final class ToastErrorLayoutBinding implements ViewBinding {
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
     * Only bind creates instances, after every required child has been found.
     */
    private ToastErrorLayoutBinding(@NonNull RoundLinearLayout rootView,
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
     * Inflates layout {@code layout/toast_error_layout.xml}.
     * <p>
     * Use this method only if you doesn't have parent ViewGroup
     * to which the layout must be attached.
     *
     * @param inflater Layout inflater
     * @return An instance of this class
     */
    @NonNull
    public static ToastErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates layout {@code layout/toast_error_layout.xml}.
     *
     * @param inflater Layout inflater
     * @param parent ViewGroup to which the layout must be attached
     * @param attachToParent {@code true} if inflated layout should be attached to parent
     * @return An instance of this class
     */
    @NonNull
    public static ToastErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand. The parent still supplies
        // layout params, and inflate returns the layout's root rather than the parent. If parent
        // is null and attachToParent is true, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.toast_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds inflated layout to a new instance of this class.
     * <p>
     * Use it only if you inflate layout {@code layout/toast_error_layout.xml}.
     *
     * @param rootView Inflated layout instance
     * @return An instance of this class
     */
    @NonNull
    public static ToastErrorLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the most recently looked-up id. Breaking out of the block therefore
        // reports exactly the first missing view.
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
            return new ToastErrorLayoutBinding((RoundLinearLayout) rootView, ivLogo, tvMessage);
        }
        // The lookup fails with a NullPointerException that names the missing id, not a vague null
        // later on.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
