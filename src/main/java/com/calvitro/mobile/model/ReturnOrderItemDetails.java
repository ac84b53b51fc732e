/*
 * Holds the data for returning items from one order: order and consignment codes, the offered
 * reasons and sub-reasons, three candidate addresses with a flag for each choice, cancelled and
 * returned quantity entries, messages, and a list of returnable product strings. Every field is
 * set and read through plain accessors with no validation or derived values. The nested classes
 * are non-static inner classes, so each instance is tied to an enclosing ReturnOrderItemDetails
 * and is created through one, for example details.new ReturnsKeyValue().
 */
package com.calvitro.mobile.model;

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.calvitro.mobile.model.cart.Consignment;

import java.io.Serializable;
import java.util.ArrayList;

public class ReturnOrderItemDetails implements Serializable
{
	
	private String orderCode;
	/**
	 * Each entry pairs a ReturnsKeyValue key with a plain string value, unlike returnReasons,
	 * which holds bare strings.
	 */
	private ArrayList<ReturnSubReasons> returnSubReasons;
	private ArrayList<String> returnReasons;
	/**
	 * Three separate address slots; which one applies is recorded only by the matching boolean
	 * flags below, and nothing here makes the flags agree with which addresses are set.
	 */
	private CartDeliveryAddress warehouseAddress;
	private CartDeliveryAddress deliveryAddress;
	private CartDeliveryAddress differentAddress;
	/**
	 * Cancelled and returned entries have the same shape, a ReturnsKeyValue key and value, but are
	 * distinct types, so the two lists cannot hold each other's entries.
	 */
	private ArrayList<CancelledQtyMap> cancelledQtyMap;
	private ArrayList<ReturnedQtyMap> returnedQtyMap;
	private Consignment consignment;
	private ArrayList<ErrorMessage> messages;
	/**
	 * The three address flags are independent booleans; setting one does not clear the others, so
	 * any mix can be true at once and code that needs a single choice must clear the rest itself.
	 */
	private boolean isWarehouseAddressSelected;
	private boolean isSameAddressSelected;
	private boolean isDifferentAddressSelected;
	private boolean isDisclaimerSelected;
	private boolean selfShipReturn;
	/**
	 * Plain strings; no method in this class checks a product against this list.
	 */
	private ArrayList<String> validReturnableProducts;
	/**
	 * Stored apart from consignment; setting one never updates the other.
	 */
	private String consignmentCode;
	
	
	/**
	 * The element type is package-private, so code outside com.calvitro.mobile.model cannot name it
	 * even though this getter is public.
	 */
	public ArrayList<CancelledQtyMap> getCancelledQtyMap()
	{
		return cancelledQtyMap;
	}
	
	public Consignment getConsignment()
	{
		return consignment;
	}

	public String getConsignmentCode()
	{
		return consignmentCode;
	}
	
	public CartDeliveryAddress getDeliveryAddress()
	{
		return deliveryAddress;
	}
	
	public CartDeliveryAddress getDifferentAddress()
	{
		return differentAddress;
	}
	
	public ArrayList<ErrorMessage> getMessages()
	{
		return messages;
	}
	
	public String getOrderCode()
	{
		return orderCode;
	}
	
	public ArrayList<String> getReturnReasons()
	{
		return returnReasons;
	}
	
	public ArrayList<ReturnSubReasons> getReturnSubReasons()
	{
		return returnSubReasons;
	}
	
	public ArrayList<ReturnedQtyMap> getReturnedQtyMap()
	{
		return returnedQtyMap;
	}
	
	public ArrayList<String> getValidReturnableProducts()
	{
		return validReturnableProducts;
	}
	
	public CartDeliveryAddress getWarehouseAddress()
	{
		return warehouseAddress;
	}
	
	public boolean isDifferentAddressSelected()
	{
		return isDifferentAddressSelected;
	}
	
	public boolean isDisclaimerSelected()
	{
		return isDisclaimerSelected;
	}
	
	public boolean isSameAddressSelected()
	{
		return isSameAddressSelected;
	}
	
	public boolean isSelfShipReturn()
	{
		return selfShipReturn;
	}
	
	public boolean isWarehouseAddressSelected()
	{
		return isWarehouseAddressSelected;
	}
	
	public void setCancelledQtyMap(ArrayList<CancelledQtyMap> cancelledQtyMap)
	{
		this.cancelledQtyMap = cancelledQtyMap;
	}

	public void setConsignment(Consignment consignment)
	{
		this.consignment = consignment;
	}
	
	public void setConsignmentCode(String consignmentCode)
	{
		this.consignmentCode = consignmentCode;
	}

