/*
 * Holds direct references to the views of the popup_date_picker layout, so callers can reach them
 * without looking them up again. The inflate methods build the layout and pass the new view to
 * bind. bind looks up each required child by id and creates the holder only once every lookup has
 * succeeded. The root ConstraintLayout is stored twice: as rootView, which getRoot returns, and as
 * the public root field.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public final class PopupDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etEnd;

  @NonNull
  public final AppCompatEditText etSeven;

  @NonNull
  public final AppCompatEditText etStart;

  @NonNull
  public final AppCompatEditText etToday;

  @NonNull
  public final AppCompatEditText etYesterday;

  @NonNull
  public final NumberPicker npDay;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCustomLabel;

  @NonNull
  public final AppCompatTextView tvDefaultLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way in; by the time it runs, every child argument has passed a
   * null check.
   */
  private PopupDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etEnd, @NonNull AppCompatEditText etSeven,
      @NonNull AppCompatEditText etStart, @NonNull AppCompatEditText etToday,
      @NonNull AppCompatEditText etYesterday, @NonNull NumberPicker npDay,
      @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear,
      @NonNull ConstraintLayout root, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvCustomLabel, @NonNull AppCompatTextView tvDefaultLabel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etEnd = etEnd;
    this.etSeven = etSeven;
    this.etStart = etStart;
    this.etToday = etToday;
    this.etYesterday = etYesterday;
    this.npDay = npDay;
    this.npMonth = npMonth;
    this.npYear = npYear;
    this.root = root;
    this.tvConfirm = tvConfirm;
    this.tvCustomLabel = tvCustomLabel;
    this.tvDefaultLabel = tvDefaultLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the view comes back detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the parent only supplies layout params; attaching is
    // done separately below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDatePickerBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block and reports its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if et_today is absent, the three views before it were found and the error names
    // et_today.
    missingId: {
      id = R.id.et_end;
      AppCompatEditText etEnd = ViewBindings.findChildViewById(rootView, id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_seven;
      AppCompatEditText etSeven = ViewBindings.findChildViewById(rootView, id);
      if (etSeven == null) {
        break missingId;
      }

      id = R.id.et_start;
      AppCompatEditText etStart = ViewBindings.findChildViewById(rootView, id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.et_today;
      AppCompatEditText etToday = ViewBindings.findChildViewById(rootView, id);
      if (etToday == null) {
        break missingId;
      }

      id = R.id.et_yesterday;
      AppCompatEditText etYesterday = ViewBindings.findChildViewById(rootView, id);
      if (etYesterday == null) {
        break missingId;
      }

      id = R.id.np_day;
      NumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.np_month;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.np_year;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root view of another type throws ClassCastException
      // instead of reaching the missing-view path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_custom_label;
      AppCompatTextView tvCustomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomLabel == null) {
        break missingId;
      }

      id = R.id.tv_default_label;
      AppCompatTextView tvDefaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned non-null; the first and tenth
      // arguments are the same object.
      return new PopupDatePickerBinding((ConstraintLayout) rootView, etEnd, etSeven, etStart,
          etToday, etYesterday, npDay, npMonth, npYear, root, tvConfirm, tvCustomLabel,
          tvDefaultLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in package:type/entry form,
    // not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
