/*
 * Room DAO for subjects: bulk upsert, deletion by the goods id they point to, reading only active
 * subjects, and a full wipe.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.Subject

@Dao
interface SubjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubjectList(subject: List<Subject>):List<Long>

    /**
     * Removes every subject whose subjectGoodsById is listed, so all subjects tied to those goods
     * go at once.
     */
    @Query("delete from T_Base_Subject where subjectGoodsById in (:ids)")
    fun deleteForGoodId(ids:List<String>)

    /**
     * Only rows with isActive = 1 come back.
     */
    @Query("select * from T_Base_Subject where isActive = 1")
    fun getActiveSubjectList(): List<Subject>

    @Query("delete from T_Base_Subject")
    fun deleteAll()

}
