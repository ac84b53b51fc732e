/*
 * Provides shared Jetpack Compose pieces for the Fleek screens: styled text and buttons,
 * Coil-backed image and GIF loaders, circular icon buttons, a search field, two custom Layouts and
 * helpers on LazyListState. The playingItem* extensions all follow one path. They return null when
 * nothing is visible, the first entry at the very top, and the last entry when the final item is
 * fully shown. Otherwise they return the first visible item whose visibilityPercent clears a
 * per-screen threshold, mapped to the data list by its lazy-list index. ProductItemImpression
 * reuses visibilityPercent with a caller threshold, while ItemImpression only checks whether an
 * index is visible at all. Remembered state links sibling composables in CustomPullToRefresh,
 * where one drag offset moves both indicator and content, and in FleekButton, where the button's
 * measured size drives its outline.
 */
package com.vallelia.ajio.fleek.ui.common

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.layoutId
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.common.collect.Comparators
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.extension.conditional
import com.vallelia.ajio.fleek.extension.noRippleClickable
import com.vallelia.ajio.fleek.ui.theme.dp0
import com.vallelia.ajio.fleek.ui.theme.dp1
import com.vallelia.ajio.fleek.ui.theme.dp12
import com.vallelia.ajio.fleek.ui.theme.dp14
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp2
import com.vallelia.ajio.fleek.ui.theme.dp20
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.dp44
import com.vallelia.ajio.fleek.ui.theme.dp5
import com.vallelia.ajio.fleek.ui.theme.dp58
import com.vallelia.ajio.fleek.ui.theme.dp6
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.fleek.ui.theme.dp9
import com.vallelia.ajio.fleek.ui.theme.fleekAllBrandsSearchBarBackgroundColor
import com.vallelia.ajio.fleek.ui.theme.fleekAllBrandsSearchBorderColor
import com.vallelia.ajio.fleek.ui.theme.fleekBackGroundColor
import com.vallelia.ajio.fleek.ui.theme.fleekGreyBackgroundColor
import com.vallelia.ajio.fleek.ui.theme.fleekLightBlackColor
import com.vallelia.ajio.fleek.ui.theme.fleekLightGreyColor
import com.vallelia.ajio.fleek.ui.theme.fleekOffWhiteColor
import com.vallelia.ajio.fleek.ui.theme.fleekSearchBorderColor
import com.vallelia.ajio.fleek.ui.theme.fleekSemiBlackColor
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.ui.theme.fleekWhiteColor
import com.vallelia.ajio.fleek.ui.theme.fleekYellowColor
import com.vallelia.ajio.fleek.ui.theme.sp12
import com.vallelia.ajio.fleek.ui.theme.sp14
import com.vallelia.ajio.fleek.ui.theme.sp16
import com.vallelia.ajio.fleek.ui.theme.sp24
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.myaccount.order.compose.inriaSerifFonts
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.services.data.fleek.explore_brands.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Media
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.safeLet
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import kotlin.math.roundToInt

/**
 * Wraps Accompanist SwipeRefresh so the caller's indicator slides down from above and the content
 * is pushed down by the same animated amount instead of being drawn over. A refresh triggers once
 * the pull passes indicatorSize, which is also the indicator's height. Overscroll effects are
 * switched off for everything inside, so no stretch or glow competes with the drag.
 */
@ExperimentalFoundationApi
@Composable
fun CustomPullToRefresh(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
    indicatorRefresh: @Composable () -> Unit,
) {

    val refreshState = rememberSwipeRefreshState(isRefreshing = refreshing)

    // Target offset in pixels, reassigned each time the content lambda recomposes: the full
    // indicator height while refreshing, the drag distance capped at that height while swiping,
    // and 0 otherwise.
    var toggle by remember {
        mutableStateOf(0)
    }
    // Spring-animated copy of toggle. The indicator and the content both read it, so they move
    // together and ease back to 0 when refreshing stops.
    val bias by animateIntAsState(
        targetValue = toggle,
        animationSpec = spring(
            stiffness = Spring.StiffnessMediumLow
        ), label = ""
    )

    val density = LocalDensity.current
    val indicatorSize = remember { dp58 }
    // Indicator height in pixels, computed once with the density at first composition. It serves
    // both as the cap on the drag offset and as the distance that hides the indicator above the
    // top edge.
    val indicatorSizePx = remember { with(density) { indicatorSize.toPx() } }

    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // The indicator box is shifted by bias minus its own height. With indicatorSizePx at 150
        // and bias at 0 it sits at -150, fully above the top. With bias at 150 during a refresh it
        // sits at 0, fully visible, and the content below is moved down 150.
        SwipeRefresh(
            state = refreshState,
            onRefresh = onRefresh,
            modifier = modifier,
            refreshTriggerDistance = indicatorSize,
            indicator = { _, _ ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(indicatorSize)
                        .offset { IntOffset(0, bias - indicatorSizePx.roundToInt()) },
                    contentAlignment = Alignment.Center
                ) {
                    indicatorRefresh()
                }
            }
        ) {
            // Push the content down while the indicator is pulled or refreshing
            toggle = when {
                refreshState.isRefreshing -> indicatorSizePx.roundToInt()
                // An indicatorOffset of 90 with indicatorSizePx at 150 gives 90, and a pull of 240
                // is capped to 150, so neither the indicator nor the content moves further than
                // one indicator height.
                refreshState.isSwipeInProgress ->
                    refreshState.indicatorOffset.coerceAtMost(indicatorSizePx).roundToInt()
                else -> 0
            }
            // The lambda form of offset reads bias during placement, so the content moves while
            // the animation runs without being remeasured.
            Box(modifier = Modifier.offset { IntOffset(0, bias) }) {
                content()
            }
        }
    }
}

