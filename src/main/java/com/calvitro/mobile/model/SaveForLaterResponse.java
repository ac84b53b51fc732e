/*
 * Exposes a status code and wishlist count through getters only; both private ints read 0 unless
 * filled reflectively.
 */
package com.calvitro.mobile.model;

public class SaveForLaterResponse
{
	private int statusCode;
	private int wishlistCount;
	
	public int getStatusCode()
	{
		return statusCode;
	}
	
	public int getWishlistCount()
	{
		return wishlistCount;
	}
}
