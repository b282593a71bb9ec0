/*
 * Holds two pieces of screen state as LiveData lists: the ids of orders picked for route planning
 * and the to-do hints. Every edit copies the current list, changes the copy and publishes it, so a
 * list that has already been published is never changed here. Adding an id that is already there,
 * or removing one that is not, publishes nothing. Selection edits assign value directly and so
 * expect the main thread, while hint edits go through setHints, which also accepts other threads.
 */
package com.evsatro.normalMode.fragments

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evsatro.model.MainHint

/**
 * Shared by the main screen and its order lists: the orders picked for route planning and the
 * to-do hints the main screen shows.
 */
class OrdersFragmentViewModel : ViewModel() {

    /**
     * Starts as an empty list, so value is non-null from the first read.
     */
    private val _selectOrderIds = MutableLiveData<ArrayList<String>>(ArrayList())

    /**
     * Order ids picked for route planning, in the order they were picked; never null.
     */
    val selectOrderIds: LiveData<ArrayList<String>> = _selectOrderIds

    private val _hints = MutableLiveData<ArrayList<MainHint>>(ArrayList())

    /**
     * To-do hints, at most one per MainHint type.
     */
    val hints: LiveData<ArrayList<MainHint>> = _hints

    /**
     * Returns false for null or an id not picked; the == true turns the nullable contains result
     * into a plain Boolean.
     */
    fun isSelectOrderId(orderId: String?): Boolean {
        return _selectOrderIds.value?.contains(orderId) == true
    }

    /**
     * Each change publishes a new list, so observers always see the current selection.
     */
    fun addSelectOrderId(orderId: String) {
        // Picking "A" twice leaves ["A"] and sends one notification, because a duplicate returns
        // before anything is published.
        val list = ArrayList(_selectOrderIds.value ?: arrayListOf())
        if (!list.contains(orderId)) {
            list.add(orderId)
            _selectOrderIds.value = list
        }
    }

    fun removeSelectOrderId(orderId: String?) {
        val list = ArrayList(_selectOrderIds.value ?: arrayListOf())
        // remove returns false for an absent or null id, and then nothing is published.
        if (list.remove(orderId)) {
            _selectOrderIds.value = list
        }
    }

    fun clearSelectOrderId() {
        // Always publishes a fresh empty list, even when nothing was picked, so observers are
        // notified either way.
        _selectOrderIds.value = ArrayList()
    }

    /**
     * A hint replaces the one of the same type, so repeated checks refresh its text instead of
     * adding it twice.
     */
    fun addHint(hint: MainHint) {
        val list = ArrayList(_hints.value ?: arrayListOf())
        // With hints [type 1 "a", type 2 "b"], adding type 1 "c" gives [type 2 "b", type 1 "c"],
        // so a refreshed hint moves to the end.
        list.removeAll { it.type == hint.type }
        list.add(hint)
        setHints(list)
    }

    /**
     * Removing a type that is not there changes nothing and notifies no one.
     */
    fun removeHint(type: Int) {
        val list = ArrayList(_hints.value ?: arrayListOf())
        if (list.removeAll { it.type == type }) {
            setHints(list)
        }
    }

    /**
     * The main screen's midnight timer clears a hint from its own thread, which LiveData only
     * accepts through postValue.
     */
    private fun setHints(list: ArrayList<MainHint>) {
        // On the main thread the list is set at once; from any other thread, postValue hands it to
        // the main thread to publish later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _hints.value = list
        } else {
            _hints.postValue(list)
        }
    }
}
