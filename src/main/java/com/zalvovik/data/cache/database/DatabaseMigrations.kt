/*
 * Upgrades the local cache database's schema through Room migrations. Each private object is tied
 * to a start and end version and runs raw SQL on the SupportSQLiteDatabase that Room passes to
 * migrate. The DatabaseMigrations object at the bottom exposes every migration through a read-only
 * property, so a database builder can pick which ones to register. The steps depend on the schema
 * that earlier steps leave behind: address and countries come from 1→2, and orders, categories,
 * merchants and checkpoints come from 2→3. Some version pairs, such as 1→2 and 2→3, are split
 * across more than one object, and each object touches different tables.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

/**
 * Declared for 1→2 but runs no SQL, so the schema it receives is the schema it leaves.
 */
private val MIGRATION_1_2_NoOp = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {

    }
}

/**
 * Creates the countries and address tables for 1→2. Both statements use IF NOT EXISTS, so a file
 * that already holds these tables keeps them and their rows, and no error is thrown. address
 * flattens two embedded country records into prefixed country_* and phone_country_* columns.
 */
private val MIGRATION_1_2_CountriesAddress = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("""
    CREATE TABLE IF NOT EXISTS `countries`
    (`id` TEXT NOT NULL,
    `name` TEXT NOT NULL,
    `fips` TEXT NOT NULL,
    `phoneCode` TEXT NOT NULL,
    `flag` TEXT NOT NULL,
    PRIMARY KEY(`id`))
            """)

        // Only id, selected and address are NOT NULL here, so an address with no country data
        // stores NULL in all ten prefixed country columns.
        database.execSQL("""
    CREATE TABLE IF NOT EXISTS `address`
    (`id` TEXT NOT NULL,
    `region` TEXT,
    `selected` INTEGER NOT NULL,
    `city` TEXT,
    `zip` TEXT,
    `firstName` TEXT,
    `lastName` TEXT,
    `address` TEXT NOT NULL,
    `address2` TEXT,
    `phone` TEXT,
    `email` TEXT,
    `created_at` INTEGER,
    `updated_at` INTEGER,
    `country_id` TEXT,
    `country_name` TEXT,
    `country_fips` TEXT,
    `country_phoneCode` TEXT,
    `country_flag` TEXT,
    `phone_country_id` TEXT,
    `phone_country_name` TEXT,
    `phone_country_fips` TEXT,
    `phone_country_phoneCode` TEXT,
    `phone_country_flag` TEXT,
    PRIMARY KEY(`id`))
            """)
    }
}

/**
 * Creates the orders, categories, merchants and checkpoints tables for 2→3, each guarded by IF NOT
 * EXISTS. An order row flattens its shipping address into address_* columns and its status into
 * status_* columns, and address_amountPaid is the only REAL column among them.
 */
private val MIGRATION_2_3_CreateOrderTables = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
                CREATE TABLE IF NOT EXISTS `orders`
                (`id` TEXT NOT NULL,
                `publicId` TEXT NOT NULL,
                `productId` TEXT NOT NULL,
                `trackingStatus` TEXT NOT NULL,
                `tracking` TEXT, `deliveryProvider` TEXT,
                `updateDeliveryId` TEXT,
                `quantity` INTEGER,
                `totalPrice` INTEGER NOT NULL,
                `createdAt` INTEGER NOT NULL,
                `imageUrl` TEXT NOT NULL,
                `review` INTEGER,
                `haveYouRecived` INTEGER,
                `canBeCancelled` INTEGER,
                `priceEuro` INTEGER,
                `couponCode` TEXT,
                `productName` TEXT,
                `address_userId` TEXT,
                `address_firstName` TEXT,
                `address_lastName` TEXT,
                `address_status` TEXT,
                `address_changeStatusComment` TEXT,
                `address_paymentStatus` TEXT,
                `address_shipToCountry` TEXT,
                `address_shipToPostcode` TEXT,
                `address_shipToCity` TEXT,
                `address_shipTo` TEXT,
                `address_shipToAddress` TEXT,
                `address_email` TEXT,
                `address_phone` TEXT,
                `address_amountPaid` REAL,
                `status_id` TEXT,
                `status_name` TEXT,
                `status_type` TEXT,
                `status_slug` TEXT,
                `status_createdAt` TEXT,
                `status_updatedAt` TEXT,
                PRIMARY KEY(`id`))""")

        // parent_id is NOT NULL, so every category row must carry a parent value. The active, sort
        // and showMenu flags are stored as INTEGER.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `categories`
            (`id` TEXT NOT NULL,
            `title` TEXT NOT NULL,
            `active` INTEGER NOT NULL,
            `sort` INTEGER NOT NULL,
            `showMenu` INTEGER NOT NULL,
            `subcategories_count` INTEGER NOT NULL,
            `logo_url` TEXT,
            `parent_id` TEXT NOT NULL,
            PRIMARY KEY(`id`))
            """)

        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `merchants`
            (`id` TEXT NOT NULL,
            `rating` REAL NOT NULL,
            `name` TEXT NOT NULL,
            `productCount` INTEGER NOT NULL,
            `reviews` INTEGER NOT NULL,
            `ratesCount` INTEGER NOT NULL,
            PRIMARY KEY(`id`))
            """)

        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign id when an insert leaves it out,
        // always larger than any id the table has held and never reusing a deleted one. Each
        // checkpoint points at its order through the text orderId.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `checkpoints`
            (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            `orderId` TEXT NOT NULL,
            `status` TEXT NOT NULL,
            `message` TEXT,
            `country` TEXT,
            `time` INTEGER)
            """)


        // Indexes orderId so that fetching all checkpoints of one order avoids a full table scan.
        // This statement has no IF NOT EXISTS, so it needs the index name to be unused; otherwise
        // execSQL throws and the upgrade stops.
        database.execSQL("""
    CREATE  INDEX `index_checkpoints_orderId` ON `checkpoints` (`orderId`)
    """)

    }
}

