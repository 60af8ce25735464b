/*
 * Holds typed references to the four views of the download-progress dialog layout, rooted at a
 * ConstraintLayout. inflate builds the view tree and passes it to bind, which looks up each child
 * by id in a fixed order. It either builds the binding or throws, naming the first view it could
 * not find.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class DialogAppDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout clProgress;

    @NonNull
    public final ContentLoadingProgressBar pbVersionUpdate;

    @NonNull
    public final AppCompatTextView tvUpdateLabel;

    @NonNull
    public final AppCompatTextView tvUpdateProgress;

    private DialogAppDownloadBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundConstraintLayout clProgress,
            @NonNull ContentLoadingProgressBar pbVersionUpdate,
            @NonNull AppCompatTextView tvUpdateLabel,
            @NonNull AppCompatTextView tvUpdateProgress) {
        this.rootView = rootView;
        this.clProgress = clProgress;
        this.pbVersionUpdate = pbVersionUpdate;
        this.tvUpdateLabel = tvUpdateLabel;
        this.tvUpdateProgress = tvUpdateProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets layout parameters for it, but attaching happens
        // separately below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_app_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the missing view's id,
        // so the error below names that view.
        missingId: {
            id = R.id.cl_progress;
            RoundConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
            if (clProgress == null) {
                break missingId;
            }

            id = R.id.pb_version_update;
            ContentLoadingProgressBar pbVersionUpdate = ViewBindings.findChildViewById(rootView, id);
            if (pbVersionUpdate == null) {
                break missingId;
            }

            id = R.id.tv_update_label;
            AppCompatTextView tvUpdateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateLabel == null) {
                break missingId;
            }

            id = R.id.tv_update_progress;
            AppCompatTextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateProgress == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new DialogAppDownloadBinding((ConstraintLayout) rootView, clProgress,
                    pbVersionUpdate, tvUpdateLabel, tvUpdateProgress);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example one
        // ending in id/cl_progress, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
