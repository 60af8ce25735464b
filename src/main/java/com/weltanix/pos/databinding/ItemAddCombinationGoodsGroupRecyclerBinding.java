/*
 * Exposes the views of the item_add_combination_goods_group_recycler layout as typed fields: a
 * RecyclerView for the combination details, two text views for title and label, and a
 * RoundTextView flag. The static inflate methods build the view tree from that layout, and the
 * bind methods wrap a root that has already been inflated. Both routes end in the data binding
 * framework, which picks the concrete subclass and passes the located views into the protected
 * constructor. The layout declares no bindable variables, so callers fill these views directly.
 */
package com.weltanix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.pos.R;
import com.weltanix.pos.view.roundview.RoundTextView;

public abstract class ItemAddCombinationGoodsGroupRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerCombinationDetail;

  @NonNull
  public final AppCompatTextView tvCombinationLabel;

  @NonNull
  public final AppCompatTextView tvCombinationTitle;

  @NonNull
  public final RoundTextView tvFlag;

  /**
   * Receives views already located in the layout and stores them once; _localFieldCount is the
   * number of observable fields the subclass watches and is forwarded unchanged to the base class.
   */
  protected ItemAddCombinationGoodsGroupRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerCombinationDetail,
      AppCompatTextView tvCombinationLabel, AppCompatTextView tvCombinationTitle,
      RoundTextView tvFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCombinationDetail = recyclerCombinationDetail;
    this.tvCombinationLabel = tvCombinationLabel;
    this.tvCombinationTitle = tvCombinationTitle;
    this.tvFlag = tvFlag;
  }

  @NonNull
  public static ItemAddCombinationGoodsGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component; as with LayoutInflater, attachToRoot
    // true also adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddCombinationGoodsGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddCombinationGoodsGroupRecyclerBinding>inflateInternal(inflater, R.layout.item_add_combination_goods_group_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddCombinationGoodsGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddCombinationGoodsGroupRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddCombinationGoodsGroupRecyclerBinding>inflateInternal(inflater, R.layout.item_add_combination_goods_group_recycler, null, false, component);
  }

  public static ItemAddCombinationGoodsGroupRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddCombinationGoodsGroupRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ItemAddCombinationGoodsGroupRecyclerBinding)bind(component, view, R.layout.item_add_combination_goods_group_recycler);
  }
}
