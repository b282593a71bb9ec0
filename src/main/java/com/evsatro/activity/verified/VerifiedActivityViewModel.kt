/*
 * Keeps the real-name verification form state so it outlives the screen being recreated. The four
 * text fields are LiveData the screen observes, while the photo URLs, status and one-shot flags
 * are plain properties read on demand. Every setter writes through a private backing field, and
 * the public side only reads.
 */
package com.evsatro.activity.verified

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 实名认证页的表单状态：the four text fields the screen observes (name, id number, validity
 * dates), the uploaded ID photo URLs, the audit status and the one-shot flags that keep a
 * recognition message on screen through the setText it causes. A null from the server is kept
 * as "" so the observers and checks always read text.
 */
class VerifiedActivityViewModel : ViewModel() {

    /**
     * Each LiveData starts at empty text, so an observer registered before any data arrives still
     * receives a string.
     */
    private val _realName = MutableLiveData("")
    val realName: LiveData<String> = _realName

    private val _idCard = MutableLiveData("")
    val idCard: LiveData<String> = _idCard

    private val _startTime = MutableLiveData("")
    val startTime: LiveData<String> = _startTime

    private val _expireTime = MutableLiveData("")
    val expireTime: LiveData<String> = _expireTime

    /**
     * The photo URLs are plain fields, so setting one notifies nobody; readers get the latest
     * value each time they ask.
     */
    private var _idCardFront = ""
    val id_card_fornt: String get() = _idCardFront

    private var _idCardBack = ""
    val id_card_back: String get() = _idCardBack

    private var _idCardHand = ""
    val id_card_hard: String get() = _idCardHand

    // 0 unaudited, 1 verified (read-only), as the server's auth info says
    private var _status = 0
    val status: Int get() = _status

    // set once the record is verified, so leaving needs no confirmation
    private var _success = false
    val isSuccess: Boolean get() = _success

    // false only for the setText that follows a recognition, so its message is not cleared
    private var _clearName = true
    val clearName: Boolean get() = _clearName

    private var _clearId = true
    val clearId: Boolean get() = _clearId

    // the screen only sets it, after applying recognised dates
    private var _clearTime = true

    fun setRealName(value: String?) {
        // LiveData.setValue must run on the main thread, so these four setters throw if called
        // from a background callback.
        _realName.value = value ?: ""
    }

    fun setIdCard(value: String?) {
        _idCard.value = value ?: ""
    }

    fun setStartTime(value: String?) {
        _startTime.value = value ?: ""
    }

    fun setExpireTime(value: String?) {
        _expireTime.value = value ?: ""
    }

    fun setId_card_fornt(value: String?) {
        _idCardFront = value ?: ""
    }

    fun setId_card_back(value: String?) {
        _idCardBack = value ?: ""
    }

    fun setId_card_hard(value: String?) {
        _idCardHand = value ?: ""
    }

    fun setStatus(value: Int) {
        _status = value
    }

    fun setSuccess(value: Boolean) {
        _success = value
    }

    /**
     * Nothing here resets a flag; each stays as last set until the screen changes it.
     */
    fun setClearName(value: Boolean) {
        _clearName = value
    }

    fun setClearId(value: Boolean) {
        _clearId = value
    }

    fun setClearTime(value: Boolean) {
        _clearTime = value
    }
}
