/*
 * Moves the schema from version 19 to 20 by adding a NOT NULL skuSortIndex column to
 * tbl_mds_org_goods_pos, which gives every existing row the value 0.
 */
package com.weltanix.lib_data.db.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PosDatabase_AutoMigration_19_20_Impl extends Migration {
  public PosDatabase_AutoMigration_19_20_Impl() {
    super(19, 20);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `tbl_mds_org_goods_pos` ADD COLUMN `skuSortIndex` INTEGER NOT NULL DEFAULT 0");
  }
}
