/*
 * Robolectric tests that build each click listener from a target object and a branch number, call
 * onClick once (twice for payments), and check the effect on the target. The effects checked are
 * an action callback count, a started activity, a retry count, a finishing activity, a detached
 * view, a closed dialog or a payment report. Every target is a plain framework object, an
 * anonymous subclass or a freshly built activity. The payment part shares PayHelper's static
 * pendingPayment and payCallback, so it sets both again before each listener.
 */
package cn.seldenix.open.count.activity

import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rainy.base.WebAct
import com.tools.module.nfc.AddNfcActivity
import com.tools.module.nfc.NfcListFragment
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.common.widget.SearchDemoEntranceView
import com.welsalia.huifualipay.PayHelper
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The listener branches whose targets need no data binding. */
@RunWith(RobolectricTestRunner::class)
class ListenerBranchesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The one View passed to every onClick; the asserted effects come from the target and the
     * branch number, not from this view.
     */
    private val view = View(app)

    @Test
    fun outsideBranchesReachTheirTargets() {
        var actions = 0
        // onCreateViewHolder throws because no holder is ever created here; the only thing the
        // adapter contributes is the action callback that counts calls.
        val adapter = object : BaseAdapter<Any, RecyclerView.ViewHolder>(ListHelper.getSimpleItemCallback()) {
            override fun getActionCallback() = object : ActionCallback { override fun onAction() { actions++ } }
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = throw UnsupportedOperationException()
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        ActionClickListener(adapter, 2).onClick(view)
        assertEquals(1, actions)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val nfcList = NfcListFragment()
        // commitNow attaches the fragment at once, so the listener can start AddNfcActivity
        // through its host, and the host's shadow records it.
        host.supportFragmentManager.beginTransaction().add(nfcList, null).commitNow()
        ActionClickListener(nfcList, 4).onClick(view)
        assertEquals(AddNfcActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        var retries = 0
        val vm = object : BaseViewModel(app) { override fun retry() { retries++ } }
        // The fragment and the activity share one view model, so each branch-2 click adds one
        // retry and the two together make the expected 2.
        FragmentClickListener(object : BaseVMFragment() { override fun getVm() = vm }, 2).onClick(view)
        NavClickListener(object : BaseVMActivity(0) { override fun getVM() = vm }, 2).onClick(view)
        assertEquals(2, retries)

        val web = Robolectric.buildActivity(WebAct::class.java).setup().get()
        NavClickListener(web, 3).onClick(view)
        assertTrue(web.isFinishing)

        val parent = FrameLayout(app)
        // The listener takes the Ref holder, not the view; branch 1 detaches its element from the
        // FrameLayout, leaving parent null.
        val entrance = Ref.ObjectRef<SearchDemoEntranceView>().apply { element = SearchDemoEntranceView(app) }
        parent.addView(entrance.element)
        RemoveViewClickListener(entrance, 1).onClick(view)
        assertNull(entrance.element.parent)
    }

    @Test
    fun dialogBranchesDismissOrCancelAndPaymentFailsOnce() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var cancels = 0
        // Each call makes a new shown Dialog whose cancel listener bumps the shared cancels
        // counter.
        fun shown() = Dialog(host).apply { setOnCancelListener { cancels++ }; show() }
        // Dismissing does not run the cancel listener, and cancelling does, so only the three
        // cancelling listeners should count: cancels ends at 3, not 4.
        val dismissing = listOf<(Dialog) -> View.OnClickListener>({ ActivityDialogClickListener(it, 2) })
        val cancelling = listOf<(Dialog) -> View.OnClickListener>(
            { CancelDialogClickListener(it, 2) }, { DialogClickListener(it, 2) }, { ResultDialogClickListener(it, 1) })
        for (make in dismissing + cancelling) {
            val dialog = shown()
            make(dialog).onClick(view)
            assertFalse(dialog.isShowing)
        }
        // Cancel listeners are run from the main looper's queue, so it is drained before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(cancelling.size, cancels)

        val reports = mutableListOf<Triple<Boolean, String, String>>()
        // Each payment listener is paired with the message it is expected to report.
        val payments = listOf(
            ActionClickListener(shown(), 3) to "用户确定支付", PayCancelClickListener(shown(), 2) to "用户取消支付")
        for ((listener, message) in payments) {
            // Both statics are set again before each listener, because the first click clears
            // pendingPayment.
            PayHelper.pendingPayment = Any()
            PayHelper.payCallback = { paid, msg, code -> reports += Triple(paid, msg, code) }
            listener.onClick(view)
            // The second click finds pendingPayment null and reports nothing, so exactly one
            // Triple(false, message, "3") is left to remove.
            listener.onClick(view)
            assertNull(PayHelper.pendingPayment)
            assertEquals(Triple(false, message, "3"), reports.removeAt(0))
            assertTrue(reports.isEmpty())
        }
    }

    @Test
    fun valueChangeObserverHandsTheValueToItsCallback() {
        val seen = mutableListOf<Any?>()
        // Branches 0 and 1 both pass the changed value to the callback unchanged, in call order.
        ValueChangeObserver(0) { v: Any? -> seen += v }.onChanged("count")
        ValueChangeObserver(1) { v: Any? -> seen += v }.onChanged("body")
        assertEquals(listOf("count", "body"), seen)
    }
}
