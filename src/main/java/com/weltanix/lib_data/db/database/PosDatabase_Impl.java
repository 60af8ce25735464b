/*
 * Defines the concrete Room database for the point-of-sale data layer. It creates, drops,
 * validates and clears nineteen SQLite tables, and it hands out one cached DAO object per DAO
 * type. Room calls createOpenHelper when the database is first used. The RoomOpenHelper built
 * there runs createAllTables on a new file or applies migrations to an older one, including the
 * five auto-migrations listed near the end. After creating or migrating, it checks every table
 * against onValidateSchema; on each open it compares the stored identity hash before onOpen
 * publishes the connection. The table list appears in five places that must agree: the CREATE
 * statements, the DROP statements, the validation blocks, the InvalidationTracker names and
 * clearAllTables.
 */
package com.weltanix.lib_data.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weltanix.lib_data.db.dao.GoodsCategoryDao;
import com.weltanix.lib_data.db.dao.GoodsCategoryDao_Impl;
import com.weltanix.lib_data.db.dao.GoodsCombinationDao;
import com.weltanix.lib_data.db.dao.GoodsCombinationDao_Impl;
import com.weltanix.lib_data.db.dao.GoodsCombinationGroupDao;
import com.weltanix.lib_data.db.dao.GoodsCombinationGroupDao_Impl;
import com.weltanix.lib_data.db.dao.GoodsDao;
import com.weltanix.lib_data.db.dao.GoodsDao_Impl;
import com.weltanix.lib_data.db.dao.MealTimeSlotDao;
import com.weltanix.lib_data.db.dao.MealTimeSlotDao_Impl;
import com.weltanix.lib_data.db.dao.OrderDao;
import com.weltanix.lib_data.db.dao.OrderDao_Impl;
import com.weltanix.lib_data.db.dao.OrderGoodsCouponDao;
import com.weltanix.lib_data.db.dao.OrderGoodsCouponDao_Impl;
import com.weltanix.lib_data.db.dao.OrderGoodsDao;
import com.weltanix.lib_data.db.dao.OrderGoodsDao_Impl;
import com.weltanix.lib_data.db.dao.OrderMemberPayRecordDao;
import com.weltanix.lib_data.db.dao.OrderMemberPayRecordDao_Impl;
import com.weltanix.lib_data.db.dao.OrderSubjectDao;
import com.weltanix.lib_data.db.dao.OrderSubjectDao_Impl;
import com.weltanix.lib_data.db.dao.PracticeDao;
import com.weltanix.lib_data.db.dao.PracticeDao_Impl;
import com.weltanix.lib_data.db.dao.PracticeGroupDao;
import com.weltanix.lib_data.db.dao.PracticeGroupDao_Impl;
import com.weltanix.lib_data.db.dao.ShopPracticeDao;
import com.weltanix.lib_data.db.dao.ShopPracticeDao_Impl;
import com.weltanix.lib_data.db.dao.ShopPracticeGroupDao;
import com.weltanix.lib_data.db.dao.ShopPracticeGroupDao_Impl;
import com.weltanix.lib_data.db.dao.SideDishDao;
import com.weltanix.lib_data.db.dao.SideDishDao_Impl;
import com.weltanix.lib_data.db.dao.SideDishGroupDao;
import com.weltanix.lib_data.db.dao.SideDishGroupDao_Impl;
import com.weltanix.lib_data.db.dao.StoreDao;
import com.weltanix.lib_data.db.dao.StoreDao_Impl;
import com.weltanix.lib_data.db.dao.SubjectDao;
import com.weltanix.lib_data.db.dao.SubjectDao_Impl;
import com.weltanix.lib_data.db.dao.UserDao;
import com.weltanix.lib_data.db.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends PosDatabase with the version 20 schema. Each DAO getter below constructs its
 * implementation with this database instance, so every DAO object is tied to the same open helper
 * and invalidation tracker. The class is final, so schema behaviour cannot be altered by
 * subclassing; changes go into the methods here.
 */
public final class PosDatabase_Impl extends PosDatabase {
  /**
   * Each of these volatile fields caches one DAO object and stays null until its getter first
   * runs. Volatile makes a value written inside a getter's synchronized block visible to other
   * threads that read the field on the unlocked fast path, without taking the lock.
   */
  private volatile GoodsCategoryDao _goodsCategoryDao;

  private volatile GoodsDao _goodsDao;

  private volatile GoodsCombinationDao _goodsCombinationDao;

  private volatile GoodsCombinationGroupDao _goodsCombinationGroupDao;

  private volatile PracticeDao _practiceDao;

  private volatile PracticeGroupDao _practiceGroupDao;

  private volatile ShopPracticeDao _shopPracticeDao;

  private volatile ShopPracticeGroupDao _shopPracticeGroupDao;

  private volatile SideDishDao _sideDishDao;

  private volatile SideDishGroupDao _sideDishGroupDao;

  private volatile StoreDao _storeDao;

  private volatile MealTimeSlotDao _mealTimeSlotDao;

  private volatile SubjectDao _subjectDao;

  private volatile UserDao _userDao;

  private volatile OrderDao _orderDao;

  private volatile OrderGoodsDao _orderGoodsDao;

  private volatile OrderGoodsCouponDao _orderGoodsCouponDao;

  private volatile OrderMemberPayRecordDao _orderMemberPayRecordDao;

