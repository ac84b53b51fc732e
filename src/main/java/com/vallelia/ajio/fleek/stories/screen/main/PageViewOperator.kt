/*
 * Declares the back, next and finishRolling operations an implementer must provide.
 */
package com.vallelia.ajio.fleek.stories.screen.main

interface PageViewOperator {
    fun backPageView();

    fun nextPageView();

    fun finishRolling()
}
