package com.vallelia.ajio.web.game.callback

/**
 * A listener interface to communicate Game Web Activity events
 * for processing game navigation and share events.
 *
 * This interface allows the bridge to trigger navigation within the parent activity
 * without direct knowledge of the activity's structure
 *
 */
interface GameWebBridgeListener {

    /**
     * Causes the activity to close or exit the current game screen.
     */
    fun exitGame()

    /**
     * Triggered when the WebView requests to initialize the share functionality.
     * pass the data to activity for game share via action chooser.
     */
    fun initShare(title: String, gameUrl: String, image2ShareUrl: String?)

    /**
     * Causes the activity to navigate to the wallet landing page.
     */
    fun navigate2AjioWallet()

    /**
     * Causes the activity to navigate to the store home page.
     */
    fun navigate2Home()

    /**
     * Function responsible to navigate to my rewards screen.
     *
     * @param rewardsUrl : deeplink to handle resultant navigation.
     */
    fun navigate2MyRewards(rewardsUrl: String)

    /**
     * Causes the activity to navigate to Category PLP (Product List Page).
     *
     * @param absoluteUrl : deeplink received from game.
     */
    fun navigate2Plp(absoluteUrl: String)

    /**
     * Function responsible to copy coupon to clipboard.
     *
     * @param clipLabel label for copy thing to clip board.
     * @param couponCode coupen code that will be copied to clipboard.
     */
    fun saveCouponCode(clipLabel: String, couponCode: String)

    /**
     *
     * @param absoluteUrl to view TC (terms & condition)
     */
    fun viewTC(absoluteUrl: String)
}
