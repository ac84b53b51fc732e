package com.vallelia.ajio.delegates

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Keyed by the concrete model class. Entries are never removed, so they last for the process.
 */
internal val bindMethodByClass = ConcurrentHashMap<Class<*>, Method>()

// Walks up the superclasses until one declared with type arguments is found
internal tailrec fun findParameterizedSuperclass(c: Class<*>): ParameterizedType =
    c.genericSuperclass as? ParameterizedType ?: findParameterizedSuperclass(c.genericSuperclass as Class<*>)

// The lookup ViewBindingEpoxyModel's bindMethod makes, for a model class given from outside
// (SwitchLambda kind 3): the cached bind(View) of the class's binding type.
internal fun getBindMethodFrom(javaClass: Class<*>): Method =
    synchronized(bindMethodByClass) {
        var method = bindMethodByClass[javaClass]
        if (method == null) {
            val binderClass = findParameterizedSuperclass(javaClass)
                .actualTypeArguments[0] as Class<*>
            method = binderClass.getDeclaredMethod("bind", android.view.View::class.java)
                ?: error("The binder class ${javaClass.canonicalName} should have a method bind(View)")
            val previousMethod = bindMethodByClass.putIfAbsent(javaClass, method)
            if (previousMethod != null) method = previousMethod
        }
        method!!
    }
