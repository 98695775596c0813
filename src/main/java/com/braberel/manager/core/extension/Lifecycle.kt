/*
 * Lets a LifecycleOwner observe LiveData with a plain lambda. The observer goes away when the
 * owner is destroyed.
 */
package com.braberel.manager.core.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** 在本页面的生命周期内观察 liveData */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) =
        liveData.observe(this, Observer { body(it) })

/**
 * Without the JvmName, this and the extension above would compile to the same JVM signature and
 * clash.
 */
@JvmName("observeWith")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) =
        liveData.observe(owner, Observer { body(it) })