/**
 * For 2→3, adds zip and phone regex columns to both country copies inside address and to countries
 * itself. Each table has its rows deleted before it gains columns, so no row from the old schema
 * remains with NULL in the new columns. This step needs the address and countries tables from 1→2,
 * because ALTER TABLE fails on a missing table.
 */
private val MIGRATION_2_3_AddressZipRegex = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // DELETE removes rows only; the table and its columns stay in place for the ALTER
        // statements below.
        val dropTable = "DELETE FROM address"
        database.execSQL(dropTable)

        // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, even on an
        // empty table, so these nullable columns need no default.
        val addressCountryZipRegexExists = "ALTER TABLE address ADD COLUMN country_zipRegex TEXT"
        database.execSQL(addressCountryZipRegexExists)

        val addressCountryPhoneRegexExists = "ALTER TABLE address ADD COLUMN country_phoneRegex TEXT"
        database.execSQL(addressCountryPhoneRegexExists)

        val addressPhoneCountryZipRegexExists = "ALTER TABLE address ADD COLUMN phone_country_zipRegex TEXT"
        database.execSQL(addressPhoneCountryZipRegexExists)

        val addressPhoneCountryPhoneRegexExists = "ALTER TABLE address ADD COLUMN phone_country_phoneRegex TEXT"
        database.execSQL(addressPhoneCountryPhoneRegexExists)

        // countries is emptied the same way before it gains nullable zipRegex and phoneRegex
        // columns.
        val dropCountryTable = "DELETE FROM countries"
        database.execSQL(dropCountryTable)

        val countryZipRegexExists = "ALTER TABLE countries ADD COLUMN zipRegex TEXT"
        database.execSQL(countryZipRegexExists)

        val countryPhoneRegexExists = "ALTER TABLE countries ADD COLUMN phoneRegex TEXT"
        database.execSQL(countryPhoneRegexExists)
    }
}

/**
 * For 2→3, adds filter columns to notifications, which must already exist at version 2. The text
 * filters are nullable. Each flag is INTEGER NOT NULL DEFAULT 0, the default SQLite needs for a
 * NOT NULL added column, so every stored notification reads 0 in all four flags afterwards.
 */
