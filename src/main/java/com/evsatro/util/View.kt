/*
 * Each call keeps its own lastClick and clicked, so each view throttles separately. With 500 ms,
 * clicks at 0, 300 and 600 ms run, are skipped and run, since a skipped click does not move
 * lastClick.
 */
package com.evsatro.util

import android.os.SystemClock
import android.view.View

/**
 * 防抖点击：a click runs onNext, and further clicks within windowDuration ms after it are
 * ignored. The first click always passes.
 */
fun View.throttleClicks(windowDuration: Long = 500L, onNext: (View) -> Unit) {
    var lastClick = 0L
    var clicked = false
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (!clicked || now - lastClick >= windowDuration) {
            clicked = true
            lastClick = now
            onNext(view)
        }
    }
}
