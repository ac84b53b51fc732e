package com.vallelia.ajio.home.category.revamp
