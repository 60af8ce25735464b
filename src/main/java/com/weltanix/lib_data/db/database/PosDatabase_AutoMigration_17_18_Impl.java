/*
 * Moves the schema from version 17 to 18. It adds cost department columns to
 * tbl_mds_goods_category and dinnersNumber to mds_order_sale, each NOT NULL with a default for
 * existing rows.
 */
package com.weltanix.lib_data.db.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PosDatabase_AutoMigration_17_18_Impl extends Migration {
  public PosDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `tbl_mds_goods_category` ADD COLUMN `costDepartmentId` TEXT NOT NULL DEFAULT '0'");
    database.execSQL("ALTER TABLE `tbl_mds_goods_category` ADD COLUMN `costDepartmentName` TEXT NOT NULL DEFAULT ''");
    // Existing orders get dinnersNumber 0.
    database.execSQL("ALTER TABLE `mds_order_sale` ADD COLUMN `dinnersNumber` INTEGER NOT NULL DEFAULT 0");
  }
}
