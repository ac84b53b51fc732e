/*
 * Adds one builder-style function per home landing page model type to Epoxy's ModelCollector, so a
 * build block can write name { ... } instead of creating models by hand. Each function creates the
 * matching underscore-suffixed model, runs the caller's initializer on it through apply, and
 * passes the configured model to add. Models that need constructor values (a view type string,
 * page details, a context, listeners, referral info) take them as leading parameters, which leaves
 * only the trailing lambda for attributes. The collector receives models in the order these
 * functions are called, and that sets their order in the list.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.content.Context

import com.airbnb.epoxy.ModelCollector
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo
import com.vallelia.ajio.services.data.Home.NewPageDetails

@Suppress("FunctionName")
fun ModelCollector.appRating(
    modelInitializer: AppRatingModelBuilder.() -> Unit
) {
    // apply runs modelInitializer with the new model as receiver and returns that same model, so
    // add gets it already configured. An empty lambda still adds a model with default attribute
    // values.
    add(AppRatingModel_().apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.back2Top(
    modelInitializer: Back2TopModelBuilder.() -> Unit
) {
    add(Back2TopModel_().apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.closet(
    pageDetails: NewPageDetails,
    context: Context,
    componentClickListener: OnComponentClickListener?,
    modelInitializer: ClosetModelBuilder.() -> Unit
) {
    // Page details, context and the nullable click listener go into the constructor before the
    // initializer runs, so they are in place when the lambda sets the other attributes.
    add(ClosetModel_(pageDetails,context,componentClickListener).apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.componentAppUpdate(
    appSoftUpdateClickListener: AppSoftUpdateClickListener?,
    modelInitializer: ComponentAppUpdateModelBuilder.() -> Unit
) {
    // The listener may be null. It is handed to the model as is, with no check here.
    add(ComponentAppUpdateModel_(appSoftUpdateClickListener).apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.componentDioTwoImage(
    mViewType: String,
    modelInitializer: ComponentDioTwoImageModelBuilder.() -> Unit
) {
    // The view type string goes into the constructor as given and is not checked here.
    // componentFourImage, componentRV and the other functions that take mViewType follow the same
    // pattern.
    add(ComponentDioTwoImageModel_(mViewType).apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.componentFourImage(
    mViewType: String,
    modelInitializer: ComponentFourImageModelBuilder.() -> Unit
) {
    add(ComponentFourImageModel_(mViewType).apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.componentRV(
    mViewType: String,
    modelInitializer: ComponentRVModelBuilder.() -> Unit
) {
    add(ComponentRVModel_(mViewType).apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.componentRotatingImage(
    modelInitializer: ComponentRotatingImageModelBuilder.() -> Unit
) {
    add(ComponentRotatingImageModel_().apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.componentVideoView(
    mViewType: String,
    modelInitializer: ComponentVideoViewModelBuilder.() -> Unit
) {
    add(ComponentVideoViewModel_(mViewType).apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.componentWomenBanner(
    mViewType: String,
    modelInitializer: ComponentWomenBannerModelBuilder.() -> Unit
) {
    add(ComponentWomenBannerModel_(mViewType).apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.customCarousel(
    mViewType: String,
    modelInitializer: CustomCarouselModelBuilder.() -> Unit
) {
    add(CustomCarouselModel_(mViewType).apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.luxeFooter(
    modelInitializer: LuxeFooterModelBuilder.() -> Unit
) {
    add(LuxeFooterModel_().apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.nativeGrid106By54(
    mViewType: String,
    modelInitializer: NativeGrid106By54ModelBuilder.() -> Unit
) {
    add(NativeGrid106By54Model_(mViewType).apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.newAjioStory(
    modelInitializer: NewAjioStoryModelBuilder.() -> Unit
) {
    add(NewAjioStoryModel_().apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.newTitle(
    modelInitializer: NewTitleModelBuilder.() -> Unit
) {
    add(NewTitleModel_().apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.orderCard(
    modelInitializer: OrderCardModelBuilder.() -> Unit
) {
    add(OrderCardModel_().apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.recentlyViewed(
    modelInitializer: RecentlyViewedModelBuilder.() -> Unit
) {
    add(RecentlyViewedModel_().apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.referralWidget(
    referralWidgetInfo: ReferralWidgetInfo,
    modelInitializer: ReferralWidgetModelBuilder.() -> Unit
) {
    // referralWidgetInfo is non-null, so callers must have it before they can add this widget.
    add(ReferralWidgetModel_(referralWidgetInfo).apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.shimmer(
    modelInitializer: ShimmerModelBuilder.() -> Unit
) {
    add(ShimmerModel_().apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.space(
    modelInitializer: SpaceModelBuilder.() -> Unit
) {
    add(SpaceModel_().apply(modelInitializer))
}

@Suppress("FunctionName")
fun ModelCollector.videoAndImage(
    modelInitializer: VideoAndImageModelBuilder.() -> Unit
) {
    add(VideoAndImageModel_().apply(modelInitializer))
}
