/*
 * Implements a Room cache database with fifteen data tables and the DAO objects that work on them.
 * createOpenHelper wraps a delegate in a RoomOpenHelper and hands it to the configured open-helper
 * factory. The delegate creates and drops the tables, forwards create and open events to the
 * inherited callback list, and compares each live table with an expected description after a
 * migration. clearAllTables empties every table in one transaction, then checkpoints the
 * write-ahead log and compacts the file. Each DAO accessor builds its object on first use under a
 * lock on this instance and caches it in a volatile field. The table names in the schema text, the
 * drop list, the delete list, the checks and the invalidation tracker list have to stay in step
 * with one another.
 */
package com.zalvovik.data.cache.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Each DAO accessor below overrides a method of CacheDatabase and passes this instance to the DAO
 * constructor, so every DAO shares this database's open helper and transactions. All sixteen
 * accessors lock on this same object when they first build their DAO.
 */
public class CacheDatabase_Impl extends CacheDatabase {
  /**
   * Holds the PreferredCategoryDaoImpl created by cartDao(), or null until the first call. The
   * field is volatile so that a thread reading it outside the lock sees either null or a fully
   * published reference.
   */
  private volatile ColorDao cartDao;

  /**
   * Holds the CategoryDao instance returned by productDao(). It stays null until that accessor
   * first runs and is never reset afterwards.
   */
  private volatile BadgeDao2 productDao;

  /**
   * Holds the LoyaltyOperationDaoImpl created on the first call to brandDao(). It is written at
   * most once, inside the synchronized block.
   */
  private volatile BrandDao brandDao;

  /**
   * Holds the OfflineStoreDaoImpl returned by shipmentDao(). It is null before the first call.
   */
  private volatile ShipmentDao shipmentDao;

  /**
   * Holds the OrderDaoImpl returned by categoryDao(). It is filled lazily under the lock on this
   * instance.
   */
  private volatile ItemDao categoryDao;

  /**
   * Holds the CheckpointDao instance that bannerDao() creates and then returns on every later
   * call.
   */
  private volatile SizeDao bannerDao;

  /**
   * Holds the CountryDaoImpl returned by filterDao(). It is built once and reused after that.
   */
  private volatile CountryDao filterDao;

  /**
   * Holds the AddressDaoImpl returned by addressDao(). It is null until the first call.
   */
  private volatile AddressDao addressDao;

  /**
   * Holds the ProductDaoImpl that reviewDao() creates on first use.
   */
  private volatile ReviewDao reviewDao;

  /**
   * Holds the WishlistDaoImpl returned by wishlistDao(). It is created under the lock on this
   * instance.
   */
  private volatile WishlistDao wishlistDao;

  /**
   * Holds the RecentProductDaoImpl returned by notificationDao(). It is written once and read
   * without locking afterwards.
   */
  private volatile NotificationDao notificationDao;

  /**
   * Holds the SizeDaoImpl returned by offerDao(). It stays null until that accessor first runs.
   */
  private volatile OfferDao offerDao;

  /**
   * Holds the BadgeDao instance created by savedItemDao(). This is a separate object from the one
   * in badgeDao, because each accessor constructs its own.
   */
  private volatile SavedItemDao savedItemDao;

  /**
   * Holds the BadgeDao instance created by badgeDao(). It is not shared with savedItemDao, which
   * keeps its own instance.
   */
  private volatile BadgeDao badgeDao;

  /**
   * Holds the LootboxDaoImpl returned by couponDao(). It is null before the first call.
   */
  private volatile ProductDao couponDao;

  /**
   * Holds the MerchantDaoImpl returned by merchantsDao(). It is built once under the lock on this
   * instance.
   */
  private volatile MeasurementDao merchantsDao;

