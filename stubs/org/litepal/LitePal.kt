// Stand-in for LitePal (org.litepal.guolindev:core), which no registry serves: the calls the app makes,
// storing and querying its models in Android's SQLite. The database and its models are named in
// assets/litepal.xml (dbname, version, one <mapping class> per model); each model's table is its simple
// class name, with a column per field of a stored type (numbers, booleans, strings) and the id LitePal adds.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.litepal.crud.LitePalSupport
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {

    private var helper: SQLiteOpenHelper? = null

    /** Opens (and creates, on first use) the database that assets/litepal.xml describes. */
    @JvmStatic
    fun initialize(context: Context) {
        var name = "litepal"
        var version = 1
        val models = ArrayList<String>()
        context.assets.open("litepal.xml").use { input ->
            val parser = android.util.Xml.newPullParser()
            parser.setInput(input, null)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                when (parser.name) {
                    "dbname" -> name = parser.getAttributeValue(null, "value")
                    "version" -> version = parser.getAttributeValue(null, "value").toInt()
                    "mapping" -> models += parser.getAttributeValue(null, "class")
                }
            }
        }
        helper?.close()
        helper = object : SQLiteOpenHelper(context.applicationContext, "$name.db", null, version) {
            override fun onCreate(db: SQLiteDatabase) = models.forEach { createTable(db, Class.forName(it)) }
            // A version bump here only creates the tables that are missing, since "create table if
            // not exists" leaves an existing table as it is. LitePal itself also adds and drops
            // columns to match the models, so a field added to a model gets no column in this stub
            // until the database file is removed.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = onCreate(db)
        }
    }

    internal val database: SQLiteDatabase
        get() = checkNotNull(helper) { "LitePal.initialize was not called" }.writableDatabase

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): List<T> = query(modelClass, null, emptyArray(), null)

    /** The first condition is the WHERE clause with ? placeholders, the rest are its arguments. */
    @JvmStatic
    fun where(vararg conditions: String?): FluentQuery = FluentQuery(conditions.first()!!, conditions.drop(1).toTypedArray())

    internal fun tableName(modelClass: Class<*>) = modelClass.simpleName.lowercase()

    /** The stored fields of a model: its own and its superclasses' up to LitePalSupport. */
    internal fun columns(modelClass: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var type: Class<*>? = modelClass
        while (type != null && type != LitePalSupport::class.java && type != Any::class.java) {
            type.declaredFields.filterTo(fields) {
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && sqlType(it.type) != null
            }
            type = type.superclass
        }
        fields.forEach { it.isAccessible = true }
        return fields
    }

    /**
     * Only these types get a column, and a field of any other type is neither stored nor read
     * back. LitePal itself also stores java.util.Date fields, which this stub skips.
     */
    private fun sqlType(type: Class<*>): String? = when (type) {
        Int::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Short::class.javaPrimitiveType, Short::class.javaObjectType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaObjectType -> "integer"
        Float::class.javaPrimitiveType, Float::class.javaObjectType, Double::class.javaPrimitiveType,
        Double::class.javaObjectType -> "real"
        String::class.java -> "text"
        else -> null
    }

    private fun createTable(db: SQLiteDatabase, modelClass: Class<*>) {
        val defs = columns(modelClass).joinToString("") { ", ${it.name.lowercase()} ${sqlType(it.type)}" }
        db.execSQL("create table if not exists ${tableName(modelClass)} (id integer primary key autoincrement$defs)")
    }

    internal fun values(model: Any): ContentValues = ContentValues().apply {
        for (field in columns(model.javaClass)) {
            val key = field.name.lowercase()
            when (val value = field.get(model)) {
                null -> putNull(key)
                is Boolean -> put(key, if (value) 1 else 0)
                is Number -> if (value is Float || value is Double) put(key, value.toDouble()) else put(key, value.toLong())
                else -> put(key, value.toString())
            }
        }
    }

    internal fun <T> query(modelClass: Class<T>, where: String?, args: Array<out String?>, limit: String?): List<T> {
        val fields = columns(modelClass)
        database.query(tableName(modelClass), null, where, args, null, null, "id", limit).use { cursor ->
            val list = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) list += read(cursor, modelClass, fields)
            return list
        }
    }

    private fun <T> read(cursor: Cursor, modelClass: Class<T>, fields: List<Field>): T {
        val model = modelClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for (field in fields) {
            val index = cursor.getColumnIndex(field.name.lowercase())
            if (index < 0) continue
            if (cursor.isNull(index)) {
                if (!field.type.isPrimitive) field.set(model, null)
                continue
            }
            field.set(model, when (field.type) {
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(index)
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(index)
                Short::class.javaPrimitiveType, Short::class.javaObjectType -> cursor.getShort(index)
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(index) != 0
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> cursor.getFloat(index)
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(index)
                else -> cursor.getString(index)
            })
        }
        (model as? LitePalSupport)?.baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
        return model
    }
}

/** A query built by [LitePal.where]. */
class FluentQuery internal constructor(private val where: String, private val args: Array<String?>) {

    fun <T> find(modelClass: Class<T>): List<T> = LitePal.query(modelClass, where, args, null)

    fun <T> findFirst(modelClass: Class<T>): T? = LitePal.query(modelClass, where, args, "1").firstOrNull()
}
