/*
 * Adapts an RxJava DisposableObserver to two callbacks: every emitted item goes to onSuccess,
 * every error goes to onFailure, and completion does nothing.
 */
package com.bravalia.qualetec.dailyshare.network.rest

import io.reactivex.observers.DisposableObserver

abstract class ResponseListner<T> : DisposableObserver<T>() {
    abstract fun onSuccess(response: T?)
    abstract fun onFailure(e: Throwable?)

    override fun onComplete() {

    }

    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        onFailure(e)
    }
}
