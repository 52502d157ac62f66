/*
 * Fills reference tables on first use. Each Room callback runs when the database opens, counts the
 * rows already in its table, and inserts a fixed seed inside a transaction only when the table is
 * empty. The badges seed runs the SQL held in badgesInsertSql, while the sizes seed carries its
 * rows inline. A failing insert is logged and rolled back instead of thrown, so the database still
 * opens; while the table stays empty, the seed is tried again on the next open. The callbacks take
 * effect only once they are added to the Room database builder.
 */
package com.zalvovik.data.cache.database

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.RoomDatabase.Callback
import com.zalvovik.utils.logException

/**
 * Holds the two seed callbacks as shared singletons. They keep no state between opens, so one
 * instance can be registered on any builder.
 */
object DatabaseCallbacks {
/**
 * Seeds the badges table. Because the check runs on every open rather than only at creation, it
 * also reseeds after something clears the whole table, but it leaves a table with even one row
 * untouched.
 */
val badgesSeedCallback = object : Callback() {
	//  run it only if there's no data in db
	override fun onOpen(db: SupportSQLiteDatabase) {
		// Keeps the base Callback's open handling before this callback queries the database.
		super.onOpen(db)
		// Loads every badge row only to read cursor.count. The use call closes the cursor when the
		// block ends, and the safe call skips seeding entirely if query returns null.
		db.query("select * from badges")?.use { cursor ->
			if (cursor.count == 0) {
				// The insert and the call after it sit in try/finally, so db.endTransaction() below runs
				// whether the insert succeeds or throws.
				db.beginTransaction()
				try {
					// The seed SQL comes from badgesInsertSql; any error it raises is caught below
					// and undone along with the rest of the transaction.
					db.execSQL(badgesInsertSql)
					// Marks the transaction to commit; without this call endTransaction rolls
					// back, and that rollback is how the catch path discards a failed insert.
					db.setTransactionSuccessful()
				} catch (e: Exception) {
					// Only Exception is caught, so an Error subclass still propagates after the
					// finally block has ended the transaction.
					e.logException()
				} finally {
					// Commits only if setTransactionSuccessful ran first; otherwise the partial
					// insert is discarded.
					db.endTransaction()
				}
			}
		}
	}
}


/**
 * Seeds the sizes table with reference size charts grouped by the target column. The charts cover
 * men's and women's apparel measurement ranges, then shoe sizes for men, women, big kids, little
 * kids, toddlers and infants.
 */
val sizesSeedCallback = object : Callback() {
	//  run it only if there's no data in db
	override fun onOpen(db: SupportSQLiteDatabase) {
		// Runs the base Callback's open handling first, as the badges callback does.
		super.onOpen(db)
		// Counts the existing sizes rows; use closes the cursor once the count has been read.
		db.query("select * from sizes").use { cursor ->
			if (cursor.count == 0) {
				// Same ordering as the badges seed: the insert and the call after it are guarded
				// by try/finally, and db.endTransaction() always runs.
				db.beginTransaction()
				try {
					// Inserts every row in one multi-row statement, so one bad row fails the whole
					// seed. Each row fills all fourteen listed columns in order. Apparel rows hold
					// text ranges with an en dash and leave the foot columns null; for example,
					// men's M has chest_cm '97–102' and chest_inch '38–40'. Women's apparel fills
					// the hip columns where men's fills neck and sleeve. Shoe rows leave the body
					// columns null and set only foot_inch and foot_cm; for example, mensShoes '42'
					// is '10.25' and '26'. In-between shoe sizes such as '39-40' use an ASCII
					// hyphen, not the en dash used in the measurement ranges, so string matches
					// must use the right character. Rows are not in size order within every
					// target: womensShoes '37' follows '38', and the littleKidsShoes in-between
					// sizes come after '34'.
					db.execSQL("""
            INSERT INTO sizes ('target', 'size_code', 'chest_cm', 'chest_inch', 'waist_cm', 'waist_inch', 'neck_cm', 'neck_inch', 'sleeve_cm', 'sleeve_inch', 'hip_cm', 'hip_inch', 'foot_inch', 'foot_cm')
            VALUES
            ('mensApparel', 'XS', '76–81', '30–32', '61–66', '24–26', '33–34', '13–13.5', '79–81', '31–32', null, null, null, null),
            ('mensApparel', 'S', '86–91', '34–36', '71–76', '28–30', '36–37', '14–14.5', '81–84', '32–33', null, null, null, null),
            ('mensApparel', 'M', '97–102', '38–40', '81–86', '32–34', '38–39', '15–15.5', '84–86', '33–34', null, null, null, null),
            ('mensApparel', 'L', '107–112', '42–44', '91–97', '36–38', '41–42', '16–16.5', '86–89', '34–35', null, null, null, null),
            ('mensApparel', 'XL', '117–122', '46–48', '102–107', '40–42', '43–44', '17–17.5', '89–91', '35–36', null, null, null, null),
            ('mensApparel', 'XXL', '127–132', '50–52', '112–117', '44–46', '46–47', '18–18.5', '91–94', '36–37', null, null, null, null),
            ('mensApparel', 'XXXL', '137–142', '54–56', '122–127', '48–50', '48–50', '19–19.5', '94–97', '37–38', null, null, null, null),
            ('mensApparel', 'XXXXL', '147–152', '58–60', '132–137', '52–54', '51–52', '20–20.5', '97–99', '38–39', null, null, null, null),
            ('mensApparel', 'XXXXXL', '157–163', '62–64', '142–147', '56–58', '53–55', '21–21.5', '99–102', '39–40', null, null, null, null),
            ('mensShoes', '39', null, null, null, null, null, null, null, null, null, null, '9.25', '23.5'),
            ('mensShoes', '39-40', null, null, null, null, null, null, null, null, null, null, '9.5', '24.1'),
            ('mensShoes', '40', null, null, null, null, null, null, null, null, null, null, '9.625', '24.4'),
            ('mensShoes', '40-41', null, null, null, null, null, null, null, null, null, null, '9.75', '24.8'),
            ('mensShoes', '41', null, null, null, null, null, null, null, null, null, null, '9.9375', '25.4'),
            ('mensShoes', '41-42', null, null, null, null, null, null, null, null, null, null, '10.125', '25.7'),
            ('mensShoes', '42', null, null, null, null, null, null, null, null, null, null, '10.25', '26'),
            ('mensShoes', '42-43', null, null, null, null, null, null, null, null, null, null, '10.4375', '26.7'),
            ('mensShoes', '43', null, null, null, null, null, null, null, null, null, null, '10.5625', '27'),
            ('mensShoes', '43-44', null, null, null, null, null, null, null, null, null, null, '10.75', '27.3'),
            ('mensShoes', '44', null, null, null, null, null, null, null, null, null, null, '10.9375', '27.9'),
            ('mensShoes', '44-45', null, null, null, null, null, null, null, null, null, null, '11.125', '28.3'),
            ('mensShoes', '45', null, null, null, null, null, null, null, null, null, null, '11.25', '28.6'),
            ('mensShoes', '46', null, null, null, null, null, null, null, null, null, null, '11.5625', '29.4'),
            ('mensShoes', '47', null, null, null, null, null, null, null, null, null, null, '11.875', '30.2'),
            ('mensShoes', '48', null, null, null, null, null, null, null, null, null, null, '12.1875', '31'),
            ('mensShoes', '49', null, null, null, null, null, null, null, null, null, null, '12.5', '31.8'),
            ('womensApparel', 'XXS', '80–83', '31.5–32.5', '60–62', '23.5–24.5', null, null, null, null, '86–89', '34–35', null, null),
            ('womensApparel', 'XS', '83–85', '32.5–33.5', '62–65', '24.5–25.5', null, null, null, null, '89–91', '35–36', null, null),
            ('womensApparel', 'S', '85–88', '33.5–34.5', '65–67', '25.5–26.5', null, null, null, null, '91–94', '36–37', null, null),
            ('womensApparel', 'M', '90–93', '35.5–36.5', '70–72', '27.5–28.5', null, null, null, null, '97–99', '38–39', null, null),
            ('womensApparel', 'L', '97–100', '38–39.5', '76–80', '30–31.5', null, null, null, null, '103–107', '40.5–42', null, null),
            ('womensApparel', 'XL', '104–109', '41–43', '84–88', '33–34.5', null, null, null, null, '110–116', '43.5–45.5', null, null),
            ('womensApparel', 'XXL', '110–116', '43.5–45.5', '91–95', '36–37.5', null, null, null, null, '116–123', '45.5–48.5', null, null),
            ('womensShoes', '34-35', null, null, null, null, null, null, null, null, null, null, '8.1875', '20.8'),
            ('womensShoes', '35', null, null, null, null, null, null, null, null, null, null, '8.375', '21.3'),
            ('womensShoes', '35-36', null, null, null, null, null, null, null, null, null, null, '8.5', '21.6'),
            ('womensShoes', '36', null, null, null, null, null, null, null, null, null, null, '8.75', '22.2'),
            ('womensShoes', '36-37', null, null, null, null, null, null, null, null, null, null, '8.875', '22.5'),
            ('womensShoes', '37-38', null, null, null, null, null, null, null, null, null, null, '9.25', '23.5'),
            ('womensShoes', '38', null, null, null, null, null, null, null, null, null, null, '9.375', '23.8'),
            ('womensShoes', '37', null, null, null, null, null, null, null, null, null, null, '9.0625', '23'),
            ('womensShoes', '38-39', null, null, null, null, null, null, null, null, null, null, '9.5', '24.1'),
            ('womensShoes', '39', null, null, null, null, null, null, null, null, null, null, '9.6875', '24.6'),
            ('womensShoes', '39-40', null, null, null, null, null, null, null, null, null, null, '9.875', '25.1'),
            ('womensShoes', '40', null, null, null, null, null, null, null, null, null, null, '10', '25.4'),
            ('womensShoes', '40-41', null, null, null, null, null, null, null, null, null, null, '10.1875', '25.9'),
            ('womensShoes', '41', null, null, null, null, null, null, null, null, null, null, '10.3125', '26.2'),
            ('womensShoes', '41-42', null, null, null, null, null, null, null, null, null, null, '10.5', '26.7'),
            ('womensShoes', '42', null, null, null, null, null, null, null, null, null, null, '10.6875', '27.1'),
            ('womensShoes', '42-43', null, null, null, null, null, null, null, null, null, null, '10.875', '27.6'),
            ('bigKidsShoes', '35', null, null, null, null, null, null, null, null, null, null, '8.625', '21.9'),
            ('bigKidsShoes', '36', null, null, null, null, null, null, null, null, null, null, '8.75', '22.2'),
            ('bigKidsShoes', '36-37', null, null, null, null, null, null, null, null, null, null, '9', '22.9'),
            ('bigKidsShoes', '37', null, null, null, null, null, null, null, null, null, null, '9.125', '23.2'),
            ('bigKidsShoes', '37-38', null, null, null, null, null, null, null, null, null, null, '9.25', '23.5'),
            ('bigKidsShoes', '38', null, null, null, null, null, null, null, null, null, null, '9.5', '24.1'),
            ('bigKidsShoes', '38-39', null, null, null, null, null, null, null, null, null, null, '9.625', '24.4'),
            ('bigKidsShoes', '39', null, null, null, null, null, null, null, null, null, null, '9.75', '24.8'),
            ('littleKidsShoes', '27', null, null, null, null, null, null, null, null, null, null, '6.625', '16.8'),
            ('littleKidsShoes', '28', null, null, null, null, null, null, null, null, null, null, '6.75', '17.1'),
            ('littleKidsShoes', '29', null, null, null, null, null, null, null, null, null, null, '7', '17.8'),
            ('littleKidsShoes', '30', null, null, null, null, null, null, null, null, null, null, '7.125', '18.1'),
            ('littleKidsShoes', '31', null, null, null, null, null, null, null, null, null, null, '7.5', '19.1'),
            ('littleKidsShoes', '32', null, null, null, null, null, null, null, null, null, null, '7.75', '19.7'),
            ('littleKidsShoes', '33', null, null, null, null, null, null, null, null, null, null, '8', '20.3'),
            ('littleKidsShoes', '34', null, null, null, null, null, null, null, null, null, null, '8.25', '21'),
            ('littleKidsShoes', '30-31', null, null, null, null, null, null, null, null, null, null, '7.25', '18.4'),
            ('littleKidsShoes', '31-32', null, null, null, null, null, null, null, null, null, null, '7.625', '19.4'),
            ('littleKidsShoes', '33-34', null, null, null, null, null, null, null, null, null, null, '8.125', '20.6'),
            ('littleKidsShoes', '34-35', null, null, null, null, null, null, null, null, null, null, '8.5', '21.6'),
            ('toddlersShoes', '19', null, null, null, null, null, null, null, null, null, null, '4.25', '10.8'),
            ('toddlersShoes', '19-20', null, null, null, null, null, null, null, null, null, null, '4.5', '11.4'),
            ('toddlersShoes', '20', null, null, null, null, null, null, null, null, null, null, '4.625', '11.7'),
            ('toddlersShoes', '20-21', null, null, null, null, null, null, null, null, null, null, '4.75', '12.1'),
            ('toddlersShoes', '21', null, null, null, null, null, null, null, null, null, null, '5', '12.7'),
            ('toddlersShoes', '22', null, null, null, null, null, null, null, null, null, null, '5.125', '13'),
            ('toddlersShoes', '22-23', null, null, null, null, null, null, null, null, null, null, '5.25', '13.3'),
            ('toddlersShoes', '23', null, null, null, null, null, null, null, null, null, null, '5.5', '14'),
            ('toddlersShoes', '23-24', null, null, null, null, null, null, null, null, null, null, '5.625', '14.3'),
            ('toddlersShoes', '24', null, null, null, null, null, null, null, null, null, null, '5.75', '14.6'),
            ('toddlersShoes', '25', null, null, null, null, null, null, null, null, null, null, '6', '15.2'),
            ('toddlersShoes', '25-26', null, null, null, null, null, null, null, null, null, null, '6.125', '15.6'),
            ('toddlersShoes', '26', null, null, null, null, null, null, null, null, null, null, '6.25', '15.9'),
            ('toddlersShoes', '27', null, null, null, null, null, null, null, null, null, null, '6.5', '16.5'),
            ('infantsShoes', '15', null, null, null, null, null, null, null, null, null, null, '3.125', '7.9'),
            ('infantsShoes', '16', null, null, null, null, null, null, null, null, null, null, '3.5', '8.9'),
            ('infantsShoes', '17', null, null, null, null, null, null, null, null, null, null, '3.625', '9.2'),
            ('infantsShoes', '17-18', null, null, null, null, null, null, null, null, null, null, '3.75', '9.5'),
            ('infantsShoes', '18', null, null, null, null, null, null, null, null, null, null, '4', '10.2'),
            ('infantsShoes', '18-19', null, null, null, null, null, null, null, null, null, null, '4.125', '10.5')
            """)

					// Reached only when the whole statement succeeded, so the seed commits all of
					// its rows or none.
					db.setTransactionSuccessful()
				} catch (e: Exception) {
					// A failure here leaves sizes empty, so SizeDao lookups by target return empty
					// lists until a later open seeds the table.
					e.logException()
				} finally {
					db.endTransaction()
				}
			}
		}
	}
}
}
