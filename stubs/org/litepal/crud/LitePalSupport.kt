// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): save and delete of one row
// in the model's table (see org.litepal.LitePal).
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {

    /** The row's id; 0 until the model is saved. */
    internal var baseObjId: Long = 0

    /** Inserts the model, or updates its row once it has one. */
    fun save(): Boolean {
        val table = LitePal.tableName(javaClass)
        val values = LitePal.values(this)
        if (baseObjId > 0 && LitePal.database.update(table, values, "id = ?", arrayOf(baseObjId.toString())) > 0) return true
        baseObjId = LitePal.database.insert(table, null, values)
        return baseObjId > 0
    }

    /** Deletes the model's row; returns the number of rows deleted. */
    fun delete(): Int {
        if (baseObjId <= 0) return 0
        val count = LitePal.database.delete(LitePal.tableName(javaClass), "id = ?", arrayOf(baseObjId.toString()))
        baseObjId = 0
        return count
    }
}