/**
 * Renders a section heading in the italic serif style at a fixed size and color; the caller's
 * modifier is the only layout input.
 */
@Composable
fun ExploreBrandPageWidgetTitle(modifier: Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        color = fleekLightGreyColor,
        fontWeight = FontWeight.Normal,
        fontFamily = inriaSerifFonts,
        fontSize = sp24,
        fontStyle = FontStyle.Italic
    )
}

/**
 * Always sets fontFamily to muliFonts and passes the other arguments through to Text. The explicit
 * color, size, font style and weight take precedence over the same fields in style, so style only
 * contributes attributes not set here. A null weight leaves the weight from style in effect. The
 * ellipsis appears only when the text is cut off by its bounds.
 */
@Composable
fun FeedHomeTextView(
    modifier: Modifier,
    weight: FontWeight? = FontWeight.Normal,
    title: String,
    fontSize: TextUnit = sp12,
    color: Color = fleekWhiteColor,
    fontStyle: FontStyle = FontStyle.Normal,
    style: TextStyle = LocalTextStyle.current,
) {

    Text(
        text = title,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = weight,
        fontFamily = muliFonts,
        overflow = TextOverflow.Ellipsis,
        style = style
    )
}

/**
 * Material button with a 1dp yellow outline, a black fill and a yellow muli label. It is always
 * enabled and forwards each click to onButtonClicked unchanged.
 */
@Composable
fun FleekBorderedButton(
    modifier: Modifier = Modifier,
    weight: FontWeight? = FontWeight.Normal,
    buttonText: String,
    onButtonClicked: () -> Unit

) {

    val border = BorderStroke(
        width = 1.0.dp,
        color = fleekYellowColor
    )

    val colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = Color.Black,
        contentColor = fleekYellowColor,
    )

    Button(
        onClick = { onButtonClicked() },
        modifier = modifier,
        enabled = true,
        border = border,
        colors = colors,
    ) {
        Text(
            text = buttonText,
            color = fleekYellowColor,
            fontFamily = muliFonts,
            fontSize = sp12,
        )
    }

}

/**
 * Draws a filled rounded button with a white rounded outline behind it. The outline is the
 * button's height, starts 8dp lower and is inset 4dp on each side, so only its lower strip shows
 * below the button. changed only switches the label color between black and yellow; the fill comes
 * from colors. Width and height of 0.dp mean the button sizes itself to its content.
 */
@Composable
fun FleekButton(
    enabled: Boolean = true,
    buttonText: String,
    width: Dp = 0.dp,
    height: Dp = 0.dp,
    boxModifier: Modifier,
    weight: FontWeight? = FontWeight.Normal,
    cornerRadius: Dp = dp8,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = fleekYellowColor,
        disabledBackgroundColor = fleekYellowColor.copy(alpha = 0.5f)
    ),
    onButtonClicked: () -> Unit,
    changed: Boolean = false

) {

    val density = LocalDensity.current
    // Sizes for the outline. They start at the width and height parameters and are overwritten
    // with the button's measured size after each layout, so the outline follows the button one
    // frame later and tracks any later size change.
    var buttonWidth by remember { mutableStateOf(width) }
    var buttonHeight by remember { mutableStateOf(height) }

    // Children of this Box are drawn in order, so the outline declared first ends up underneath
    // the button.
    Box(modifier = boxModifier) {
        // White outline behind the button, sized from the button's measured bounds
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .conditional(height == 0.dp, { this.height(buttonHeight) }, { this.heightIn(min = buttonHeight) })
                .width(buttonWidth)
                .padding(start = 4.dp, end = 4.dp)
                .border(
                    width = 1.0.dp, // Outer border width
                    color = Color.White, // Outer border color,
                    shape = RoundedCornerShape(cornerRadius)
                )
        )

        val shape: RoundedCornerShape = RoundedCornerShape(cornerRadius)
        Button(
            onClick = { onButtonClicked() },
            modifier = Modifier
                .conditional(width != 0.dp, { this.width(width) })
                .conditional(height != 0.dp, { this.height(height) })
                .onGloballyPositioned { coordinates ->
                    with(density) {
                        // Writing these state values recomposes the outline box with the new size;
                        // this feedback is the only link between the two siblings.
                        buttonWidth = coordinates.size.width.toDp()
                        buttonHeight = coordinates.size.height.toDp()
                    }
                },
            enabled = enabled,
            shape = shape,
            colors = colors,
        ) {
            // Both branches differ only in text color: yellow when changed is true, black
            // otherwise.
            if (changed) FeedHomeTextView(
                modifier = Modifier,
                title = buttonText,
                weight = weight,
                fontSize = sp12,
                color = fleekYellowColor
            ) else FeedHomeTextView(
                modifier = Modifier,
                title = buttonText,
                weight = weight,
                fontSize = sp12,
                color = Color.Black
            )
        }
    }
}

