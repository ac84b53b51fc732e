/*
 * Carries one float, the amount of expired points, which reads 0 until set.
 */
package com.vallelia.ajio.services.data.Cart;

public class LoyaltyPointStatus{
	private float pointsExpiredAmount;

	public float getPointsExpiredAmount() {
		return pointsExpiredAmount;
	}

	public void setPointsExpiredAmount(float pointsExpiredAmount) {
		this.pointsExpiredAmount = pointsExpiredAmount;
	}
}
