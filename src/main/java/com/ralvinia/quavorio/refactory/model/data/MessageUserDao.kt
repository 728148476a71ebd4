/*
 * Room generates this DAO for user_table rows keyed by username.
 */
package com.ralvinia.quavorio.refactory.model.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface MessageUserDao {
    /**
     * Aborts on a duplicate username; returns the new rowid.
     */
    @Insert
    suspend fun insertUser( user: MessageUser):Long
    @Update
    suspend fun updateUser( user: MessageUser)
    /**
     * Observable; emits null when no row matches.
     */
    @Query("select * from user_table where username = :username")
    fun findUser(username:String):LiveData<MessageUser>
    @Query("select count(*)>0 from user_table where username = :id")
    suspend fun  hasUser(id:String):Boolean
}