/**
 * General text helper with a default weight of 200 and muliFonts. Unlike FeedHomeTextView it
 * exposes family and decoration and takes no TextStyle, so the ambient LocalTextStyle supplies
 * every attribute not set here.
 */
@Composable
fun FleekTextWidget(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    color: Color,
    weight: FontWeight? = FontWeight(200),
    family: FontFamily? = muliFonts,
    fontStyle: FontStyle = FontStyle.Normal,
    decoration: TextDecoration? = TextDecoration.None
) {

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = weight,
        fontFamily = family,
        textDecoration = decoration,
        overflow = TextOverflow.Ellipsis,
    )

}

/**
 * Loads a brand logo through Coil into a square of the given size, cropped and clipped to a circle
 * or a rectangle. Loading and failure draw the same filled placeholder bordered in shadowColor. A
 * loaded image is bordered in borderColor instead, so the border color changes when the image
 * arrives. borderEnabled turns the border off in all three states. The app-wide Coil loader from
 * the current context serves the request.
 */
@Composable
fun FleekBrandImage(
    modifier: Modifier = Modifier,
    imageModel: Any,
    circular: Boolean = true,
    size: Dp,
    contentDescription: String,
    borderEnabled: Boolean = true,
    borderColor: Color = fleekBackGroundColor,
    borderWidth: Dp = dp2,
    backgroundColor: Color = fleekBackGroundColor,
    shadowColor: Color = Color.Black
) {
    // The size is applied to the outer modifier and again inside each state, so the placeholder
    // and the image fill the same square.
    val imageModifier = modifier
        .size(size)
    CoilImage(
        imageModel = {
            imageModel
        },
        modifier = imageModifier,
        imageLoader = { Coil.imageLoader(LocalContext.current) },
        imageOptions = ImageOptions(
            contentDescription = contentDescription,
            contentScale = ContentScale.Crop
        ),
        loading = {
            val shape = if (circular) CircleShape else RectangleShape
            Box(
                modifier = Modifier
                    .size(size)
                    .clip(shape)
                    .conditional(borderEnabled, { this.border(borderWidth, shadowColor, shape) })
                    .background(backgroundColor)
            )
        },
        success = { _, painter ->
            val shape = if (circular) CircleShape else RectangleShape
            Image(
                painter = painter,
                contentDescription = contentDescription,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(size)
                    .clip(shape)
                    .conditional(borderEnabled, { this.border(borderWidth, borderColor, shape) })
            )
        },
        failure = {
            val shape = if (circular) CircleShape else RectangleShape
            Box(
                modifier = Modifier
                    .size(size)
                    .clip(shape)
                    .conditional(borderEnabled, { this.border(borderWidth, shadowColor, shape) })
                    .background(backgroundColor)
            )
        }
    )

}

/**
 * Loads an image clipped to a rounded rectangle of cornerRadius. While loading, and after a
 * failure, a box in the background color fills the image's bounds through matchParentSize. A
 * successful load uses CoilImage's default rendering inside the same clip.
 */
@Composable
fun FleekImage(
    modifier: Modifier = Modifier,
    imageModel: Any,
    contentDescription: String? = "",
    cornerRadius: Dp = dp0
) {

    val imageModifier = modifier
        .clip(RoundedCornerShape(cornerRadius))
    CoilImage(
        imageModel = {
            imageModel
        },
        modifier = imageModifier,
        loading = {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(fleekBackGroundColor)
            )
        },
        failure = {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(fleekBackGroundColor)
            )
        }
    )

}

/**
 * Static look-alike of a search bar: a bordered, rounded box holding a search icon and hint text
 * in half-transparent white. It has no text input or click handling of its own, so any interaction
 * has to come through the caller's modifier.
 */
@Composable
fun SearchWidget(
    modifier: Modifier = Modifier,
    hint: String = "",
    cornerRadius: Dp = dp0,
    fontSize: TextUnit,
    borderWidth: Dp = dp1,
    borderColor: Color = fleekSearchBorderColor,
    backgroundColor: Color = fleekGreyBackgroundColor
) {

    // Clip, border and background use the same rounded shape; clipping first keeps the background
    // from bleeding past the border's corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .border(
                borderWidth,
                borderColor,
                RoundedCornerShape(cornerRadius)
            )
            .background(backgroundColor)
    ) {

        Row(
            modifier = Modifier.fillMaxSize()
        ) {

            // Search icon
            Icon(
                painter = painterResource(R.drawable.fleek_search),
                contentDescription = UiUtils.getString(R.string.acc_search_icon),
                modifier = Modifier
                    .padding(start = dp8)
                    .align(Alignment.CenterVertically),
                tint = fleekOffWhiteColor
            )

            // Hint text if available
            FleekTextWidget(
                modifier = Modifier
                    .padding(start = dp9)
                    .align(Alignment.CenterVertically),
                text = hint, fontSize = fontSize,
                color = Color.White.copy(alpha = 0.5f)
            )

        }


    }

}

