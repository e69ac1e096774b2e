package cn.seldenix.open.count.activity

/**
 * The open Pt screens, so that the result screen can close the whole flow at once.
 */
object PtActivityStack {

    /**
     * Activity.finish satisfies this, so a PtActivity registers itself as it is.
     */
    interface Listener {
        fun finish()
    }

    private val listeners = ArrayList<Listener>()

    fun register(listener: Listener) {
        listeners.add(listener)
    }

    fun unregister(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Finishes every registered screen; they unregister themselves later, in onDestroy.
     */
    fun finish() {
        ArrayList(listeners).forEach { it.finish() }
    }
}
