package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundLinearLayout;

/**
 * View Binding helper class for layout {@code layout/toast_warning_layout.xml}.
 */
public final class ToastWarningLayoutBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * This is the only child view this binding requires.
     */
    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Only bind creates instances, and only after tv_message has been found.
     */
    private ToastWarningLayoutBinding(@NonNull RoundLinearLayout rootView,
           @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates layout {@code layout/toast_warning_layout.xml}.
     * <p>
     * Use this method only if you doesn't have parent ViewGroup
     * to which the layout must be attached.
     *
     * @param inflater Layout inflater
     * @return An instance of this class
     */
    @NonNull
    public static ToastWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates layout {@code layout/toast_warning_layout.xml}.
     *
     * @param inflater Layout inflater
     * @param parent ViewGroup to which the layout must be attached
     * @param attachToParent {@code true} if inflated layout should be attached to parent
     * @return An instance of this class
     */
    @NonNull
    public static ToastWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand. The parent still supplies
        // layout params, and the layout's root is what gets bound. If parent is null and
        // attachToParent is true, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.toast_warning_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds inflated layout to a new instance of this class.
     * <p>
     * Use it only if you inflate layout {@code layout/toast_warning_layout.xml}.
     *
     * @param rootView Inflated layout instance
     * @return An instance of this class
     */
    @NonNull
    public static ToastWarningLayoutBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id can only be R.id.tv_message when the block is left early.
        missingId: {
            id = R.id.tv_message;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root must be a RoundLinearLayout, or this cast throws a ClassCastException.
            return new ToastWarningLayoutBinding((RoundLinearLayout) rootView, tvMessage);
        }
        // Fails at bind time, with the resource name, when tv_message is absent from the inflated
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
