// Stand-in for React Native's bridge: modules, their context, promises and JS-bound maps/arrays.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

interface NativeModule {
    fun getName(): String
}

class ReactApplicationContext(base: Context) : ContextWrapper(base)

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) : NativeModule

/** Marks a method that JavaScript may call. */
annotation class ReactMethod

interface Promise {
    fun resolve(value: Any?)
    fun reject(code: String, message: String?, throwable: Throwable?)
}

class WritableMap : HashMap<String, String?>() {
    fun putString(key: String, value: String?) {
        put(key, value)
    }
}

class WritableArray : ArrayList<WritableMap>() {
    fun pushMap(map: WritableMap) {
        add(map)
    }
}

object Arguments {
    @JvmStatic fun createArray() = WritableArray()
    @JvmStatic fun createMap() = WritableMap()
}