/**
 * Circular back button. Only the arrow image is clickable, so taps on the ring outside the image
 * bounds do nothing. copy(alpha = 0.6f) replaces the alpha of backgroundColor rather than scaling
 * it, so the fill is always 60% opaque whatever alpha the caller passes.
 */
@Composable
fun FleekCircularBackIcon(
    modifier: Modifier,
    borderWidth: Dp = dp1,
    borderColor: Color = Color.White.copy(alpha = 0.2f),
    backgroundColor: Color = fleekSemiBlackColor,

    onBackClicked: () -> Unit,
) {
    val shape = CircleShape  // Circular shape

    Box(

        modifier = modifier
            .clip(shape)
            .border(borderWidth, borderColor, shape)
            .background(backgroundColor.copy(alpha = 0.6f))
    ) {

        Image(
            painter = painterResource(id = R.drawable.back_arrow_fleek),
            contentDescription = UiUtils.getString(R.string.acc_back_icon),
            modifier = Modifier
                .align(Alignment.Center)
                .clickable { onBackClicked() }
        )
    }
}

/**
 * Share counterpart of FleekCircularBackIcon, with the same ring, the same forced 60% background
 * alpha and the same rule that only the image receives clicks.
 */
@Composable
fun FleekCircularShareIcon(
    modifier: Modifier,
    borderWidth: Dp = dp1,
    borderColor: Color = Color.White.copy(alpha = 0.2f),
    backgroundColor: Color = fleekSemiBlackColor,
    onShareClicked: () -> Unit
) {

    val shape = CircleShape

    Box(
        modifier = modifier
            .clip(shape)
            .border(borderWidth, borderColor, shape)
            .background(backgroundColor.copy(alpha = 0.6f))
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_share_fleek),
            contentDescription = "fleek circular share",
            modifier = Modifier
                .align(Alignment.Center)
                .clickable { onShareClicked() }

        )
    }
}

/**
 * Shows a brand row with an optional follow label, then a subtitle. The logo and the name both
 * call onBrandClicked. Null title, image or subtitle become empty strings. The subtitle is emitted
 * after the Row rather than inside it, so its position depends on the caller's parent layout.
 */
@Composable
fun HeaderFollowWidget(
    following: Boolean,
    title: String?,
    brandImage: String?,
    subtitle: String?,
    changedFlags: Boolean = true,
    onFollowButtonClicked: () -> Unit,
    onBrandClicked: () -> Unit,
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weights of 0.8 and 0.2 split the width 4:1 between the brand and the follow label. When
        // changedFlags is false, the brand row holds the only weight and takes the full width.
        Row(
            modifier = Modifier.weight(0.8f)
        ) {
            // Brand Image
            FleekBrandImage(
                modifier = Modifier
                    .layoutId("brandImageComposable")
                    .noRippleClickable { onBrandClicked() },
                imageModel = brandImage ?: "",
                size = dp44,
                contentDescription = "Brand Image",
                borderColor = fleekBackGroundColor,
            )

            // Brand Name
            FeedHomeTextView(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp, end = 10.dp)
                    .clickable { onBrandClicked() },
                title = title ?: "",
                fontSize = sp16,
                color = fleekWhiteColor
            )
        }

        // Follow/Following Button
        if (changedFlags) {
            // The label flips between Following and + Follow. The offset comes after clickable, so
            // it shifts only the drawn text, by 8dp or 16dp to the right, and leaves the tap area
            // where it was.
            FeedHomeTextView(
                modifier = Modifier
                    .weight(0.2f)
                    .clickable { onFollowButtonClicked() }
                    .offset(x = if (following) 8.dp else 16.dp),
                title = if (following) "Following" else "+ Follow",
                fontSize = sp14,
                color = fleekYellowColor
            )
        }
    }

    // Subtitle
    FeedHomeTextView(
        modifier = Modifier.padding(start = dp2, top = dp20),
        title = subtitle ?: "",
        fontSize = sp14,
        color = fleekWhiteColor
    )
}

/**
 * Row of a like icon, its caption and a share icon, placed 20dp below the previous content. liked
 * picks the filled or unfilled heart drawable. Taps are forwarded without changing any state here,
 * so the caller must update liked to change the icon.
 */
