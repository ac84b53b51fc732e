package com.vallelia.ajio.myaccount.order.returns.dialog
