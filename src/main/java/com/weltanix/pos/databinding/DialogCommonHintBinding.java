/*
 * Finds the six views of the common hint dialog layout and keeps them, with the FrameLayout root,
 * in final fields. Both inflate overloads end in bind. bind checks each required child id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class DialogCommonHintBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Group groupConfirm;

    @NonNull
    public final RoundTextView tvCancel;

    @NonNull
    public final RoundTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final RoundTextView tvHasKnown;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogCommonHintBinding(@NonNull FrameLayout rootView, @NonNull Group groupConfirm,
            @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
            @NonNull AppCompatTextView tvContent, @NonNull RoundTextView tvHasKnown,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.groupConfirm = groupConfirm;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvHasKnown = tvHasKnown;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonHintBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's own layout_ attributes get no container to
        // produce parameters, and the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that layout parameters come from it, but attaching is done by
        // hand afterwards. attachToParent true therefore needs a non-null parent, or addView
        // cannot be reached on it.
        View root = inflater.inflate(R.layout.dialog_common_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonHintBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a null result that breaks out of this labelled
        // block leaves id naming the missing view. For example, if tv_confirm is absent,
        // tv_content and the later ids are never searched.
        missingId: {
            id = R.id.group_confirm;
            Group groupConfirm = ViewBindings.findChildViewById(rootView, id);
            if (groupConfirm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_has_known;
            RoundTextView tvHasKnown = ViewBindings.findChildViewById(rootView, id);
            if (tvHasKnown == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout. tvCancel and tvConfirm share
            // a type, so swapping them here would still compile but bind each field to the other
            // button.
            return new DialogCommonHintBinding((FrameLayout) rootView, groupConfirm, tvCancel,
                    tvConfirm, tvContent, tvHasKnown, tvTitle);
        }
        // This point is reached only after a break. The numeric id is turned into its resource
        // name so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
