package callback

/** Where app-wide errors are reported (AppGlobals.callback). */
interface ErrorCallback
