/*
 * Upgrades the schema from version 15 to 16 by adding NOT NULL columns to tbl_mds_org_goods_pos
 * and mds_order_sale_detail. Each column carries a DEFAULT, so existing rows get '0', '' or 0,
 * which SQLite requires before it will add a NOT NULL column to a table.
 */
package com.weltanix.lib_data.db.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PosDatabase_AutoMigration_15_16_Impl extends Migration {
  public PosDatabase_AutoMigration_15_16_Impl() {
    // Room applies this step only when moving a database from version 15 to version 16.
    super(15, 16);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // Id columns default to the text '0', while name columns default to the empty string.
    database.execSQL("ALTER TABLE `tbl_mds_org_goods_pos` ADD COLUMN `costDepartmentId` TEXT NOT NULL DEFAULT '0'");
    database.execSQL("ALTER TABLE `tbl_mds_org_goods_pos` ADD COLUMN `costDepartmentName` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `tbl_mds_org_goods_pos` ADD COLUMN `packingCharge` REAL NOT NULL DEFAULT 0");
    database.execSQL("ALTER TABLE `mds_order_sale_detail` ADD COLUMN `costDepartmentId` TEXT NOT NULL DEFAULT '0'");
    database.execSQL("ALTER TABLE `mds_order_sale_detail` ADD COLUMN `costDepartmentName` TEXT NOT NULL DEFAULT ''");
    database.execSQL("ALTER TABLE `mds_order_sale_detail` ADD COLUMN `packingCharge` REAL NOT NULL DEFAULT 0");
    // memberGiveAmount is added only to the sale detail table.
    database.execSQL("ALTER TABLE `mds_order_sale_detail` ADD COLUMN `memberGiveAmount` REAL NOT NULL DEFAULT 0");
  }
}
