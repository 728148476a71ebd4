/*
 * Supplies a Room migration taking the schema from version one to two.
 */
package com.ralvinia.quavorio.refactory.model.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DataBaseMigration {
    companion object {
        val MIGRATION_1_2: Migration= object : Migration(1,2){
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL requires the empty default so existing rows receive a value.
                database.execSQL("ALTER TABLE user_table ADD COLUMN subTitle VARCHAR(16) NOT NULL DEFAULT ''")
            }

        }
    }
}
