/*
 * Binds the member-login layout to a MemberLoginDialog. The dialog's three LiveData fields
 * (selected card, card list, search key) drive the text of etMember and the visibility of conPad,
 * recyclerMember and the image view at slot 2. Setters and LiveData callbacks only raise bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the sources the set bits cover, re-registers the observers and pushes the results to the
 * views.
 */
package com.weltanix.pos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltanix.pos.R;

public class DialogMemberLoginBindingImpl extends DialogMemberLoginBinding  {

    /**
     * This layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array. Slots 0 to 4 are taken by
        // views that carry binding expressions, so numbering starts at 5 and the array holds 13
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.ll_input_member, 7);
        sViewsWithIds.put(R.id.iv_scan_logo, 8);
        sViewsWithIds.put(R.id.ll_clear_input, 9);
        sViewsWithIds.put(R.id.npv, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
        sViewsWithIds.put(R.id.tv_cancel, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The root at slot 0 and this image at slot 2 have expressions but no id, so they are kept
     * here instead of in the parent class.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public DialogMemberLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-slot array, with one slot for each
        // view that is bound or has an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogMemberLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the local ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange. Each cast picks a view by its slot, e.g.
        // slot 4 is conPad and slot 1 is etMember.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.weltanix.pos.view.roundview.RoundConstraintLayout) bindings[7]
            , (com.weltanix.pos.view.NumberPadView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[12]
            , (com.weltanix.pos.view.roundview.RoundTextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Layout tags mark the bound views for mapBindings, and they are cleared once those views
        // have been found.
        this.conPad.setTag(null);
        this.etMember.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerMember.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x10 is in every mask that executeBindings tests
                // (0x1f, 0x1b, 0x1a, 0x1c), so this bit alone forces a full rebind and any other
                // pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: variable id of "dialog"
        if (8 == variableId) {
            setDialog((com.weltanix.pos.ui.dialog.MemberLoginDialog) variable);
        }
        else {
            // Ids other than 8 leave this binding unchanged and are reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.weltanix.pos.ui.dialog.MemberLoginDialog Dialog) {
        // The field is written before the bit is raised, so a pass that sees 0x8 reads the new
        // dialog. Because 0x8 is in masks 0x1b, 0x1a and 0x1c, a new dialog makes all three
        // LiveData sources be re-read.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners registered on this binding that property id 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the selected card, 1
        // the card list and 2 the search key. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSelectCard((androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo>) object, fieldId);
            case 1 :
                return onChangeDialogMemberCardList((androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo>>) object, fieldId);
            case 2 :
                return onChangeDialogSearchKey((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogSelectCard(androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo> DialogSelectCard, int fieldId) {
        // fieldId 0 means the observed value changed as a whole. Only then is bit 0x1 raised, and
        // true is returned to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMemberCardList(androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo>> DialogMemberCardList, int fieldId) {
        // Same rule as for the selected card, but it raises bit 0x2 for the card list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSearchKey(androidx.lifecycle.MutableLiveData<java.lang.String> DialogSearchKey, int fieldId) {
        // Same rule, raising bit 0x4 for the search key.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock. A change that arrives while the views are
            // being set therefore raises fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every branch below uses the same dialog even if setDialog
        // runs during the pass.
        com.weltanix.pos.ui.dialog.MemberLoginDialog Dialog = mDialog;
        com.weltanix.lib_data.remote.entity.MemberCardInfo dialogSelectCardGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo>> dialogMemberCardList = null;
        java.util.List<com.weltanix.lib_data.remote.entity.MemberCardInfo> dialogMemberCardListGetValue = null;
        boolean dialogMemberCardListGetValueIsEmpty = false;
        boolean recyclerMemberIsGone = false;
        androidx.lifecycle.MutableLiveData<com.weltanix.lib_data.remote.entity.MemberCardInfo> dialogSelectCard = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dialogSearchKey = null;
        boolean dialogSelectCardGetValueIsNot_i = false;
        java.lang.String dialogSearchKeyGetValue = null;
        boolean dialogSearchKeyGetValueIsEmpty = false;
        boolean dialogMemberCardListGetValueSizeEqualsInt0 = false;

        // Skips every source read when none of the five input bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1bL) != 0) {
                    if (Dialog != null) {
                        // read Dialog.SelectCard
                        dialogSelectCard = Dialog.getSelectCard();
                    }
                // Moves observation in slot 0 to the current LiveData, or to none when the dialog
                // or its field is null. Later value changes then reach onChangeDialogSelectCard.
                updateLiveDataRegistration(0, dialogSelectCard);


                if (dialogSelectCard != null) {
                    // read Dialog.SelectCard.getValue()
                    dialogSelectCardGetValue = dialogSelectCard.getValue();
                }


                // read !(Dialog.SelectCard.getValue() == null)
                dialogSelectCardGetValueIsNot_i = dialogSelectCardGetValue != null;
                if((dirtyFlags & 0x1bL) != 0) {
                    // Records the outcome as a local bit: 0x40 when a card is selected, 0x20 when
                    // not. Only 0x20 leads to the list-size check below.
                    if(dialogSelectCardGetValueIsNot_i) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // Reads the list for the conPad binding. A null list leaves the isEmpty flag false,
            // while an empty list sets it true.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (Dialog != null) {
                        // read Dialog.MemberCardList
                        dialogMemberCardList = Dialog.getMemberCardList();
                    }
                updateLiveDataRegistration(1, dialogMemberCardList);


                if (dialogMemberCardList != null) {
                    // read Dialog.MemberCardList.getValue()
                    dialogMemberCardListGetValue = dialogMemberCardList.getValue();
                }


                if (dialogMemberCardListGetValue != null) {
                    // read Dialog.MemberCardList.getValue().isEmpty()
                    dialogMemberCardListGetValueIsEmpty = dialogMemberCardListGetValue.isEmpty();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (Dialog != null) {
                        // read Dialog.SearchKey
                        dialogSearchKey = Dialog.getSearchKey();
                    }
                // Slot 2 is re-registered on every pass that touches the search key, so a replaced
                // LiveData is observed from then on.
                updateLiveDataRegistration(2, dialogSearchKey);


                if (dialogSearchKey != null) {
                    // read Dialog.SearchKey.getValue()
                    dialogSearchKeyGetValue = dialogSearchKey.getValue();
                }


                if (dialogSearchKeyGetValue != null) {
                    // read Dialog.SearchKey.getValue().isEmpty()
                    dialogSearchKeyGetValueIsEmpty = dialogSearchKeyGetValue.isEmpty();
                }
            }
        }

        // Runs only when no card is selected. The list is read again and counts as empty when it
        // is null or has size 0, e.g. null gives true and three entries give false.
        if ((dirtyFlags & 0x20L) != 0) {
                if (Dialog != null) {
                    // read Dialog.MemberCardList
                    dialogMemberCardList = Dialog.getMemberCardList();
                }
            updateLiveDataRegistration(1, dialogMemberCardList);


            if (dialogMemberCardList != null) {
                // read Dialog.MemberCardList.getValue()
                dialogMemberCardListGetValue = dialogMemberCardList.getValue();
            }


            // read Dialog.MemberCardList.getValue() == null || Dialog.MemberCardList.getValue().size() == 0
            dialogMemberCardListGetValueSizeEqualsInt0 = dialogMemberCardListGetValue == null || dialogMemberCardListGetValue.size() == 0;
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // a selected card hides the list; otherwise the list is hidden when it has no entries
            recyclerMemberIsGone = ((dialogSelectCardGetValueIsNot_i) ? (true) : (dialogMemberCardListGetValueSizeEqualsInt0));
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Takes isEmpty, so a null list passes false and an empty list passes true, while the
            // recycler rule treats both as empty.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsVisible(this.conPad, dialogMemberCardListGetValueIsEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The input shows the raw search key, and null is passed through when the dialog or
            // its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMember, dialogSearchKeyGetValue);
            // A null search key gives false here, the same as a non-empty key; only an empty
            // string gives true.
            com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.mboundView2, dialogSearchKeyGetValueIsEmpty);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
                    // Example: with no selected card and a list of 2 entries this passes false;
                    // with a selected card it passes true whatever the list holds.
                    com.weltanix.pos.adapter.BindingAdapterKt.bindIsGone(this.recyclerMember, recyclerMemberIsGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Dialog.SelectCard
        flag 1 (0x2L): Dialog.MemberCardList
        flag 2 (0x4L): Dialog.SearchKey
        flag 3 (0x8L): Dialog
        flag 4 (0x10L): null
        flag 5 (0x20L): Dialog.SelectCard.getValue() == null
        flag 6 (0x40L): !(Dialog.SelectCard.getValue() == null)
    flag mapping end*/
}
