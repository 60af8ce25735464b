/*
 * Holds typed references to the fourteen views of the app-update dialog layout. These include two
 * RoundConstraintLayout panels, two constraint Groups, a progress bar and the cancel, update and
 * update-once buttons. inflate creates the tree from R.layout.dialog_app_update and passes it to
 * bind, which resolves every child id in turn and builds the binding only when all are present.
 * The first missing id stops the search and is reported by name in a NullPointerException. A
 * layout change that drops or renames any of these ids therefore fails at bind time rather than
 * later, when the view is used.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundConstraintLayout;
import com.weltanix.pos.view.roundview.RoundTextView;

/**
 * All fourteen view fields are final and set once in the private constructor, so they cannot be
 * replaced after binding.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout clProgress;

    @NonNull
    public final RoundConstraintLayout clVersion;

    @NonNull
    public final Group groupUpdate;

    @NonNull
    public final Group groupVersion;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ContentLoadingProgressBar pbVersionUpdate;

    @NonNull
    public final RoundTextView tvCancel;

    @NonNull
    public final RoundTextView tvUpdate;

    @NonNull
    public final AppCompatTextView tvUpdateLabel;

    @NonNull
    public final RoundTextView tvUpdateOnce;

    @NonNull
    public final AppCompatTextView tvUpdateProgress;

    @NonNull
    public final AppCompatTextView tvUpdateRemark;

    @NonNull
    public final AppCompatTextView tvVersionLabel;

    @NonNull
    public final AppCompatTextView tvVersionName;

    private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundConstraintLayout clProgress, @NonNull RoundConstraintLayout clVersion,
            @NonNull Group groupUpdate, @NonNull Group groupVersion,
            @NonNull AppCompatImageView ivLogo, @NonNull ContentLoadingProgressBar pbVersionUpdate,
            @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvUpdate,
            @NonNull AppCompatTextView tvUpdateLabel, @NonNull RoundTextView tvUpdateOnce,
            @NonNull AppCompatTextView tvUpdateProgress,
            @NonNull AppCompatTextView tvUpdateRemark,
            @NonNull AppCompatTextView tvVersionLabel,
            @NonNull AppCompatTextView tvVersionName) {
        this.rootView = rootView;
        this.clProgress = clProgress;
        this.clVersion = clVersion;
        this.groupUpdate = groupUpdate;
        this.groupVersion = groupVersion;
        this.ivLogo = ivLogo;
        this.pbVersionUpdate = pbVersionUpdate;
        this.tvCancel = tvCancel;
        this.tvUpdate = tvUpdate;
        this.tvUpdateLabel = tvUpdateLabel;
        this.tvUpdateOnce = tvUpdateOnce;
        this.tvUpdateProgress = tvUpdateProgress;
        this.tvUpdateRemark = tvUpdateRemark;
        this.tvVersionLabel = tvVersionLabel;
        this.tvVersionName = tvVersionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded; the root is added by hand afterwards, which needs
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last value survives the break and
        // identifies the missing view.
        int id;
        missingId: {
            // Lookups run in constructor-parameter order; if both cl_progress and tv_version_name
            // were missing, only cl_progress would be reported.
            id = R.id.cl_progress;
            RoundConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
            if (clProgress == null) {
                break missingId;
            }

            id = R.id.cl_version;
            RoundConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
            if (clVersion == null) {
                break missingId;
            }

            // Group ids are looked up like ordinary views, so the layout must contain both Group
            // elements with these ids.
            id = R.id.group_update;
            Group groupUpdate = ViewBindings.findChildViewById(rootView, id);
            if (groupUpdate == null) {
                break missingId;
            }

            id = R.id.group_version;
            Group groupVersion = ViewBindings.findChildViewById(rootView, id);
            if (groupVersion == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.pb_version_update;
            ContentLoadingProgressBar pbVersionUpdate = ViewBindings.findChildViewById(rootView, id);
            if (pbVersionUpdate == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_update;
            RoundTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_update_label;
            AppCompatTextView tvUpdateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateLabel == null) {
                break missingId;
            }

            id = R.id.tv_update_once;
            RoundTextView tvUpdateOnce = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateOnce == null) {
                break missingId;
            }

            id = R.id.tv_update_progress;
            AppCompatTextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateProgress == null) {
                break missingId;
            }

            id = R.id.tv_update_remark;
            AppCompatTextView tvUpdateRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateRemark == null) {
                break missingId;
            }

            id = R.id.tv_version_label;
            AppCompatTextView tvVersionLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionLabel == null) {
                break missingId;
            }

            id = R.id.tv_version_name;
            AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the root cast requires the layout
            // root to be a ConstraintLayout.
            return new DialogAppUpdateBinding((ConstraintLayout) rootView, clProgress, clVersion,
                    groupUpdate, groupVersion, ivLogo, pbVersionUpdate, tvCancel, tvUpdate,
                    tvUpdateLabel, tvUpdateOnce, tvUpdateProgress, tvUpdateRemark, tvVersionLabel,
                    tvVersionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName above throws Resources.NotFoundException instead of reaching this line
        // if the id is unknown to the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