private val MIGRATION_2_3_NotificationFilters = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // search
        database.execSQL("ALTER TABLE notifications ADD COLUMN search TEXT")

        // price from
        database.execSQL("ALTER TABLE notifications ADD COLUMN price_from TEXT")

        // to
        database.execSQL("ALTER TABLE notifications ADD COLUMN price_to TEXT")

        // colors
        database.execSQL("ALTER TABLE notifications ADD COLUMN selected_colors TEXT")

        // is_free_shipping
        database.execSQL("ALTER TABLE notifications ADD COLUMN is_free_shipping INTEGER NOT NULL DEFAULT 0")

        // is_best_seller
        database.execSQL("ALTER TABLE notifications ADD COLUMN is_best_seller INTEGER NOT NULL DEFAULT 0")

        // is_high_merch_rate
        database.execSQL("ALTER TABLE notifications ADD COLUMN is_high_merch_rate INTEGER NOT NULL DEFAULT 0")

        // is_high_prod_rate
        database.execSQL("ALTER TABLE notifications ADD COLUMN is_high_prod_rate INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * For 3→4, adds three nullable text columns. The explicit DEFAULT NULL gives the same result as
 * leaving the default out: existing rows read NULL in source, pushHash and deeplink.
 */
private val MIGRATION_3_4_NotificationSource = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // source
        val q1 = "ALTER TABLE notifications ADD COLUMN source TEXT DEFAULT NULL"
        database.execSQL(q1)
        // push hash
        val q2 = "ALTER TABLE notifications ADD COLUMN pushHash TEXT DEFAULT NULL"
        database.execSQL(q2)
        // deeplink
        val q3 = "ALTER TABLE notifications ADD COLUMN deeplink TEXT DEFAULT NULL"
        database.execSQL(q3)
    }
}

/**
 * For 4→5, a notification stored before the upgrade ends up with is_by_points = 0.
 */
private val MIGRATION_4_5_NotificationByPoints = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // is_by_points
        val q = "ALTER TABLE notifications ADD COLUMN is_by_points INTEGER DEFAULT 0 NOT NULL"
        database.execSQL(q)
    }
}

/**
 * For 5→6, adds two NOT NULL flags that default to 0 and a nullable second_object_id. The single
 * var q is reassigned before each execSQL, so the statements run in the order written.
 */
private val MIGRATION_5_6_NotificationDeliveryPopup = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // show_delivery_confirmation_popup
        var q = "ALTER TABLE notifications ADD COLUMN show_delivery_confirmation_popup INTEGER DEFAULT 0 NOT NULL"
        database.execSQL(q)

        q = "ALTER TABLE notifications ADD COLUMN second_object_id TEXT"
        database.execSQL(q)

        q = "ALTER TABLE notifications ADD COLUMN is_18_plus INTEGER DEFAULT 0 NOT NULL"
        database.execSQL(q)
    }
}

/**
 * For 6→7, adds two nullable text columns; rows already present get NULL in both.
 */
private val MIGRATION_6_7_NotificationPushwoosh = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // user_confirmed_delivery_pushwoosh_event
        var q = "ALTER TABLE notifications ADD COLUMN user_confirmed_delivery_pushwoosh_event TEXT"
        database.execSQL(q)

        q = "ALTER TABLE notifications ADD COLUMN support_section_id TEXT"
        database.execSQL(q)
    }
}

/**
 * For 7→8, adds one nullable column, so existing notifications read NULL in scroll_to_banner.
 */
private val MIGRATION_7_8_NotificationScrollBanner = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // scroll_to_banner
        val q = "ALTER TABLE notifications ADD COLUMN scroll_to_banner TEXT"
        database.execSQL(q)
    }
}

private val MIGRATION_8_9_NotificationCustomUrl = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // custom_url
        val q = "ALTER TABLE notifications ADD COLUMN custom_url TEXT"
        database.execSQL(q)
    }
}

/**
 * For 9→10, the NOT NULL column needs its default, so every existing row starts with
 * need_to_show_history = 0.
 */
private val MIGRATION_9_10_NotificationHistory = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // need_to_show_history INTEGER
        val q = "ALTER TABLE notifications ADD COLUMN need_to_show_history INTEGER DEFAULT 0 NOT NULL"
        database.execSQL(q)
    }
}

/**
 * For 10→11, adds a nullable reserve_id and changes nothing else in notifications.
 */
private val MIGRATION_10_11_NotificationReserveId = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val q = "ALTER TABLE notifications ADD COLUMN reserve_id TEXT"
        database.execSQL(q)
    }
}

/**
 * For 3→4, empties merchants and then adds ordersCount, country, city and two flag columns. It
 * relies on the merchants table created by the 2→3 order tables step.
 */
