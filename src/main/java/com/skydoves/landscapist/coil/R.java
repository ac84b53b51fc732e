package com.skydoves.landscapist.coil;

public final class R {

}
