/*
 * Turns an inflated dialog_setting_print_edit tree into a DialogSettingPrintEditBinding and keeps
 * its selection and visibility views in step with the printer chosen in the dialog. Three events
 * set bits in mDirtyFlags: invalidateAll sets 0x4, setDialog ORs in 0x2, and a change to the
 * observed currentSelectPrinter LiveData ORs in 0x1 through onFieldChange. executeBindings takes
 * and clears the flags, reads the LiveData, re-registers it as observed field 0, derives four
 * booleans from the printer's paper size and port type, and pushes them through BindingAdapterKt.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;
import com.weltanix.pos.adapter.BindingAdapterKt;

public class DialogSettingPrintEditBindingImpl extends DialogSettingPrintEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only eight views are mapped by id here, to slots 11 to 18. Slots 1 to 10 hold the views
        // whose tags the constructor clears and whose state executeBindings sets, and slot 0 is
        // the root FrameLayout.
        sViewsWithIds.put(R.id.tv_print_title, 11);
        sViewsWithIds.put(R.id.iv_scan_close, 12);
        sViewsWithIds.put(R.id.tv_print_name_hit, 13);
        sViewsWithIds.put(R.id.recycler_list, 14);
        sViewsWithIds.put(R.id.tv_print_type_hit, 15);
        sViewsWithIds.put(R.id.tv_print_port_type_hit, 16);
        sViewsWithIds.put(R.id.tv_cancel, 17);
        sViewsWithIds.put(R.id.tv_confirm, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogSettingPrintEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogSettingPrintEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the slot that updateLiveDataRegistration(0, ...) and onFieldChange case 0
        // both use for currentSelectPrinter.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[17]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the ten views in slots 1 to 10 once mapBindings has located them.
        this.recyclerBlueScan.setTag(null);
        this.tvPrintPortBluePair.setTag(null);
        this.tvPrintPortSerialNumber.setTag(null);
        this.tvPrintPortTypeBlue.setTag(null);
        this.tvPrintPortTypeBlueSearch.setTag(null);
        this.tvPrintPortTypePrinter.setTag(null);
        this.tvPrintPortTypeUsb.setTag(null);
        this.tvPrintType58.setTag(null);
        this.tvPrintType80.setTag(null);
        this.tvUsbSerial.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind has every field assigned. It leaves only 0x4 set, the
        // one bit that also selects tvPrintPortTypeBlueSearch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 or 0x2 bit. 0x4 alone still
                // passes the 0x7 mask, so executeBindings still redoes their work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the "dialog" variable
        if (8 == variableId) {
            // A value of another type fails this cast with a ClassCastException; any id other than
            // 8 returns false without storing anything.
            setDialog((com.weltanix.pos.ui.dialog.SettingAddPrinterDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.weltanix.pos.ui.dialog.SettingAddPrinterDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot id returns false, and the base class then
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogCurrentSelectPrinter((androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.RowPrinter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogCurrentSelectPrinter(androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.RowPrinter> DialogCurrentSelectPrinter, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind for the 0x1 bit just set.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the rest of
        // this method sets new bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isUsbVisible = false;
        androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.RowPrinter> dialogCurrentSelectPrinter = null;
        boolean is58 = false;
        boolean isBluePortVisible = false;
        boolean is80 = false;
        com.weltanix.pos.ui.dialog.SettingAddPrinterDialog dialog = mDialog;

        if ((dirtyFlags & 0x7L) != 0) {
                com.weltanix.lib_data.remote.entity.RowPrinter printer = null;
                int paperSize = 0;
                int portType = 0;

                if (dialog != null) {
                    // read dialog.currentSelectPrinter
                    dialogCurrentSelectPrinter = dialog.getCurrentSelectPrinter();
                }
                // Runs even when dialog is null; passing null drops an earlier registration, so an
                // old dialog's LiveData stops driving these views. Updates reach onFieldChange
                // only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, dialogCurrentSelectPrinter);

                if (dialogCurrentSelectPrinter != null) {
                    // read dialog.currentSelectPrinter.getValue()
                    printer = dialogCurrentSelectPrinter.getValue();
                }

                // With no dialog, no LiveData or a null value, paperSize and portType stay 0, and
                // all four booleans end false.
                if (printer != null) {
                    paperSize = printer.getPaperSize();
                    portType = printer.getPortType();
                }

                // paper size 1 selects the 58 option, 2 the 80 option;
                // port type 3 shows the USB views, 6 the Bluetooth views
                is58 = paperSize == 1;
                is80 = paperSize == 2;
                // Example: paperSize 2 and portType 6 make is80 and isBluePortVisible true and
                // leave is58 and isUsbVisible false. Any port type other than 3 or 6 leaves both
                // port flags false.
                isUsbVisible = portType == 3;
                isBluePortVisible = portType == 6;
        }
        // Same mask as above, so the views are written in the same pass that computes the
        // booleans; with no dirty bit set, nothing is touched.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapterKt.bindIsVisible(this.recyclerBlueScan, isBluePortVisible);
            BindingAdapterKt.bindIsVisible(this.tvPrintPortBluePair, isBluePortVisible);
            BindingAdapterKt.bindIsVisible(this.tvPrintPortSerialNumber, isUsbVisible);
            BindingAdapterKt.bindIsSelect(this.tvPrintPortTypeBlue, isBluePortVisible);
            BindingAdapterKt.bindIsVisible(this.tvPrintPortTypeBlue, isBluePortVisible);
            BindingAdapterKt.bindIsVisible(this.tvPrintPortTypeBlueSearch, isBluePortVisible);
            BindingAdapterKt.bindIsVisible(this.tvPrintPortTypePrinter, isBluePortVisible);
            BindingAdapterKt.bindIsSelect(this.tvPrintPortTypeUsb, isUsbVisible);
            BindingAdapterKt.bindIsVisible(this.tvPrintPortTypeUsb, isUsbVisible);
            BindingAdapterKt.bindIsSelect(this.tvPrintType58, is58);
            BindingAdapterKt.bindIsSelect(this.tvPrintType80, is80);
            BindingAdapterKt.bindIsVisible(this.tvUsbSerial, isUsbVisible);
        }
        // Only invalidateAll sets 0x4, so this fixed selection is reapplied on a full rebind, and
        // not on dialog or printer changes.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.bindIsSelect(this.tvPrintPortTypeBlueSearch, true);
        }
    }
    // dirty flag: 0x1L currentSelectPrinter, 0x2L dialog, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
