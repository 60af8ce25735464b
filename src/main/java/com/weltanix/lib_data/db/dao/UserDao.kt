/*
 * Room DAO for saved login accounts: upsert, lookup by login name, the most recent login, and a
 * full wipe.
 */
package com.weltanix.lib_data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weltanix.lib_data.db.basic_entity.User

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    /**
     * limit 1 returns only the first row with this login name, or null when there is none.
     */
    @Query("select * from User where loginUserName = :loginUserName limit 1")
    fun queryLoginAccount(loginUserName:String): User?

    @Query("select * from User order by loginTime desc limit 1")
    fun queryLastLoginAccount(): User?

    @Query("delete from User")
    fun deleteAll()

}
