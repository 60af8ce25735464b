/*
 * One node of a tree list. TreeRecyclerAdapter fills parent and children from id and pId, and
 * level and isParentExpand are computed by walking up the parent chain.
 */
package com.weltanix.pos.view.treelist

/**
 * 树形列表的节点：pId 为上级节点的 id，找不到上级的节点为根节点
 */
class TreeNode<T>(
    var id: String,
    var pId: String,
    var name: String?,
    var isExpand: Boolean,
    var data: T
) {
    var parent: TreeNode<T>? = null
    val children = mutableListOf<TreeNode<T>>()

    /** 根节点为 0 级 */
    val level: Int
        get() = parent?.let { it.level + 1 } ?: 0

    val isLeaf: Boolean
        get() = children.isEmpty()

    /** 所有上级都展开时才显示 */
    val isParentExpand: Boolean
        get() = parent?.let { it.isExpand && it.isParentExpand } ?: true
}
