package com.mivirel.orbitsmarthome.util

/** Receives a new value for a property of [thisRef] (null when the holder is not named). */
interface ValueSetter<T> {
    fun set(thisRef: Any?, value: T?)
}