private val MIGRATION_3_4_MerchantsCounts = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        /// merchants
        // clear
        val dropMerchantsTable = "DELETE FROM merchants"
        database.execSQL(dropMerchantsTable)

        // ordersCount
        val ordersCountTable = "ALTER TABLE merchants ADD COLUMN ordersCount INTEGER NOT NULL DEFAULT 0"
        // ordersCount is NOT NULL, so SQLite accepts this ADD COLUMN only because DEFAULT 0 is
        // given.
        database.execSQL(ordersCountTable)

        // country
        val countryTable = "ALTER TABLE merchants ADD COLUMN country TEXT NOT NULL DEFAULT \"\" "
        database.execSQL(countryTable)

        // city
        val cityTable = "ALTER TABLE merchants ADD COLUMN city TEXT NOT NULL DEFAULT \"\" "
        database.execSQL(cityTable)

        // isCertifiedByFm and isBestSeller are nullable INTEGER columns, so they need no default.
        val isCertifiedByFmTable = "ALTER TABLE merchants ADD COLUMN isCertifiedByFm INTEGER"
        database.execSQL(isCertifiedByFmTable)

        val isBestSellerTable = "ALTER TABLE merchants ADD COLUMN isBestSeller INTEGER"
        database.execSQL(isBestSellerTable)
    }
}

/**
 * For 4→5, replaces address instead of altering it: the old table and every row are dropped. The
 * new table has name, street and streetNo in place of firstName, lastName and address, plus
 * addressFormType for both country copies. DROP TABLE has no IF EXISTS, so address must exist at
 * version 4 or the upgrade throws.
 */
private val MIGRATION_4_5_AddressFormType = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // drop address table
        val dropAddressTable = "DROP TABLE address"
        database.execSQL(dropAddressTable)

        // SQLite table names are case-insensitive, so ADDRESS names the same table the other
        // statements call address. trimMargin strips the leading spaces and the '|' from each line
        // and removes the blank last line.
        val createAddressQuery = """CREATE TABLE ADDRESS (
            | `id` TEXT NOT NULL PRIMARY KEY,
            | `selected` INTEGER NOT NULL,
            | `email` TEXT,
            | `zip` TEXT,
            | `street` TEXT,
            | `streetNo` TEXT,
            | `address2` TEXT,
            | `phone` TEXT,
            | `name` TEXT,
            | `region` TEXT,
            | `city` TEXT,
            | `created_at` INTEGER,
            | `updated_at` INTEGER,
            | `country_id` TEXT,
            | `country_name` TEXT,
            | `country_flag` TEXT,
            | `country_fips` TEXT,
            | `country_phoneCode` TEXT,
            | `country_phoneRegex` TEXT,
            | `country_zipRegex` TEXT,
            | `country_addressFormType` INTEGER,
            | `phone_country_id` TEXT,
            | `phone_country_fips` TEXT,
            | `phone_country_name` TEXT,
            | `phone_country_addressFormType` INTEGER,
            | `phone_country_phoneCode` TEXT,
            | `phone_country_flag` TEXT,
            | `phone_country_phoneRegex` TEXT,
            | `phone_country_zipRegex` TEXT
            | )
        """.trimMargin()

        //create new address table
        database.execSQL(createAddressQuery)

        // clear countries table
        val dropCountriesTable = "DELETE FROM countries"
        database.execSQL(dropCountriesTable)

        // add addressFormType variable to Country
        val addAddressFormTypeVariableToCountry = "ALTER TABLE countries ADD COLUMN addressFormType INTEGER DEFAULT 1 NOT NULL"
        // countries was emptied just before, so DEFAULT 1 applies only to later inserts that leave
        // addressFormType out. SQLite still needs it because the column is NOT NULL.
        database.execSQL(addAddressFormTypeVariableToCountry)
    }
}

/**
 * For 5→6, adds three nullable columns to orders without clearing it, so stored orders remain and
 * read NULL in priceWithDiscount, shippingPriceWithDiscount and currencyKey. countries and address
 * are each emptied before gaining a language column. It alters the address table built in 4→5.
 */
private val MIGRATION_5_6_OrdersPrice = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // order price variables
        val priceWithDiscountInsert = "ALTER TABLE orders ADD COLUMN priceWithDiscount TEXT"
        database.execSQL(priceWithDiscountInsert)

        val shippingSumminusWithDiscountInsert = "ALTER TABLE orders ADD COLUMN shippingPriceWithDiscount TEXT"
        database.execSQL(shippingSumminusWithDiscountInsert)

        val currencyKeyInsert = "ALTER TABLE orders ADD COLUMN currencyKey TEXT"
        database.execSQL(currencyKeyInsert)

        // clear countries table
        val dropCountriesTable = "DELETE FROM countries"
        database.execSQL(dropCountriesTable)

        // add language var to country
        val langInsert = "ALTER TABLE countries ADD COLUMN language TEXT DEFAULT '' NOT NULL"
        database.execSQL(langInsert)

        // clear address table
        val dropAddressTable = "DELETE FROM address"
        database.execSQL(dropAddressTable)
        // language for address country
        val langAddressCountryInsert = "ALTER TABLE address ADD COLUMN country_language TEXT"
        database.execSQL(langAddressCountryInsert)
        // language for address phone country
        val langAddressPhoneCountryInsert = "ALTER TABLE address ADD COLUMN phone_country_language TEXT"
        database.execSQL(langAddressPhoneCountryInsert)
    }
}

