package com.welsalia.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * An activity whose content is the data-binding layout layoutId; initView runs once the binding
 * is set.
 */
abstract class BaseVMActivity(private val layoutId: Int) : AppCompatActivity() {

    lateinit var binding: ViewDataBinding

    abstract fun getVM(): BaseViewModel

    open fun initView(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        initView(savedInstanceState)
    }

    /** The page shown first decides what back does (e.g. leaves a manage mode); else the activity's own back. */
    override fun onBackPressed() {
        val page = supportFragmentManager.fragments.firstOrNull { it.isVisible } as? BaseVMFragment
        if (page?.onBackPressed() != true) super.onBackPressed()
    }
}
