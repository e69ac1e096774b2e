/*
 * Creates the hosted fragment once through the fragment factory from its class name, and gives
 * back presses to it first.
 */
package com.welsalia.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts one fragment, named by the extra FRAGMENT_CLASS, with the intent's other extras as its
 * arguments. See com.welsalia.base.util.PageStarter.
 */
class ContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing again would build a fresh one.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(FRAGMENT_CLASS)!!)
            fragment.arguments = intent.extras?.apply { remove(FRAGMENT_CLASS) }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        // A BaseVMFragment returning true consumes back; otherwise the activity's default back
        // runs.
        if ((fragment as? BaseVMFragment)?.onBackPressed() != true) super.onBackPressed()
    }

    companion object {
        const val FRAGMENT_CLASS = "FRAGMENT_CLASS"
    }
}
