package com.garnetor.photocountscantreasure.module.base

import android.app.Application
import androidx.lifecycle.MutableLiveData

/** A list page's view model: loadList() loads the whole list, which is posted to items. */
open class MYBaseListViewModel<T>(application: Application) : MYBaseViewModel(application) {

    val items = MutableLiveData<List<T>>()

    /** Loads the list; returns a List<T>. */
    open fun loadList(): Any? = null

    /** First load: loads unless a list is already there. */
    fun firstLoad() {
        if (items.value == null) refreshList()
    }

    private var loads = 0

    /** Loads the list again; only the latest load's list is shown (a search may overtake the first load). */
    fun refreshList() {
        val load = ++loads
        @Suppress("UNCHECKED_CAST")
        execute { loadList() as List<T>? }
            .onSuccess { if (load == loads) items.value = it ?: emptyList() }
            .onError { if (load == loads) items.value = emptyList() }
    }

    override fun retry() = refreshList()
}