@Composable
fun LikeShareWidget(liked: Boolean, title: String, onShareClicked: () -> Unit, onLikeClicked: () -> Unit) {

    Row(
        modifier = Modifier.padding(top = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Like Icon
        Icon(
            painter = painterResource(if (liked) R.drawable.ic_fleek_like_filed else R.drawable.ic_fleek_like_not_filled),
            contentDescription = "like button",
            modifier = Modifier.clickable { onLikeClicked() },
            tint = fleekOffWhiteColor
        )

        // Like Text
        FeedHomeTextView(modifier = Modifier.padding(start = dp5), title = title, fontSize = sp12, color = fleekOffWhiteColor)

        // Share Icon
        Icon(
            painter = painterResource(R.drawable.ic_share_fleek),
            contentDescription = "share button",
            modifier = Modifier
                .padding(start = dp16)
                .clickable {
                    onShareClicked()
                },
            tint = fleekOffWhiteColor
        )
    }
}

/**
 * Fallback aspect ratio for a template name. Matching is exact and case-sensitive, and any other
 * name gets 1.0. Passed as aspectRatio to getComponentHeight, 0.5625 on a 360dp-wide screen yields
 * 202.5dp.
 */
fun getDefaultAspectRatio(componentTemplate: String): Double {
    return when (componentTemplate) {
        "INTERNAL_SCROLL-STORIES" -> 0.5625
        "POST_MEDIA-WITH-RESOURCE_DEFAULT" -> 0.5625
        "POST_RESOURCE-CAROUSEL" -> 0.8
        else -> 1.0
    }
}

/**
 * Height in dp for a component shown at full screen width, computed as ratio times screenWidthDp.
 * When width and height are both given, the ratio is h / w; otherwise aspectRatio is used, and a
 * null result means neither source gave a ratio. For example, 1080 by 1350 gives 1.25, which on a
 * 360dp screen is 450dp. The screen width comes from the application context's configuration at
 * call time, not from the composition.
 */
fun getComponentHeight(width: Double?, height: Double?, aspectRatio: Double?): Dp? {
    var ratio: Double? = null
    // The lambda only assigns, so it returns Unit, and the run branch executes exactly when
    // safeLet yields null.
    safeLet(width, height) { w, h ->
        ratio = h / w
    } ?: run {
        ratio = aspectRatio
    }
    return ratio?.let { (it * AJIOApplication.getContext().resources.configuration.screenWidthDp).toFloat().dp
    }
}

/**
 * Loads a still image or an animated GIF with a decoder chosen by API level: Android P and later
 * use the platform ImageDecoder path, older versions use GifDecoder. The request keeps the
 * original pixel size and crossfades in. A drawable placeholder stands in until the request
 * succeeds.
 */
@Composable
fun ImageAndGifGenericView(
    modifier: Modifier = Modifier,
    data: Any?,
    @DrawableRes placeholder: Int,
    scale: ContentScale? = null,
    contentDescription: String? = ""
) {
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    val painter =
        rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(data)
                .crossfade(true)
                .size(Size.ORIGINAL)
                .build(),
            imageLoader = imageLoader
        )

    // By operator precedence this reads as (not Loading and not Error and not Empty) or data ==
    // null. The real painter is shown once the request has succeeded, and also whenever data is
    // null. Only a pending, failed or empty request for non-null data falls through to the
    // placeholder.
    if (painter.state !is AsyncImagePainter.State.Loading &&
        painter.state !is AsyncImagePainter.State.Error &&
        painter.state !is AsyncImagePainter.State.Empty || data == null
    ) {
        if (scale == null) {
            Image(painter = painter, contentDescription = null, modifier = modifier)
        } else {
            Image(painter = painter, contentDescription = null, modifier = modifier, contentScale = scale)
        }
    } else {
        // The placeholder resource id is loaded through the same loader, so an animated
        // placeholder also plays. It gets 4dp of vertical padding that the loaded image does not.
        val placeholderPainter =
            rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(placeholder)
                    .crossfade(true)
                    .size(Size.ORIGINAL)
                    .build(), imageLoader = imageLoader
            )

        if (scale == null) {
            Image(painter = placeholderPainter, contentDescription, modifier = modifier.padding(vertical = 4.dp))
        } else {
            Image(
                painter = placeholderPainter,
                contentDescription = null,
                modifier = modifier.padding(vertical = 4.dp),
                contentScale = scale
            )
        }
    }
}

/**
 * Applies the same success check as ImageAndGifGenericView to a painter the caller has already
 * built, so the caller controls the request and its loader. There is no special case for null data
 * here. The placeholder is loaded with the app-wide Coil loader and padded 4dp vertically.
 */
@Composable
fun LoadGif(
    painter: AsyncImagePainter,
    modifier: Modifier = Modifier,
    placeholder: Int
) {
    if (painter.state !is AsyncImagePainter.State.Loading &&
        painter.state !is AsyncImagePainter.State.Error &&
        painter.state !is AsyncImagePainter.State.Empty
    ) {
        Image(painter = painter, contentDescription = null, modifier = modifier)
    } else {
        val context = LocalContext.current
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(placeholder)
                    .crossfade(true)
                    .size(Size.ORIGINAL)
                    .build(),
                imageLoader = Coil.imageLoader(context)
            ),
            contentDescription = null,
            modifier = modifier.padding(vertical = 4.dp)
        )
    }
}

/**
 * Hosts the View returned by UiUtils.createBannerBuilder inside Compose and reports taps with the
 * banner's index. AndroidView runs factory once for this node and no update block is given, so a
 * later bannerBuilderData or listener does not reach the existing view.
 */