/**
 * For 6→7, creates products and rebuilds address again. The new address splits name into
 * first_name and last_name and includes the language columns that 5→6 added, so every stored
 * address is lost. DROP TABLE again needs address to exist.
 */
private val MIGRATION_6_7_Products = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // This has no IF NOT EXISTS, so it throws if a products table already exists.
        // insertedInCacheAt is NOT NULL without a default, so every insert must supply it, while
        // isFull falls back to 0.
        val createProductsQuery = """CREATE TABLE PRODUCTS (
            | `id` TEXT NOT NULL PRIMARY KEY,
            | `name` TEXT NOT NULL,
            | `description` TEXT NOT NULL,
            | `priceWithDiscount` INTEGER,
            | `insertedInCacheAt` INTEGER NOT NULL,
            | `shippingPriceWithDiscount` INTEGER,
            | `currencyKey` TEXT,
            | `imageUrl` TEXT NOT NULL,
            | `isFull` INTEGER NOT NULL DEFAULT 0
            | )
        """.trimMargin()

        // create products table
        database.execSQL(createProductsQuery)

        // drop address table
        val dropAddressTable = "DROP TABLE address"
        database.execSQL(dropAddressTable)


        // new address table
        val createAddressQuery = """CREATE TABLE ADDRESS (
            | `id` TEXT NOT NULL PRIMARY KEY,
            | `selected` INTEGER NOT NULL,
            | `email` TEXT,
            | `zip` TEXT,
            | `street` TEXT,
            | `streetNo` TEXT,
            | `address2` TEXT,
            | `phone` TEXT,
            | `first_name` TEXT,
            | `last_name` TEXT,
            | `region` TEXT,
            | `city` TEXT,
            | `created_at` INTEGER,
            | `updated_at` INTEGER,
            | `country_id` TEXT,
            | `country_name` TEXT,
            | `country_flag` TEXT,
            | `country_fips` TEXT,
            | `country_phoneCode` TEXT,
            | `country_phoneRegex` TEXT,
            | `country_zipRegex` TEXT,
            | `country_addressFormType` INTEGER,
            | `country_language` TEXT,
            | `phone_country_id` TEXT,
            | `phone_country_fips` TEXT,
            | `phone_country_name` TEXT,
            | `phone_country_addressFormType` INTEGER,
            | `phone_country_phoneCode` TEXT,
            | `phone_country_flag` TEXT,
            | `phone_country_phoneRegex` TEXT,
            | `phone_country_zipRegex` TEXT,
            | `phone_country_language` TEXT
            | )
        """.trimMargin()

        database.execSQL(createAddressQuery)

    }
}

/**
 * For 7→8, creates preferredCategories keyed by categoryId, then adds two NOT NULL columns to
 * orders. Orders stored before the upgrade read updatedAt = 0 and the empty-text default for
 * merchantId.
 */
private val MIGRATION_7_8_PreferredCategories = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val createPreferredCategoriesQuery = """CREATE TABLE preferredCategories (
            | `categoryId` TEXT NOT NULL PRIMARY KEY,
            | `lastUpdate` INTEGER NOT NULL
            | )
        """.trimMargin()

        // create preferred categories table
        database.execSQL(createPreferredCategoriesQuery)

        val addMerchantIdQuery = "ALTER TABLE orders ADD COLUMN merchantId TEXT DEFAULT '' NOT NULL"
        database.execSQL(addMerchantIdQuery)

        val addUpdatedAtQuery = "ALTER TABLE orders ADD COLUMN updatedAt INTEGER DEFAULT 0 NOT NULL"
        database.execSQL(addUpdatedAtQuery)
    }
}

/**
 * For 8→9, creates wishlist keyed by wishlistId. The 13→14, 17→18, 18→19 and 23→24 steps later
 * extend this table.
 */
