/*
 * Declares the actions a host must handle for the game zone: share, log in, open or play a game,
 * save a coupon code, and navigate to listing, terms or rewards pages.
 */
package com.vallelia.ajio.gamezone.callback

interface GameZoneWebBridgeListener {
    fun initShare()
    fun startLoginActivity(gameUrl: String)
    fun openGame( gameUrl : String , gameName: String)
    fun playGame( gameUrl : String, gameName: String)
    fun saveCouponCode(clipLabel: String, couponCode: String)
    fun navigate2Plp(absoluteUrl: String)
    fun viewTC(absoluteUrl: String)
    fun navigate2MyRewards(
        gameCode: String,
        sessionId: String,
        score: Int
    )
}
