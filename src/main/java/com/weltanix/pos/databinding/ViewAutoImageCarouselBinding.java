package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

/**
 * View Binding helper class for layout {@code layout/view_auto_image_carousel.xml}.
 */
public final class ViewAutoImageCarouselBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by R.id.imageView; bind never leaves this null.
     */
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Only bind creates instances, once imageView has been found.
     */
    private ViewAutoImageCarouselBinding(@NonNull ConstraintLayout rootView,
           @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates layout {@code layout/view_auto_image_carousel.xml}.
     * <p>
     * Use this method only if you doesn't have parent ViewGroup
     * to which the layout must be attached.
     *
     * @param inflater Layout inflater
     * @return An instance of this class
     */
    @NonNull
    public static ViewAutoImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates layout {@code layout/view_auto_image_carousel.xml}.
     *
     * @param inflater Layout inflater
     * @param parent ViewGroup to which the layout must be attached
     * @param attachToParent {@code true} if inflated layout should be attached to parent
     * @return An instance of this class
     */
    @NonNull
    public static ViewAutoImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand. The parent still supplies
        // layout params, and the layout's root is what gets bound. If parent is null and
        // attachToParent is true, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_auto_image_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds inflated layout to a new instance of this class.
     * <p>
     * Use it only if you inflate layout {@code layout/view_auto_image_carousel.xml}.
     *
     * @param rootView Inflated layout instance
     * @return An instance of this class
     */
    @NonNull
    public static ViewAutoImageCarouselBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id can only be R.id.imageView when the block is left early.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ViewAutoImageCarouselBinding((ConstraintLayout) rootView, imageView);
        }
        // Fails at bind time, with the resource name, when imageView is absent from the inflated
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
