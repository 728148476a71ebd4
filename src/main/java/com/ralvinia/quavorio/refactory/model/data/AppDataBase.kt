/*
 * Provides one process-wide Room database holding the MessageUser table, created lazily from the
 * application context. Databases at schema version 1 are upgraded through the 1-to-2 migration
 * when opened.
 */
package com.ralvinia.quavorio.refactory.model.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ralvinia.quavorio.base.QuavoRioApplication

@Database(entities = [MessageUser::class], version = 2, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {

    abstract fun getMessageUserDao(): MessageUserDao

    companion object {
        /**
         * Volatile makes a finished instance visible to other threads before they reach the lock.
         */
        @Volatile
        private var instance: AppDataBase? = null

        const val DATABASE_NAME = "quavorio-db"

        fun getInstance() =
            instance ?: synchronized(this) {
                // Checked a second time inside the lock, so two threads racing past the first
                // check still build only one database.
                instance ?: buildDataBase().also {
                    instance = it
                }
            }

        private fun buildDataBase(): AppDataBase {
            return Room.databaseBuilder(
                QuavoRioApplication.getInstance().applicationContext,
                AppDataBase::class.java,
                DATABASE_NAME
            ).addMigrations(DataBaseMigration.MIGRATION_1_2).build()
        }
    }
}
