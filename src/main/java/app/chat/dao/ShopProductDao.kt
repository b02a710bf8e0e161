/*
 * Reads and writes shop_product rows through CloseDatabase. findByUuid maps the first matching row
 * through read, and insertAll writes a whole list inside the database's transaction.
 * paymentOptions is kept as JSON array text: insertAll writes it and read parses it back, so the
 * two must stay in step.
 */
package app.chat.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.garnoro.close.persistence.CloseDatabase
import converters.StringListConverter
import entities.ShopProduct
import org.json.JSONArray

/** The shop products seen in chats (table shop_product); all values go in as bound parameters. */
class ShopProductDao(private val database: CloseDatabase) {
    /** The shared adapters store paymentOptions through it. */
    @JvmField
    val stringListConverter = StringListConverter(1)

    fun findByUuid(uuid: String): ShopProduct? {
        database.assertNotMainThread()
        // Checked before the query. The use block closes the cursor whether or not a row is found,
        // and a uuid with no row gives null.
        return database.query("SELECT * FROM shop_product WHERE uuid = ?", arrayOf(uuid)).use { c ->
            if (c.moveToFirst()) read(c) else null
        }
    }

    /** Stores the products, replacing the stored ones with the same uuid. */
    fun insertAll(products: List<ShopProduct>) {
        database.assertNotMainThread()
        // The loop runs in the database's transaction, so the list is written as one unit; an
        // empty list writes nothing.
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            for (p in products) {
                db.insert("shop_product", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("uuid", p.uuid)
                    put("typeCode", p.typeCode)
                    put("templateCode", p.templateCode)
                    put("numberOfImages", p.numberOfImages)
                    put("name", p.name)
                    put("description", p.description)
                    put("minimumQuantity", p.minimumQuantity)
                    put("maximumQuantity", p.maximumQuantity)
                    put("startQuantity", p.startQuantity)
                    put("buyButtonText", p.buyButtonText)
                    put("currency", p.currency)
                    put("price", p.price)
                    put("tax", p.tax)
                    put("priceInclTax", p.priceInclTax)
                    // A null list stays SQL NULL; otherwise listOf("card", "cash") is stored as
                    // the text ["card","cash"].
                    put("paymentOptions", p.paymentOptions?.let { JSONArray(it).toString() })
                })
            }
        }
    }

    private fun read(c: Cursor) = ShopProduct().apply {
        // text and number give null for an SQL NULL column; getColumnIndexOrThrow throws when the
        // result has no such column.
        fun text(column: String) = c.getColumnIndexOrThrow(column).let { if (c.isNull(it)) null else c.getString(it) }
        fun number(column: String) = c.getColumnIndexOrThrow(column).let { if (c.isNull(it)) null else c.getInt(it) }
        uuid = text("uuid")
        // These int and long columns are read with no null check, unlike price, tax and
        // priceInclTax, which stay nullable.
        typeCode = c.getInt(c.getColumnIndexOrThrow("typeCode"))
        templateCode = c.getInt(c.getColumnIndexOrThrow("templateCode"))
        numberOfImages = c.getLong(c.getColumnIndexOrThrow("numberOfImages"))
        name = text("name")
        description = text("description")
        minimumQuantity = c.getLong(c.getColumnIndexOrThrow("minimumQuantity"))
        maximumQuantity = c.getLong(c.getColumnIndexOrThrow("maximumQuantity"))
        startQuantity = c.getLong(c.getColumnIndexOrThrow("startQuantity"))
        buyButtonText = text("buyButtonText")
        currency = text("currency")
        price = number("price")
        tax = number("tax")
        priceInclTax = number("priceInclTax")
        // Parses the stored JSON text back into a list in array order, so ["card","cash"] gives
        // [card, cash], and NULL gives null.
        paymentOptions = text("paymentOptions")?.let { json -> JSONArray(json).let { a -> (0 until a.length()).map { a.getString(it) } } }
    }
}