@Composable
fun BannerWidget(
    modifier: Modifier = Modifier,
    bannerBuilderData: BannerData,
    listener: HomeComponentClickListener?,
    onBannerClick: (Int) -> Unit,
    index: Int
) {
    // Remembering the lambda keeps its identity across recompositions, so the click modifier
    // changes only when the callback or the index changes.
    val clickHandler = remember(key1 = onBannerClick, key2 = index) {
        { onBannerClick(index) }
    }
    AndroidView(
        factory = {
            UiUtils.createBannerBuilder(listener, bannerBuilderData)
        },
        modifier = modifier
            .clip(RoundedCornerShape(dp4))
            .background(fleekLightBlackColor)
            .noRippleClickable(clickHandler)
    )
}

@Composable
fun OverlappingContent(modifier: Modifier = Modifier, content: @Composable () -> Unit, spacing: Dp) {
    // Places the children in a row, each one overlapping the previous by the given spacing
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // Each child after the first shifts left by spacing. Three 40px children with a 10px
        // spacing give a width of 120 - 2 * 10 = 100, with x positions 0, 30 and 60. With no
        // children, the coerced count of 0 and maxOfOrNull give a size of 0 by 0.
        val overlapPx = spacing.roundToPx()
        val width = placeables.sumOf { it.width } - overlapPx * (placeables.size - 1).coerceAtLeast(0)
        val height = placeables.maxOfOrNull { it.height } ?: 0
        // Children are placed and drawn in order, so each later child covers the overlapping strip
        // of the one before it; placeRelative mirrors the positions in right-to-left layouts.
        layout(width.coerceAtLeast(0), height) {
            var x = 0
            placeables.forEach { placeable ->
                placeable.placeRelative(x, 0)
                x += placeable.width - overlapPx
            }
        }
    }
}

/**
 * Picks the feed entry that should play for the current scroll position. Lazy-list item indices
 * are assumed to line up one-to-one with positions in videos.
 */
fun LazyListState.playingItemFeed(
    videos: List<com.vallelia.ajio.services.data.fleek.feedModel.Component>
): com.vallelia.ajio.services.data.fleek.feedModel.Component? {
    // An empty viewport or an empty list returns early, which keeps the last() call below from
    // throwing.
    if (layoutInfo.visibleItemsInfo.isEmpty() || videos.isEmpty()) return null
    val layoutInfo = this.layoutInfo
    val lastItem = layoutInfo.visibleItemsInfo.last()
    val isScrollStart =
        firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
    val offset = lastItem.offset
    val size = lastItem.size
    val viewportEndOffset = layoutInfo.viewportEndOffset
    // The end case needs the last data index to be the last visible item and that item to fit
    // before the viewport end. For example, an offset of 1500, a size of 400 and a viewport end of
    // 2000 leave 500 ≥ 400, so the last video is chosen.
    val isScrollEnd = lastItem.index == videos.size - 1 && viewportEndOffset - offset >= size
    val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2

    // Only items more than half on screen can be picked; the first such item in layout order wins.
    val list = layoutInfo.visibleItemsInfo.filter {
        val s = visibilityPercent(it)
        s > 50
    }
    return when {
        isScrollStart -> {
            videos.firstOrNull()
        }

        isScrollEnd -> {
            videos.lastOrNull()
        }

        else -> {
            val item = list.firstOrNull()
            // getOrNull yields null when the visible index lies past the end of videos, so no item
            // is picked instead of an exception.
            item?.let { videos.getOrNull(it.index) }
        }
    }
}

@Composable
fun LoadLottieJson(@RawRes resId: Int, placeholderResId: Int, modifier: Modifier = Modifier, fleekViewModel: FleekViewModel, scale: ContentScale = ContentScale.Crop) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = placeholderResId,
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        contentScale = scale
    )
    if (progress == 1f) {
        fleekViewModel.setAnimationState()
    }

}


@Composable
fun ItemImpression(
    index: Int,
    lazyListState: LazyListState,
    onItemViewed: () -> Unit
) {
    val visibleItems by remember {
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo.map { it.index }
        }
    }
    if (visibleItems.contains(index)) {
        LaunchedEffect(Unit) { onItemViewed() }
    }
}

@Composable
fun ProductItemImpression(
    index: Int,
    lazyListState: LazyListState,
    onItemViewed: () -> Unit,
    threshold: Float,
) {
    val visibleItems by remember {
        derivedStateOf {
            lazyListState.layoutInfo.visibleItemsInfo
                .filter { lazyListState.visibilityPercent(it) >= threshold }
                .map { it.index }
        }
    }
    if (visibleItems.contains(index)) {
        LaunchedEffect(Unit) { onItemViewed() }
    }
}


/**
 * Same selection as playingItemFeed, but an item needs more than 70% visibility. Indexing directly
 * requires every visible lazy index to exist in videos; an index past the end throws
 * IndexOutOfBoundsException.
 */
