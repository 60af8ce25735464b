/*
 * Binds the activity_dev_setting layout to typed fields: a commit button, four edit texts, six
 * radio buttons, four radio groups and two text views under a ConstraintLayout root. The inflate
 * methods create the view tree and pass it to bind. bind resolves each child by ID in a fixed
 * order and either returns a binding with all seventeen views set or throws for the first one it
 * cannot find.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;

public final class ActivityDevSettingBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the view passed in to ConstraintLayout, so
   * the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final AppCompatEditText etGroupId;

  @NonNull
  public final AppCompatEditText etH5;

  @NonNull
  public final AppCompatEditText etMac;

  @NonNull
  public final AppCompatEditText etScale;

  /**
   * The yes and no buttons for mac and scale are separate fields. The binding itself stores no
   * selection, only the view references.
   */
  @NonNull
  public final RadioButton rbMacNo;

  @NonNull
  public final RadioButton rbMacYes;

  @NonNull
  public final RadioButton rbNetOnline;

  @NonNull
  public final RadioButton rbScaleNo;

  @NonNull
  public final RadioButton rbScaleYes;

  @NonNull
  public final RadioButton rbTest;

  @NonNull
  public final RadioGroup rgH5;

  @NonNull
  public final RadioGroup rgMac;

  @NonNull
  public final RadioGroup rgNet;

  @NonNull
  public final RadioGroup rgScale;

  @NonNull
  public final AppCompatTextView tvGroupId;

  @NonNull
  public final TextView tvMacLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDevSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull AppCompatEditText etGroupId,
      @NonNull AppCompatEditText etH5, @NonNull AppCompatEditText etMac,
      @NonNull AppCompatEditText etScale, @NonNull RadioButton rbMacNo,
      @NonNull RadioButton rbMacYes, @NonNull RadioButton rbNetOnline,
      @NonNull RadioButton rbScaleNo, @NonNull RadioButton rbScaleYes,
      @NonNull RadioButton rbTest, @NonNull RadioGroup rgH5, @NonNull RadioGroup rgMac,
      @NonNull RadioGroup rgNet, @NonNull RadioGroup rgScale,
      @NonNull AppCompatTextView tvGroupId, @NonNull TextView tvMacLabel) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etGroupId = etGroupId;
    this.etH5 = etH5;
    this.etMac = etMac;
    this.etScale = etScale;
    this.rbMacNo = rbMacNo;
    this.rbMacYes = rbMacYes;
    this.rbNetOnline = rbNetOnline;
    this.rbScaleNo = rbScaleNo;
    this.rbScaleYes = rbScaleYes;
    this.rbTest = rbTest;
    this.rgH5 = rgH5;
    this.rgMac = rgMac;
    this.rgNet = rgNet;
    this.rgScale = rgScale;
    this.tvGroupId = tvGroupId;
    this.tvMacLabel = tvMacLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against a container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters. Attachment happens on the next line, so the root
    // is added once, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_dev_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSettingBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw after it can still read the last ID tried.
    int id;
    // Labeled block used as an early exit: every failed lookup breaks here with id still set to
    // the view that was missing.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_group_id;
      AppCompatEditText etGroupId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
        break missingId;
      }

      id = R.id.et_h5;
      AppCompatEditText etH5 = ViewBindings.findChildViewById(rootView, id);
      if (etH5 == null) {
        break missingId;
      }

      id = R.id.et_mac;
      AppCompatEditText etMac = ViewBindings.findChildViewById(rootView, id);
      if (etMac == null) {
        break missingId;
      }

      id = R.id.et_scale;
      AppCompatEditText etScale = ViewBindings.findChildViewById(rootView, id);
      if (etScale == null) {
        break missingId;
      }

      id = R.id.rb_mac_no;
      RadioButton rbMacNo = ViewBindings.findChildViewById(rootView, id);
      if (rbMacNo == null) {
        break missingId;
      }

      id = R.id.rb_mac_yes;
      RadioButton rbMacYes = ViewBindings.findChildViewById(rootView, id);
      if (rbMacYes == null) {
        break missingId;
      }

      id = R.id.rb_net_online;
      RadioButton rbNetOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbNetOnline == null) {
        break missingId;
      }

      id = R.id.rb_scale_no;
      RadioButton rbScaleNo = ViewBindings.findChildViewById(rootView, id);
      if (rbScaleNo == null) {
        break missingId;
      }

      id = R.id.rb_scale_yes;
      RadioButton rbScaleYes = ViewBindings.findChildViewById(rootView, id);
      if (rbScaleYes == null) {
        break missingId;
      }

      id = R.id.rb_test;
      RadioButton rbTest = ViewBindings.findChildViewById(rootView, id);
      if (rbTest == null) {
        break missingId;
      }

      id = R.id.rg_h5;
      RadioGroup rgH5 = ViewBindings.findChildViewById(rootView, id);
      if (rgH5 == null) {
        break missingId;
      }

      id = R.id.rg_mac;
      RadioGroup rgMac = ViewBindings.findChildViewById(rootView, id);
      if (rgMac == null) {
        break missingId;
      }

      id = R.id.rg_net;
      RadioGroup rgNet = ViewBindings.findChildViewById(rootView, id);
      if (rgNet == null) {
        break missingId;
      }

      id = R.id.rg_scale;
      RadioGroup rgScale = ViewBindings.findChildViewById(rootView, id);
      if (rgScale == null) {
        break missingId;
      }

      id = R.id.tv_group_id;
      AppCompatTextView tvGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupId == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seventeen views were found.
      id = R.id.tv_mac_label;
      TextView tvMacLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMacLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type would throw
      // ClassCastException here rather than the missing-view error.
      return new ActivityDevSettingBinding((ConstraintLayout) rootView, btnCommit, etGroupId, etH5,
          etMac, etScale, rbMacNo, rbMacYes, rbNetOnline, rbScaleNo, rbScaleYes, rbTest, rgH5,
          rgMac, rgNet, rgScale, tvGroupId, tvMacLabel);
    }
    // getResourceName turns the numeric ID into its package:type/name form, such as
    // com.weltanix.pos:id/rb_test, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
