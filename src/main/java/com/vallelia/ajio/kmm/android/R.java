package com.vallelia.ajio.kmm.android;

public final class R {
}
