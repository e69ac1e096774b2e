/*
 * Robolectric tests for app.core2: the text summary of LruCache, the lower bound of RefCounter,
 * and how ResultTask hands its single result to success or failure listeners by posting it to the
 * main looper, which the tests must drain before they can see anything.
 */
package app.core2

import android.os.Looper
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Core2Test {

    @Test
    fun lruCacheSummaryGivesTruncatedHitRateAndZeroWithoutLookups() {
        // With no lookups the hit rate is reported as 0% rather than failing on a division by
        // zero; 20 is the default maxSize.
        assertEquals("LruCache[maxSize=20,hits=0,misses=0,hitRate=0%]", LruCache<String, String>().toString())
        val cache = LruCache<String, String>().apply { hitCount = 2; missCount = 1 }
        // Two hits out of three lookups is 66.6%, which is shown truncated to 66%, not rounded to
        // 67%.
        assertEquals("LruCache[maxSize=20,hits=2,misses=1,hitRate=66%]", cache.toString())
    }

    @Test
    fun refCounterStopsAtZero() {
        RefCounter.refCount = 1
        RefCounter.release()
        // The second release finds the count already at zero and leaves it there instead of going
        // to -1.
        RefCounter.release()
        assertEquals(0, RefCounter.refCount)
    }

    @Test
    fun resultTaskDeliversItsSingleResultOnTheMainLooperAndRefusesASecond() {
        val task = ResultTask(Callable { TaskResult("done") }, true)
        val values = mutableListOf<Any?>()
        task.successListeners.add({ value: Any? -> values += value })
        // Nothing has arrived before the looper runs, so a listener added after construction still
        // receives the result.
        assertTrue(values.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("done"), values)
        // The task already holds "done", so any further result is refused with exactly this
        // message.
        val error = assertThrows(IllegalStateException::class.java) { ResultTask.deliverResult(task, TaskResult("again")) }
        assertEquals("A task may only be set once.", error.message)
    }

    @Test
    fun aFailingCallableOnTheExecutorReachesTheFailureListeners() {
        val task = ResultTask<String>(Callable { throw IOException("offline") }, false)
        val errors = mutableListOf<Any?>()
        task.failureListeners.add({ error: Any? -> errors += error })
        // the result is set on the executor's thread, then posted to the main looper
        for (i in 0 until 400) {
            // Polls for up to 400 rounds of a 5 ms sleep, about two seconds, draining the main
            // looper each round, and stops as soon as a failure has arrived.
            if (errors.isNotEmpty()) break
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one failure is delivered, and the IOException reaches it wrapped in an
        // ExecutionException.
        assertTrue((errors.single() as ExecutionException).cause is IOException)
    }
}
