package com.vallelia.ajio.services.data.Payment

/** The card BIN lookup's answer: the payment SDK's model, under the name the app's service uses. */
typealias BinResponse = payment.ril.com.model.BinResponse
