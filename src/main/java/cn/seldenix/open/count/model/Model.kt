/*
 * Pairs an integer id with a title, declares a fixed set of named instances and lists them through
 * models.
 */
package cn.seldenix.open.count.model

import java.io.Serializable

data class Model(val id: Int, val title: String): Serializable {

    companion object {

        /**
         * Ids do not follow list order: models yields ids 1, 2, 8, 3, 7, 4, 9, 6, 5.
         */
        val 钢管 = Model(1, "数钢管")
        val 钢筋 = Model(2, "数钢筋")
        val 布料卷 = Model(8, "数布料卷")
        val 盘扣横杆 = Model(3, "数盘扣横杆")
        val 方管 = Model(7, "数方管")
        val 方木 = Model(4, "数方木")
        val 轮扣 = Model(9, "数轮扣")
        val 圆木 = Model(6, "数圆木")
        val 快拆架 = Model(5, "数快拆架")

        // A new list on every access
        val models: ArrayList<Model>
            get() = arrayListOf(钢管, 钢筋, 布料卷, 盘扣横杆, 方管, 方木, 轮扣, 圆木, 快拆架)
    }
}