private val MIGRATION_8_9_Wishlist = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val createWishlistQuery = """CREATE TABLE wishlist (
            | `wishlistId` TEXT NOT NULL PRIMARY KEY,
            | `productId` TEXT NOT NULL
            | )
        """.trimMargin()

        // create wishlist table
        database.execSQL(createWishlistQuery)
    }
}

/**
 * For 9→10, productId is the primary key, so recentProducts holds at most one row per product, and
 * inserting the same productId twice conflicts unless the insert names a conflict strategy.
 */
private val MIGRATION_9_10_RecentProducts = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val createRecentProductQuery = """CREATE TABLE recentProducts (
            | `productId` TEXT NOT NULL PRIMARY KEY,
            | `insertedInCacheAt` INTEGER NOT NULL
            | )
        """.trimMargin()

        // create recent products table
        database.execSQL(createRecentProductQuery)
    }
}

/**
 * For 10→11, adds a nullable zipTemplate to countries and to both country copies in address, plus
 * apartment on address. No table is cleared first, so existing rows keep their data and read NULL
 * in the new columns.
 */
private val MIGRATION_10_11_ZipTemplate = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val addZipTemplateToCountry = "ALTER TABLE countries ADD COLUMN zipTemplate TEXT"
        database.execSQL(addZipTemplateToCountry)

        val addZipTemplateToAddressPhoneCountry = "ALTER TABLE address ADD COLUMN phone_country_zipTemplate TEXT"
        database.execSQL(addZipTemplateToAddressPhoneCountry)

        val addZipTemplateToAddressCountry = "ALTER TABLE address ADD COLUMN country_zipTemplate TEXT"
        database.execSQL(addZipTemplateToAddressCountry)

        val addApartmentToAddress = "ALTER TABLE address ADD COLUMN apartment TEXT"
        database.execSQL(addApartmentToAddress)
    }

}

/**
 * For 11→12, removes every stored order and leaves the orders schema unchanged.
 */
private val MIGRATION_11_12_ClearOrders = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val clearOrders = "delete from orders"
        database.execSQL(clearOrders)
    }
}

/**
 * For 12→13, adds loyalty columns to categories and orders, then creates loyaltyOperations keyed
 * by operation text. priceInPoints has DEFAULT 0 but no NOT NULL, so existing orders read 0 while
 * a later insert may still store NULL.
 */
private val MIGRATION_12_13_Loyalty = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        var sql = "ALTER TABLE categories ADD COLUMN isLoyalty INTEGER DEFAULT 0 NOT NULL"
        database.execSQL(sql)
        sql = "ALTER TABLE orders ADD COLUMN isForPoints INTEGER DEFAULT 0 NOT NULL"
        database.execSQL(sql)
        sql = "ALTER TABLE orders ADD COLUMN priceInPoints INTEGER DEFAULT 0"
        database.execSQL(sql)
        sql = """CREATE TABLE loyaltyOperations (
            | `operation` TEXT NOT NULL PRIMARY KEY,
            | `points` INTEGER NOT NULL,
            | `status` TEXT NOT NULL
            | )
        """.trimMargin()
        database.execSQL(sql)
    }

}

private val MIGRATION_13_14_WishlistPoints = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // For 13→14, existing wishlist rows get isForPoints = 0 through the default that the NOT
        // NULL column requires.
        val addIsForPointsToWishlist = "ALTER TABLE wishlist ADD COLUMN isForPoints INTEGER DEFAULT 0 NOT NULL"
        database.execSQL(addIsForPointsToWishlist)
    }
}

private val MIGRATION_14_15_OrdersCreatedAt = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // For 14→15, orders stored before the upgrade read orderCreatedAt = 0 until they are
        // written again.
        val createdAt = "ALTER TABLE orders ADD COLUMN orderCreatedAt INTEGER DEFAULT 0 NOT NULL"
        database.execSQL(createdAt)
    }
}

private val MIGRATION_15_16_LoyaltyAmount = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // For 15→16, every existing loyalty operation gets amount = 0.
        val amount = "ALTER TABLE loyaltyOperations ADD COLUMN amount INTEGER DEFAULT 0 NOT NULL"
        database.execSQL(amount)
    }
}

/**
 * For 16→17, empties orders before adding nullable shipDate and deliveryDate. The categories color
 * column is not NOT NULL: existing rows and inserts that omit it get the '#FFFFFF' default, but an
 * explicit NULL is still stored.
 */