fun LazyListState.playingItemBrandsPage(
    videos: SnapshotStateList<Subcomponent>
): Subcomponent? {
    if (layoutInfo.visibleItemsInfo.isEmpty() || videos.isEmpty()) return null
    val layoutInfo = this.layoutInfo
    val lastItem = layoutInfo.visibleItemsInfo.last()
    val isScrollStart = firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
    val offset = lastItem.offset
    val size = lastItem.size
    val viewportEndOffset = layoutInfo.viewportEndOffset
    val isScrollEnd = lastItem.index == videos.size - 1 && viewportEndOffset - offset >= size
    val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
    val list = layoutInfo.visibleItemsInfo.filter {
        visibilityPercent(it) > 70
    }
    return when {
        isScrollStart -> {
            videos.firstOrNull()
        }
        isScrollEnd -> {
            videos.lastOrNull()
        }

        else -> {
            val item = list.firstOrNull()
            item?.let { videos[it.index] }
        }
    }
}

/**
 * Same selection with a 70% threshold for explore-brands subcomponents, with the same requirement
 * that visible indices stay within videos.
 */
fun LazyListState.playingItemExploreBrands(
    videos: SnapshotStateList<com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent>
): com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent? {
    if (layoutInfo.visibleItemsInfo.isEmpty() || videos.isEmpty()) return null
    val layoutInfo = this.layoutInfo
    val lastItem = layoutInfo.visibleItemsInfo.last()
    val isScrollStart = firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
    val offset = lastItem.offset
    val size = lastItem.size
    val viewportEndOffset = layoutInfo.viewportEndOffset
    val isScrollEnd = lastItem.index == videos.size - 1 && viewportEndOffset - offset >= size
    val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
    val list = layoutInfo.visibleItemsInfo.filter {
        visibilityPercent(it) > 70
    }
    return when {
        isScrollStart -> {
            videos.firstOrNull()
        }
        isScrollEnd -> {
            videos.lastOrNull()
        }

        else -> {
            val item = list.firstOrNull()
            item?.let { videos[it.index] }
        }
    }
}


/**
 * Same selection for top-level explore-brands components, but an item only needs more than 25%
 * visibility, so the first item with a quarter of it showing wins.
 */
fun LazyListState.playingItemExploreBrandsList(
    videos: List<Component>
): Component? {
    if (layoutInfo.visibleItemsInfo.isEmpty() || videos.isEmpty()) return null
    val layoutInfo = this.layoutInfo
    val lastItem = layoutInfo.visibleItemsInfo.last()
    val isScrollStart = firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
    val offset = lastItem.offset
    val size = lastItem.size
    val viewportEndOffset = layoutInfo.viewportEndOffset
    val isScrollEnd = lastItem.index == videos.size - 1 && viewportEndOffset - offset >= size
    val list = layoutInfo.visibleItemsInfo.filter {
        visibilityPercent(it) > 25
    }
    return when {
        isScrollStart -> {
            videos.firstOrNull()
        }

        isScrollEnd -> {
            videos.lastOrNull()
        }

        else -> {
            val item = list.firstOrNull()
            item?.let { videos[it.index] }
        }
    }
}

/**
 * Share of an item inside the viewport, from 0 to 100. The parts cut off above the start and below
 * the end are subtracted. For example, an offset of -100, a size of 400 and a viewport of 0 to
 * 1000 give a cutTop of 100 and a result of 100 - 100 * 100 / 400 = 75. An item fully inside gives
 * 100, and the outer max keeps the result from going below 0.
 */
fun LazyListState.visibilityPercent(
    info: LazyListItemInfo
): Float {
    val cutTop = Comparators.max(0, layoutInfo.viewportStartOffset - info.offset)
    val cutBottom = Comparators.max(0, info.offset + info.size - layoutInfo.viewportEndOffset)

    return Comparators.max(0f, 100f - (cutTop + cutBottom) * 100f / info.size)
}

/**
 * Returns the latest lifecycle event of the owner as Compose state, so callers recompose on each
 * event. It starts at ON_ANY, and stays there when the owner is null.
 */
@Composable
fun rememberLifecycleEvent(lifecycleOwner: LifecycleOwner? = LocalLifecycleOwner.current): Lifecycle.Event {
    var state by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the owner, so a new owner removes the old observer through onDispose and registers
    // a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            state = event
        }
        // A newly added observer receives the events that bring it up to the owner's current
        // state, so state moves past ON_ANY right away for a started owner.
        lifecycleOwner?.lifecycle?.addObserver(observer)
        onDispose {
            lifecycleOwner?.lifecycle?.removeObserver(observer)
        }
    }
    return state
}

/**
 * An odd count gives a half-width modifier, so a leftover single item takes half the row; an even
 * count gives full width. Both are white.
 */
fun getRowModifier(size: Int): Modifier {
    return if (size % 2 != 0) {
        Modifier
            .fillMaxWidth(0.5f).background(Color.White)
    } else {
        Modifier
            .fillMaxWidth().background(Color.White)
    }
}

/**
 * True only when the first media entry is typed IMAGE or GIF and its URL contains .gif anywhere. A
 * null or empty list makes type null, and the nullable equals then returns false. The type
 * comparison is case-sensitive.
 */
fun isGif(postMedia: List<Media>?): Boolean {
    return if (postMedia?.getOrNull(0)?.type.equals("IMAGE") || postMedia?.getOrNull(0)?.type.equals("GIF")) {
        postMedia?.getOrNull(0)?.url?.contains(".gif") == true
    } else false
}

