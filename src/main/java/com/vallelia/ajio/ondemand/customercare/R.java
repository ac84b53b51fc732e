package com.vallelia.ajio.ondemand.customercare;

public final class R {
  private R() {
  }
}
