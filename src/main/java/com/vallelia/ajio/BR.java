/*
 * Integer ids for data-binding variables; _all signals every bound property changed.
 */
package com.vallelia.ajio;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int itemClickListener = 2;

  public static final int position = 3;

  public static final int progressVar = 4;

  public static final int searchHandler = 5;
}
