/*
 * Moves the schema from version 16 to 17. It adds department columns to tbl_mds_goods_category,
 * isPrinter to tbl_mds_org_goods_pos, and sortIndex to the two practices tables. Each column is
 * NOT NULL with a default that fills existing rows.
 */
package com.weltanix.lib_data.db.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PosDatabase_AutoMigration_16_17_Impl extends Migration {
  public PosDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `tbl_mds_goods_category` ADD COLUMN `departmentId` TEXT NOT NULL DEFAULT '0'");
    database.execSQL("ALTER TABLE `tbl_mds_goods_category` ADD COLUMN `departmentName` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `tbl_mds_org_goods_pos` ADD COLUMN `isPrinter` INTEGER NOT NULL DEFAULT 0");
    // Every existing row gets sortIndex 0, so all existing rows tie until their values are
    // changed.
    database.execSQL("ALTER TABLE `tbl_mds_goods_practices` ADD COLUMN `sortIndex` INTEGER NOT NULL DEFAULT 0");
    database.execSQL("ALTER TABLE `tbl_mds_practices_group` ADD COLUMN `sortIndex` INTEGER NOT NULL DEFAULT 0");
  }
}
