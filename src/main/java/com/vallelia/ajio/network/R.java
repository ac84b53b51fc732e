package com.vallelia.ajio.network;

public final class R {
}