	public void setDeliveryAddress(CartDeliveryAddress deliveryAddress)
	{
		this.deliveryAddress = deliveryAddress;
	}
	
	public void setDifferentAddress(CartDeliveryAddress differentAddress)
	{
		this.differentAddress = differentAddress;
	}
	
	public void setDifferentAddressSelected(boolean isDifferentAddressSelected)
	{
		this.isDifferentAddressSelected = isDifferentAddressSelected;
	}
	
	public void setDisclaimerSelected(boolean isDisclaimerSelected)
	{
		this.isDisclaimerSelected = isDisclaimerSelected;
	}
	
	public void setMessages(ArrayList<ErrorMessage> messages)
	{
		this.messages = messages;
	}
	
	public void setOrderCode(String orderCode)
	{
		this.orderCode = orderCode;
	}
	
	public void setReturnReasons(ArrayList<String> returnReasons)
	{
		this.returnReasons = returnReasons;
	}
	
	public void setReturnSubReasons(ArrayList<ReturnSubReasons> returnSubReasons)
	{
		this.returnSubReasons = returnSubReasons;
	}
	
	public void setReturnedQtyMap(ArrayList<ReturnedQtyMap> returnedQtyMap)
	{
		this.returnedQtyMap = returnedQtyMap;
	}
	
	public void setSameAddressSelected(boolean isSameAddressSelected)
	{
		this.isSameAddressSelected = isSameAddressSelected;
	}
	
	public void setSelfShipReturn(boolean selfShipReturn)
	{
		this.selfShipReturn = selfShipReturn;
	}
	
	public void setValidReturnableProducts(ArrayList<String> validReturnableProducts)
	{
		this.validReturnableProducts = validReturnableProducts;
	}
	
	public void setWarehouseAddress(CartDeliveryAddress warehouseAddress)
	{
		this.warehouseAddress = warehouseAddress;
	}
	
	public void setWarehouseAddressSelected(boolean isWarehouseAddressSelected)
	{
		this.isWarehouseAddressSelected = isWarehouseAddressSelected;
	}

	// Entry consists of key and value
	class CancelledQtyMap implements Serializable
	{
		/**
		 * Both halves are ReturnsKeyValue, so each side carries a type string alongside its value.
		 */
		private ReturnsKeyValue key;
		private ReturnsKeyValue value;
		
		public ReturnsKeyValue getKey()
		{
			return key;
		}

		public ReturnsKeyValue getValue()
		{
			return value;
		}

		public void setKey(ReturnsKeyValue key)
		{
			this.key = key;
		}

		public void setValue(ReturnsKeyValue value)
		{
			this.value = value;
		}
	}
	
	/**
	 * Because this is an inner class, serializing an instance also writes its enclosing
	 * ReturnOrderItemDetails through the implicit outer reference.
	 */
	public class ErrorMessage implements Serializable
	{
		private String key;
		private String value;
		
		
		public String getKey()
		{
			return key;
		}


		public String getValue()
		{
			return value;
		}


		public void setKey(String key)
		{
			this.key = key;
		}


		public void setValue(String value)
		{
			this.value = value;
		}
	}
	
	/**
	 * Same layout as CancelledQtyMap but public, so code in other packages can name and read these
	 * entries.
	 */
	public class ReturnedQtyMap implements Serializable
	{
		private ReturnsKeyValue key;
		private ReturnsKeyValue value;

		public ReturnsKeyValue getKey()
		{
			return key;
		}

		public ReturnsKeyValue getValue()
		{
			return value;
		}

		public void setKey(ReturnsKeyValue key)
		{
			this.key = key;
		}

		public void setValue(ReturnsKeyValue value)
		{
			this.value = value;
		}
	}
	
	/**
	 * Unlike the quantity entries, only the key is a ReturnsKeyValue; the value is a plain string.
	 */
	public class ReturnSubReasons implements Serializable
	{
		private ReturnsKeyValue key;
		private String value;
		
		public ReturnsKeyValue getKey()
		{
			return key;
		}
		
		public String getValue()
		{
			return value;
		}
		
		public void setKey(ReturnsKeyValue key)
		{
			this.key = key;
		}
		
		public void setValue(String value)
		{
			this.value = value;
		}
	}
	
	/**
	 * Building block for the keys and values above; type and value are unchecked strings, and both
	 * start as null.
	 */
	public class ReturnsKeyValue implements Serializable
	{
		private String type;
		private String value;
		
		public String getType()
		{
			return type;
		}
		
		public String getValue()
		{
			return value;
		}
		
		public void setType(String type)
		{
			this.type = type;
		}
		
		public void setValue(String value)
		{
			this.value = value;
		}
	}
}
