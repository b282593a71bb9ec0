/*
 * Wraps one PublishSubject, serialized so that post may be called from several threads at once
 * without breaking the stream. Subscribers filter it by class through ofType, which also passes
 * subclasses and implementations of the requested type.
 */
package com.evsatro.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * 应用内事件总线（RxJava 3）。
 * post sends an event to every current subscriber; toObservable(X::class.java) gives the events of
 * that type (Any::class.java gives all of them). Nothing is kept for later subscribers. Not to be
 * confused with greenrobot's EventBus, which the app also uses.
 */
class EventBus private constructor() {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        // The event is delivered on the posting thread, so a subscriber that needs the main thread
        // must switch with observeOn.
        bus.onNext(event)
    }

    fun <T : Any> toObservable(eventType: Class<T>): Observable<T> {
        return bus.ofType(eventType)
    }

    /**
     * Disposes the given subscriptions; null or already disposed ones are skipped.
     */
    fun unRegister(vararg disposables: Disposable?) {
        for (disposable in disposables) {
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    companion object {
        /**
         * The one bus of the app; getInstance() returns the same.
         */
        @get:JvmName("instance")
        val instance: EventBus = EventBus()

        fun getInstance(): EventBus = instance
    }
}
