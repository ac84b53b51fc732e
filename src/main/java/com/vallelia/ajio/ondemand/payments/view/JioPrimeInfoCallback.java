/*
 * Exposes pending and active money amounts and point counts through four getters.
 */
package com.vallelia.ajio.ondemand.payments.view;

public interface JioPrimeInfoCallback {

	double getPendingAmount();

	int getPendingPoints();

	double getActiveAmount();

	int getActivePoints();
}
