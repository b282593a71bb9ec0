/*
 * Shows short toasts through one stored application context. show checks the message and the
 * context, moves to the main thread by posting itself again, then builds and shows the toast.
 */
package com.evsatro.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

/**
 * 吐司提示。The application calls init once; after that a toast can be shown from any thread
 * (it is posted to the main thread when needed).
 */
@SuppressLint("StaticFieldLeak")
object ToastUtils {

    private var context: Context? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        // Keeping the application context means this object holds no activity.
        this.context = context.applicationContext
    }

    /**
     * A null or empty message shows nothing: the interceptors blank a server message they have
     * already shown in a popup, so callers that toast it stay silent.
     */
    fun toast(msg: String?) {
        show(msg, false)
    }

    /**
     * 居中显示
     */
    fun centerToast(msg: String?) {
        show(msg, true)
    }

    private fun show(msg: String?, center: Boolean) {
        if (msg.isNullOrEmpty()) return
        // Before init the context is null and the toast is dropped.
        val ctx = context ?: return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted call runs show again on the main thread, where the checks pass and the
            // toast is made.
            mainHandler.post { show(msg, center) }
            return
        }
        val toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT)
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
    }
}

/**
 * 短吐司，供 Kotlin 代码直接调用：shortToast("网络异常")
 */
fun shortToast(msg: String) {
    ToastUtils.toast(msg)
}
