package app.log

import org.koin.core.logger.Level

/**
 * Base logger that only prints messages at or above its [level].
 */
abstract class BaseLogger(val level: Level) {
    fun log(level: Level, msg: String) {
        // Koin levels compare by order: a DEBUG logger prints ERROR messages, but an ERROR logger
        // drops DEBUG.
        if(this.level <= level) print(level, msg)
    }

    fun debug(msg: String) = log(Level.DEBUG, msg)

    fun isEnabled(lvl: Level) = this.level <= lvl

    abstract fun print(level: Level, msg: String)
}
