/*
 * Subclasses build the Observable in run; execute wraps it to subscribe on ioThread and deliver
 * results on mainThread.
 */
package com.braberel.manager.core.interactor

import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread

import io.reactivex.Observable

abstract class UseCase<Type, in Params> {

    abstract fun run(params: Params): Observable<Type>

    fun execute(params: Params): Observable<Type> = run(params)
            .subscribeOn(ioThread)
            .observeOn(mainThread)

    class None
}
