/*
 * Wraps one required BaseRequest in a class marked Serializable.
 */
package com.vallelia.ajio.services.data.Payment

import java.io.Serializable

data class TenantRequest(var baseRequest: BaseRequest) : Serializable {}
