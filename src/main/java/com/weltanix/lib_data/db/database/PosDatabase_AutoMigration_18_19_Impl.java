/*
 * Moves the schema from version 18 to 19 by adding a NOT NULL isPrinted column to
 * mds_order_sale_detail, which sets 0 on every existing row.
 */
package com.weltanix.lib_data.db.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PosDatabase_AutoMigration_18_19_Impl extends Migration {
  public PosDatabase_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `mds_order_sale_detail` ADD COLUMN `isPrinted` INTEGER NOT NULL DEFAULT 0");
  }
}
