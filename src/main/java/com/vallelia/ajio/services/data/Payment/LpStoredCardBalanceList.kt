package com.vallelia.ajio.services.data.Payment

/** The loyalty balances of the saved cards: the payment SDK's model, under the app's service name. */
typealias LpStoredCardBalanceList = payment.ril.com.model.LpStoredCardBalanceList