/**
 * True only when the first media entry's type is exactly VIDEO; a null or empty list gives false.
 */
fun isVideo(postMedia: List<Media>?): Boolean {
    return postMedia?.getOrNull(0)?.type.equals("VIDEO")
}

/**
 * First visible adapter position for any LinearLayoutManager, which includes GridLayoutManager as
 * a subclass. A null receiver, a missing layout manager or any other manager type gives
 * RecyclerView.NO_POSITION.
 */
fun RecyclerView?.getCurrentPosition(): Int {
    val layoutManager = this?.layoutManager
    val linearLayoutManager = layoutManager as? LinearLayoutManager
    return linearLayoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
}

/**
 * Controlled search field: query comes from the caller and each edit goes back through
 * onQueryChanged. The clear button shows only while query is non-empty. Pressing the keyboard's
 * search action re-sends the current query, calls onSearchClicked and then clears focus, in that
 * order.
 */
@Composable
fun SearchBarWidget(
    query: String,
    onQueryChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    onSearchClicked: () -> Unit
) {

    val focusManager = LocalFocusManager.current
    Box(
        modifier = modifier
            .background(fleekThemeBaseColor)
    ) {

        // The visible outline comes from the border modifier. The indicator colors passed below
        // are transparent, and the decoration's BorderBox draws with those indicator colors, so it
        // adds nothing visible.
        SearchTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dp12, vertical = dp6)
                .background(Color(0xFF1B1F23))
                .border(
                    width = dp1,
                    shape = RoundedCornerShape(dp4),
                    color = fleekAllBrandsSearchBorderColor
                ),
            value = query,
            onValueChange = { typedValue ->
                onQueryChanged(typedValue)
            },
            placeholder = {
                FeedHomeTextView(
                    modifier = Modifier,
                    title = "Search",
                    fontSize = sp14,
                    color = fleekOffWhiteColor
                )
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.fleek_search),
                    contentDescription = UiUtils.getString(R.string.acc_search_icon),
                    tint = fleekOffWhiteColor
                )
            },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // Clearing goes through onQueryChanged like a typed edit, so the caller's
                    // state stays the single source of the text.
                    IconButton(onClick = { onQueryChanged("") }) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = true,
                keyboardType = KeyboardType.Ascii,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onQueryChanged(query)
                    onSearchClicked.invoke()
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            shape = RectangleShape,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.White,
                backgroundColor = fleekAllBrandsSearchBarBackgroundColor,
                cursorColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                leadingIconColor = Color.White,
                trailingIconColor = Color.White
            )

        )

    }
}

/**
 * Text field built on BasicTextField with the outlined decoration box, taking the same parameters
 * as the material version. Its minimum height is dp14, while its minimum width is
 * TextFieldDefaults.MinWidth.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape =
        MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors()
) {

    // If color is not provided via the text style, use the text color of the given colors
    val textColor = textStyle.color.takeOrElse {
        // A color set in textStyle wins; only an unspecified color falls back to the enabled or
        // disabled text color from colors.
        colors.textColor(enabled).value
    }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    // With a label, descendants are merged into one semantics node, so the label and the field are
    // read together.
    val semantics = if (label != null) {
        modifier.semantics(mergeDescendants = true) { }
    } else {
        modifier
    }
    // The background is drawn with the same shape as the border box, and the cursor color follows
    // isError.
    BasicTextField(
        value = value,
        modifier = semantics
            .background(colors.backgroundColor(enabled).value, shape)
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = dp14
            ),
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                border = {
                    TextFieldDefaults.BorderBox(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = shape
                    )
                }
            )
        }
    )
}

/**
 * Lays the children out row by row, each column getting an equal share of maxWidth. For example, a
 * maxWidth of 1000 and 3 columns give an itemWidth of 333 and leave 1px unused. Five children then
 * form rows of 3 and 2, and each row is as tall as its tallest child.
 */
@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columnCount: Int = 2, // Specify the number of columns
    content: @Composable () -> Unit
) {
    // Lays the children out row by row, each column taking an equal share of the width
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val itemWidth = constraints.maxWidth / columnCount
        // Every child is forced to exactly itemWidth, while the height limits come unchanged from
        // the parent.
        val itemConstraints = constraints.copy(minWidth = itemWidth, maxWidth = itemWidth)
        val placeables = measurables.map { it.measure(itemConstraints) }
        val rows = placeables.chunked(columnCount)
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        // The total is clamped into the parent's height limits, so with no children the grid takes
        // minHeight. Rows below a clamped maxHeight are still placed, past the reported height.
        val height = rowHeights.sum().coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(constraints.maxWidth, height) {
            var y = 0
            rows.forEachIndexed { rowIndex, row ->
                row.forEachIndexed { columnIndex, placeable ->
                    placeable.placeRelative(columnIndex * itemWidth, y)
                }
                // The next row starts below the tallest child of this row, so shorter children in
                // a row leave a gap beneath them.
                y += rowHeights[rowIndex]
            }
        }
    }
}

