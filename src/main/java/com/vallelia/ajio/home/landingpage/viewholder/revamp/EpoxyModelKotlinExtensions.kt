/*
 * Provides one builder-style extension on EpoxyController per landing-page model, so
 * model-building code can write a call such as space { ... } instead of constructing the model by
 * hand. Each function creates a fresh instance of the matching generated model class, runs the
 * caller's lambda on it through the builder interface to set its attributes, and then adds it to
 * the receiving controller. Models that need values fixed at construction, such as a view type
 * string or page details, take them as parameters ahead of the lambda.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.NewPageDetails

/**
 * The lambda runs inside apply before addTo, so every attribute it sets, including the model's id,
 * is already on the model when the controller receives it; the model is added even if the lambda
 * sets nothing.
 */
fun EpoxyController.appRating(modelInitializer: AppRatingModelBuilder.() -> Unit) {
    AppRatingModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.back2Top(modelInitializer: Back2TopModelBuilder.() -> Unit) {
    Back2TopModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * Unlike most helpers here, the closet model gets its page details, context and nullable click
 * listener through its constructor, so these are fixed for that instance rather than set in the
 * lambda.
 */
fun EpoxyController.closet(
    pageDetails: NewPageDetails,
    context: Context,
    componentClickListener: OnComponentClickListener?,
    modelInitializer: ClosetModelBuilder.() -> Unit
) {
    ClosetModel_(pageDetails, context, componentClickListener).apply { modelInitializer() }.addTo(this)
}

/**
 * mViewType goes to the model constructor unchanged; every helper here that takes a view type
 * follows the same pattern.
 */
fun EpoxyController.componentDioTwoImage(mViewType: String, modelInitializer: ComponentDioTwoImageModelBuilder.() -> Unit) {
    ComponentDioTwoImageModel_(mViewType).apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.componentFourImage(mViewType: String, modelInitializer: ComponentFourImageModelBuilder.() -> Unit) {
    ComponentFourImageModel_(mViewType).apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.componentRV(mViewType: String, modelInitializer: ComponentRVModelBuilder.() -> Unit) {
    ComponentRVModel_(mViewType).apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.componentRotatingImage(modelInitializer: ComponentRotatingImageModelBuilder.() -> Unit) {
    ComponentRotatingImageModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.componentVideoView(mViewType: String, modelInitializer: ComponentVideoViewModelBuilder.() -> Unit) {
    ComponentVideoViewModel_(mViewType).apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.componentWomenBanner(mViewType: String, modelInitializer: ComponentWomenBannerModelBuilder.() -> Unit) {
    ComponentWomenBannerModel_(mViewType).apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.customCarousel(mViewType: String, modelInitializer: CustomCarouselModelBuilder.() -> Unit) {
    CustomCarouselModel_(mViewType).apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.luxeFooter(modelInitializer: LuxeFooterModelBuilder.() -> Unit) {
    LuxeFooterModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.nativeGrid106By54(mViewType: String, modelInitializer: NativeGrid106By54ModelBuilder.() -> Unit) {
    NativeGrid106By54Model_(mViewType).apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.newAjioStory(modelInitializer: NewAjioStoryModelBuilder.() -> Unit) {
    NewAjioStoryModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.newTitle(modelInitializer: NewTitleModelBuilder.() -> Unit) {
    NewTitleModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.orderCard(modelInitializer: OrderCardModelBuilder.() -> Unit) {
    OrderCardModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.recentlyViewed(modelInitializer: RecentlyViewedModelBuilder.() -> Unit) {
    RecentlyViewedModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.searchHistory(modelInitializer: SearchHistoryModelBuilder.() -> Unit) {
    SearchHistoryModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.shimmer(modelInitializer: ShimmerModelBuilder.() -> Unit) {
    ShimmerModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.space(modelInitializer: SpaceModelBuilder.() -> Unit) {
    SpaceModel_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.videoAndImage(modelInitializer: VideoAndImageModelBuilder.() -> Unit) {
    VideoAndImageModel_().apply { modelInitializer() }.addTo(this)
}
