package com.vallelia.ajio.flashsale.plp