  private volatile OrderSubjectDao _orderSubjectDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection. The anonymous Delegate
   * holds the schema logic, and RoomOpenHelper wraps it as the SQLite callback. As a result, table
   * creation, migration and validation happen inside the helper's own create, upgrade and open
   * events, not when this method returns.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 20 passed to Delegate is the schema version. A file with a lower stored version goes
    // through migrations, or through dropAllTables and createAllTables when the builder allows
    // destructive fallback. The two hash strings after the delegate are the identity hash written
    // into room_master_table and an older-format hash. Room also accepts the older-format hash
    // when it checks an existing file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs only for a brand-new file, or after dropAllTables during destructive recreation, and
      // onValidateSchema checks the result straight after. Every statement uses IF NOT EXISTS, so
      // a table that already exists keeps its old definition. Any difference then shows up as a
      // validation failure rather than as an SQL error. No statement declares a foreign key, so
      // the order of the CREATE calls does not matter.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The store row is keyed by groupId, an AUTOINCREMENT integer, so SQLite never reuses the
        // key of a deleted row. Seven columns carry no DEFAULT: orgId, orgCode, orgName,
        // brandName, deviceCode, orgPath and registrationCode. Any INSERT that leaves one of them
        // out fails the NOT NULL check. brandId is TEXT with the quoted default '0', not the
        // number 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_store` (`groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `groupName` TEXT NOT NULL DEFAULT '', `orgId` TEXT NOT NULL, `orgCode` TEXT NOT NULL, `orgName` TEXT NOT NULL, `brandId` TEXT NOT NULL DEFAULT '0', `brandName` TEXT NOT NULL, `deviceCode` TEXT NOT NULL, `linkTel` TEXT NOT NULL DEFAULT '', `address` TEXT NOT NULL DEFAULT '', `orgPath` TEXT NOT NULL, `registrationCode` TEXT NOT NULL, `orgAlias` TEXT NOT NULL DEFAULT '', `deviceId` TEXT NOT NULL DEFAULT '', `takeOutState` INTEGER NOT NULL DEFAULT 0, `workDate` TEXT NOT NULL DEFAULT '', `isActive` INTEGER NOT NULL DEFAULT 0)");
        // Keyed by a TEXT id that has no DEFAULT, so every row must name its own id, and two rows
        // with the same id collide on the primary key. categoryType is the only other column
        // without a default. categoryLevel, isActive and version start at 1. The parent and
        // grandparent columns keep ancestor fields in the same row, with no link to another table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_goods_category` (`id` TEXT NOT NULL, `categoryType` INTEGER NOT NULL, `categoryId` TEXT NOT NULL DEFAULT '', `categoryName` TEXT NOT NULL DEFAULT '', `categoryCode` TEXT NOT NULL DEFAULT '', `parentId` TEXT NOT NULL DEFAULT '', `parentCode` TEXT NOT NULL DEFAULT '', `parentName` TEXT NOT NULL DEFAULT '', `grandParentId` TEXT NOT NULL DEFAULT '', `grandParentCode` TEXT NOT NULL DEFAULT '', `grandParentName` TEXT NOT NULL DEFAULT '', `categoryLevel` INTEGER NOT NULL DEFAULT 1, `categoryMnemonicCode` TEXT NOT NULL DEFAULT '', `isActive` INTEGER NOT NULL DEFAULT 1, `remark` TEXT NOT NULL DEFAULT '', `isShow` INTEGER NOT NULL DEFAULT 0, `sortIndex` INTEGER NOT NULL DEFAULT 0, `version` INTEGER NOT NULL DEFAULT 1, `incomeSubjectId` TEXT NOT NULL DEFAULT '0', `incomeSubjectName` TEXT NOT NULL DEFAULT '', `departmentId` TEXT NOT NULL DEFAULT '0', `departmentName` TEXT NOT NULL DEFAULT '', `costDepartmentId` TEXT NOT NULL DEFAULT '0', `costDepartmentName` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        // The widest goods table, with 63 columns and an AUTOINCREMENT id. saleTimes and barcodes
        // are the only nullable columns; saleTimes still defaults to '' while barcodes defaults to
        // NULL. dayType, isControlSaleDay, saleDay, saleTime and isPosShelves are TEXT flags with
        // quoted defaults, while isActive, isDiscount and similar flags are INTEGER. Queries must
        // therefore compare each flag with the matching type. minSaleQty defaults to 1 and
        // maxSaleQty to 99999.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_org_goods_pos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skuId` TEXT NOT NULL DEFAULT '', `categoryId` TEXT NOT NULL DEFAULT '', `categoryCode` TEXT NOT NULL DEFAULT '', `categoryName` TEXT NOT NULL DEFAULT '', `skuCode` TEXT NOT NULL DEFAULT '', `goodsId` TEXT NOT NULL DEFAULT '', `goodsName` TEXT NOT NULL DEFAULT '', `goodsCode` TEXT NOT NULL DEFAULT '', `goodsImgUrl` TEXT NOT NULL DEFAULT '', `goodsType` INTEGER NOT NULL DEFAULT 1, `mnemonicCode` TEXT NOT NULL DEFAULT '', `isWeight` INTEGER NOT NULL DEFAULT 1, `remark` TEXT NOT NULL DEFAULT '', `stdUnit` TEXT NOT NULL DEFAULT '', `saleUnit` TEXT NOT NULL DEFAULT '', `salesPrice` REAL NOT NULL DEFAULT 0, `vipPrice` REAL NOT NULL DEFAULT 0, `salesTaxRate` REAL NOT NULL DEFAULT 0, `salesTaxCode` TEXT NOT NULL DEFAULT '', `convertRate` REAL NOT NULL DEFAULT 0, `incomeSubjectName` TEXT NOT NULL DEFAULT '', `incomeSubjectId` TEXT NOT NULL DEFAULT '0', `bookId` TEXT NOT NULL DEFAULT '0', `segmentId` TEXT NOT NULL DEFAULT '0', `stdUnitId` TEXT NOT NULL DEFAULT '0', `saleUnitId` TEXT NOT NULL DEFAULT '0', `departKey` TEXT NOT NULL DEFAULT '', `departName` TEXT NOT NULL DEFAULT '', `goodsMark` TEXT NOT NULL DEFAULT '', `goodsAlias` TEXT NOT NULL DEFAULT '', `specs` TEXT NOT NULL DEFAULT '', `isShelfLife` INTEGER NOT NULL DEFAULT 0, `shelfType` INTEGER NOT NULL DEFAULT 0, `shelfLifeDays` INTEGER NOT NULL DEFAULT 0, `isActive` INTEGER NOT NULL DEFAULT 1, `deductionOfInventory` INTEGER NOT NULL DEFAULT 1, `isDiscount` INTEGER NOT NULL DEFAULT 1, `spuType` INTEGER NOT NULL DEFAULT 0, `isShoppingBag` INTEGER NOT NULL DEFAULT 0, `sellSeparately` INTEGER NOT NULL DEFAULT 0, `sortIndex` INTEGER NOT NULL DEFAULT 0, `supplyCategoryId` TEXT NOT NULL DEFAULT '', `supplyCategoryCode` TEXT NOT NULL DEFAULT '', `supplyCategoryName` TEXT NOT NULL DEFAULT '', `minSaleQty` REAL NOT NULL DEFAULT 1, `maxSaleQty` REAL NOT NULL DEFAULT 99999, `dayType` TEXT NOT NULL DEFAULT '0', `isControlSaleDay` TEXT NOT NULL DEFAULT '0', `startDay` INTEGER NOT NULL DEFAULT 0, `endDay` INTEGER NOT NULL DEFAULT 0, `saleDay` TEXT NOT NULL DEFAULT '0', `saleTime` TEXT NOT NULL DEFAULT '0', `saleTimes` TEXT DEFAULT '', `isPosShelves` TEXT NOT NULL DEFAULT '1', `isCanDecimal` INTEGER NOT NULL DEFAULT 0, `combinationShareType` INTEGER NOT NULL DEFAULT 1, `barcodes` TEXT, `costDepartmentId` TEXT NOT NULL DEFAULT '0', `costDepartmentName` TEXT NOT NULL DEFAULT '', `packingCharge` REAL NOT NULL DEFAULT 0, `isPrinter` INTEGER NOT NULL DEFAULT 0, `skuSortIndex` INTEGER NOT NULL DEFAULT 0)");
        // Child rows of a combination, linked to their header only by the TEXT combinationId and
        // skuId values, with no foreign key. Every column except the key and sortIndex has a
        // default, so an INSERT must supply sortIndex. convertRatio here is REAL with default 1,
        // while convertRatio in mds_order_sale_detail is INTEGER with default 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_combination_sons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `combinationId` TEXT NOT NULL DEFAULT '0', `skuId` TEXT NOT NULL DEFAULT '0', `subSkuId` TEXT NOT NULL DEFAULT '0', `sonPrice` REAL NOT NULL DEFAULT 0, `plusSalePrice` REAL NOT NULL DEFAULT 0, `convertRatio` REAL NOT NULL DEFAULT 1, `remark` TEXT NOT NULL DEFAULT '', `sortIndex` INTEGER NOT NULL, `subGoodsName` TEXT NOT NULL DEFAULT '', `subSaleUnit` TEXT NOT NULL DEFAULT '')");
        // Combination header rows. minChoice and maxChoice both default to 0 and isRepeat to 0.
        // sortIndex defaults to 1 here, whereas most other tables start sortIndex at 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_combination_master` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `combinationId` TEXT NOT NULL DEFAULT '0', `combinationName` TEXT NOT NULL DEFAULT '', `skuId` TEXT NOT NULL DEFAULT '0', `comType` INTEGER NOT NULL DEFAULT 0, `sortIndex` INTEGER NOT NULL DEFAULT 1, `minChoice` INTEGER NOT NULL DEFAULT 0, `maxChoice` INTEGER NOT NULL DEFAULT 0, `isRepeat` INTEGER NOT NULL DEFAULT 0, `remark` TEXT NOT NULL DEFAULT '')");
        // Per-goods practice items, linked by goodsId and practiceId, both TEXT ids that default
        // to '0'. The columns are those of tbl_mds_practice_sons, without isActive and with
        // goodsId added.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_goods_practice_sons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goodsId` TEXT NOT NULL DEFAULT '0', `practiceId` TEXT NOT NULL DEFAULT '0', `practiceItemId` TEXT NOT NULL DEFAULT '0', `practiceItemName` TEXT NOT NULL DEFAULT '', `addPriceType` INTEGER NOT NULL DEFAULT 1, `addPrice` REAL NOT NULL DEFAULT 0, `isDefault` INTEGER NOT NULL DEFAULT 0, `isRec` INTEGER NOT NULL DEFAULT 0, `sortIndex` INTEGER NOT NULL DEFAULT 0, `remark` TEXT NOT NULL DEFAULT '')");
        // Per-goods practice groups: the columns of tbl_mds_practices_group plus goodsId. The
        // limitNum columns hold the selection limits, with limitNumType defaulting to 1 and
        // limitNum, limitNumStart and limitNumEnd defaulting to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_goods_practices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goodsId` TEXT NOT NULL DEFAULT '0', `practiceId` TEXT NOT NULL DEFAULT '0', `practiceName` TEXT NOT NULL DEFAULT '', `limitNumType` INTEGER NOT NULL DEFAULT 1, `limitNum` INTEGER NOT NULL DEFAULT 0, `limitNumStart` INTEGER NOT NULL DEFAULT 0, `limitNumEnd` INTEGER NOT NULL DEFAULT 0, `isRepeat` INTEGER NOT NULL DEFAULT 0, `sortIndex` INTEGER NOT NULL DEFAULT 0)");
        // Practice items that are not tied to a goodsId; the link to their group is practiceId.
        // isActive defaults to 1, so a row inserted without it counts as active.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_practice_sons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `practiceItemId` TEXT NOT NULL DEFAULT '0', `practiceId` TEXT NOT NULL DEFAULT '0', `practiceItemName` TEXT NOT NULL DEFAULT '', `addPriceType` INTEGER NOT NULL DEFAULT 1, `addPrice` REAL NOT NULL DEFAULT 0, `isDefault` INTEGER NOT NULL DEFAULT 0, `isRec` INTEGER NOT NULL DEFAULT 0, `sortIndex` INTEGER NOT NULL DEFAULT 0, `remark` TEXT NOT NULL DEFAULT '', `isActive` INTEGER NOT NULL DEFAULT 1)");
        // Practice groups that are not tied to a goodsId. The layout is the same as
        // tbl_mds_goods_practices minus goodsId, and the limit defaults are the same.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_practices_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `practiceId` TEXT NOT NULL DEFAULT '0', `practiceName` TEXT NOT NULL DEFAULT '', `limitNumType` INTEGER NOT NULL DEFAULT 1, `limitNum` INTEGER NOT NULL DEFAULT 0, `limitNumStart` INTEGER NOT NULL DEFAULT 0, `limitNumEnd` INTEGER NOT NULL DEFAULT 0, `isRepeat` INTEGER NOT NULL DEFAULT 0, `sortIndex` INTEGER NOT NULL DEFAULT 0)");
        // Side-dish items linked by tagId and goodsId. tagSkuId defaults to '', while the other id
        // columns tagId, goodsId and tagGoodsId default to '0'. Code that tests for an unset value
        // must check the right one of the two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_side_dish_sons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagId` TEXT NOT NULL DEFAULT '0', `goodsId` TEXT NOT NULL DEFAULT '0', `tagGoodsId` TEXT NOT NULL DEFAULT '0', `tagGoodsName` TEXT NOT NULL DEFAULT '', `tagSkuId` TEXT NOT NULL DEFAULT '', `isDefaultRec` INTEGER NOT NULL DEFAULT 0, `sortIndex` INTEGER NOT NULL DEFAULT 0)");
        // Side-dish groups, with the same limitNum layout as the practice groups. isActive
        // defaults to 0 here, whereas tbl_mds_practice_sons defaults isActive to 1. A row inserted
        // without the flag is therefore inactive in this table but active in that one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_side_dish_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goodsId` TEXT NOT NULL DEFAULT '0', `tagId` TEXT NOT NULL DEFAULT '0', `tagName` TEXT NOT NULL DEFAULT '', `limitNumType` INTEGER NOT NULL DEFAULT 1, `limitNum` INTEGER NOT NULL DEFAULT 0, `limitNumStart` INTEGER NOT NULL DEFAULT 0, `limitNumEnd` INTEGER NOT NULL DEFAULT 0, `isRepeat` INTEGER NOT NULL DEFAULT 0, `isActive` INTEGER NOT NULL DEFAULT 0, `sortIndex` INTEGER NOT NULL DEFAULT 0)");
        // timeSlotStart defaults to 0, but timeSlotEnd has no default, so an INSERT must name
        // timeSlotEnd. timeSlotName defaults to the text '0', not to an empty string, and isEnable
        // defaults to 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_meal_time_slot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mealTimeSlotId` TEXT NOT NULL DEFAULT '0', `timeSlotName` TEXT NOT NULL DEFAULT '0', `timeSlotStart` INTEGER NOT NULL DEFAULT 0, `timeSlotEnd` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL DEFAULT 1)");
        // Keyed by a TEXT id that defaults to '0'; because it is the primary key, only one row can
        // rely on that default. receivedAmount and faceValue are the only nullable columns, yet
        // both default to 0. discountRate is TEXT while discountAmount is REAL. effectiveStartTime
        // and effectiveEndTime are TEXT values defaulting to '0'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_subject` (`id` TEXT NOT NULL DEFAULT '0', `paySubjectGroupKey` TEXT NOT NULL DEFAULT '', `paySubjectGroupName` TEXT NOT NULL DEFAULT '', `paySubjectGroupCode` TEXT NOT NULL DEFAULT '', `paySubjectCode` TEXT NOT NULL DEFAULT '', `paySubjectName` TEXT NOT NULL DEFAULT '', `subjectRate` REAL NOT NULL DEFAULT 0, `isGlobal` INTEGER NOT NULL DEFAULT 1, `isActive` INTEGER NOT NULL DEFAULT 1, `isJoinReceived` INTEGER NOT NULL DEFAULT 1, `isIncludeScore` INTEGER NOT NULL DEFAULT 0, `isCrmActive` INTEGER NOT NULL DEFAULT 0, `isBilling` INTEGER NOT NULL DEFAULT 0, `sortIndex` INTEGER NOT NULL DEFAULT 0, `isPhysicalEvidence` INTEGER NOT NULL DEFAULT 0, `showInPos` INTEGER NOT NULL DEFAULT 0, `discountType` INTEGER NOT NULL DEFAULT 0, `discountAmount` REAL NOT NULL DEFAULT 0, `discountRate` TEXT NOT NULL DEFAULT '', `effectiveStartTime` TEXT NOT NULL DEFAULT '0', `effectiveEndTime` TEXT NOT NULL DEFAULT '0', `receivedAmount` REAL DEFAULT 0, `faceValue` REAL DEFAULT 0, PRIMARY KEY(`id`))");
        // Keyed by accountId, an INTEGER PRIMARY KEY without AUTOINCREMENT, so an id supplied by
        // the caller is stored as given. userName, groupLoginName and loginUserName have no
        // default and must be supplied. loginPassWord defaults to '' and loginTime to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_mds_user` (`accountId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `groupLoginName` TEXT NOT NULL, `loginUserName` TEXT NOT NULL, `loginPassWord` TEXT NOT NULL DEFAULT '', `singleMaxFreeAmount` REAL NOT NULL DEFAULT 0, `wholeOrderMaxDiscount` REAL NOT NULL DEFAULT 0, `singleItemMaxDiscount` REAL NOT NULL DEFAULT 0, `loginTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`accountId`))");
        // Order header keyed by the TEXT orderNo. With its default of '', only one row can be
        // stored without an explicit orderNo. orgId and brandId are INTEGER here, although
        // tbl_mds_store keeps them as TEXT. isRepair is the only column without a default. Literal
        // defaults apply whenever an INSERT leaves these columns out: orderType 6, orderSource
        // 'zy', orderTags 1, businessType 3, clientType 2, platformType '8' and shiftStatus '1'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mds_order_sale` (`orderNo` TEXT NOT NULL DEFAULT '', `groupId` INTEGER NOT NULL DEFAULT 0, `groupName` TEXT NOT NULL DEFAULT '', `orgId` INTEGER NOT NULL DEFAULT 0, `orgName` TEXT NOT NULL DEFAULT '', `brandId` INTEGER NOT NULL DEFAULT 0, `brandName` TEXT NOT NULL DEFAULT '', `goodsTotalQty` REAL NOT NULL DEFAULT 0, `goodsTotalPackage` INTEGER NOT NULL DEFAULT 0, `orderTotalAmount` REAL NOT NULL DEFAULT 0, `actualPayAmount` REAL NOT NULL DEFAULT 0, `changeAmount` REAL NOT NULL DEFAULT 0, `overAmount` REAL NOT NULL DEFAULT 0, `orderDiscountAmount` REAL NOT NULL DEFAULT 0, `payDiscountAmount` REAL NOT NULL DEFAULT 0, `actualReceiptAmount` REAL NOT NULL DEFAULT 0, `pointAmount` REAL NOT NULL DEFAULT 0, `orderStatus` INTEGER NOT NULL DEFAULT 0, `orderType` INTEGER NOT NULL DEFAULT 6, `orderSource` TEXT NOT NULL DEFAULT 'zy', `orderTags` INTEGER NOT NULL DEFAULT 1, `businessType` INTEGER NOT NULL DEFAULT 3, `orderRemark` TEXT NOT NULL DEFAULT '', `groupRemark` TEXT NOT NULL DEFAULT '', `operatorId` TEXT NOT NULL DEFAULT '0', `operatorName` TEXT NOT NULL DEFAULT '', `orderCreateBy` TEXT NOT NULL DEFAULT '', `orderCreateTime` INTEGER NOT NULL DEFAULT 0, `checkoutBy` TEXT NOT NULL DEFAULT '', `checkoutTime` INTEGER NOT NULL DEFAULT 0, `chooseStartTime` INTEGER NOT NULL DEFAULT 0, `chooseEndTime` INTEGER NOT NULL DEFAULT 0, `clientType` INTEGER NOT NULL DEFAULT 2, `deviceName` TEXT NOT NULL DEFAULT '', `clientIp` TEXT NOT NULL DEFAULT '', `workdate` TEXT NOT NULL DEFAULT '0', `pickupCode` TEXT NOT NULL DEFAULT '0', `tableBrand` TEXT NOT NULL DEFAULT '', `dinnersNumber` INTEGER NOT NULL DEFAULT 0, `orderMobile` TEXT NOT NULL DEFAULT '', `memberName` TEXT NOT NULL DEFAULT '', `cardNo` TEXT NOT NULL DEFAULT '', `cardId` TEXT NOT NULL DEFAULT '0', `customerId` TEXT NOT NULL DEFAULT '', `cardLevelName` TEXT NOT NULL DEFAULT '', `uploadState` INTEGER NOT NULL DEFAULT 0, `uploadTime` TEXT NOT NULL DEFAULT '0', `hangUpTime` INTEGER NOT NULL DEFAULT 0, `platformType` TEXT NOT NULL DEFAULT '8', `userId` TEXT NOT NULL DEFAULT '', `userName` TEXT NOT NULL DEFAULT '', `serialNo` INTEGER NOT NULL DEFAULT 0, `wipeZeroAmount` REAL NOT NULL DEFAULT 0, `callNumberSwitch` TEXT NOT NULL DEFAULT '0', `shiftStatus` TEXT NOT NULL DEFAULT '1', `localType` INTEGER NOT NULL DEFAULT 0, `deliveryNumber` TEXT NOT NULL DEFAULT '', `isRepair` INTEGER NOT NULL, PRIMARY KEY(`orderNo`))");
        // This non-unique index on orderNo has to exist, because onValidateSchema expects exactly
        // this name, on this column, in ascending order. Renaming it here without renaming it
        // there makes validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_mds_order_sale_orderNo` ON `mds_order_sale` (`orderNo`)");
        // Order line table with an AUTOINCREMENT detailId that also declares DEFAULT 0. orderNo is
        // a plain TEXT column with no foreign key, so deleting an order leaves its lines in place
        // unless the caller deletes them as well. The nullable columns are barcode, detailRemark,
        // relationGoodsDetailId and fixingsRelationId. relationGoodsDetailId defaults to 0 and
        // fixingsRelationId to NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mds_order_sale_detail` (`detailId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `orderNo` TEXT NOT NULL DEFAULT '', `sequenceId` TEXT NOT NULL DEFAULT '', `skuId` TEXT NOT NULL DEFAULT '', `skuCode` TEXT NOT NULL DEFAULT '', `goodsId` TEXT NOT NULL DEFAULT '', `goodsName` TEXT NOT NULL DEFAULT '', `goodsCode` TEXT NOT NULL DEFAULT '', `specs` TEXT NOT NULL DEFAULT '', `goodsType` INTEGER NOT NULL DEFAULT 0, `firstCategoryId` TEXT NOT NULL DEFAULT '', `firstCategoryName` TEXT NOT NULL DEFAULT '', `secondCategoryId` TEXT NOT NULL DEFAULT '', `secondCategoryName` TEXT NOT NULL DEFAULT '', `categoryId` TEXT NOT NULL DEFAULT '', `categoryName` TEXT NOT NULL DEFAULT '', `supplyGrandParentID` TEXT NOT NULL DEFAULT '0', `supplyGrandParentName` TEXT NOT NULL DEFAULT '', `supplyParentID` TEXT NOT NULL DEFAULT '0', `supplyParentName` TEXT NOT NULL DEFAULT '', `supplyCategoryId` TEXT NOT NULL DEFAULT '0', `supplyCategoryName` TEXT NOT NULL DEFAULT '', `goodsQty` REAL NOT NULL DEFAULT 0, `goodsPackage` INTEGER NOT NULL DEFAULT 0, `goodsPayPrice` REAL NOT NULL DEFAULT 0, `goodsPayAmount` REAL NOT NULL DEFAULT 0, `salesPrice` REAL NOT NULL DEFAULT 0, `goodsSaleAmount` REAL NOT NULL DEFAULT 0, `actualReceiptAmount` REAL NOT NULL DEFAULT 0, `pointAmount` REAL NOT NULL DEFAULT 0, `barcode` TEXT, `detailRemark` TEXT, `isWeight` INTEGER NOT NULL DEFAULT 0, `isGift` INTEGER NOT NULL DEFAULT 0, `giveGoodsReson` TEXT NOT NULL DEFAULT '0', `giveDeputedBy` TEXT NOT NULL DEFAULT '0', `giveDeputedAccount` TEXT NOT NULL DEFAULT '0', `packageMark` INTEGER NOT NULL DEFAULT 0, `goodsDiscountAmount` REAL NOT NULL DEFAULT 0, `payDiscountAmount` REAL NOT NULL DEFAULT 0, `saleUnit` TEXT NOT NULL DEFAULT '0', `convertRate` REAL NOT NULL DEFAULT 0, `stdUnit` TEXT NOT NULL DEFAULT '0', `standardPrice` REAL NOT NULL DEFAULT 0, `standardNum` REAL NOT NULL DEFAULT 0, `salesTaxRate` REAL NOT NULL DEFAULT 0, `salesTaxCode` TEXT NOT NULL DEFAULT '', `isRefundedDiscount` INTEGER NOT NULL DEFAULT 0, `deductionOfInventory` INTEGER NOT NULL DEFAULT 0, `incomeSubjectName` TEXT NOT NULL DEFAULT '', `incomeSubjectId` TEXT NOT NULL DEFAULT '0', `modifyPrice` REAL NOT NULL DEFAULT 0, `isModifyPrice` INTEGER NOT NULL DEFAULT 0, `modifyPriceReason` TEXT NOT NULL DEFAULT '', `modifyPriceBy` TEXT NOT NULL DEFAULT '', `modifyPriceTime` INTEGER NOT NULL DEFAULT 0, `workdate` TEXT NOT NULL DEFAULT '0', `practice` TEXT NOT NULL DEFAULT '', `practiceAmount` REAL NOT NULL DEFAULT 0, `practiceSelectList` TEXT NOT NULL DEFAULT '', `giveFlag` TEXT NOT NULL DEFAULT '', `combinationDiscountAmount` REAL NOT NULL DEFAULT 0, `relationGoodsDetailId` INTEGER DEFAULT 0, `isDiscount` INTEGER NOT NULL DEFAULT 0, `fixingsRelationId` INTEGER, `sideDishStr` TEXT NOT NULL DEFAULT '', `goodsAssemblyStr` TEXT NOT NULL DEFAULT '', `convertRatio` INTEGER NOT NULL DEFAULT 0, `supplyGoodsType` INTEGER NOT NULL DEFAULT 0, `goodsAlias` TEXT NOT NULL DEFAULT '', `isForceSoldOut` INTEGER NOT NULL DEFAULT 0, `relationSkuId` TEXT NOT NULL DEFAULT '0', `isGuqing` INTEGER NOT NULL DEFAULT 0, `minSaleQty` REAL NOT NULL DEFAULT 1, `maxSaleQty` REAL NOT NULL DEFAULT 99999, `originSalesPrice` REAL NOT NULL DEFAULT 0, `assembleAddPrice` REAL NOT NULL DEFAULT 0, `isCanDecimal` INTEGER NOT NULL DEFAULT 0, `combinationShareType` INTEGER NOT NULL DEFAULT 1, `tagId` TEXT NOT NULL DEFAULT '0', `costDepartmentId` TEXT NOT NULL DEFAULT '0', `costDepartmentName` TEXT NOT NULL DEFAULT '', `packingCharge` REAL NOT NULL DEFAULT 0, `memberGiveAmount` REAL NOT NULL DEFAULT 0, `isPrinted` INTEGER NOT NULL DEFAULT 0)");
        // Discount rows for order lines. They are tied to a line and a payment by the integers
        // detailId and payId, which have no default, so both must be set, as must promotionName.
        // workdate is INTEGER here, while the other order tables store workdate as TEXT '0'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mds_order_goods_coupons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `detailId` INTEGER NOT NULL, `payId` INTEGER NOT NULL, `orderNo` TEXT NOT NULL DEFAULT '', `goodsId` TEXT NOT NULL DEFAULT '', `goodsName` TEXT NOT NULL DEFAULT '', `goodsQty` REAL NOT NULL DEFAULT 0, `discountAmount` REAL NOT NULL DEFAULT 0, `payDiscountAmount` REAL NOT NULL DEFAULT 0, `actualReceiptAmount` REAL NOT NULL DEFAULT 0, `paySubjectCode` TEXT NOT NULL DEFAULT '', `paySubjectName` TEXT NOT NULL DEFAULT '', `promotionType` INTEGER NOT NULL DEFAULT 0, `promotionId` TEXT NOT NULL DEFAULT '0', `promotionName` TEXT NOT NULL, `workdate` INTEGER NOT NULL DEFAULT 0, `isJoinReceived` INTEGER NOT NULL DEFAULT 0, `isIncludeScore` INTEGER NOT NULL DEFAULT 0, `isBilling` INTEGER NOT NULL DEFAULT 0, `promotionRemark` TEXT NOT NULL DEFAULT '')");
        // Member card payment records keyed by an AUTOINCREMENT id. groupId and shopId are TEXT
        // defaulting to '0'. uploadTime is INTEGER here, whereas mds_order_sale stores uploadTime
        // as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mds_cardPayRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT NOT NULL DEFAULT '0', `groupName` TEXT NOT NULL DEFAULT '', `shopId` TEXT NOT NULL DEFAULT '0', `shopName` TEXT NOT NULL DEFAULT '', `orderNo` TEXT NOT NULL DEFAULT '', `cardLevelName` TEXT NOT NULL DEFAULT '', `memberMobile` TEXT NOT NULL DEFAULT '', `memberName` TEXT NOT NULL DEFAULT '', `crmChannelId` INTEGER NOT NULL DEFAULT 0, `cardId` TEXT NOT NULL DEFAULT '', `cardNo` TEXT NOT NULL DEFAULT '', `cardTypeId` TEXT NOT NULL DEFAULT '', `cardTypeName` TEXT NOT NULL DEFAULT '', `transId` TEXT NOT NULL DEFAULT '', `transAmount` REAL NOT NULL DEFAULT 0, `transAfterGiveBalance` REAL NOT NULL DEFAULT 0, `transAfterMoneyBalance` REAL NOT NULL DEFAULT 0, `transPoint` REAL NOT NULL DEFAULT 0, `transAfterPoint` REAL NOT NULL DEFAULT 0, `transPointAmount` REAL NOT NULL DEFAULT 0, `transMoneyAmount` REAL NOT NULL DEFAULT 0, `transGiveAmount` REAL NOT NULL DEFAULT 0, `returnPointAmount` REAL NOT NULL DEFAULT 0, `uploadState` INTEGER NOT NULL DEFAULT 0, `uploadTime` INTEGER NOT NULL DEFAULT 0, `action` INTEGER NOT NULL DEFAULT 0, `actionBy` TEXT NOT NULL DEFAULT '', `actionTime` INTEGER NOT NULL DEFAULT 0, `createTime` INTEGER NOT NULL DEFAULT 0, `createBy` TEXT NOT NULL DEFAULT '')");
        // Payment lines keyed by payId, an INTEGER PRIMARY KEY without AUTOINCREMENT. SQLite may
        // therefore hand out a previously used payId after the highest row is deleted. The
        // separate id column is ordinary TEXT data, not the key. isAutoSupplement declares DEFAULT
        // false, and its validation entry expects that same literal text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mds_order_sale_pay` (`payId` INTEGER NOT NULL DEFAULT 0, `id` TEXT NOT NULL DEFAULT '0', `orderNo` TEXT NOT NULL DEFAULT '', `paySubjectCode` TEXT NOT NULL DEFAULT '', `paySubjectName` TEXT NOT NULL DEFAULT '', `paySubjectGroupCode` TEXT NOT NULL DEFAULT '', `paySubjectGroupName` TEXT NOT NULL DEFAULT '', `isIncludeScore` INTEGER NOT NULL DEFAULT 0, `isBilling` INTEGER NOT NULL DEFAULT 0, `type` INTEGER NOT NULL DEFAULT 0, `payStatus` INTEGER NOT NULL DEFAULT 0, `payMedia` INTEGER NOT NULL DEFAULT 0, `payAmount` REAL NOT NULL DEFAULT 0, `debitAmountGiftTotal` REAL NOT NULL DEFAULT 0, `couponCodes` TEXT NOT NULL DEFAULT '', `giftItemCount` INTEGER NOT NULL DEFAULT 0, `memberCardId` TEXT NOT NULL DEFAULT '', `memberCardNo` TEXT NOT NULL DEFAULT '', `crmChannelId` INTEGER NOT NULL DEFAULT 0, `promotionType` INTEGER NOT NULL DEFAULT 0, `promotionId` TEXT NOT NULL DEFAULT '', `promotionName` TEXT NOT NULL DEFAULT '', `orderPayKey` TEXT NOT NULL DEFAULT '', `payOrderNo` TEXT NOT NULL DEFAULT '', `onAccountCode` TEXT NOT NULL DEFAULT '', `paySuccessChannelTransNo` TEXT NOT NULL DEFAULT '', `payRemark` TEXT NOT NULL DEFAULT '', `isJoinReceived` INTEGER NOT NULL DEFAULT 0, `paySubjectRate` REAL NOT NULL DEFAULT 0, `invoiceAmount` REAL NOT NULL DEFAULT 0, `actualReceiptAmount` REAL NOT NULL DEFAULT 0, `payDiscountAmount` REAL NOT NULL DEFAULT 0, `platformSubsidy` REAL NOT NULL DEFAULT 0, `commercialSubsidy` REAL NOT NULL DEFAULT 0, `point` REAL NOT NULL DEFAULT 0, `overAmount` REAL NOT NULL DEFAULT 0, `rateAmount` REAL NOT NULL DEFAULT 0, `isPhysicalEvidence` INTEGER NOT NULL DEFAULT 0, `workdate` TEXT NOT NULL DEFAULT '0', `isAutoSupplement` INTEGER NOT NULL DEFAULT false, `payBusinessNo` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`payId`))");
        // room_master_table holds the identity hash that Room compares on later opens. It is not
        // listed in the InvalidationTracker, and dropAllTables and clearAllTables do not touch it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at a fixed id, so running this statement again
        // overwrites the stored hash instead of adding a row. The hash must equal the first hash
        // passed to RoomOpenHelper below. If the stored and expected hashes differ on a later
        // open, Room refuses to open the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '849fbc53bf081ff16cae860096649ada')");
      }

      // Drops the nineteen entity tables. Room calls this during destructive migration, before
      // createAllTables rebuilds the tables, so every stored row is lost. The list must name every
      // table created above. Otherwise a stale table survives, CREATE TABLE IF NOT EXISTS keeps
      // its old definition, and validation then fails.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_store`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_goods_category`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_org_goods_pos`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_combination_sons`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_combination_master`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_goods_practice_sons`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_goods_practices`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_practice_sons`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_practices_group`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_side_dish_sons`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_side_dish_group`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_meal_time_slot`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_subject`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_mds_user`");
        _db.execSQL("DROP TABLE IF EXISTS `mds_order_sale`");
        _db.execSQL("DROP TABLE IF EXISTS `mds_order_sale_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `mds_order_goods_coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `mds_cardPayRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `mds_order_sale_pay`");
        // mCallbacks is null when the builder registered no callbacks, hence the check. Each
        // callback's onDestructiveMigration runs in list order, only after every table has been
        // dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this once a new file has been created and has passed validation. It
      // only forwards to the builder callbacks, in registration order, so a callback that seeds
      // data runs against the full, validated schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the identity hash. The order of the
      // three steps below matters to callbacks that touch the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the tracker setup and the callbacks that follow find this
        // connection on the database.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any user callback runs. A
        // callback that reads or writes through the database therefore finds tracking already
        // initialized.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, once the connection and tracker are in place, so they can query
        // or register observers.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration SQL touches the tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // DBUtil removes any FTS content-sync triggers, so no such trigger fires while migrations
        // alter or copy tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migrations. onValidateSchema runs next and is where a faulty
      // migration shows up.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo and compares it with the live definition
      // that TableInfo.read gets from SQLite. It returns at the first mismatch with a message
      // naming the table, the entity class and both definitions. Room turns a false result into an
      // exception, so the database does not open. Each block has to be kept in step with its
      // CREATE statement above.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 17 equals the number of columns and only sizes the map. Adding a column
        // means adding a put; keeping this number equal to the column count avoids a resize.
        final HashMap<String, TableInfo.Column> _columnsTblMdsStore = new HashMap<String, TableInfo.Column>(17);
        // The Column arguments are the name, the SQL type, the NOT NULL flag, the position in the
        // primary key (1 for the single key column, 0 for all others), the default as SQL text,
        // and the origin marker. groupId maps the clause INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL DEFAULT 0 to "INTEGER", true, 1, "0".
        _columnsTblMdsStore.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // A null default matches a column declared without a DEFAULT clause. orgId is NOT NULL
        // with no default, so its entry is true with null.
        _columnsTblMdsStore.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("orgCode", new TableInfo.Column("orgCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("orgName", new TableInfo.Column("orgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("deviceCode", new TableInfo.Column("deviceCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Text defaults keep their SQL quotes: DEFAULT '' becomes the Java string "''", and
        // DEFAULT '0' becomes "'0'". Both differ from the numeric default "0", and mixing them up
        // fails validation.
        _columnsTblMdsStore.put("linkTel", new TableInfo.Column("linkTel", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("address", new TableInfo.Column("address", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("orgPath", new TableInfo.Column("orgPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("registrationCode", new TableInfo.Column("registrationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("orgAlias", new TableInfo.Column("orgAlias", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("takeOutState", new TableInfo.Column("takeOutState", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("workDate", new TableInfo.Column("workDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsStore.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected for this table. A live table that had gained
        // an extra index or foreign key would compare unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsStore = new TableInfo("tbl_mds_store", _columnsTblMdsStore, _foreignKeysTblMdsStore, _indicesTblMdsStore);
        // TableInfo.read queries the open connection, so this runs against the file as it stands
        // right after creation or migration.
        final TableInfo _existingTblMdsStore = TableInfo.read(_db, "tbl_mds_store");
        // A table that is missing entirely reads back with no columns, so it also fails this
        // comparison.
        if (!_infoTblMdsStore.equals(_existingTblMdsStore)) {
          // The message starts with the table name and its entity class, then dumps Expected and
          // Found. A failed open therefore shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_store(com.weltanix.lib_data.db.basic_entity.Store).\n"
                  + " Expected:\n" + _infoTblMdsStore + "\n"
                  + " Found:\n" + _existingTblMdsStore);
        }
        // Block for tbl_mds_goods_category: 24 columns, mapped to the GoodsCategory entity by the
        // message below.
        final HashMap<String, TableInfo.Column> _columnsTblMdsGoodsCategory = new HashMap<String, TableInfo.Column>(24);
        // id is the TEXT primary key with no default, so its entry is true, 1, null.
        _columnsTblMdsGoodsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // categoryType is NOT NULL with no default, the only non-key column of this table that
        // expects null here.
        _columnsTblMdsGoodsCategory.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("parentCode", new TableInfo.Column("parentCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("parentName", new TableInfo.Column("parentName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("grandParentId", new TableInfo.Column("grandParentId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("grandParentCode", new TableInfo.Column("grandParentCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("grandParentName", new TableInfo.Column("grandParentName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // categoryLevel expects the default "1", matching DEFAULT 1 in the CREATE statement.
        // isActive and version below also expect "1".
        _columnsTblMdsGoodsCategory.put("categoryLevel", new TableInfo.Column("categoryLevel", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("categoryMnemonicCode", new TableInfo.Column("categoryMnemonicCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("version", new TableInfo.Column("version", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("incomeSubjectId", new TableInfo.Column("incomeSubjectId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("incomeSubjectName", new TableInfo.Column("incomeSubjectName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("departmentId", new TableInfo.Column("departmentId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("departmentName", new TableInfo.Column("departmentName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("costDepartmentId", new TableInfo.Column("costDepartmentId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsCategory.put("costDepartmentName", new TableInfo.Column("costDepartmentName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsGoodsCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsGoodsCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsGoodsCategory = new TableInfo("tbl_mds_goods_category", _columnsTblMdsGoodsCategory, _foreignKeysTblMdsGoodsCategory, _indicesTblMdsGoodsCategory);
        final TableInfo _existingTblMdsGoodsCategory = TableInfo.read(_db, "tbl_mds_goods_category");
        if (!_infoTblMdsGoodsCategory.equals(_existingTblMdsGoodsCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_goods_category(com.weltanix.lib_data.db.basic_entity.GoodsCategory).\n"
                  + " Expected:\n" + _infoTblMdsGoodsCategory + "\n"
                  + " Found:\n" + _existingTblMdsGoodsCategory);
        }
        // Block for the goods table, mapped to Goods. Each of the 63 puts must match one column of
        // the tbl_mds_org_goods_pos CREATE statement in type, nullability and default. The order
        // of the puts does not matter, because the map is keyed by column name.
        final HashMap<String, TableInfo.Column> _columnsTblMdsOrgGoodsPos = new HashMap<String, TableInfo.Column>(63);
        _columnsTblMdsOrgGoodsPos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("skuId", new TableInfo.Column("skuId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("skuCode", new TableInfo.Column("skuCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("goodsName", new TableInfo.Column("goodsName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("goodsCode", new TableInfo.Column("goodsCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("goodsImgUrl", new TableInfo.Column("goodsImgUrl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("goodsType", new TableInfo.Column("goodsType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("mnemonicCode", new TableInfo.Column("mnemonicCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("isWeight", new TableInfo.Column("isWeight", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("stdUnit", new TableInfo.Column("stdUnit", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("saleUnit", new TableInfo.Column("saleUnit", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("salesPrice", new TableInfo.Column("salesPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("vipPrice", new TableInfo.Column("vipPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("salesTaxRate", new TableInfo.Column("salesTaxRate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("salesTaxCode", new TableInfo.Column("salesTaxCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("convertRate", new TableInfo.Column("convertRate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("incomeSubjectName", new TableInfo.Column("incomeSubjectName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("incomeSubjectId", new TableInfo.Column("incomeSubjectId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("segmentId", new TableInfo.Column("segmentId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("stdUnitId", new TableInfo.Column("stdUnitId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("saleUnitId", new TableInfo.Column("saleUnitId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("departKey", new TableInfo.Column("departKey", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("departName", new TableInfo.Column("departName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("goodsMark", new TableInfo.Column("goodsMark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("goodsAlias", new TableInfo.Column("goodsAlias", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("specs", new TableInfo.Column("specs", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("isShelfLife", new TableInfo.Column("isShelfLife", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("shelfType", new TableInfo.Column("shelfType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("shelfLifeDays", new TableInfo.Column("shelfLifeDays", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("deductionOfInventory", new TableInfo.Column("deductionOfInventory", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("isDiscount", new TableInfo.Column("isDiscount", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("spuType", new TableInfo.Column("spuType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("isShoppingBag", new TableInfo.Column("isShoppingBag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("sellSeparately", new TableInfo.Column("sellSeparately", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("supplyCategoryId", new TableInfo.Column("supplyCategoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("supplyCategoryCode", new TableInfo.Column("supplyCategoryCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("supplyCategoryName", new TableInfo.Column("supplyCategoryName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("minSaleQty", new TableInfo.Column("minSaleQty", "REAL", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // maxSaleQty expects "99999", the literal from DEFAULT 99999, while minSaleQty above
        // expects "1".
        _columnsTblMdsOrgGoodsPos.put("maxSaleQty", new TableInfo.Column("maxSaleQty", "REAL", true, 0, "99999", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("dayType", new TableInfo.Column("dayType", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("isControlSaleDay", new TableInfo.Column("isControlSaleDay", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("startDay", new TableInfo.Column("startDay", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("endDay", new TableInfo.Column("endDay", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("saleDay", new TableInfo.Column("saleDay", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("saleTime", new TableInfo.Column("saleTime", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        // saleTimes is nullable (false in the third argument) yet still expects the default "''".
        _columnsTblMdsOrgGoodsPos.put("saleTimes", new TableInfo.Column("saleTimes", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("isPosShelves", new TableInfo.Column("isPosShelves", "TEXT", true, 0, "'1'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("isCanDecimal", new TableInfo.Column("isCanDecimal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("combinationShareType", new TableInfo.Column("combinationShareType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // barcodes is nullable with no default, so its entry is false with null.
        _columnsTblMdsOrgGoodsPos.put("barcodes", new TableInfo.Column("barcodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("costDepartmentId", new TableInfo.Column("costDepartmentId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("costDepartmentName", new TableInfo.Column("costDepartmentName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("packingCharge", new TableInfo.Column("packingCharge", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("isPrinter", new TableInfo.Column("isPrinter", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsOrgGoodsPos.put("skuSortIndex", new TableInfo.Column("skuSortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsOrgGoodsPos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsOrgGoodsPos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsOrgGoodsPos = new TableInfo("tbl_mds_org_goods_pos", _columnsTblMdsOrgGoodsPos, _foreignKeysTblMdsOrgGoodsPos, _indicesTblMdsOrgGoodsPos);
        final TableInfo _existingTblMdsOrgGoodsPos = TableInfo.read(_db, "tbl_mds_org_goods_pos");
        if (!_infoTblMdsOrgGoodsPos.equals(_existingTblMdsOrgGoodsPos)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_org_goods_pos(com.weltanix.lib_data.db.basic_entity.Goods).\n"
                  + " Expected:\n" + _infoTblMdsOrgGoodsPos + "\n"
                  + " Found:\n" + _existingTblMdsOrgGoodsPos);
        }
        // Block for tbl_mds_combination_sons, mapped to GoodsCombination.
        final HashMap<String, TableInfo.Column> _columnsTblMdsCombinationSons = new HashMap<String, TableInfo.Column>(11);
        _columnsTblMdsCombinationSons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationSons.put("combinationId", new TableInfo.Column("combinationId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationSons.put("skuId", new TableInfo.Column("skuId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationSons.put("subSkuId", new TableInfo.Column("subSkuId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationSons.put("sonPrice", new TableInfo.Column("sonPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationSons.put("plusSalePrice", new TableInfo.Column("plusSalePrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationSons.put("convertRatio", new TableInfo.Column("convertRatio", "REAL", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationSons.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // sortIndex has no DEFAULT in the CREATE statement, so null is expected even though the
        // column is NOT NULL.
        _columnsTblMdsCombinationSons.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationSons.put("subGoodsName", new TableInfo.Column("subGoodsName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationSons.put("subSaleUnit", new TableInfo.Column("subSaleUnit", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsCombinationSons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsCombinationSons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsCombinationSons = new TableInfo("tbl_mds_combination_sons", _columnsTblMdsCombinationSons, _foreignKeysTblMdsCombinationSons, _indicesTblMdsCombinationSons);
        final TableInfo _existingTblMdsCombinationSons = TableInfo.read(_db, "tbl_mds_combination_sons");
        if (!_infoTblMdsCombinationSons.equals(_existingTblMdsCombinationSons)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_combination_sons(com.weltanix.lib_data.db.basic_entity.GoodsCombination).\n"
                  + " Expected:\n" + _infoTblMdsCombinationSons + "\n"
                  + " Found:\n" + _existingTblMdsCombinationSons);
        }
        // Block for tbl_mds_combination_master, mapped to GoodsCombinationGroup. sortIndex expects
        // "1" here, matching that table's own default.
        final HashMap<String, TableInfo.Column> _columnsTblMdsCombinationMaster = new HashMap<String, TableInfo.Column>(10);
        _columnsTblMdsCombinationMaster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationMaster.put("combinationId", new TableInfo.Column("combinationId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationMaster.put("combinationName", new TableInfo.Column("combinationName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationMaster.put("skuId", new TableInfo.Column("skuId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationMaster.put("comType", new TableInfo.Column("comType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationMaster.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationMaster.put("minChoice", new TableInfo.Column("minChoice", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationMaster.put("maxChoice", new TableInfo.Column("maxChoice", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationMaster.put("isRepeat", new TableInfo.Column("isRepeat", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsCombinationMaster.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsCombinationMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsCombinationMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsCombinationMaster = new TableInfo("tbl_mds_combination_master", _columnsTblMdsCombinationMaster, _foreignKeysTblMdsCombinationMaster, _indicesTblMdsCombinationMaster);
        final TableInfo _existingTblMdsCombinationMaster = TableInfo.read(_db, "tbl_mds_combination_master");
        if (!_infoTblMdsCombinationMaster.equals(_existingTblMdsCombinationMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_combination_master(com.weltanix.lib_data.db.basic_entity.GoodsCombinationGroup).\n"
                  + " Expected:\n" + _infoTblMdsCombinationMaster + "\n"
                  + " Found:\n" + _existingTblMdsCombinationMaster);
        }
        // tbl_mds_goods_practice_sons maps to the Practice entity, while tbl_mds_practice_sons
        // further down maps to ShopPractice. The validation messages are where the code shows
        // which entity backs which table.
        final HashMap<String, TableInfo.Column> _columnsTblMdsGoodsPracticeSons = new HashMap<String, TableInfo.Column>(11);
        _columnsTblMdsGoodsPracticeSons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPracticeSons.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPracticeSons.put("practiceId", new TableInfo.Column("practiceId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPracticeSons.put("practiceItemId", new TableInfo.Column("practiceItemId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPracticeSons.put("practiceItemName", new TableInfo.Column("practiceItemName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPracticeSons.put("addPriceType", new TableInfo.Column("addPriceType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPracticeSons.put("addPrice", new TableInfo.Column("addPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPracticeSons.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPracticeSons.put("isRec", new TableInfo.Column("isRec", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPracticeSons.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPracticeSons.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsGoodsPracticeSons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsGoodsPracticeSons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsGoodsPracticeSons = new TableInfo("tbl_mds_goods_practice_sons", _columnsTblMdsGoodsPracticeSons, _foreignKeysTblMdsGoodsPracticeSons, _indicesTblMdsGoodsPracticeSons);
        final TableInfo _existingTblMdsGoodsPracticeSons = TableInfo.read(_db, "tbl_mds_goods_practice_sons");
        if (!_infoTblMdsGoodsPracticeSons.equals(_existingTblMdsGoodsPracticeSons)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_goods_practice_sons(com.weltanix.lib_data.db.basic_entity.Practice).\n"
                  + " Expected:\n" + _infoTblMdsGoodsPracticeSons + "\n"
                  + " Found:\n" + _existingTblMdsGoodsPracticeSons);
        }
        // tbl_mds_goods_practices maps to PracticeGroup, and tbl_mds_practices_group further down
        // maps to ShopPracticeGroup.
        final HashMap<String, TableInfo.Column> _columnsTblMdsGoodsPractices = new HashMap<String, TableInfo.Column>(10);
        _columnsTblMdsGoodsPractices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPractices.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPractices.put("practiceId", new TableInfo.Column("practiceId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPractices.put("practiceName", new TableInfo.Column("practiceName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPractices.put("limitNumType", new TableInfo.Column("limitNumType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPractices.put("limitNum", new TableInfo.Column("limitNum", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPractices.put("limitNumStart", new TableInfo.Column("limitNumStart", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPractices.put("limitNumEnd", new TableInfo.Column("limitNumEnd", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPractices.put("isRepeat", new TableInfo.Column("isRepeat", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsGoodsPractices.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsGoodsPractices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsGoodsPractices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsGoodsPractices = new TableInfo("tbl_mds_goods_practices", _columnsTblMdsGoodsPractices, _foreignKeysTblMdsGoodsPractices, _indicesTblMdsGoodsPractices);
        final TableInfo _existingTblMdsGoodsPractices = TableInfo.read(_db, "tbl_mds_goods_practices");
        if (!_infoTblMdsGoodsPractices.equals(_existingTblMdsGoodsPractices)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_goods_practices(com.weltanix.lib_data.db.basic_entity.PracticeGroup).\n"
                  + " Expected:\n" + _infoTblMdsGoodsPractices + "\n"
                  + " Found:\n" + _existingTblMdsGoodsPractices);
        }
        // Block for tbl_mds_practice_sons, mapped to ShopPractice. Its isActive entry expects "1".
        final HashMap<String, TableInfo.Column> _columnsTblMdsPracticeSons = new HashMap<String, TableInfo.Column>(11);
        _columnsTblMdsPracticeSons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticeSons.put("practiceItemId", new TableInfo.Column("practiceItemId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticeSons.put("practiceId", new TableInfo.Column("practiceId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticeSons.put("practiceItemName", new TableInfo.Column("practiceItemName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticeSons.put("addPriceType", new TableInfo.Column("addPriceType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticeSons.put("addPrice", new TableInfo.Column("addPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticeSons.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticeSons.put("isRec", new TableInfo.Column("isRec", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticeSons.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticeSons.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticeSons.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsPracticeSons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsPracticeSons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsPracticeSons = new TableInfo("tbl_mds_practice_sons", _columnsTblMdsPracticeSons, _foreignKeysTblMdsPracticeSons, _indicesTblMdsPracticeSons);
        final TableInfo _existingTblMdsPracticeSons = TableInfo.read(_db, "tbl_mds_practice_sons");
        if (!_infoTblMdsPracticeSons.equals(_existingTblMdsPracticeSons)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_practice_sons(com.weltanix.lib_data.db.basic_entity.ShopPractice).\n"
                  + " Expected:\n" + _infoTblMdsPracticeSons + "\n"
                  + " Found:\n" + _existingTblMdsPracticeSons);
        }
        // Block for tbl_mds_practices_group, mapped to ShopPracticeGroup: 9 columns, the same
        // limit layout as the per-goods group table without goodsId.
        final HashMap<String, TableInfo.Column> _columnsTblMdsPracticesGroup = new HashMap<String, TableInfo.Column>(9);
        _columnsTblMdsPracticesGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticesGroup.put("practiceId", new TableInfo.Column("practiceId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticesGroup.put("practiceName", new TableInfo.Column("practiceName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticesGroup.put("limitNumType", new TableInfo.Column("limitNumType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticesGroup.put("limitNum", new TableInfo.Column("limitNum", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticesGroup.put("limitNumStart", new TableInfo.Column("limitNumStart", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticesGroup.put("limitNumEnd", new TableInfo.Column("limitNumEnd", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticesGroup.put("isRepeat", new TableInfo.Column("isRepeat", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsPracticesGroup.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsPracticesGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsPracticesGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsPracticesGroup = new TableInfo("tbl_mds_practices_group", _columnsTblMdsPracticesGroup, _foreignKeysTblMdsPracticesGroup, _indicesTblMdsPracticesGroup);
        final TableInfo _existingTblMdsPracticesGroup = TableInfo.read(_db, "tbl_mds_practices_group");
        if (!_infoTblMdsPracticesGroup.equals(_existingTblMdsPracticesGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_practices_group(com.weltanix.lib_data.db.basic_entity.ShopPracticeGroup).\n"
                  + " Expected:\n" + _infoTblMdsPracticesGroup + "\n"
                  + " Found:\n" + _existingTblMdsPracticesGroup);
        }
        // Block for tbl_mds_side_dish_sons, mapped to SideDish. tagSkuId expects "''", while the
        // other id columns expect "'0'".
        final HashMap<String, TableInfo.Column> _columnsTblMdsSideDishSons = new HashMap<String, TableInfo.Column>(8);
        _columnsTblMdsSideDishSons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishSons.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishSons.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishSons.put("tagGoodsId", new TableInfo.Column("tagGoodsId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishSons.put("tagGoodsName", new TableInfo.Column("tagGoodsName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishSons.put("tagSkuId", new TableInfo.Column("tagSkuId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishSons.put("isDefaultRec", new TableInfo.Column("isDefaultRec", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishSons.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsSideDishSons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsSideDishSons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsSideDishSons = new TableInfo("tbl_mds_side_dish_sons", _columnsTblMdsSideDishSons, _foreignKeysTblMdsSideDishSons, _indicesTblMdsSideDishSons);
        final TableInfo _existingTblMdsSideDishSons = TableInfo.read(_db, "tbl_mds_side_dish_sons");
        if (!_infoTblMdsSideDishSons.equals(_existingTblMdsSideDishSons)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_side_dish_sons(com.weltanix.lib_data.db.basic_entity.SideDish).\n"
                  + " Expected:\n" + _infoTblMdsSideDishSons + "\n"
                  + " Found:\n" + _existingTblMdsSideDishSons);
        }
        // Block for tbl_mds_side_dish_group, mapped to SideDishGroup.
        final HashMap<String, TableInfo.Column> _columnsTblMdsSideDishGroup = new HashMap<String, TableInfo.Column>(11);
        _columnsTblMdsSideDishGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishGroup.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishGroup.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishGroup.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishGroup.put("limitNumType", new TableInfo.Column("limitNumType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishGroup.put("limitNum", new TableInfo.Column("limitNum", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishGroup.put("limitNumStart", new TableInfo.Column("limitNumStart", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishGroup.put("limitNumEnd", new TableInfo.Column("limitNumEnd", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishGroup.put("isRepeat", new TableInfo.Column("isRepeat", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // isActive expects "0" here, whereas tbl_mds_practice_sons expects "1".
        _columnsTblMdsSideDishGroup.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSideDishGroup.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsSideDishGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsSideDishGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsSideDishGroup = new TableInfo("tbl_mds_side_dish_group", _columnsTblMdsSideDishGroup, _foreignKeysTblMdsSideDishGroup, _indicesTblMdsSideDishGroup);
        final TableInfo _existingTblMdsSideDishGroup = TableInfo.read(_db, "tbl_mds_side_dish_group");
        if (!_infoTblMdsSideDishGroup.equals(_existingTblMdsSideDishGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_side_dish_group(com.weltanix.lib_data.db.basic_entity.SideDishGroup).\n"
                  + " Expected:\n" + _infoTblMdsSideDishGroup + "\n"
                  + " Found:\n" + _existingTblMdsSideDishGroup);
        }
        // Block for tbl_mds_meal_time_slot, mapped to MealTimeSlot.
        final HashMap<String, TableInfo.Column> _columnsTblMdsMealTimeSlot = new HashMap<String, TableInfo.Column>(6);
        _columnsTblMdsMealTimeSlot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsMealTimeSlot.put("mealTimeSlotId", new TableInfo.Column("mealTimeSlotId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsMealTimeSlot.put("timeSlotName", new TableInfo.Column("timeSlotName", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsMealTimeSlot.put("timeSlotStart", new TableInfo.Column("timeSlotStart", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // timeSlotEnd expects no default, matching its CREATE clause, while timeSlotStart just
        // above expects "0".
        _columnsTblMdsMealTimeSlot.put("timeSlotEnd", new TableInfo.Column("timeSlotEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsMealTimeSlot.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsMealTimeSlot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsMealTimeSlot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsMealTimeSlot = new TableInfo("tbl_mds_meal_time_slot", _columnsTblMdsMealTimeSlot, _foreignKeysTblMdsMealTimeSlot, _indicesTblMdsMealTimeSlot);
        final TableInfo _existingTblMdsMealTimeSlot = TableInfo.read(_db, "tbl_mds_meal_time_slot");
        if (!_infoTblMdsMealTimeSlot.equals(_existingTblMdsMealTimeSlot)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_meal_time_slot(com.weltanix.lib_data.db.basic_entity.MealTimeSlot).\n"
                  + " Expected:\n" + _infoTblMdsMealTimeSlot + "\n"
                  + " Found:\n" + _existingTblMdsMealTimeSlot);
        }
        // Block for tbl_mds_subject, mapped to Subject: 23 columns.
        final HashMap<String, TableInfo.Column> _columnsTblMdsSubject = new HashMap<String, TableInfo.Column>(23);
        // id is the TEXT primary key. Unlike the id of tbl_mds_goods_category it has a default, so
        // its entry carries both 1 and "'0'".
        _columnsTblMdsSubject.put("id", new TableInfo.Column("id", "TEXT", true, 1, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("paySubjectGroupKey", new TableInfo.Column("paySubjectGroupKey", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("paySubjectGroupName", new TableInfo.Column("paySubjectGroupName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("paySubjectGroupCode", new TableInfo.Column("paySubjectGroupCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("paySubjectCode", new TableInfo.Column("paySubjectCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("paySubjectName", new TableInfo.Column("paySubjectName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("subjectRate", new TableInfo.Column("subjectRate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("isGlobal", new TableInfo.Column("isGlobal", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("isJoinReceived", new TableInfo.Column("isJoinReceived", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("isIncludeScore", new TableInfo.Column("isIncludeScore", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("isCrmActive", new TableInfo.Column("isCrmActive", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("isBilling", new TableInfo.Column("isBilling", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("isPhysicalEvidence", new TableInfo.Column("isPhysicalEvidence", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("showInPos", new TableInfo.Column("showInPos", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("discountType", new TableInfo.Column("discountType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("discountAmount", new TableInfo.Column("discountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("discountRate", new TableInfo.Column("discountRate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("effectiveStartTime", new TableInfo.Column("effectiveStartTime", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("effectiveEndTime", new TableInfo.Column("effectiveEndTime", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        // receivedAmount and faceValue are nullable REAL columns that still expect the default
        // "0".
        _columnsTblMdsSubject.put("receivedAmount", new TableInfo.Column("receivedAmount", "REAL", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsSubject.put("faceValue", new TableInfo.Column("faceValue", "REAL", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsSubject = new TableInfo("tbl_mds_subject", _columnsTblMdsSubject, _foreignKeysTblMdsSubject, _indicesTblMdsSubject);
        final TableInfo _existingTblMdsSubject = TableInfo.read(_db, "tbl_mds_subject");
        if (!_infoTblMdsSubject.equals(_existingTblMdsSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_subject(com.weltanix.lib_data.db.basic_entity.Subject).\n"
                  + " Expected:\n" + _infoTblMdsSubject + "\n"
                  + " Found:\n" + _existingTblMdsSubject);
        }
        // Block for tbl_mds_user, mapped to User.
        final HashMap<String, TableInfo.Column> _columnsTblMdsUser = new HashMap<String, TableInfo.Column>(9);
        // accountId is the INTEGER key with no default. The three name columns after it are NOT
        // NULL without defaults, so they also expect null.
        _columnsTblMdsUser.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsUser.put("groupLoginName", new TableInfo.Column("groupLoginName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsUser.put("loginUserName", new TableInfo.Column("loginUserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsUser.put("loginPassWord", new TableInfo.Column("loginPassWord", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsUser.put("singleMaxFreeAmount", new TableInfo.Column("singleMaxFreeAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsUser.put("wholeOrderMaxDiscount", new TableInfo.Column("wholeOrderMaxDiscount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsUser.put("singleItemMaxDiscount", new TableInfo.Column("singleItemMaxDiscount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMdsUser.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMdsUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMdsUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMdsUser = new TableInfo("tbl_mds_user", _columnsTblMdsUser, _foreignKeysTblMdsUser, _indicesTblMdsUser);
        final TableInfo _existingTblMdsUser = TableInfo.read(_db, "tbl_mds_user");
        if (!_infoTblMdsUser.equals(_existingTblMdsUser)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_mds_user(com.weltanix.lib_data.db.basic_entity.User).\n"
                  + " Expected:\n" + _infoTblMdsUser + "\n"
                  + " Found:\n" + _existingTblMdsUser);
        }
        // Block for mds_order_sale, mapped to the Order entity: 58 columns plus one index.
        final HashMap<String, TableInfo.Column> _columnsMdsOrderSale = new HashMap<String, TableInfo.Column>(58);
        // orderNo is the primary key and expects the default "''".
        _columnsMdsOrderSale.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // orgId expects INTEGER here, while the tbl_mds_store block expects TEXT for its orgId.
        // Each block must keep its own table's type.
        _columnsMdsOrderSale.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orgName", new TableInfo.Column("orgName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("goodsTotalQty", new TableInfo.Column("goodsTotalQty", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("goodsTotalPackage", new TableInfo.Column("goodsTotalPackage", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orderTotalAmount", new TableInfo.Column("orderTotalAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("actualPayAmount", new TableInfo.Column("actualPayAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("changeAmount", new TableInfo.Column("changeAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("overAmount", new TableInfo.Column("overAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orderDiscountAmount", new TableInfo.Column("orderDiscountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("payDiscountAmount", new TableInfo.Column("payDiscountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("actualReceiptAmount", new TableInfo.Column("actualReceiptAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("pointAmount", new TableInfo.Column("pointAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orderStatus", new TableInfo.Column("orderStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orderType", new TableInfo.Column("orderType", "INTEGER", true, 0, "6", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orderSource", new TableInfo.Column("orderSource", "TEXT", true, 0, "'zy'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orderTags", new TableInfo.Column("orderTags", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("businessType", new TableInfo.Column("businessType", "INTEGER", true, 0, "3", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orderRemark", new TableInfo.Column("orderRemark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("groupRemark", new TableInfo.Column("groupRemark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("operatorId", new TableInfo.Column("operatorId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("operatorName", new TableInfo.Column("operatorName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orderCreateBy", new TableInfo.Column("orderCreateBy", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orderCreateTime", new TableInfo.Column("orderCreateTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("checkoutBy", new TableInfo.Column("checkoutBy", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("checkoutTime", new TableInfo.Column("checkoutTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("chooseStartTime", new TableInfo.Column("chooseStartTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("chooseEndTime", new TableInfo.Column("chooseEndTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("clientType", new TableInfo.Column("clientType", "INTEGER", true, 0, "2", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("clientIp", new TableInfo.Column("clientIp", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("workdate", new TableInfo.Column("workdate", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("pickupCode", new TableInfo.Column("pickupCode", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("tableBrand", new TableInfo.Column("tableBrand", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("dinnersNumber", new TableInfo.Column("dinnersNumber", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("orderMobile", new TableInfo.Column("orderMobile", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("memberName", new TableInfo.Column("memberName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("cardNo", new TableInfo.Column("cardNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("cardId", new TableInfo.Column("cardId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("cardLevelName", new TableInfo.Column("cardLevelName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("uploadTime", new TableInfo.Column("uploadTime", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("hangUpTime", new TableInfo.Column("hangUpTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("platformType", new TableInfo.Column("platformType", "TEXT", true, 0, "'8'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("serialNo", new TableInfo.Column("serialNo", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("wipeZeroAmount", new TableInfo.Column("wipeZeroAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("callNumberSwitch", new TableInfo.Column("callNumberSwitch", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("shiftStatus", new TableInfo.Column("shiftStatus", "TEXT", true, 0, "'1'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("localType", new TableInfo.Column("localType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSale.put("deliveryNumber", new TableInfo.Column("deliveryNumber", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // isRepair is NOT NULL with no default, the one column of this table that expects null.
        _columnsMdsOrderSale.put("isRepair", new TableInfo.Column("isRepair", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMdsOrderSale = new HashSet<TableInfo.ForeignKey>(0);
        // Unlike every other block, this table expects one index, so the index set is sized 1.
        final HashSet<TableInfo.Index> _indicesMdsOrderSale = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the name, the unique flag (false), the column list and the sort
        // orders. Name, column and ASC order must match what SQLite reports for the CREATE INDEX
        // statement in createAllTables.
        _indicesMdsOrderSale.add(new TableInfo.Index("index_mds_order_sale_orderNo", false, Arrays.asList("orderNo"), Arrays.asList("ASC")));
        final TableInfo _infoMdsOrderSale = new TableInfo("mds_order_sale", _columnsMdsOrderSale, _foreignKeysMdsOrderSale, _indicesMdsOrderSale);
        final TableInfo _existingMdsOrderSale = TableInfo.read(_db, "mds_order_sale");
        if (!_infoMdsOrderSale.equals(_existingMdsOrderSale)) {
          return new RoomOpenHelper.ValidationResult(false, "mds_order_sale(com.weltanix.lib_data.db.local_eneity.Order).\n"
                  + " Expected:\n" + _infoMdsOrderSale + "\n"
                  + " Found:\n" + _existingMdsOrderSale);
        }
        // Block for mds_order_sale_detail, mapped to OrderGoods: 85 columns, the largest block.
        final HashMap<String, TableInfo.Column> _columnsMdsOrderSaleDetail = new HashMap<String, TableInfo.Column>(85);
        // detailId is the AUTOINCREMENT key. It still expects the default "0", because its CREATE
        // clause declares DEFAULT 0.
        _columnsMdsOrderSaleDetail.put("detailId", new TableInfo.Column("detailId", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("sequenceId", new TableInfo.Column("sequenceId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("skuId", new TableInfo.Column("skuId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("skuCode", new TableInfo.Column("skuCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsName", new TableInfo.Column("goodsName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsCode", new TableInfo.Column("goodsCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("specs", new TableInfo.Column("specs", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsType", new TableInfo.Column("goodsType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("firstCategoryId", new TableInfo.Column("firstCategoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("firstCategoryName", new TableInfo.Column("firstCategoryName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("secondCategoryId", new TableInfo.Column("secondCategoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("secondCategoryName", new TableInfo.Column("secondCategoryName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("supplyGrandParentID", new TableInfo.Column("supplyGrandParentID", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("supplyGrandParentName", new TableInfo.Column("supplyGrandParentName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("supplyParentID", new TableInfo.Column("supplyParentID", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("supplyParentName", new TableInfo.Column("supplyParentName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("supplyCategoryId", new TableInfo.Column("supplyCategoryId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("supplyCategoryName", new TableInfo.Column("supplyCategoryName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsQty", new TableInfo.Column("goodsQty", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsPackage", new TableInfo.Column("goodsPackage", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsPayPrice", new TableInfo.Column("goodsPayPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsPayAmount", new TableInfo.Column("goodsPayAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("salesPrice", new TableInfo.Column("salesPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsSaleAmount", new TableInfo.Column("goodsSaleAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("actualReceiptAmount", new TableInfo.Column("actualReceiptAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("pointAmount", new TableInfo.Column("pointAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // barcode and detailRemark are nullable with no default, so both entries are false with
        // null.
        _columnsMdsOrderSaleDetail.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("detailRemark", new TableInfo.Column("detailRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("isWeight", new TableInfo.Column("isWeight", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("isGift", new TableInfo.Column("isGift", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("giveGoodsReson", new TableInfo.Column("giveGoodsReson", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("giveDeputedBy", new TableInfo.Column("giveDeputedBy", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("giveDeputedAccount", new TableInfo.Column("giveDeputedAccount", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("packageMark", new TableInfo.Column("packageMark", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsDiscountAmount", new TableInfo.Column("goodsDiscountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("payDiscountAmount", new TableInfo.Column("payDiscountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("saleUnit", new TableInfo.Column("saleUnit", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("convertRate", new TableInfo.Column("convertRate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("stdUnit", new TableInfo.Column("stdUnit", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("standardPrice", new TableInfo.Column("standardPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("standardNum", new TableInfo.Column("standardNum", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("salesTaxRate", new TableInfo.Column("salesTaxRate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("salesTaxCode", new TableInfo.Column("salesTaxCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("isRefundedDiscount", new TableInfo.Column("isRefundedDiscount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("deductionOfInventory", new TableInfo.Column("deductionOfInventory", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("incomeSubjectName", new TableInfo.Column("incomeSubjectName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("incomeSubjectId", new TableInfo.Column("incomeSubjectId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("modifyPrice", new TableInfo.Column("modifyPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("isModifyPrice", new TableInfo.Column("isModifyPrice", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("modifyPriceReason", new TableInfo.Column("modifyPriceReason", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("modifyPriceBy", new TableInfo.Column("modifyPriceBy", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("modifyPriceTime", new TableInfo.Column("modifyPriceTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("workdate", new TableInfo.Column("workdate", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("practice", new TableInfo.Column("practice", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("practiceAmount", new TableInfo.Column("practiceAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("practiceSelectList", new TableInfo.Column("practiceSelectList", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("giveFlag", new TableInfo.Column("giveFlag", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("combinationDiscountAmount", new TableInfo.Column("combinationDiscountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // relationGoodsDetailId is nullable but expects the default "0". fixingsRelationId, two
        // lines down, is nullable and expects no default.
        _columnsMdsOrderSaleDetail.put("relationGoodsDetailId", new TableInfo.Column("relationGoodsDetailId", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("isDiscount", new TableInfo.Column("isDiscount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("fixingsRelationId", new TableInfo.Column("fixingsRelationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("sideDishStr", new TableInfo.Column("sideDishStr", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsAssemblyStr", new TableInfo.Column("goodsAssemblyStr", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // convertRatio expects INTEGER here, whereas the tbl_mds_combination_sons block expects
        // REAL for its convertRatio.
        _columnsMdsOrderSaleDetail.put("convertRatio", new TableInfo.Column("convertRatio", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("supplyGoodsType", new TableInfo.Column("supplyGoodsType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("goodsAlias", new TableInfo.Column("goodsAlias", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("isForceSoldOut", new TableInfo.Column("isForceSoldOut", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("relationSkuId", new TableInfo.Column("relationSkuId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("isGuqing", new TableInfo.Column("isGuqing", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("minSaleQty", new TableInfo.Column("minSaleQty", "REAL", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("maxSaleQty", new TableInfo.Column("maxSaleQty", "REAL", true, 0, "99999", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("originSalesPrice", new TableInfo.Column("originSalesPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("assembleAddPrice", new TableInfo.Column("assembleAddPrice", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("isCanDecimal", new TableInfo.Column("isCanDecimal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("combinationShareType", new TableInfo.Column("combinationShareType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("costDepartmentId", new TableInfo.Column("costDepartmentId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("costDepartmentName", new TableInfo.Column("costDepartmentName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("packingCharge", new TableInfo.Column("packingCharge", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("memberGiveAmount", new TableInfo.Column("memberGiveAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSaleDetail.put("isPrinted", new TableInfo.Column("isPrinted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMdsOrderSaleDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMdsOrderSaleDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMdsOrderSaleDetail = new TableInfo("mds_order_sale_detail", _columnsMdsOrderSaleDetail, _foreignKeysMdsOrderSaleDetail, _indicesMdsOrderSaleDetail);
        final TableInfo _existingMdsOrderSaleDetail = TableInfo.read(_db, "mds_order_sale_detail");
        if (!_infoMdsOrderSaleDetail.equals(_existingMdsOrderSaleDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "mds_order_sale_detail(com.weltanix.lib_data.db.local_eneity.OrderGoods).\n"
                  + " Expected:\n" + _infoMdsOrderSaleDetail + "\n"
                  + " Found:\n" + _existingMdsOrderSaleDetail);
        }
        // Block for mds_order_goods_coupons, mapped to OrderGoodsCoupon: 20 columns.
        final HashMap<String, TableInfo.Column> _columnsMdsOrderGoodsCoupons = new HashMap<String, TableInfo.Column>(20);
        _columnsMdsOrderGoodsCoupons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // detailId and payId are NOT NULL integers without a default, so both entries expect null.
        _columnsMdsOrderGoodsCoupons.put("detailId", new TableInfo.Column("detailId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("payId", new TableInfo.Column("payId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("goodsName", new TableInfo.Column("goodsName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("goodsQty", new TableInfo.Column("goodsQty", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("discountAmount", new TableInfo.Column("discountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("payDiscountAmount", new TableInfo.Column("payDiscountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("actualReceiptAmount", new TableInfo.Column("actualReceiptAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("paySubjectCode", new TableInfo.Column("paySubjectCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("paySubjectName", new TableInfo.Column("paySubjectName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("promotionType", new TableInfo.Column("promotionType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("promotionId", new TableInfo.Column("promotionId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        // promotionName has no default here, although mds_order_sale_pay gives its promotionName
        // the default "''".
        _columnsMdsOrderGoodsCoupons.put("promotionName", new TableInfo.Column("promotionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // workdate expects INTEGER with "0" here, not the TEXT "'0'" that the other order blocks
        // expect.
        _columnsMdsOrderGoodsCoupons.put("workdate", new TableInfo.Column("workdate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("isJoinReceived", new TableInfo.Column("isJoinReceived", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("isIncludeScore", new TableInfo.Column("isIncludeScore", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("isBilling", new TableInfo.Column("isBilling", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderGoodsCoupons.put("promotionRemark", new TableInfo.Column("promotionRemark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMdsOrderGoodsCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMdsOrderGoodsCoupons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMdsOrderGoodsCoupons = new TableInfo("mds_order_goods_coupons", _columnsMdsOrderGoodsCoupons, _foreignKeysMdsOrderGoodsCoupons, _indicesMdsOrderGoodsCoupons);
        final TableInfo _existingMdsOrderGoodsCoupons = TableInfo.read(_db, "mds_order_goods_coupons");
        if (!_infoMdsOrderGoodsCoupons.equals(_existingMdsOrderGoodsCoupons)) {
          return new RoomOpenHelper.ValidationResult(false, "mds_order_goods_coupons(com.weltanix.lib_data.db.local_eneity.OrderGoodsCoupon).\n"
                  + " Expected:\n" + _infoMdsOrderGoodsCoupons + "\n"
                  + " Found:\n" + _existingMdsOrderGoodsCoupons);
        }
        // Block for mds_cardPayRecord, mapped to OrderMemberPayRecord: 31 columns with an INTEGER
        // key.
        final HashMap<String, TableInfo.Column> _columnsMdsCardPayRecord = new HashMap<String, TableInfo.Column>(31);
        _columnsMdsCardPayRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("shopId", new TableInfo.Column("shopId", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("cardLevelName", new TableInfo.Column("cardLevelName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("memberMobile", new TableInfo.Column("memberMobile", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("memberName", new TableInfo.Column("memberName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("crmChannelId", new TableInfo.Column("crmChannelId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("cardId", new TableInfo.Column("cardId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("cardNo", new TableInfo.Column("cardNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("cardTypeId", new TableInfo.Column("cardTypeId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("cardTypeName", new TableInfo.Column("cardTypeName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("transId", new TableInfo.Column("transId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("transAmount", new TableInfo.Column("transAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("transAfterGiveBalance", new TableInfo.Column("transAfterGiveBalance", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("transAfterMoneyBalance", new TableInfo.Column("transAfterMoneyBalance", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("transPoint", new TableInfo.Column("transPoint", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("transAfterPoint", new TableInfo.Column("transAfterPoint", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("transPointAmount", new TableInfo.Column("transPointAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("transMoneyAmount", new TableInfo.Column("transMoneyAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("transGiveAmount", new TableInfo.Column("transGiveAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("returnPointAmount", new TableInfo.Column("returnPointAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("uploadState", new TableInfo.Column("uploadState", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("action", new TableInfo.Column("action", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("actionBy", new TableInfo.Column("actionBy", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("actionTime", new TableInfo.Column("actionTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsCardPayRecord.put("createBy", new TableInfo.Column("createBy", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMdsCardPayRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMdsCardPayRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMdsCardPayRecord = new TableInfo("mds_cardPayRecord", _columnsMdsCardPayRecord, _foreignKeysMdsCardPayRecord, _indicesMdsCardPayRecord);
        final TableInfo _existingMdsCardPayRecord = TableInfo.read(_db, "mds_cardPayRecord");
        if (!_infoMdsCardPayRecord.equals(_existingMdsCardPayRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "mds_cardPayRecord(com.weltanix.lib_data.db.local_eneity.OrderMemberPayRecord).\n"
                  + " Expected:\n" + _infoMdsCardPayRecord + "\n"
                  + " Found:\n" + _existingMdsCardPayRecord);
        }
        // Block for mds_order_sale_pay, mapped to the OrderSubject entity: 41 columns.
        final HashMap<String, TableInfo.Column> _columnsMdsOrderSalePay = new HashMap<String, TableInfo.Column>(41);
        // payId is the INTEGER key with default "0". The TEXT id column below is an ordinary
        // column with position 0.
        _columnsMdsOrderSalePay.put("payId", new TableInfo.Column("payId", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("id", new TableInfo.Column("id", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("paySubjectCode", new TableInfo.Column("paySubjectCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("paySubjectName", new TableInfo.Column("paySubjectName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("paySubjectGroupCode", new TableInfo.Column("paySubjectGroupCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("paySubjectGroupName", new TableInfo.Column("paySubjectGroupName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("isIncludeScore", new TableInfo.Column("isIncludeScore", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("isBilling", new TableInfo.Column("isBilling", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("payStatus", new TableInfo.Column("payStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("payMedia", new TableInfo.Column("payMedia", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("payAmount", new TableInfo.Column("payAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("debitAmountGiftTotal", new TableInfo.Column("debitAmountGiftTotal", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("couponCodes", new TableInfo.Column("couponCodes", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("giftItemCount", new TableInfo.Column("giftItemCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("memberCardId", new TableInfo.Column("memberCardId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("memberCardNo", new TableInfo.Column("memberCardNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("crmChannelId", new TableInfo.Column("crmChannelId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("promotionType", new TableInfo.Column("promotionType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("promotionId", new TableInfo.Column("promotionId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("promotionName", new TableInfo.Column("promotionName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("orderPayKey", new TableInfo.Column("orderPayKey", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("payOrderNo", new TableInfo.Column("payOrderNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("onAccountCode", new TableInfo.Column("onAccountCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("paySuccessChannelTransNo", new TableInfo.Column("paySuccessChannelTransNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("payRemark", new TableInfo.Column("payRemark", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("isJoinReceived", new TableInfo.Column("isJoinReceived", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("paySubjectRate", new TableInfo.Column("paySubjectRate", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("invoiceAmount", new TableInfo.Column("invoiceAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("actualReceiptAmount", new TableInfo.Column("actualReceiptAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("payDiscountAmount", new TableInfo.Column("payDiscountAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("platformSubsidy", new TableInfo.Column("platformSubsidy", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("commercialSubsidy", new TableInfo.Column("commercialSubsidy", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("point", new TableInfo.Column("point", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("overAmount", new TableInfo.Column("overAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("rateAmount", new TableInfo.Column("rateAmount", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("isPhysicalEvidence", new TableInfo.Column("isPhysicalEvidence", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("workdate", new TableInfo.Column("workdate", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
        // isAutoSupplement expects the literal text "false" as its default, the same spelling as
        // in the CREATE statement.
        _columnsMdsOrderSalePay.put("isAutoSupplement", new TableInfo.Column("isAutoSupplement", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsMdsOrderSalePay.put("payBusinessNo", new TableInfo.Column("payBusinessNo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMdsOrderSalePay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMdsOrderSalePay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMdsOrderSalePay = new TableInfo("mds_order_sale_pay", _columnsMdsOrderSalePay, _foreignKeysMdsOrderSalePay, _indicesMdsOrderSalePay);
        final TableInfo _existingMdsOrderSalePay = TableInfo.read(_db, "mds_order_sale_pay");
        if (!_infoMdsOrderSalePay.equals(_existingMdsOrderSalePay)) {
          return new RoomOpenHelper.ValidationResult(false, "mds_order_sale_pay(com.weltanix.lib_data.db.local_eneity.OrderSubject).\n"
                  + " Expected:\n" + _infoMdsOrderSalePay + "\n"
                  + " Found:\n" + _existingMdsOrderSalePay);
        }
        // Reached only when all nineteen tables matched. A true result with no message lets
        // creation or migration finish.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "849fbc53bf081ff16cae860096649ada", "7a8c04f188ea6955e6064ad2d8a8ff93");
    // The helper configuration carries the application context, the file name from the builder and
    // the RoomOpenHelper callback. That callback is what links SQLite's create, upgrade and open
    // events to the delegate above. With the framework helper, a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so another SQLite implementation can be
    // plugged in without changing this class. The helper is returned unopened; the callback runs
    // only when a connection is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Sets up change tracking for observers. There are no FTS shadow tables and no views, so both
   * maps are empty.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must equal the CREATE TABLE names exactly. The tracker rejects an observer that
    // asks for a table not in this list, and a table missing from here cannot report its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_mds_store","tbl_mds_goods_category","tbl_mds_org_goods_pos","tbl_mds_combination_sons","tbl_mds_combination_master","tbl_mds_goods_practice_sons","tbl_mds_goods_practices","tbl_mds_practice_sons","tbl_mds_practices_group","tbl_mds_side_dish_sons","tbl_mds_side_dish_group","tbl_mds_meal_time_slot","tbl_mds_subject","tbl_mds_user","mds_order_sale","mds_order_sale_detail","mds_order_goods_coupons","mds_cardPayRecord","mds_order_sale_pay");
  }

  /**
   * Empties every entity table in one transaction, then compacts the file. The schema and
   * room_master_table stay in place, so the database still validates on the next open.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which can run creation
    // or migration before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than on _db directly. That way Room's
      // invalidation tracking sees the deletes and notifies observers when the transaction ends.
      super.beginTransaction();
      // DELETE without WHERE removes every row. With no foreign keys, the order of these
      // statements does not matter. AUTOINCREMENT counters kept in sqlite_sequence are not reset,
      // so new keys continue past the old highest value.
      _db.execSQL("DELETE FROM `tbl_mds_store`");
      _db.execSQL("DELETE FROM `tbl_mds_goods_category`");
      _db.execSQL("DELETE FROM `tbl_mds_org_goods_pos`");
      _db.execSQL("DELETE FROM `tbl_mds_combination_sons`");
      _db.execSQL("DELETE FROM `tbl_mds_combination_master`");
      _db.execSQL("DELETE FROM `tbl_mds_goods_practice_sons`");
      _db.execSQL("DELETE FROM `tbl_mds_goods_practices`");
      _db.execSQL("DELETE FROM `tbl_mds_practice_sons`");
      _db.execSQL("DELETE FROM `tbl_mds_practices_group`");
      _db.execSQL("DELETE FROM `tbl_mds_side_dish_sons`");
      _db.execSQL("DELETE FROM `tbl_mds_side_dish_group`");
      _db.execSQL("DELETE FROM `tbl_mds_meal_time_slot`");
      _db.execSQL("DELETE FROM `tbl_mds_subject`");
      _db.execSQL("DELETE FROM `tbl_mds_user`");
      _db.execSQL("DELETE FROM `mds_order_sale`");
      _db.execSQL("DELETE FROM `mds_order_sale_detail`");
      _db.execSQL("DELETE FROM `mds_order_goods_coupons`");
      _db.execSQL("DELETE FROM `mds_cardPayRecord`");
      _db.execSQL("DELETE FROM `mds_order_sale_pay`");
      // Success is marked only after all nineteen deletes. If any execSQL throws, this line is
      // skipped and endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back as marked. This has to happen
      // before VACUUM below, which cannot run inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped when the caller wrapped clearAllTables in an outer transaction that is
      // still open. In that case the rows are gone but the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells Room, per DAO interface, which type converter classes each DAO implementation needs.
   * Room checks this map against the converters supplied to the builder when the database is set
   * up.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from the static getRequiredConverters of the matching implementation class.
    // There is one put per DAO getter below, so a new DAO needs a new put here as well.
    _typeConvertersMap.put(GoodsCategoryDao.class, GoodsCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodsDao.class, GoodsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodsCombinationDao.class, GoodsCombinationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodsCombinationGroupDao.class, GoodsCombinationGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PracticeDao.class, PracticeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PracticeGroupDao.class, PracticeGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopPracticeDao.class, ShopPracticeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopPracticeGroupDao.class, ShopPracticeGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SideDishDao.class, SideDishDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SideDishGroupDao.class, SideDishGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MealTimeSlotDao.class, MealTimeSlotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubjectDao.class, SubjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderGoodsDao.class, OrderGoodsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderGoodsCouponDao.class, OrderGoodsCouponDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderMemberPayRecordDao.class, OrderMemberPayRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderSubjectDao.class, OrderSubjectDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * None of the auto-migrations here needs a spec class, so the set is empty. A migration that did
   * need one would have to be listed here for Room to build it.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Supplies the five auto-migrations, one for each step from version 15 up to 20. The
   * autoMigrationSpecs map goes unused because none of them takes a spec. A file below version 15
   * has no path through these steps and needs a migration added on the builder, or destructive
   * recreation.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room chains the steps by their start and end versions. For example, a file at version 17
    // runs 17 to 18, then 18 to 19, then 19 to 20, before onValidateSchema checks the result.
    return Arrays.asList(new PosDatabase_AutoMigration_15_16_Impl(),new PosDatabase_AutoMigration_16_17_Impl(),new PosDatabase_AutoMigration_17_18_Impl(),new PosDatabase_AutoMigration_18_19_Impl(),new PosDatabase_AutoMigration_19_20_Impl());
  }

  /**
   * Lazily builds one GoodsCategoryDao_Impl using double-checked locking. After the first call,
   * the unlocked read returns the cached object. The second null test inside synchronized(this)
   * stops two threads that both saw null from creating two instances. The lock is the database
   * object itself, so all nineteen getters serialise their first-time creation against one
   * another.
   */
  @Override
  public GoodsCategoryDao goodsCategoryDao() {
    if (_goodsCategoryDao != null) {
      return _goodsCategoryDao;
    } else {
      synchronized(this) {
        if(_goodsCategoryDao == null) {
          _goodsCategoryDao = new GoodsCategoryDao_Impl(this);
        }
        // Returning inside the synchronized block reads the field under the lock, so a thread that
        // lost the race returns the instance the winning thread stored.
        return _goodsCategoryDao;
      }
    }
  }

  /**
   * Same lock-and-recheck path as goodsCategoryDao(). The GoodsDao_Impl is built with this
   * database once, and every later caller on any thread gets that same object.
   */
  @Override
  public GoodsDao goodsDao() {
    if (_goodsDao != null) {
      return _goodsDao;
    } else {
      synchronized(this) {
        if(_goodsDao == null) {
          _goodsDao = new GoodsDao_Impl(this);
        }
        return _goodsDao;
      }
    }
  }

  /**
   * The first call may come from any thread. Whichever thread gets the lock first creates the
   * GoodsCombinationDao_Impl, and the others reuse it.
   */
  @Override
  public GoodsCombinationDao goodsCombinationDao() {
    if (_goodsCombinationDao != null) {
      return _goodsCombinationDao;
    } else {
      synchronized(this) {
        if(_goodsCombinationDao == null) {
          _goodsCombinationDao = new GoodsCombinationDao_Impl(this);
        }
        return _goodsCombinationDao;
      }
    }
  }

  /**
   * Returns the single GoodsCombinationGroupDao_Impl, creating it under the database lock on first
   * use.
   */
  @Override
  public GoodsCombinationGroupDao goodsCombinationGroupDao() {
    if (_goodsCombinationGroupDao != null) {
      return _goodsCombinationGroupDao;
    } else {
      synchronized(this) {
        if(_goodsCombinationGroupDao == null) {
          _goodsCombinationGroupDao = new GoodsCombinationGroupDao_Impl(this);
        }
        return _goodsCombinationGroupDao;
      }
    }
  }

  /**
   * Caches a PracticeDao_Impl in _practiceDao. A non-null value is returned without locking, which
   * is why the field is volatile.
   */
  @Override
  public PracticeDao practiceDao() {
    if (_practiceDao != null) {
      return _practiceDao;
    } else {
      synchronized(this) {
        if(_practiceDao == null) {
          _practiceDao = new PracticeDao_Impl(this);
        }
        return _practiceDao;
      }
    }
  }

  /**
   * Creates the PracticeGroupDao_Impl on first request only. Until then _practiceGroupDao stays
   * null and costs nothing.
   */
  @Override
  public PracticeGroupDao practiceGroupDao() {
    if (_practiceGroupDao != null) {
      return _practiceGroupDao;
    } else {
      synchronized(this) {
        if(_practiceGroupDao == null) {
          _practiceGroupDao = new PracticeGroupDao_Impl(this);
        }
        return _practiceGroupDao;
      }
    }
  }

  /**
   * Same pattern for ShopPracticeDao. The created object is shared by every caller for the life of
   * this database instance.
   */
  @Override
  public ShopPracticeDao shopPracticeDao() {
    if (_shopPracticeDao != null) {
      return _shopPracticeDao;
    } else {
      synchronized(this) {
        if(_shopPracticeDao == null) {
          _shopPracticeDao = new ShopPracticeDao_Impl(this);
        }
        return _shopPracticeDao;
      }
    }
  }

  /**
   * Returns the cached ShopPracticeGroupDao_Impl, building it inside synchronized(this) if no
   * thread has done so yet.
   */
  @Override
  public ShopPracticeGroupDao shopPracticeGroupDao() {
    if (_shopPracticeGroupDao != null) {
      return _shopPracticeGroupDao;
    } else {
      synchronized(this) {
        if(_shopPracticeGroupDao == null) {
          _shopPracticeGroupDao = new ShopPracticeGroupDao_Impl(this);
        }
        return _shopPracticeGroupDao;
      }
    }
  }

  /**
   * SideDishDao follows the same two-step check: a fast unlocked read, then a recheck under the
   * lock before construction.
   */
  @Override
  public SideDishDao sideDishDao() {
    if (_sideDishDao != null) {
      return _sideDishDao;
    } else {
      synchronized(this) {
        if(_sideDishDao == null) {
          _sideDishDao = new SideDishDao_Impl(this);
        }
        return _sideDishDao;
      }
    }
  }

  /**
   * Builds SideDishGroupDao_Impl at most once, because creation happens only while the null check
   * holds under the lock.
   */
  @Override
  public SideDishGroupDao sideDishGroupDao() {
    if (_sideDishGroupDao != null) {
      return _sideDishGroupDao;
    } else {
      synchronized(this) {
        if(_sideDishGroupDao == null) {
          _sideDishGroupDao = new SideDishGroupDao_Impl(this);
        }
        return _sideDishGroupDao;
      }
    }
  }

  /**
   * StoreDao getter, with the same lazy, locked, single-instance creation as the getters above.
   */
  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  /**
   * MealTimeSlotDao getter. The field is assigned inside the lock and read outside it on later
   * calls.
   */
  @Override
  public MealTimeSlotDao mealTimeSlotDao() {
    if (_mealTimeSlotDao != null) {
      return _mealTimeSlotDao;
    } else {
      synchronized(this) {
        if(_mealTimeSlotDao == null) {
          _mealTimeSlotDao = new MealTimeSlotDao_Impl(this);
        }
        return _mealTimeSlotDao;
      }
    }
  }

  /**
   * SubjectDao getter. Concurrent first calls wait on the database lock and then see the already
   * assigned field.
   */
  @Override
  public SubjectDao subjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }

  /**
   * UserDao getter. The UserDao_Impl receives this database at construction and is cached in
   * _userDao.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * OrderDao getter, the first of the five order-side DAOs. It uses the same double-checked
   * creation as the goods-side getters.
   */
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  /**
   * OrderGoodsDao getter. Its instance is created once and shared by all callers.
   */
  @Override
  public OrderGoodsDao orderGoodsDao() {
    if (_orderGoodsDao != null) {
      return _orderGoodsDao;
    } else {
      synchronized(this) {
        if(_orderGoodsDao == null) {
          _orderGoodsDao = new OrderGoodsDao_Impl(this);
        }
        return _orderGoodsDao;
      }
    }
  }

  /**
   * OrderGoodsCouponDao getter, with the same lazy creation under synchronized(this).
   */
  @Override
  public OrderGoodsCouponDao orderGoodsCouponDao() {
    if (_orderGoodsCouponDao != null) {
      return _orderGoodsCouponDao;
    } else {
      synchronized(this) {
        if(_orderGoodsCouponDao == null) {
          _orderGoodsCouponDao = new OrderGoodsCouponDao_Impl(this);
        }
        return _orderGoodsCouponDao;
      }
    }
  }

  /**
   * OrderMemberPayRecordDao getter. A null field means no caller has asked for this DAO yet.
   */
  @Override
  public OrderMemberPayRecordDao orderMemberPayRecordDao() {
    if (_orderMemberPayRecordDao != null) {
      return _orderMemberPayRecordDao;
    } else {
      synchronized(this) {
        if(_orderMemberPayRecordDao == null) {
          _orderMemberPayRecordDao = new OrderMemberPayRecordDao_Impl(this);
        }
        return _orderMemberPayRecordDao;
      }
    }
  }

  /**
   * Last of the nineteen lazily created DAOs. All the getters share one lock and one pattern, so a
   * change to the pattern has to be made in every getter alike.
   */
  @Override
  public OrderSubjectDao orderSubjectDao() {
    if (_orderSubjectDao != null) {
      return _orderSubjectDao;
    } else {
      synchronized(this) {
        if(_orderSubjectDao == null) {
          _orderSubjectDao = new OrderSubjectDao_Impl(this);
        }
        return _orderSubjectDao;
      }
    }
  }
}
