package com.vallelia.ajio.services.exception

import com.drarorel.ril.core.network.model.DataError

/** A failed call that carries the server's error data. */
open class BaseException(val baseExceptionData: DataError?, cause: Throwable? = null) : Exception(cause)
