/*
 * Concrete binding for fragment_general_setting that finds the layout's views once and hands them
 * to the abstract base. A static table maps each view id to a slot in an array. The public
 * constructor has mapBindings walk the root view and fill that array, and the private constructor
 * casts each slot to its view type and passes it up. This class declares no variables or bound
 * expressions, so its rebind cycle only tracks a dirty flag: invalidateAll sets it and schedules a
 * pass, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltanix.pos.R;

public class FragmentGeneralSettingBindingImpl extends FragmentGeneralSettingBinding {

    /**
     * Null because no included layouts are mapped; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are slots in the bindings array, from 1 to 76; slot 0 is
     * reserved for the root view, which is why 77 is the array size passed to mapBindings. For
     * example, R.id.cb_scale maps to 4, so the view with that id lands in bindings[4] and becomes
     * cbScale. Each value must be unique and below 77, or two views would share a slot or the
     * index would fall outside the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are arbitrary labels; changing one is harmless only if the matching
        // bindings[] index in the private constructor changes with it, and adding an id also means
        // raising the 77 in the public constructor.
        sViewsWithIds.put(R.id.tv_scale_title_label, 1);
        sViewsWithIds.put(R.id.tv_scale_title, 2);
        sViewsWithIds.put(R.id.tv_scale_open_label, 3);
        sViewsWithIds.put(R.id.cb_scale, 4);
        sViewsWithIds.put(R.id.tv_scale_brand_label, 5);
        sViewsWithIds.put(R.id.rg_scale_brand, 6);
        sViewsWithIds.put(R.id.rb_sm, 7);
        sViewsWithIds.put(R.id.rb_dh, 8);
        sViewsWithIds.put(R.id.rb_dj, 9);
        sViewsWithIds.put(R.id.rb_ks, 10);
        sViewsWithIds.put(R.id.rb_zq, 11);
        sViewsWithIds.put(R.id.rb_qt, 12);
        sViewsWithIds.put(R.id.tv_scale_setting, 13);
        sViewsWithIds.put(R.id.cl_scale_port, 14);
        sViewsWithIds.put(R.id.tv_scale_port, 15);
        sViewsWithIds.put(R.id.cl_scale_baud, 16);
        sViewsWithIds.put(R.id.tv_scale_baud, 17);
        sViewsWithIds.put(R.id.tv_scale_unit_label, 18);
        sViewsWithIds.put(R.id.rg_scale_unit, 19);
        sViewsWithIds.put(R.id.rb_kg, 20);
        sViewsWithIds.put(R.id.rb_jin, 21);
        sViewsWithIds.put(R.id.tv_scale_unit_hint, 22);
        sViewsWithIds.put(R.id.tv_scale_mode_label, 23);
        sViewsWithIds.put(R.id.rg_scale_mode, 24);
        sViewsWithIds.put(R.id.rb_fast, 25);
        sViewsWithIds.put(R.id.rb_normal, 26);
        sViewsWithIds.put(R.id.tv_scale_mode_hint, 27);
        sViewsWithIds.put(R.id.tv_scale_dialog_label, 28);
        sViewsWithIds.put(R.id.cb_scale_dialog, 29);
        sViewsWithIds.put(R.id.tv_scale_dialog_hint, 30);
        sViewsWithIds.put(R.id.group_scale, 31);
        sViewsWithIds.put(R.id.group_scale_dialog, 32);
        sViewsWithIds.put(R.id.tv_goods_font_label, 33);
        sViewsWithIds.put(R.id.tv_goods_font_title, 34);
        sViewsWithIds.put(R.id.tv_font_setting_label, 35);
        sViewsWithIds.put(R.id.rg_font_setting, 36);
        sViewsWithIds.put(R.id.rb_font_small, 37);
        sViewsWithIds.put(R.id.rb_font_default, 38);
        sViewsWithIds.put(R.id.rb_font_big, 39);
        sViewsWithIds.put(R.id.tv_change_background_title, 40);
        sViewsWithIds.put(R.id.tv_change_background_header_label, 41);
        sViewsWithIds.put(R.id.tv_change_background_label, 42);
        sViewsWithIds.put(R.id.rg_background_setting, 43);
        sViewsWithIds.put(R.id.rb_darkness_background, 44);
        sViewsWithIds.put(R.id.rb_gray_background, 45);
        sViewsWithIds.put(R.id.rb_light_background, 46);
        sViewsWithIds.put(R.id.background_setting_overlay, 47);
        sViewsWithIds.put(R.id.tv_target_search_title_label, 48);
        sViewsWithIds.put(R.id.tv_target_search_title, 49);
        sViewsWithIds.put(R.id.tv_query_goods_label, 50);
        sViewsWithIds.put(R.id.cb_query_goods, 51);
        sViewsWithIds.put(R.id.tv_query_goods_hint, 52);
        sViewsWithIds.put(R.id.tv_member_card_title_label, 53);
        sViewsWithIds.put(R.id.tv_member_card_title, 54);
        sViewsWithIds.put(R.id.tv_read_member_card_label, 55);
        sViewsWithIds.put(R.id.cb_member_card_truncate, 56);
        sViewsWithIds.put(R.id.tv_member_truncate_setting, 57);
        sViewsWithIds.put(R.id.tv_truncate_start_index, 58);
        sViewsWithIds.put(R.id.et_truncate_start_index, 59);
        sViewsWithIds.put(R.id.tv_truncate_end_index, 60);
        sViewsWithIds.put(R.id.et_truncate_end_index, 61);
        sViewsWithIds.put(R.id.tv_other_title_label, 62);
        sViewsWithIds.put(R.id.tv_other_title, 63);
        sViewsWithIds.put(R.id.tv_vice_screen, 64);
        sViewsWithIds.put(R.id.cb_vice_screen, 65);
        sViewsWithIds.put(R.id.tv_cash, 66);
        sViewsWithIds.put(R.id.cb_cash, 67);
        sViewsWithIds.put(R.id.tv_cash_test, 68);
        sViewsWithIds.put(R.id.tv_open_engine, 69);
        sViewsWithIds.put(R.id.cb_open_engine, 70);
        sViewsWithIds.put(R.id.tv_download_engine, 71);
        sViewsWithIds.put(R.id.tv_open_engine_test, 72);
        sViewsWithIds.put(R.id.tv_open_scan_camera, 73);
        sViewsWithIds.put(R.id.cb_open_camera, 74);
        sViewsWithIds.put(R.id.tv_download_remote_desk, 75);
        sViewsWithIds.put(R.id.tv_download_remote, 76);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Fills all 77 slots in one pass over root before delegating; a slot whose id no view carries
     * stays null, and bindingComponent may be null.
     */
    public FragmentGeneralSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * Each index comes from sViewsWithIds, and each argument's position must follow the base
     * constructor's parameter order. A wrong index throws ClassCastException when the view types
     * differ, or binds the wrong view when they match. The 0 passed as the local field count means
     * no observable objects are registered.
     */
    private FragmentGeneralSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[47]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[67]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[74]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[70]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[51]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[65]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[16]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[61]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[59]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[45]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[43]
            , (android.widget.RadioGroup) bindings[36]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioGroup) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[68]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[71]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[62]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[1]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            );
        // Slot 0 is the root, which has no entry in the table; it is cast to NestedScrollView, so
        // the layout's top element must be one.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag once mapping is done, leaving that tag free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from the view, such as
        // DataBindingUtil.getBinding, return this instance instead of mapping again.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 means a full rebind; the field starts with all bits set, and this narrows
                // it to the one flag this binding uses.
                mDirtyFlags = 0x1l;
        }
        // Called after the lock is released; requestRebind schedules the pass rather than running
        // executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and returns true, so the result does not show
        // whether the id is known to this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no change notification ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the flags; the lock keeps
        // this reset consistent with invalidateAll and hasPendingBindings running on other
        // threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