private val MIGRATION_16_17_OrdersShipDate = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("delete from orders")
        database.execSQL("ALTER TABLE orders ADD COLUMN shipDate INTEGER")
        database.execSQL("ALTER TABLE orders ADD COLUMN deliveryDate INTEGER")
        database.execSQL("ALTER TABLE categories ADD COLUMN color TEXT DEFAULT '#FFFFFF'")

    }
}


/**
 * For 17→18, creates badges keyed by type and lootbox with a composite key, then empties wishlist
 * and adds eight columns to it.
 */
private val MIGRATION_17_18_BadgesLootbox = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE IF NOT EXISTS badges (
            |`type` TEXT NOT NULL,
            |`title` TEXT NOT NULL,
            |`title_de` TEXT NOT NULL,
            |`title_fr` TEXT NOT NULL,
            |`title_es` TEXT NOT NULL,
            |`title_ru` TEXT NOT NULL,
            |`icon_png` TEXT NOT NULL,
            |`icon_svg` TEXT NOT NULL,
            |`locale` TEXT NOT NULL,
            |`should_be_shown` INTEGER NOT NULL,
            |PRIMARY KEY(`type`))""".trimMargin())

        // The key is the pair (placeType, placeId), so (1, 'a') and (2, 'a') can both exist, while
        // a second (1, 'a') conflicts.
        database.execSQL("""CREATE TABLE IF NOT EXISTS lootbox (
            |`value` INTEGER NOT NULL,
            |`placeType` INTEGER NOT NULL,
            |`placeId` TEXT NOT NULL,
            |`placePosition` INTEGER,
            | PRIMARY KEY(`placeType`, `placeId`))""".trimMargin())

        // Because wishlist is emptied before these ALTERs, no row keeps the defaulted values of
        // createdAtDate, title or priceEuro from before the upgrade.
        database.execSQL("delete from wishlist")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN createdAtDate INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN title TEXT DEFAULT '' NOT NULL")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN imageUrl TEXT")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN dealEndDate INTEGER")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN priceEuro REAL DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN localPrice INTEGER")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN currencyKey TEXT")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN priceInPoints INTEGER")
    }
}

/**
 * For 18→19, creates sizes with an AUTOINCREMENT id, where only target and size_code are required
 * and each measurement is a nullable pair of cm and inch text columns. wishlist is emptied again
 * before gaining three NOT NULL columns that default to 0.
 */
private val MIGRATION_18_19_Sizes = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE IF NOT EXISTS `sizes`
                |(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                |`target` TEXT NOT NULL,
                |`size_code` TEXT NOT NULL,
                |`chest_cm` TEXT,
                |`chest_inch` TEXT,
                |`waist_cm` TEXT,
                |`waist_inch` TEXT,
                |`neck_cm` TEXT,
                |`neck_inch` TEXT,
                |`sleeve_cm` TEXT,
                |`sleeve_inch` TEXT,
                |`hip_cm` TEXT,
                |`hip_inch` TEXT,
                |`foot_cm` TEXT,
                |`foot_inch` TEXT)""".trimMargin())

        database.execSQL("delete from wishlist")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN updatedAtDate INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN isPriceDecreased INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN sortValue INTEGER DEFAULT 0 NOT NULL")

    }
}

/**
 * For 21→22, existing orders read isOffline = 0.
 */
private val MIGRATION_21_22_OrdersOffline = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE orders ADD COLUMN isOffline INTEGER DEFAULT 0 NOT NULL")
    }
}

/**
 * For 22→23, adds three columns to orders without clearing it: storeName and
 * transactionItemsQuantity are nullable with defaults, and transactionId is NOT NULL with an
 * empty-text default. It then drops and recreates offline_stores, which must exist at version 22,
 * and every stored store is lost.
 */
private val MIGRATION_22_23_OfflineStores = object : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE orders ADD COLUMN storeName TEXT DEFAULT ''")
        database.execSQL("ALTER TABLE orders ADD COLUMN transactionItemsQuantity INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE orders ADD COLUMN transactionId TEXT DEFAULT '' NOT NULL")

        database.execSQL("DROP TABLE offline_stores")
        // SQLite type names are case-insensitive, so TEXt gets the same TEXT affinity as the other
        // columns. geoLatitude and geoLongitude are nullable REAL.
        database.execSQL("""CREATE TABLE offline_stores(
                |id TEXT NOT NULL PRIMARY KEY,
                |name TEXT NOT NULL,
                |imageUrlTemplate TEXT,
                |workingHoursWeekdays TEXT,
                |workingHoursSaturday TEXt,
                |workingHoursSunday TEXT,
                |tour3dLink TEXT,
                |geoLatitude REAL,
                |geoLongitude REAL,
                |cityName TEXT NOT NULL,
                |countryName TEXT NOT NULL,
                |streetAddress TEXT NOT NULL,
                |postalCode TEXT NOT NULL)
            """.trimMargin())
    }
}

