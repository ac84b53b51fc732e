/*
 * Carries one item's return or exchange request as strings: product code, quantity, reason,
 * sub-reason, a free-text comment and, for an exchange, the replacement size code. Every field has
 * a plain getter and setter; only getCommentBox changes state, storing an empty string in place of
 * null the first time it is read.
 */
package com.calvitro.mobile.model;

import java.io.Serializable;

public class ReturnData implements Serializable
{
	private String productCode;
	/**
	 * Quantity is kept as text; nothing here parses or range-checks it, so callers must convert it
	 * themselves.
	 */
	private String returnQty;
	private String reason;
	private String subReason;
	private String commentBox;
	/** For an exchange: the code of the size the item is exchanged for; null for a return. */
	private String exchangeProductCode;
	
	public String getCommentBox()
	{
		// The empty string is stored, not just returned, so later reads and serialization see it
		// too; the other getters still return null when unset.
		if (commentBox == null)
		{
			commentBox = "";
		}
		return commentBox;
	}
	
	public String getProductCode()
	{
		return productCode;
	}
	
	public String getReason()
	{
		return reason;
	}
	
	public String getReturnQty()
	{
		return returnQty;
	}
	
	public String getSubReason()
	{
		return subReason;
	}
	
	public void setCommentBox(String commentBox)
	{
		this.commentBox = commentBox;
	}
	
	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}
	
	public void setReason(String reason)
	{
		this.reason = reason;
	}
	
	public void setReturnQty(String returnQty)
	{
		this.returnQty = returnQty;
	}
	
	public void setSubReason(String subReason)
	{
		this.subReason = subReason;
	}
	
	public String getExchangeProductCode()
	{
		return exchangeProductCode;
	}
	
	public void setExchangeProductCode(String exchangeProductCode)
	{
		this.exchangeProductCode = exchangeProductCode;
	}
}
