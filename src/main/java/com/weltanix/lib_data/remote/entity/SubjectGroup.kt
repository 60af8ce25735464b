/*
 * Pairs a pay subject group's key, code and name with its subjects, an empty list unless given.
 */
package com.weltanix.lib_data.remote.entity

import com.weltanix.lib_data.db.basic_entity.Subject

data class SubjectGroup(
    val paySubjectGroupKey: String,
    val paySubjectGroupCode: String,
    val paySubjectGroupName: String,
    val subjectList: List<Subject> = emptyList()
)