  // Library types are written with their full names: the inherited nested classes of the
  // database base class would otherwise shadow imported ones with the same simple name.
  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The anonymous callback below holds the create, drop and check steps for the whole schema.
    // The hash string passed after it must stay identical to the one written into
    // room_master_table in the creation step. The schema text, the drop list, the check code and
    // the table list in createInvalidationTracker() must all describe the same fifteen tables.
    final android.arch.persistence.room.RoomOpenHelper openHelperCallback = new android.arch.persistence.room.RoomOpenHelper(configuration, new android.arch.persistence.room.RoomOpenHelper.Delegate(24) {
      // Runs the CREATE statements one after another on the given handle. Each table statement
      // uses IF NOT EXISTS, so a table that already exists is left as it is rather than raising an
      // error. The statements end by writing the identity row, so the hash is stored only after
      // every table has been created.
      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Has ten columns with id as the only primary key. logo_url and color are the only
        // nullable columns, which matches the false flags given for them in the categories check
        // in validateMigration().
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `active` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `showMenu` INTEGER NOT NULL, `subcategories_count` INTEGER NOT NULL, `logo_url` TEXT, `parent_id` TEXT NOT NULL, `isLoyalty` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`id`))");
        // The address_ and status_ prefixed columns hold a nested address and status inside the
        // order row. All of them are nullable, so an order stored without those parts keeps NULL
        // in every prefixed column. Note that priceEuro is INTEGER here but REAL in wishlist, and
        // priceWithDiscount is TEXT here but INTEGER in products. Each check in
        // validateMigration() must use this table's own type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` TEXT NOT NULL, `transactionId` TEXT NOT NULL, `publicId` TEXT NOT NULL, `productId` TEXT NOT NULL, `merchantId` TEXT NOT NULL, `trackingStatus` TEXT NOT NULL, `tracking` TEXT, `deliveryProvider` TEXT, `updateDeliveryId` TEXT, `quantity` INTEGER, `totalPrice` INTEGER NOT NULL, `orderCreatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `review` INTEGER, `haveYouRecived` INTEGER, `canBeCancelled` INTEGER, `priceEuro` INTEGER, `couponCode` TEXT, `productName` TEXT, `priceWithDiscount` TEXT, `shippingPriceWithDiscount` TEXT, `currencyKey` TEXT, `isForPoints` INTEGER NOT NULL, `priceInPoints` INTEGER, `shipDate` INTEGER, `deliveryDate` INTEGER, `isOffline` INTEGER NOT NULL, `storeName` TEXT, `transactionItemsQuantity` INTEGER, `address_userId` TEXT, `address_firstName` TEXT, `address_lastName` TEXT, `address_status` TEXT, `address_changeStatusComment` TEXT, `address_paymentStatus` TEXT, `address_shipToCountry` TEXT, `address_shipToPostcode` TEXT, `address_shipToCity` TEXT, `address_shipTo` TEXT, `address_shipToAddress` TEXT, `address_email` TEXT, `address_phone` TEXT, `address_amountPaid` REAL, `status_id` TEXT, `status_name` TEXT, `status_type` TEXT, `status_slug` TEXT, `status_createdAt` TEXT, `status_updatedAt` TEXT, PRIMARY KEY(`id`))");
        // The primary key id is declared third, after rating and name. Column order in this text
        // does not affect the check, because the expected columns are kept in a HashMap keyed by
        // name. isCertifiedByFm and isBestSeller are the only nullable columns here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `merchants` (`rating` REAL NOT NULL, `name` TEXT NOT NULL, `id` TEXT NOT NULL, `productCount` INTEGER NOT NULL, `reviews` INTEGER NOT NULL, `ratesCount` INTEGER NOT NULL, `ordersCount` INTEGER NOT NULL, `country` TEXT NOT NULL, `city` TEXT NOT NULL, `isCertifiedByFm` INTEGER, `isBestSeller` INTEGER, PRIMARY KEY(`id`))");
        // The two geo columns are nullable REAL values. phones, emails and specials are TEXT NOT
        // NULL, so every insert has to supply some text for them; SQL NULL is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_stores` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrlTemplate` TEXT, `workingHoursWeekdays` TEXT, `workingHoursSaturday` TEXT, `workingHoursSunday` TEXT, `tour3dLink` TEXT, `geoLatitude` REAL, `geoLongitude` REAL, `cityName` TEXT NOT NULL, `countryName` TEXT NOT NULL, `streetAddress` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `phones` TEXT NOT NULL, `emails` TEXT NOT NULL, `specials` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The id column uses INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a new id
        // whenever a row is inserted with a NULL id. It also records the highest id it has used in
        // sqlite_sequence. orderId is required, but no foreign key ties it to the orders table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkpoints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT NOT NULL, `status` TEXT NOT NULL, `message` TEXT, `country` TEXT, `time` INTEGER)");
        // This index is created without IF NOT EXISTS. Its name and single column must match the
        // index description added for checkpoints in validateMigration(), or that check fails.
        _db.execSQL("CREATE  INDEX `index_checkpoints_orderId` ON `checkpoints` (`orderId`)");
        // Holds two groups of embedded country columns, country_ and phone_country_. Each group
        // mirrors the ten columns of countries. Every column in both groups is nullable, including
        // those that are NOT NULL in countries, such as name, fips, flag and language. selected is
        // the only required column besides id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` TEXT NOT NULL, `region` TEXT, `selected` INTEGER NOT NULL, `city` TEXT, `zip` TEXT, `first_name` TEXT, `last_name` TEXT, `street` TEXT, `streetNo` TEXT, `apartment` TEXT, `address2` TEXT, `phone` TEXT, `email` TEXT, `created_at` INTEGER, `updated_at` INTEGER, `country_id` TEXT, `country_name` TEXT, `country_fips` TEXT, `country_phoneCode` TEXT, `country_phoneRegex` TEXT, `country_zipRegex` TEXT, `country_zipTemplate` TEXT, `country_flag` TEXT, `country_addressFormType` INTEGER, `country_language` TEXT, `phone_country_id` TEXT, `phone_country_name` TEXT, `phone_country_fips` TEXT, `phone_country_phoneCode` TEXT, `phone_country_phoneRegex` TEXT, `phone_country_zipRegex` TEXT, `phone_country_zipTemplate` TEXT, `phone_country_flag` TEXT, `phone_country_addressFormType` INTEGER, `phone_country_language` TEXT, PRIMARY KEY(`id`))");
        // Ten columns keyed by id. Only phoneRegex, zipRegex and zipTemplate may be NULL.
        // addressFormType is a required INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `fips` TEXT NOT NULL, `phoneCode` TEXT NOT NULL, `phoneRegex` TEXT, `zipRegex` TEXT, `zipTemplate` TEXT, `flag` TEXT NOT NULL, `addressFormType` INTEGER NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // isFull and insertedInCacheAt are required, and both price columns are nullable INTEGERs.
        // The check for this table expects nine columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `name` TEXT NOT NULL, `priceWithDiscount` INTEGER, `shippingPriceWithDiscount` INTEGER, `currencyKey` TEXT, `insertedInCacheAt` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `isFull` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is wishlistId, not productId, so the schema allows several rows that carry the
        // same productId. priceEuro is REAL NOT NULL, while localPrice and priceInPoints are
        // nullable INTEGERs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wishlist` (`wishlistId` TEXT NOT NULL, `productId` TEXT NOT NULL, `createdAtDate` INTEGER NOT NULL, `updatedAtDate` INTEGER NOT NULL, `isForPoints` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT, `dealEndDate` INTEGER, `priceEuro` REAL NOT NULL, `localPrice` INTEGER, `currencyKey` TEXT, `priceInPoints` INTEGER, `isPriceDecreased` INTEGER NOT NULL, `sortValue` INTEGER NOT NULL, `bucket` TEXT, PRIMARY KEY(`wishlistId`))");
        // productId is the primary key, so the table holds at most one row per product id. Each
        // row also carries a required insertedInCacheAt value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentProducts` (`productId` TEXT NOT NULL, `insertedInCacheAt` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        // categoryId is the primary key, which limits the table to one row per category id. Each
        // row carries a required lastUpdate value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preferredCategories` (`categoryId` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // The primary key is the text column operation. All four columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loyaltyOperations` (`operation` TEXT NOT NULL, `points` INTEGER NOT NULL, `status` TEXT NOT NULL, `amount` INTEGER NOT NULL, PRIMARY KEY(`operation`))");
        // Keyed by type. Every title column, one per listed language suffix, and both icon columns
        // are NOT NULL. A row therefore needs all of them filled with some text value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `badges` (`type` TEXT NOT NULL, `title` TEXT NOT NULL, `title_de` TEXT NOT NULL, `title_fr` TEXT NOT NULL, `title_es` TEXT NOT NULL, `title_ru` TEXT NOT NULL, `icon_png` TEXT NOT NULL, `icon_svg` TEXT NOT NULL, `locale` TEXT NOT NULL, `should_be_shown` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // Uses an autoincrement id like checkpoints. Only target and size_code are required. Each
        // measurement is stored as nullable TEXT in separate cm and inch columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sizes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `target` TEXT NOT NULL, `size_code` TEXT NOT NULL, `chest_cm` TEXT, `chest_inch` TEXT, `waist_cm` TEXT, `waist_inch` TEXT, `neck_cm` TEXT, `neck_inch` TEXT, `sleeve_cm` TEXT, `sleeve_inch` TEXT, `hip_cm` TEXT, `hip_inch` TEXT, `foot_cm` TEXT, `foot_inch` TEXT)");
        // The primary key spans two columns, placeType and placeId, so one row exists per pair.
        // For example, rows (1,"a") and (2,"a") can both exist, but a second (1,"a") cannot. value
        // is not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lootbox` (`value` INTEGER NOT NULL, `placeType` INTEGER NOT NULL, `placeId` TEXT NOT NULL, `placePosition` INTEGER, PRIMARY KEY(`placeType`, `placeId`))");
        // room_master_table is created alongside the data tables but is left out of the drop list
        // and the table list in createInvalidationTracker().
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id keeps a single identity row. Running this statement
        // again overwrites that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9534ffbc6cfafe1ec34008a84d97090c\")");
      }

      // Drops only the fifteen data tables. IF EXISTS makes each statement a no-op for a table
      // that is already gone, so a partly created schema can still be dropped without errors.
      // SQLite removes index_checkpoints_orderId together with the checkpoints table.
      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // The drop order follows the creation order. No table declares a foreign key, so there is
        // nothing that forces a particular order.
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
        _db.execSQL("DROP TABLE IF EXISTS `merchants`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_stores`");
        _db.execSQL("DROP TABLE IF EXISTS `checkpoints`");
        _db.execSQL("DROP TABLE IF EXISTS `address`");
        _db.execSQL("DROP TABLE IF EXISTS `countries`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `wishlist`");
        _db.execSQL("DROP TABLE IF EXISTS `recentProducts`");
        _db.execSQL("DROP TABLE IF EXISTS `preferredCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `loyaltyOperations`");
        _db.execSQL("DROP TABLE IF EXISTS `badges`");
        _db.execSQL("DROP TABLE IF EXISTS `sizes`");
        // lootbox is dropped last. It is also the last table listed in every other per-table
        // sequence in this class.
        _db.execSQL("DROP TABLE IF EXISTS `lootbox`");
      }

      // Calls onCreate(_db) on every entry of the inherited list mCallbacks, in list order. When
      // mCallbacks is null nothing is called. The size is read once before the loop, so entries
      // added during the loop are not visited.
      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        if (CacheDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CacheDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            CacheDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The handle is stored in field mDatabase before internalInitInvalidationTracker(_db) and the
      // entries of mCallbacks run. Code reached from those calls therefore already sees this
      // handle in field mDatabase.
      @Override
      protected void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        CacheDatabase_Impl.this.mDatabase = _db;
        CacheDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Null list mCallbacks means no entries are notified. Otherwise each entry's onOpen(_db) is
        // called once, in list order, after internalInitInvalidationTracker(_db) has returned.
        if (CacheDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CacheDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            CacheDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // For each of the fifteen tables, builds the expected columns, foreign keys and indices and
      // compares them with equals against the description TableInfo.read returns for the same table name.
      // The first mismatch throws IllegalStateException with both descriptions. Tables after it
      // are not checked on that call.
      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Each Column takes the name, the declared type, a NOT NULL flag and a primary-key
        // position, where 0 means the column is not part of the key. For example, id becomes
        // ("TEXT", true, 1) and logo_url becomes ("TEXT", false, 0), matching the CREATE text for
        // categories.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsCategories = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(10);
        _columnsCategories.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsCategories.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", true, 0));
        _columnsCategories.put("active", new android.arch.persistence.room.util.TableInfo.Column("active", "INTEGER", true, 0));
        _columnsCategories.put("sort", new android.arch.persistence.room.util.TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsCategories.put("showMenu", new android.arch.persistence.room.util.TableInfo.Column("showMenu", "INTEGER", true, 0));
        _columnsCategories.put("subcategories_count", new android.arch.persistence.room.util.TableInfo.Column("subcategories_count", "INTEGER", true, 0));
        _columnsCategories.put("logo_url", new android.arch.persistence.room.util.TableInfo.Column("logo_url", "TEXT", false, 0));
        _columnsCategories.put("parent_id", new android.arch.persistence.room.util.TableInfo.Column("parent_id", "TEXT", true, 0));
        _columnsCategories.put("isLoyalty", new android.arch.persistence.room.util.TableInfo.Column("isLoyalty", "INTEGER", true, 0));
        _columnsCategories.put("color", new android.arch.persistence.room.util.TableInfo.Column("color", "TEXT", false, 0));
        // Both sets are empty because the categories CREATE text declares no foreign keys and
        // creates no index on this table.
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesCategories = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoCategories = new android.arch.persistence.room.util.TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        // The live description is read from _db by table name. A column whose type, nullability or
        // key position differs from the expected entry makes equals return false and leads to the
        // exception below.
        final android.arch.persistence.room.util.TableInfo _existingCategories = android.arch.persistence.room.util.TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          // The message concatenates both descriptions, so the log shows the expected and the
          // found columns side by side. It also names the entity class mapped to this table.
          throw new IllegalStateException("Migration didn't properly handle categories(com.zalvovik.data.cache.model.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // The map capacity 51 equals the number of columns put into it below, which is also the
        // number of columns in the orders CREATE text.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsOrders = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(51);
        _columnsOrders.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsOrders.put("transactionId", new android.arch.persistence.room.util.TableInfo.Column("transactionId", "TEXT", true, 0));
        _columnsOrders.put("publicId", new android.arch.persistence.room.util.TableInfo.Column("publicId", "TEXT", true, 0));
        _columnsOrders.put("productId", new android.arch.persistence.room.util.TableInfo.Column("productId", "TEXT", true, 0));
        _columnsOrders.put("merchantId", new android.arch.persistence.room.util.TableInfo.Column("merchantId", "TEXT", true, 0));
        _columnsOrders.put("trackingStatus", new android.arch.persistence.room.util.TableInfo.Column("trackingStatus", "TEXT", true, 0));
        _columnsOrders.put("tracking", new android.arch.persistence.room.util.TableInfo.Column("tracking", "TEXT", false, 0));
        _columnsOrders.put("deliveryProvider", new android.arch.persistence.room.util.TableInfo.Column("deliveryProvider", "TEXT", false, 0));
        _columnsOrders.put("updateDeliveryId", new android.arch.persistence.room.util.TableInfo.Column("updateDeliveryId", "TEXT", false, 0));
        _columnsOrders.put("quantity", new android.arch.persistence.room.util.TableInfo.Column("quantity", "INTEGER", false, 0));
        _columnsOrders.put("totalPrice", new android.arch.persistence.room.util.TableInfo.Column("totalPrice", "INTEGER", true, 0));
        _columnsOrders.put("orderCreatedAt", new android.arch.persistence.room.util.TableInfo.Column("orderCreatedAt", "INTEGER", true, 0));
        _columnsOrders.put("createdAt", new android.arch.persistence.room.util.TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsOrders.put("updatedAt", new android.arch.persistence.room.util.TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsOrders.put("imageUrl", new android.arch.persistence.room.util.TableInfo.Column("imageUrl", "TEXT", true, 0));
        _columnsOrders.put("review", new android.arch.persistence.room.util.TableInfo.Column("review", "INTEGER", false, 0));
        _columnsOrders.put("haveYouRecived", new android.arch.persistence.room.util.TableInfo.Column("haveYouRecived", "INTEGER", false, 0));
        _columnsOrders.put("canBeCancelled", new android.arch.persistence.room.util.TableInfo.Column("canBeCancelled", "INTEGER", false, 0));
        _columnsOrders.put("priceEuro", new android.arch.persistence.room.util.TableInfo.Column("priceEuro", "INTEGER", false, 0));
        _columnsOrders.put("couponCode", new android.arch.persistence.room.util.TableInfo.Column("couponCode", "TEXT", false, 0));
        _columnsOrders.put("productName", new android.arch.persistence.room.util.TableInfo.Column("productName", "TEXT", false, 0));
        _columnsOrders.put("priceWithDiscount", new android.arch.persistence.room.util.TableInfo.Column("priceWithDiscount", "TEXT", false, 0));
        _columnsOrders.put("shippingPriceWithDiscount", new android.arch.persistence.room.util.TableInfo.Column("shippingPriceWithDiscount", "TEXT", false, 0));
        _columnsOrders.put("currencyKey", new android.arch.persistence.room.util.TableInfo.Column("currencyKey", "TEXT", false, 0));
        _columnsOrders.put("isForPoints", new android.arch.persistence.room.util.TableInfo.Column("isForPoints", "INTEGER", true, 0));
        _columnsOrders.put("priceInPoints", new android.arch.persistence.room.util.TableInfo.Column("priceInPoints", "INTEGER", false, 0));
        _columnsOrders.put("shipDate", new android.arch.persistence.room.util.TableInfo.Column("shipDate", "INTEGER", false, 0));
        _columnsOrders.put("deliveryDate", new android.arch.persistence.room.util.TableInfo.Column("deliveryDate", "INTEGER", false, 0));
        _columnsOrders.put("isOffline", new android.arch.persistence.room.util.TableInfo.Column("isOffline", "INTEGER", true, 0));
        _columnsOrders.put("storeName", new android.arch.persistence.room.util.TableInfo.Column("storeName", "TEXT", false, 0));
        _columnsOrders.put("transactionItemsQuantity", new android.arch.persistence.room.util.TableInfo.Column("transactionItemsQuantity", "INTEGER", false, 0));
        // The address_ group starts here. Every entry uses a false NOT NULL flag and position 0,
        // matching the nullable prefixed columns in the CREATE text.
        _columnsOrders.put("address_userId", new android.arch.persistence.room.util.TableInfo.Column("address_userId", "TEXT", false, 0));
        _columnsOrders.put("address_firstName", new android.arch.persistence.room.util.TableInfo.Column("address_firstName", "TEXT", false, 0));
        _columnsOrders.put("address_lastName", new android.arch.persistence.room.util.TableInfo.Column("address_lastName", "TEXT", false, 0));
        _columnsOrders.put("address_status", new android.arch.persistence.room.util.TableInfo.Column("address_status", "TEXT", false, 0));
        _columnsOrders.put("address_changeStatusComment", new android.arch.persistence.room.util.TableInfo.Column("address_changeStatusComment", "TEXT", false, 0));
        _columnsOrders.put("address_paymentStatus", new android.arch.persistence.room.util.TableInfo.Column("address_paymentStatus", "TEXT", false, 0));
        _columnsOrders.put("address_shipToCountry", new android.arch.persistence.room.util.TableInfo.Column("address_shipToCountry", "TEXT", false, 0));
        _columnsOrders.put("address_shipToPostcode", new android.arch.persistence.room.util.TableInfo.Column("address_shipToPostcode", "TEXT", false, 0));
        _columnsOrders.put("address_shipToCity", new android.arch.persistence.room.util.TableInfo.Column("address_shipToCity", "TEXT", false, 0));
        _columnsOrders.put("address_shipTo", new android.arch.persistence.room.util.TableInfo.Column("address_shipTo", "TEXT", false, 0));
        _columnsOrders.put("address_shipToAddress", new android.arch.persistence.room.util.TableInfo.Column("address_shipToAddress", "TEXT", false, 0));
        _columnsOrders.put("address_email", new android.arch.persistence.room.util.TableInfo.Column("address_email", "TEXT", false, 0));
        _columnsOrders.put("address_phone", new android.arch.persistence.room.util.TableInfo.Column("address_phone", "TEXT", false, 0));
        // address_amountPaid is the only REAL column in the address_ group. All the others in that
        // group are TEXT.
        _columnsOrders.put("address_amountPaid", new android.arch.persistence.room.util.TableInfo.Column("address_amountPaid", "REAL", false, 0));
        // The status_ group is stored entirely as nullable TEXT, including the two timestamp-named
        // columns.
        _columnsOrders.put("status_id", new android.arch.persistence.room.util.TableInfo.Column("status_id", "TEXT", false, 0));
        _columnsOrders.put("status_name", new android.arch.persistence.room.util.TableInfo.Column("status_name", "TEXT", false, 0));
        _columnsOrders.put("status_type", new android.arch.persistence.room.util.TableInfo.Column("status_type", "TEXT", false, 0));
        _columnsOrders.put("status_slug", new android.arch.persistence.room.util.TableInfo.Column("status_slug", "TEXT", false, 0));
        _columnsOrders.put("status_createdAt", new android.arch.persistence.room.util.TableInfo.Column("status_createdAt", "TEXT", false, 0));
        _columnsOrders.put("status_updatedAt", new android.arch.persistence.room.util.TableInfo.Column("status_updatedAt", "TEXT", false, 0));
        // orders declares no foreign keys and no indices, so both expected sets stay empty.
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesOrders = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoOrders = new android.arch.persistence.room.util.TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final android.arch.persistence.room.util.TableInfo _existingOrders = android.arch.persistence.room.util.TableInfo.read(_db, "orders");
        if (! _infoOrders.equals(_existingOrders)) {
          throw new IllegalStateException("Migration didn't properly handle orders(com.zalvovik.data.cache.model.OrderEntity).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // The capacity 11 matches the eleven merchants columns. id is added third here but still
        // carries primary-key position 1.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsMerchants = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(11);
        // rating is REAL with the NOT NULL flag set, which matches `rating` REAL NOT NULL in the
        // creation step.
        _columnsMerchants.put("rating", new android.arch.persistence.room.util.TableInfo.Column("rating", "REAL", true, 0));
        _columnsMerchants.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsMerchants.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsMerchants.put("productCount", new android.arch.persistence.room.util.TableInfo.Column("productCount", "INTEGER", true, 0));
        _columnsMerchants.put("reviews", new android.arch.persistence.room.util.TableInfo.Column("reviews", "INTEGER", true, 0));
        _columnsMerchants.put("ratesCount", new android.arch.persistence.room.util.TableInfo.Column("ratesCount", "INTEGER", true, 0));
        _columnsMerchants.put("ordersCount", new android.arch.persistence.room.util.TableInfo.Column("ordersCount", "INTEGER", true, 0));
        _columnsMerchants.put("country", new android.arch.persistence.room.util.TableInfo.Column("country", "TEXT", true, 0));
        _columnsMerchants.put("city", new android.arch.persistence.room.util.TableInfo.Column("city", "TEXT", true, 0));
        // The two nullable INTEGER columns of merchants follow here. They are the only entries in
        // this table with a false flag.
        _columnsMerchants.put("isCertifiedByFm", new android.arch.persistence.room.util.TableInfo.Column("isCertifiedByFm", "INTEGER", false, 0));
        _columnsMerchants.put("isBestSeller", new android.arch.persistence.room.util.TableInfo.Column("isBestSeller", "INTEGER", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysMerchants = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesMerchants = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoMerchants = new android.arch.persistence.room.util.TableInfo("merchants", _columnsMerchants, _foreignKeysMerchants, _indicesMerchants);
        final android.arch.persistence.room.util.TableInfo _existingMerchants = android.arch.persistence.room.util.TableInfo.read(_db, "merchants");
        if (! _infoMerchants.equals(_existingMerchants)) {
          throw new IllegalStateException("Migration didn't properly handle merchants(com.zalvovik.data.cache.model.MerchantEntity).\n"
                  + " Expected:\n" + _infoMerchants + "\n"
                  + " Found:\n" + _existingMerchants);
        }
        // Sixteen expected columns, the same number as in the offline_stores CREATE text.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsOfflineStores = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(16);
        _columnsOfflineStores.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsOfflineStores.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsOfflineStores.put("imageUrlTemplate", new android.arch.persistence.room.util.TableInfo.Column("imageUrlTemplate", "TEXT", false, 0));
        _columnsOfflineStores.put("workingHoursWeekdays", new android.arch.persistence.room.util.TableInfo.Column("workingHoursWeekdays", "TEXT", false, 0));
        _columnsOfflineStores.put("workingHoursSaturday", new android.arch.persistence.room.util.TableInfo.Column("workingHoursSaturday", "TEXT", false, 0));
        _columnsOfflineStores.put("workingHoursSunday", new android.arch.persistence.room.util.TableInfo.Column("workingHoursSunday", "TEXT", false, 0));
        _columnsOfflineStores.put("tour3dLink", new android.arch.persistence.room.util.TableInfo.Column("tour3dLink", "TEXT", false, 0));
        // The latitude and longitude entries are REAL with the nullable flag, which matches the
        // CREATE text.
        _columnsOfflineStores.put("geoLatitude", new android.arch.persistence.room.util.TableInfo.Column("geoLatitude", "REAL", false, 0));
        _columnsOfflineStores.put("geoLongitude", new android.arch.persistence.room.util.TableInfo.Column("geoLongitude", "REAL", false, 0));
        _columnsOfflineStores.put("cityName", new android.arch.persistence.room.util.TableInfo.Column("cityName", "TEXT", true, 0));
        _columnsOfflineStores.put("countryName", new android.arch.persistence.room.util.TableInfo.Column("countryName", "TEXT", true, 0));
        _columnsOfflineStores.put("streetAddress", new android.arch.persistence.room.util.TableInfo.Column("streetAddress", "TEXT", true, 0));
        _columnsOfflineStores.put("postalCode", new android.arch.persistence.room.util.TableInfo.Column("postalCode", "TEXT", true, 0));
        // phones, emails and specials are expected with the NOT NULL flag set. Relaxing one side
        // without the other would make this check fail.
        _columnsOfflineStores.put("phones", new android.arch.persistence.room.util.TableInfo.Column("phones", "TEXT", true, 0));
        _columnsOfflineStores.put("emails", new android.arch.persistence.room.util.TableInfo.Column("emails", "TEXT", true, 0));
        _columnsOfflineStores.put("specials", new android.arch.persistence.room.util.TableInfo.Column("specials", "TEXT", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysOfflineStores = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesOfflineStores = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoOfflineStores = new android.arch.persistence.room.util.TableInfo("offline_stores", _columnsOfflineStores, _foreignKeysOfflineStores, _indicesOfflineStores);
        final android.arch.persistence.room.util.TableInfo _existingOfflineStores = android.arch.persistence.room.util.TableInfo.read(_db, "offline_stores");
        if (! _infoOfflineStores.equals(_existingOfflineStores)) {
          throw new IllegalStateException("Migration didn't properly handle offline_stores(com.zalvovik.data.cache.model.StoreEntity).\n"
                  + " Expected:\n" + _infoOfflineStores + "\n"
                  + " Found:\n" + _existingOfflineStores);
        }
        // Six expected columns for checkpoints. This is the only table in the class whose index
        // set is not empty.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsCheckpoints = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(6);
        // The expected description for id carries only INTEGER, NOT NULL and key position 1.
        // AUTOINCREMENT has no field in the Column description.
        _columnsCheckpoints.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCheckpoints.put("orderId", new android.arch.persistence.room.util.TableInfo.Column("orderId", "TEXT", true, 0));
        _columnsCheckpoints.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsCheckpoints.put("message", new android.arch.persistence.room.util.TableInfo.Column("message", "TEXT", false, 0));
        _columnsCheckpoints.put("country", new android.arch.persistence.room.util.TableInfo.Column("country", "TEXT", false, 0));
        _columnsCheckpoints.put("time", new android.arch.persistence.room.util.TableInfo.Column("time", "INTEGER", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysCheckpoints = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesCheckpoints = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(1);
        // The expected index has the name index_checkpoints_orderId, is not unique (false) and
        // covers only orderId. These three values match the CREATE INDEX statement in the creation
        // step.
        _indicesCheckpoints.add(new android.arch.persistence.room.util.TableInfo.Index("index_checkpoints_orderId", false, Arrays.asList("orderId")));
        final android.arch.persistence.room.util.TableInfo _infoCheckpoints = new android.arch.persistence.room.util.TableInfo("checkpoints", _columnsCheckpoints, _foreignKeysCheckpoints, _indicesCheckpoints);
        final android.arch.persistence.room.util.TableInfo _existingCheckpoints = android.arch.persistence.room.util.TableInfo.read(_db, "checkpoints");
        if (! _infoCheckpoints.equals(_existingCheckpoints)) {
          throw new IllegalStateException("Migration didn't properly handle checkpoints(com.zalvovik.data.cache.model.CheckpointEntity).\n"
                  + " Expected:\n" + _infoCheckpoints + "\n"
                  + " Found:\n" + _existingCheckpoints);
        }
        // Thirty-five expected columns: fifteen plain columns and ten in each of the country_ and
        // phone_country_ groups.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsAddress = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(35);
        _columnsAddress.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsAddress.put("region", new android.arch.persistence.room.util.TableInfo.Column("region", "TEXT", false, 0));
        _columnsAddress.put("selected", new android.arch.persistence.room.util.TableInfo.Column("selected", "INTEGER", true, 0));
        _columnsAddress.put("city", new android.arch.persistence.room.util.TableInfo.Column("city", "TEXT", false, 0));
        _columnsAddress.put("zip", new android.arch.persistence.room.util.TableInfo.Column("zip", "TEXT", false, 0));
        _columnsAddress.put("first_name", new android.arch.persistence.room.util.TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsAddress.put("last_name", new android.arch.persistence.room.util.TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsAddress.put("street", new android.arch.persistence.room.util.TableInfo.Column("street", "TEXT", false, 0));
        _columnsAddress.put("streetNo", new android.arch.persistence.room.util.TableInfo.Column("streetNo", "TEXT", false, 0));
        _columnsAddress.put("apartment", new android.arch.persistence.room.util.TableInfo.Column("apartment", "TEXT", false, 0));
        _columnsAddress.put("address2", new android.arch.persistence.room.util.TableInfo.Column("address2", "TEXT", false, 0));
        _columnsAddress.put("phone", new android.arch.persistence.room.util.TableInfo.Column("phone", "TEXT", false, 0));
        _columnsAddress.put("email", new android.arch.persistence.room.util.TableInfo.Column("email", "TEXT", false, 0));
        _columnsAddress.put("created_at", new android.arch.persistence.room.util.TableInfo.Column("created_at", "INTEGER", false, 0));
        _columnsAddress.put("updated_at", new android.arch.persistence.room.util.TableInfo.Column("updated_at", "INTEGER", false, 0));
        // The country_ group begins here, with all ten entries nullable. addressFormType is
        // INTEGER and every other entry in the group is TEXT.
        _columnsAddress.put("country_id", new android.arch.persistence.room.util.TableInfo.Column("country_id", "TEXT", false, 0));
        _columnsAddress.put("country_name", new android.arch.persistence.room.util.TableInfo.Column("country_name", "TEXT", false, 0));
        _columnsAddress.put("country_fips", new android.arch.persistence.room.util.TableInfo.Column("country_fips", "TEXT", false, 0));
        _columnsAddress.put("country_phoneCode", new android.arch.persistence.room.util.TableInfo.Column("country_phoneCode", "TEXT", false, 0));
        _columnsAddress.put("country_phoneRegex", new android.arch.persistence.room.util.TableInfo.Column("country_phoneRegex", "TEXT", false, 0));
        _columnsAddress.put("country_zipRegex", new android.arch.persistence.room.util.TableInfo.Column("country_zipRegex", "TEXT", false, 0));
        _columnsAddress.put("country_zipTemplate", new android.arch.persistence.room.util.TableInfo.Column("country_zipTemplate", "TEXT", false, 0));
        _columnsAddress.put("country_flag", new android.arch.persistence.room.util.TableInfo.Column("country_flag", "TEXT", false, 0));
        _columnsAddress.put("country_addressFormType", new android.arch.persistence.room.util.TableInfo.Column("country_addressFormType", "INTEGER", false, 0));
        _columnsAddress.put("country_language", new android.arch.persistence.room.util.TableInfo.Column("country_language", "TEXT", false, 0));
        // The phone_country_ group repeats the country_ layout under a longer prefix, again with
        // every entry nullable.
        _columnsAddress.put("phone_country_id", new android.arch.persistence.room.util.TableInfo.Column("phone_country_id", "TEXT", false, 0));
        _columnsAddress.put("phone_country_name", new android.arch.persistence.room.util.TableInfo.Column("phone_country_name", "TEXT", false, 0));
        _columnsAddress.put("phone_country_fips", new android.arch.persistence.room.util.TableInfo.Column("phone_country_fips", "TEXT", false, 0));
        _columnsAddress.put("phone_country_phoneCode", new android.arch.persistence.room.util.TableInfo.Column("phone_country_phoneCode", "TEXT", false, 0));
        _columnsAddress.put("phone_country_phoneRegex", new android.arch.persistence.room.util.TableInfo.Column("phone_country_phoneRegex", "TEXT", false, 0));
        _columnsAddress.put("phone_country_zipRegex", new android.arch.persistence.room.util.TableInfo.Column("phone_country_zipRegex", "TEXT", false, 0));
        _columnsAddress.put("phone_country_zipTemplate", new android.arch.persistence.room.util.TableInfo.Column("phone_country_zipTemplate", "TEXT", false, 0));
        _columnsAddress.put("phone_country_flag", new android.arch.persistence.room.util.TableInfo.Column("phone_country_flag", "TEXT", false, 0));
        _columnsAddress.put("phone_country_addressFormType", new android.arch.persistence.room.util.TableInfo.Column("phone_country_addressFormType", "INTEGER", false, 0));
        _columnsAddress.put("phone_country_language", new android.arch.persistence.room.util.TableInfo.Column("phone_country_language", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesAddress = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoAddress = new android.arch.persistence.room.util.TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final android.arch.persistence.room.util.TableInfo _existingAddress = android.arch.persistence.room.util.TableInfo.read(_db, "address");
        if (! _infoAddress.equals(_existingAddress)) {
          throw new IllegalStateException("Migration didn't properly handle address(com.zalvovik.data.cache.model.AddressEntity).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        // Ten expected columns. Here name, fips, phoneCode, flag, addressFormType and language
        // carry the NOT NULL flag, unlike the embedded copies in address.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsCountries = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(10);
        _columnsCountries.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsCountries.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsCountries.put("fips", new android.arch.persistence.room.util.TableInfo.Column("fips", "TEXT", true, 0));
        _columnsCountries.put("phoneCode", new android.arch.persistence.room.util.TableInfo.Column("phoneCode", "TEXT", true, 0));
        _columnsCountries.put("phoneRegex", new android.arch.persistence.room.util.TableInfo.Column("phoneRegex", "TEXT", false, 0));
        _columnsCountries.put("zipRegex", new android.arch.persistence.room.util.TableInfo.Column("zipRegex", "TEXT", false, 0));
        _columnsCountries.put("zipTemplate", new android.arch.persistence.room.util.TableInfo.Column("zipTemplate", "TEXT", false, 0));
        _columnsCountries.put("flag", new android.arch.persistence.room.util.TableInfo.Column("flag", "TEXT", true, 0));
        _columnsCountries.put("addressFormType", new android.arch.persistence.room.util.TableInfo.Column("addressFormType", "INTEGER", true, 0));
        _columnsCountries.put("language", new android.arch.persistence.room.util.TableInfo.Column("language", "TEXT", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesCountries = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoCountries = new android.arch.persistence.room.util.TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        final android.arch.persistence.room.util.TableInfo _existingCountries = android.arch.persistence.room.util.TableInfo.read(_db, "countries");
        if (! _infoCountries.equals(_existingCountries)) {
          throw new IllegalStateException("Migration didn't properly handle countries(com.zalvovik.data.cache.model.CountryEntity).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        // Nine expected columns for products. priceWithDiscount and shippingPriceWithDiscount are
        // INTEGER in this table.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsProducts = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(9);
        _columnsProducts.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsProducts.put("description", new android.arch.persistence.room.util.TableInfo.Column("description", "TEXT", true, 0));
        _columnsProducts.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", true, 0));
        _columnsProducts.put("priceWithDiscount", new android.arch.persistence.room.util.TableInfo.Column("priceWithDiscount", "INTEGER", false, 0));
        _columnsProducts.put("shippingPriceWithDiscount", new android.arch.persistence.room.util.TableInfo.Column("shippingPriceWithDiscount", "INTEGER", false, 0));
        _columnsProducts.put("currencyKey", new android.arch.persistence.room.util.TableInfo.Column("currencyKey", "TEXT", false, 0));
        _columnsProducts.put("insertedInCacheAt", new android.arch.persistence.room.util.TableInfo.Column("insertedInCacheAt", "INTEGER", true, 0));
        _columnsProducts.put("imageUrl", new android.arch.persistence.room.util.TableInfo.Column("imageUrl", "TEXT", true, 0));
        _columnsProducts.put("isFull", new android.arch.persistence.room.util.TableInfo.Column("isFull", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesProducts = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoProducts = new android.arch.persistence.room.util.TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final android.arch.persistence.room.util.TableInfo _existingProducts = android.arch.persistence.room.util.TableInfo.read(_db, "products");
        if (! _infoProducts.equals(_existingProducts)) {
          throw new IllegalStateException("Migration didn't properly handle products(com.zalvovik.data.cache.model.ProductEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        // Fifteen expected columns keyed by wishlistId at position 1. productId is required but is
        // not part of the key.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsWishlist = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(15);
        _columnsWishlist.put("wishlistId", new android.arch.persistence.room.util.TableInfo.Column("wishlistId", "TEXT", true, 1));
        _columnsWishlist.put("productId", new android.arch.persistence.room.util.TableInfo.Column("productId", "TEXT", true, 0));
        _columnsWishlist.put("createdAtDate", new android.arch.persistence.room.util.TableInfo.Column("createdAtDate", "INTEGER", true, 0));
        _columnsWishlist.put("updatedAtDate", new android.arch.persistence.room.util.TableInfo.Column("updatedAtDate", "INTEGER", true, 0));
        _columnsWishlist.put("isForPoints", new android.arch.persistence.room.util.TableInfo.Column("isForPoints", "INTEGER", true, 0));
        _columnsWishlist.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", true, 0));
        _columnsWishlist.put("imageUrl", new android.arch.persistence.room.util.TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsWishlist.put("dealEndDate", new android.arch.persistence.room.util.TableInfo.Column("dealEndDate", "INTEGER", false, 0));
        // priceEuro is expected as REAL with the NOT NULL flag, which matches the wishlist CREATE
        // text.
        _columnsWishlist.put("priceEuro", new android.arch.persistence.room.util.TableInfo.Column("priceEuro", "REAL", true, 0));
        _columnsWishlist.put("localPrice", new android.arch.persistence.room.util.TableInfo.Column("localPrice", "INTEGER", false, 0));
        _columnsWishlist.put("currencyKey", new android.arch.persistence.room.util.TableInfo.Column("currencyKey", "TEXT", false, 0));
        _columnsWishlist.put("priceInPoints", new android.arch.persistence.room.util.TableInfo.Column("priceInPoints", "INTEGER", false, 0));
        _columnsWishlist.put("isPriceDecreased", new android.arch.persistence.room.util.TableInfo.Column("isPriceDecreased", "INTEGER", true, 0));
        _columnsWishlist.put("sortValue", new android.arch.persistence.room.util.TableInfo.Column("sortValue", "INTEGER", true, 0));
        _columnsWishlist.put("bucket", new android.arch.persistence.room.util.TableInfo.Column("bucket", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysWishlist = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesWishlist = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoWishlist = new android.arch.persistence.room.util.TableInfo("wishlist", _columnsWishlist, _foreignKeysWishlist, _indicesWishlist);
        final android.arch.persistence.room.util.TableInfo _existingWishlist = android.arch.persistence.room.util.TableInfo.read(_db, "wishlist");
        if (! _infoWishlist.equals(_existingWishlist)) {
          throw new IllegalStateException("Migration didn't properly handle wishlist(com.zalvovik.data.cache.model.WishlistEntity).\n"
                  + " Expected:\n" + _infoWishlist + "\n"
                  + " Found:\n" + _existingWishlist);
        }
        // Two expected columns, productId as the key and insertedInCacheAt as a required INTEGER.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsRecentProducts = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
        _columnsRecentProducts.put("productId", new android.arch.persistence.room.util.TableInfo.Column("productId", "TEXT", true, 1));
        _columnsRecentProducts.put("insertedInCacheAt", new android.arch.persistence.room.util.TableInfo.Column("insertedInCacheAt", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysRecentProducts = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesRecentProducts = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoRecentProducts = new android.arch.persistence.room.util.TableInfo("recentProducts", _columnsRecentProducts, _foreignKeysRecentProducts, _indicesRecentProducts);
        final android.arch.persistence.room.util.TableInfo _existingRecentProducts = android.arch.persistence.room.util.TableInfo.read(_db, "recentProducts");
        if (! _infoRecentProducts.equals(_existingRecentProducts)) {
          throw new IllegalStateException("Migration didn't properly handle recentProducts(com.zalvovik.data.cache.model.RecentEntity).\n"
                  + " Expected:\n" + _infoRecentProducts + "\n"
                  + " Found:\n" + _existingRecentProducts);
        }
        // Two expected columns, categoryId as the key and lastUpdate as a required INTEGER.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsPreferredCategories = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
        _columnsPreferredCategories.put("categoryId", new android.arch.persistence.room.util.TableInfo.Column("categoryId", "TEXT", true, 1));
        _columnsPreferredCategories.put("lastUpdate", new android.arch.persistence.room.util.TableInfo.Column("lastUpdate", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysPreferredCategories = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesPreferredCategories = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoPreferredCategories = new android.arch.persistence.room.util.TableInfo("preferredCategories", _columnsPreferredCategories, _foreignKeysPreferredCategories, _indicesPreferredCategories);
        final android.arch.persistence.room.util.TableInfo _existingPreferredCategories = android.arch.persistence.room.util.TableInfo.read(_db, "preferredCategories");
        if (! _infoPreferredCategories.equals(_existingPreferredCategories)) {
          throw new IllegalStateException("Migration didn't properly handle preferredCategories(com.zalvovik.data.cache.model.PreferredCategoryEntity).\n"
                  + " Expected:\n" + _infoPreferredCategories + "\n"
                  + " Found:\n" + _existingPreferredCategories);
        }
        // Four expected columns, all with the NOT NULL flag, and the text column operation as the
        // key.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsLoyaltyOperations = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
        _columnsLoyaltyOperations.put("operation", new android.arch.persistence.room.util.TableInfo.Column("operation", "TEXT", true, 1));
        _columnsLoyaltyOperations.put("points", new android.arch.persistence.room.util.TableInfo.Column("points", "INTEGER", true, 0));
        _columnsLoyaltyOperations.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", true, 0));
        _columnsLoyaltyOperations.put("amount", new android.arch.persistence.room.util.TableInfo.Column("amount", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysLoyaltyOperations = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesLoyaltyOperations = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoLoyaltyOperations = new android.arch.persistence.room.util.TableInfo("loyaltyOperations", _columnsLoyaltyOperations, _foreignKeysLoyaltyOperations, _indicesLoyaltyOperations);
        final android.arch.persistence.room.util.TableInfo _existingLoyaltyOperations = android.arch.persistence.room.util.TableInfo.read(_db, "loyaltyOperations");
        if (! _infoLoyaltyOperations.equals(_existingLoyaltyOperations)) {
          throw new IllegalStateException("Migration didn't properly handle loyaltyOperations(com.zalvovik.data.cache.model.LoyaltyOperationEntity).\n"
                  + " Expected:\n" + _infoLoyaltyOperations + "\n"
                  + " Found:\n" + _existingLoyaltyOperations);
        }
        // Ten expected columns for badges. Every entry carries the NOT NULL flag, so any nullable
        // live column makes this check fail.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsBadges = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(10);
        _columnsBadges.put("type", new android.arch.persistence.room.util.TableInfo.Column("type", "TEXT", true, 1));
        _columnsBadges.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", true, 0));
        _columnsBadges.put("title_de", new android.arch.persistence.room.util.TableInfo.Column("title_de", "TEXT", true, 0));
        _columnsBadges.put("title_fr", new android.arch.persistence.room.util.TableInfo.Column("title_fr", "TEXT", true, 0));
        _columnsBadges.put("title_es", new android.arch.persistence.room.util.TableInfo.Column("title_es", "TEXT", true, 0));
        _columnsBadges.put("title_ru", new android.arch.persistence.room.util.TableInfo.Column("title_ru", "TEXT", true, 0));
        _columnsBadges.put("icon_png", new android.arch.persistence.room.util.TableInfo.Column("icon_png", "TEXT", true, 0));
        _columnsBadges.put("icon_svg", new android.arch.persistence.room.util.TableInfo.Column("icon_svg", "TEXT", true, 0));
        _columnsBadges.put("locale", new android.arch.persistence.room.util.TableInfo.Column("locale", "TEXT", true, 0));
        _columnsBadges.put("should_be_shown", new android.arch.persistence.room.util.TableInfo.Column("should_be_shown", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysBadges = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesBadges = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoBadges = new android.arch.persistence.room.util.TableInfo("badges", _columnsBadges, _foreignKeysBadges, _indicesBadges);
        final android.arch.persistence.room.util.TableInfo _existingBadges = android.arch.persistence.room.util.TableInfo.read(_db, "badges");
        if (! _infoBadges.equals(_existingBadges)) {
          throw new IllegalStateException("Migration didn't properly handle badges(com.zalvovik.data.cache.model.BadgeEntity).\n"
                  + " Expected:\n" + _infoBadges + "\n"
                  + " Found:\n" + _existingBadges);
        }
        // Fifteen expected columns: id, target, size_code and six measurements, each stored in a
        // cm and an inch column.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsSizes = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(15);
        // id is expected as INTEGER at key position 1, the same description as the checkpoints id.
        _columnsSizes.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSizes.put("target", new android.arch.persistence.room.util.TableInfo.Column("target", "TEXT", true, 0));
        _columnsSizes.put("size_code", new android.arch.persistence.room.util.TableInfo.Column("size_code", "TEXT", true, 0));
        _columnsSizes.put("chest_cm", new android.arch.persistence.room.util.TableInfo.Column("chest_cm", "TEXT", false, 0));
        _columnsSizes.put("chest_inch", new android.arch.persistence.room.util.TableInfo.Column("chest_inch", "TEXT", false, 0));
        _columnsSizes.put("waist_cm", new android.arch.persistence.room.util.TableInfo.Column("waist_cm", "TEXT", false, 0));
        _columnsSizes.put("waist_inch", new android.arch.persistence.room.util.TableInfo.Column("waist_inch", "TEXT", false, 0));
        _columnsSizes.put("neck_cm", new android.arch.persistence.room.util.TableInfo.Column("neck_cm", "TEXT", false, 0));
        _columnsSizes.put("neck_inch", new android.arch.persistence.room.util.TableInfo.Column("neck_inch", "TEXT", false, 0));
        _columnsSizes.put("sleeve_cm", new android.arch.persistence.room.util.TableInfo.Column("sleeve_cm", "TEXT", false, 0));
        _columnsSizes.put("sleeve_inch", new android.arch.persistence.room.util.TableInfo.Column("sleeve_inch", "TEXT", false, 0));
        _columnsSizes.put("hip_cm", new android.arch.persistence.room.util.TableInfo.Column("hip_cm", "TEXT", false, 0));
        _columnsSizes.put("hip_inch", new android.arch.persistence.room.util.TableInfo.Column("hip_inch", "TEXT", false, 0));
        _columnsSizes.put("foot_cm", new android.arch.persistence.room.util.TableInfo.Column("foot_cm", "TEXT", false, 0));
        _columnsSizes.put("foot_inch", new android.arch.persistence.room.util.TableInfo.Column("foot_inch", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysSizes = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesSizes = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoSizes = new android.arch.persistence.room.util.TableInfo("sizes", _columnsSizes, _foreignKeysSizes, _indicesSizes);
        final android.arch.persistence.room.util.TableInfo _existingSizes = android.arch.persistence.room.util.TableInfo.read(_db, "sizes");
        if (! _infoSizes.equals(_existingSizes)) {
          throw new IllegalStateException("Migration didn't properly handle sizes(com.zalvovik.data.cache.model.SizeEntity).\n"
                  + " Expected:\n" + _infoSizes + "\n"
                  + " Found:\n" + _existingSizes);
        }
        // This map encodes the composite key through positions, with placeType at 1 and placeId at
        // 2. value and placePosition stay at 0 because they are not key columns.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsLootbox = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(4);
        _columnsLootbox.put("value", new android.arch.persistence.room.util.TableInfo.Column("value", "INTEGER", true, 0));
        // placeType is position 1 because it comes first in PRIMARY KEY(`placeType`, `placeId`).
        // If the two positions were swapped, the check would no longer match the live table.
        _columnsLootbox.put("placeType", new android.arch.persistence.room.util.TableInfo.Column("placeType", "INTEGER", true, 1));
        _columnsLootbox.put("placeId", new android.arch.persistence.room.util.TableInfo.Column("placeId", "TEXT", true, 2));
        _columnsLootbox.put("placePosition", new android.arch.persistence.room.util.TableInfo.Column("placePosition", "INTEGER", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysLootbox = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesLootbox = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoLootbox = new android.arch.persistence.room.util.TableInfo("lootbox", _columnsLootbox, _foreignKeysLootbox, _indicesLootbox);
        final android.arch.persistence.room.util.TableInfo _existingLootbox = android.arch.persistence.room.util.TableInfo.read(_db, "lootbox");
        if (! _infoLootbox.equals(_existingLootbox)) {
          throw new IllegalStateException("Migration didn't properly handle lootbox(com.zalvovik.data.cache.model.LootboxEntity).\n"
                  + " Expected:\n" + _infoLootbox + "\n"
                  + " Found:\n" + _existingLootbox);
        }
      }
    }, "9534ffbc6cfafe1ec34008a84d97090c");
    // Builds the value passed to configuration.sqliteOpenHelperFactory.create from
    // configuration.context, configuration.name and the
    // callback above. The object returned from that call is what this method returns.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(openHelperCallback)
        .build();
    // The factory is taken from the DatabaseConfiguration the caller passed in, so which helper
    // implementation is used is decided there and not in this class.
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties every data table while keeping the tables, their index and room_master_table.
   * Afterwards it checkpoints the write-ahead log and, when no transaction is still open, compacts
   * the file.
   */
  @Override
  public void clearAllTables() {
    // Stops the call before any database work if it was made from the main thread.
    super.assertNotMainThread();
    // Getting the writable database can open it first, and opening runs the callback above with
    // its creation or validation steps.
    final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The fifteen DELETE statements share this transaction, so either all of the tables end up
      // empty or, if setTransactionSuccessful is not reached, none of the deletes is kept.
      super.beginTransaction();
      // DELETE without WHERE removes every row but keeps the table. For checkpoints and sizes,
      // sqlite_sequence keeps its counter, so new ids continue after the highest id used before
      // the clear.
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `merchants`");
      _db.execSQL("DELETE FROM `offline_stores`");
      _db.execSQL("DELETE FROM `checkpoints`");
      _db.execSQL("DELETE FROM `address`");
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `wishlist`");
      _db.execSQL("DELETE FROM `recentProducts`");
      _db.execSQL("DELETE FROM `preferredCategories`");
      _db.execSQL("DELETE FROM `loyaltyOperations`");
      _db.execSQL("DELETE FROM `badges`");
      _db.execSQL("DELETE FROM `sizes`");
      // The tables are emptied in the same order as the creation list. With no foreign keys
      // present, the order has no effect on the result.
      _db.execSQL("DELETE FROM `lootbox`");
      // Without this mark, endTransaction rolls the deletes back. An exception in any DELETE skips
      // this line.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in the finally block, so it runs whether the deletes succeeded or
      // threw.
      super.endTransaction();
      // The checkpoint is run as a query and its cursor is closed at once, because only the side
      // effect on the log is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. This test skips it when a transaction is still
      // open on this connection, for example when the caller had already started one around this
      // call.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Lists the fifteen data tables in the same order as the creation step. room_master_table is
    // not included. A table missing from this list but present in the schema would not be covered
    // by whatever InvalidationTracker does with these names.
    return new android.arch.persistence.room.InvalidationTracker(this, "categories", "orders", "merchants", "offline_stores", "checkpoints", "address", "countries", "products", "wishlist", "recentProducts", "preferredCategories", "loyaltyOperations", "badges", "sizes", "lootbox");
  }

  /**
   * First read of the volatile field runs without a lock, so later calls return at once. On a
   * miss, the synchronized block checks again, so two threads racing on the first call still
   * create only one PreferredCategoryDaoImpl.
   */
  @Override
  public ColorDao cartDao() {
    if (cartDao != null) {
      return cartDao;
    } else {
      // The lock is this database object, which every other accessor also uses. First-time
      // creation of different DAOs therefore runs one at a time.
      synchronized(this) {
        if(cartDao == null) {
          cartDao = new PreferredCategoryDaoImpl(this);
        }
        return cartDao;
      }
    }
  }

  /**
   * Returns the cached CategoryDao, or creates it under the lock after a second null check.
   */
  @Override
  public BadgeDao2 productDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new CategoryDao(this);
        }
        return productDao;
      }
    }
  }

  /**
   * Same double-checked pattern, creating a LoyaltyOperationDaoImpl on the first call.
   */
  @Override
  public BrandDao brandDao() {
    if (brandDao != null) {
      return brandDao;
    } else {
      synchronized(this) {
        if(brandDao == null) {
          brandDao = new LoyaltyOperationDaoImpl(this);
        }
        return brandDao;
      }
    }
  }

  /**
   * Creates an OfflineStoreDaoImpl once and returns that same object on every later call.
   */
  @Override
  public ShipmentDao shipmentDao() {
    if (shipmentDao != null) {
      return shipmentDao;
    } else {
      synchronized(this) {
        if(shipmentDao == null) {
          shipmentDao = new OfflineStoreDaoImpl(this);
        }
        return shipmentDao;
      }
    }
  }

  /**
   * Creates an OrderDaoImpl on the first call. The second null check inside the lock keeps a
   * racing thread from replacing it.
   */
  @Override
  public ItemDao categoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new OrderDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  /**
   * Lazily creates and then reuses a CheckpointDao bound to this database.
   */
  @Override
  public SizeDao bannerDao() {
    if (bannerDao != null) {
      return bannerDao;
    } else {
      synchronized(this) {
        if(bannerDao == null) {
          bannerDao = new CheckpointDao(this);
        }
        return bannerDao;
      }
    }
  }

  /**
   * Creates a CountryDaoImpl once and caches it in filterDao.
   */
  @Override
  public CountryDao filterDao() {
    if (filterDao != null) {
      return filterDao;
    } else {
      synchronized(this) {
        if(filterDao == null) {
          filterDao = new CountryDaoImpl(this);
        }
        return filterDao;
      }
    }
  }

  /**
   * Creates an AddressDaoImpl once and returns the cached object after that.
   */
  @Override
  public AddressDao addressDao() {
    if (addressDao != null) {
      return addressDao;
    } else {
      synchronized(this) {
        if(addressDao == null) {
          addressDao = new AddressDaoImpl(this);
        }
        return addressDao;
      }
    }
  }

  /**
   * Creates a ProductDaoImpl on first use and stores it in reviewDao.
   */
  @Override
  public ReviewDao reviewDao() {
    if (reviewDao != null) {
      return reviewDao;
    } else {
      synchronized(this) {
        if(reviewDao == null) {
          reviewDao = new ProductDaoImpl(this);
        }
        return reviewDao;
      }
    }
  }

  /**
   * Creates a WishlistDaoImpl on first use under the shared lock.
   */
  @Override
  public WishlistDao wishlistDao() {
    if (wishlistDao != null) {
      return wishlistDao;
    } else {
      synchronized(this) {
        if(wishlistDao == null) {
          wishlistDao = new WishlistDaoImpl(this);
        }
        return wishlistDao;
      }
    }
  }

  /**
   * Creates a RecentProductDaoImpl on first use and returns it from then on.
   */
  @Override
  public NotificationDao notificationDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new RecentProductDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  /**
   * Creates a SizeDaoImpl once. Later calls take the lock-free path.
   */
  @Override
  public OfferDao offerDao() {
    if (offerDao != null) {
      return offerDao;
    } else {
      synchronized(this) {
        if(offerDao == null) {
          offerDao = new SizeDaoImpl(this);
        }
        return offerDao;
      }
    }
  }

  /**
   * Builds its own BadgeDao. A call to badgeDao() returns a different object even though both are
   * constructed the same way.
   */
  @Override
  public SavedItemDao savedItemDao() {
    if (savedItemDao != null) {
      return savedItemDao;
    } else {
      synchronized(this) {
        if(savedItemDao == null) {
          savedItemDao = new BadgeDao(this);
        }
        return savedItemDao;
      }
    }
  }

  /**
   * Builds a BadgeDao separate from the one cached for savedItemDao(). Each field is filled
   * independently on its own first call.
   */
  @Override
  public BadgeDao badgeDao() {
    if (badgeDao != null) {
      return badgeDao;
    } else {
      synchronized(this) {
        if(badgeDao == null) {
          badgeDao = new BadgeDao(this);
        }
        return badgeDao;
      }
    }
  }

  /**
   * Creates a LootboxDaoImpl once and caches it in couponDao.
   */
  @Override
  public ProductDao couponDao() {
    if (couponDao != null) {
      return couponDao;
    } else {
      synchronized(this) {
        if(couponDao == null) {
          couponDao = new LootboxDaoImpl(this);
        }
        return couponDao;
      }
    }
  }

  /**
   * Creates a MerchantDaoImpl on first use. This is the last of the sixteen accessors that share
   * the lazy, locked construction pattern.
   */
  @Override
  public MeasurementDao merchantsDao() {
    if (merchantsDao != null) {
      return merchantsDao;
    } else {
      synchronized(this) {
        if(merchantsDao == null) {
          merchantsDao = new MerchantDaoImpl(this);
        }
        return merchantsDao;
      }
    }
  }
}
