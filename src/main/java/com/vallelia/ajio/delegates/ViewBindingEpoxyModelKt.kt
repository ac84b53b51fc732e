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