/**
 * For 23→24, empties wishlist and offline_stores before adding columns to each. bucket is nullable
 * with the text default '0'. The three offline_stores columns are NOT NULL, so SQLite demands
 * their defaults even though the table was just emptied.
 */
private val MIGRATION_23_24_OfflineStoresBucket = object : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("delete from wishlist")
        database.execSQL("ALTER TABLE wishlist ADD COLUMN bucket TEXT DEFAULT '0'")

        database.execSQL("DELETE FROM offline_stores")
        database.execSQL("ALTER TABLE offline_stores ADD COLUMN emails TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE offline_stores ADD COLUMN phones TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE offline_stores ADD COLUMN specials TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * Each property is a getter over a private top-level val, so every read returns the same Migration
 * instance and callers cannot replace it. The properties are not listed in version order.
 */
object DatabaseMigrations {
/**
 * noOpMigration and countriesAddressMigration both cover 1→2.
 */
val noOpMigration: Migration get() = MIGRATION_1_2_NoOp
/**
 * orderTablesMigration, addressZipRegexMigration and notificationFiltersMigration all cover 2→3.
 */
val orderTablesMigration: Migration get() = MIGRATION_2_3_CreateOrderTables
val countriesAddressMigration: Migration get() = MIGRATION_1_2_CountriesAddress
val addressZipRegexMigration: Migration get() = MIGRATION_2_3_AddressZipRegex
val notificationFiltersMigration: Migration get() = MIGRATION_2_3_NotificationFilters
val notificationSourceMigration: Migration get() = MIGRATION_3_4_NotificationSource
val notificationByPointsMigration: Migration get() = MIGRATION_4_5_NotificationByPoints
val notificationDeliveryPopupMigration: Migration get() = MIGRATION_5_6_NotificationDeliveryPopup
val notificationPushwooshMigration: Migration get() = MIGRATION_6_7_NotificationPushwoosh
val notificationScrollBannerMigration: Migration get() = MIGRATION_7_8_NotificationScrollBanner
val notificationCustomUrlMigration: Migration get() = MIGRATION_8_9_NotificationCustomUrl
val notificationHistoryMigration: Migration get() = MIGRATION_9_10_NotificationHistory
val notificationReserveIdMigration: Migration get() = MIGRATION_10_11_NotificationReserveId
val merchantsCountsMigration: Migration get() = MIGRATION_3_4_MerchantsCounts
val addressFormTypeMigration: Migration get() = MIGRATION_4_5_AddressFormType
val ordersPriceMigration: Migration get() = MIGRATION_5_6_OrdersPrice
val productsMigration: Migration get() = MIGRATION_6_7_Products
val preferredCategoriesMigration: Migration get() = MIGRATION_7_8_PreferredCategories
val wishlistMigration: Migration get() = MIGRATION_8_9_Wishlist
val recentProductsMigration: Migration get() = MIGRATION_9_10_RecentProducts
val zipTemplateMigration: Migration get() = MIGRATION_10_11_ZipTemplate
val clearOrdersMigration: Migration get() = MIGRATION_11_12_ClearOrders
val loyaltyMigration: Migration get() = MIGRATION_12_13_Loyalty
val wishlistPointsMigration: Migration get() = MIGRATION_13_14_WishlistPoints
val ordersCreatedAtMigration: Migration get() = MIGRATION_14_15_OrdersCreatedAt
val loyaltyAmountMigration: Migration get() = MIGRATION_15_16_LoyaltyAmount
val ordersShipDateMigration: Migration get() = MIGRATION_16_17_OrdersShipDate
val badgesLootboxMigration: Migration get() = MIGRATION_17_18_BadgesLootbox
val sizesMigration: Migration get() = MIGRATION_18_19_Sizes
/**
 * ordersOfflineMigration is the first step that starts at version 21.
 */
val ordersOfflineMigration: Migration get() = MIGRATION_21_22_OrdersOffline
val offlineStoresMigration: Migration get() = MIGRATION_22_23_OfflineStores
val offlineStoresBucketMigration: Migration get() = MIGRATION_23_24_OfflineStoresBucket
}
