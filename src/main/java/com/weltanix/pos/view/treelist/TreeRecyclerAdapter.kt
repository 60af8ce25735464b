/*
 * Shows a tree as a flat RecyclerView list. setNodes links nodes by id and pId and opens the ones
 * above the default level. refreshVisibleNodes then lists each root and, depth first, the children
 * of open nodes. Clicking a non-leaf row toggles it and rebuilds that list. Subclasses bind rows
 * through the TreeNode overload.
 */
package com.weltanix.pos.view.treelist

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * 树形列表适配器：按 id/pId 建树，只显示上级都已展开的节点，点击有下级的节点展开或收起。
 * 级别小于 defaultExpandLevel 的节点默认展开。
 */
abstract class TreeRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(
    protected val context: Context,
    data: List<TreeNode<T>>,
    defaultExpandLevel: Int
) : RecyclerView.Adapter<VH>() {
    /**
     * allNodes keeps input order. visibleNodes holds the adapter positions.
     */
    private val allNodes = mutableListOf<TreeNode<T>>()
    private val visibleNodes = mutableListOf<TreeNode<T>>()

    init {
        setNodes(data, defaultExpandLevel)
    }

    abstract fun onBindViewHolder(item: TreeNode<T>, holder: VH, position: Int)

    /**
     * 换成新的节点列表（可以是建适配器时的同一个列表）
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addDataAll(data: List<TreeNode<T>>, defaultExpandLevel: Int) {
        setNodes(data, defaultExpandLevel)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = visibleNodes.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val node = visibleNodes[position]
        // The position is read at click time, because the bound position can be stale after the
        // list changes.
        holder.itemView.setOnClickListener { expandOrCollapse(holder.bindingAdapterPosition) }
        onBindViewHolder(node, holder, position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun expandOrCollapse(position: Int) {
        // An invalid position, including -1, is ignored.
        val node = visibleNodes.getOrNull(position) ?: return
        if (!node.isLeaf) {
            node.isExpand = !node.isExpand
            refreshVisibleNodes()
            notifyDataSetChanged()
        }
    }

    private fun setNodes(data: List<TreeNode<T>>, defaultExpandLevel: Int) {
        val nodes = data.toList()
        allNodes.clear()
        allNodes.addAll(nodes)
        // Links from an earlier call are cleared, so reusing the same nodes does not duplicate
        // children.
        nodes.forEach {
            it.parent = null
            it.children.clear()
        }
        val byId = nodes.associateBy { it.id }
        // A node whose pId matches no id, or matches its own id, stays a root. For a duplicate id,
        // the last node with that id becomes the parent.
        nodes.forEach { node ->
            byId[node.pId]?.takeIf { it !== node }?.let { parent ->
                node.parent = parent
                parent.children.add(node)
            }
        }
        // Example: 1 opens only roots, and 0 opens none. Nodes that are already open stay open.
        nodes.forEach { if (it.level < defaultExpandLevel) it.isExpand = true }
        refreshVisibleNodes()
    }

    private fun refreshVisibleNodes() {
        visibleNodes.clear()
        fun addVisible(node: TreeNode<T>) {
            visibleNodes.add(node)
            if (node.isExpand) node.children.forEach { addVisible(it) }
        }
        // Roots come in input order, and each one is followed by its open subtree.
        allNodes.filter { it.parent == null }.forEach { addVisible(it) }
    }
}
