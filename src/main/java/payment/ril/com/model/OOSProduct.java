/*
 * Holds a list of cart modification entries; no constructor is declared, so the list starts as
 * null until it is set.
 */
package payment.ril.com.model;

import java.io.Serializable;
import java.util.List;

public class OOSProduct implements Serializable {
	public List<CartModificationDataList> cartModifications;

	public List<CartModificationDataList> getCartModifications() {
		return cartModifications;
	}

	public void setCartModifications(List<CartModificationDataList> cartModifications) {
		this.cartModifications = cartModifications;
	}	    
}
