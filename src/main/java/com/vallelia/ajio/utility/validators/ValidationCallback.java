/*
 * Called by each validator's trigger(holder) when that holder fails validateHolder.
 */
package com.vallelia.ajio.utility.validators;

public interface ValidationCallback {
	public void execute(ValidationHolder validationHolder) ;
}
