/*
 * Constant int ids numbered 0 to 5, one for each listed name, with _all taking 0.
 */
package com.vallelia.ajio.remoteconfig;

public class BR
{
			 public static final int _all = 0;
			public static final int data = 1;
			public static final int itemClickListener = 2;
			public static final int position = 3;
			public static final int progressVar = 4;
			public static final int searchHandler = 5;
}
