// Stand-in for the maker's WeChat sign-in screen (com.welsalia.common.module.wechatlogin), a sign-in
// service that is not rebuilt: only the result observer that pages register. Nobody is signed in,
// so no sign-in is ever started and no result comes back.
package com.welsalia.common.module.wechatlogin

import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver

class AhzyLoginActivity : AppCompatActivity() {

    /** Added to a page's lifecycle to receive the sign-in result; with no sign-in, none arrives. */
    class LoginResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver
}
