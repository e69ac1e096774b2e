// Stand-in for the maker's VIP purchase page (com.welsalia.common.module.mine.vip), a billing
// service that is not rebuilt: only the result observer that pages register. No purchase is ever
// made, so no result comes back and the app stays unpaid.
package com.welsalia.common.module.mine.vip

import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver

class AhzyVipFragment : Fragment() {

    /** Added to a page's lifecycle to receive the purchase result; with no purchase, none arrives. */
    class VipResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver
}
