/*
 * Turns landing-page component codes into adapter view types and builds the view holder for each
 * type, and also flattens order history into item lines. A code string goes through
 * getComponentViewType, which lowercases it and maps it to an int, or to -1 when it is empty or
 * unknown. getComponentViewHolder then switches on that int and wraps a freshly made view, often
 * labelled with a layout string, in the matching holder with the shared click listener. Unknown
 * types, and the recently-viewed type when it is switched off, get a zero-height Space holder so
 * the list still has an item at that position. parseOrderResponse copies order-level fields onto
 * each item line and refills the caller's list.
 */
package com.vallelia.ajio.home.landingpage.widgets;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Space;

import android.content.Context;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.home.landingpage.view.ClosetComponent;
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryComponentView;
import com.vallelia.ajio.home.landingpage.viewholder.CarouselViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.Carousel_136x200_ViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.Carousel_146x200_ViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.Carousel_210x196_ViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.Carousel_250x230_ViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.Carousel_270x70_ViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.ClosetComponentViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.EmptyViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.Grid_106x54_ViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.HeroGridCarouselViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.HeroViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.Hero_159x300_ViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.LandingPageViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.MagazineViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.NewAjioStoryViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.OrderCardViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.OverlapCarouselViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.OverlayCarousel_1_ViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.OverlayCarousel_2_ViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.RatingComponentViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.RecentlyViewedViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.RotatingImageViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.Showcase_159x232_ViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.SpaceViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.TitleComponentViewHolder;
import com.vallelia.ajio.home.landingpage.viewholder.WomenBannerComponentViewHolder;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentOrderRecyclerView;
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentRecyclerView;
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentThreeImageView;
import com.vallelia.ajio.home.landingpage.widgets.view.ComponentView;
import com.vallelia.ajio.home.landingpage.widgets.view.FourImageComponentView;
import com.vallelia.ajio.home.landingpage.widgets.view.OneImageComponentView;
import com.vallelia.ajio.home.landingpage.widgets.view.RatingComponentView;
import com.vallelia.ajio.home.landingpage.widgets.view.RecentlyViewedComponent;
import com.vallelia.ajio.home.landingpage.widgets.view.RotatingImageComponentView;
import com.vallelia.ajio.home.landingpage.widgets.view.SpaceComponentView;
import com.vallelia.ajio.home.landingpage.widgets.view.TitleComponentView;
import com.vallelia.ajio.home.landingpage.widgets.view.TwoImageComponentView;
import com.vallelia.ajio.remoteconfig.ConfigConstants;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine;
import com.vallelia.ajio.services.data.Order.orderhistory.Orders;

import java.util.ArrayList;

public class LandingPageUtil {
    /**
     * Code strings are all lowercase because getComponentViewType lowercases its input before
     * matching. A code with no case there, such as these two video codes or the banner codes
     * below, maps to -1 and therefore to the empty placeholder.
     */
    public static final String COMPONENT_VIDEO_VIEW = "vimeovideocustomcomponent";
    public static final String COMPONENT_VIDEO_IMAGE_VIEW = "videoandimage";

    public static final String COMPONENT_ROTATING_IMAGE = "rotatingimagescomponent";
    public static final String COMPONENT_GAMIFICATION_BANNER = "gamificationredirectbannercomponent";
    public static final String COMPONENT_SIS_STORE_REDIRECT_BANNER = "rilsisstoreredirectbannercomponent";
    public static final String COMPONENT_RIL_PRICE_REVEAL = "rilpricerevealcomponent";
    public static final String COMPONENT_RIL_COUPON_BONANZA = "rilcouponbonanzacomponent";

    public static final String COMPONENT_CAPSULE = "newcapsulescomponent";
    public static final String COMPONENT_DIO_TWO_IMAGE = "newdiotwoimagecomponent";
    public static final String COMPONENT_HOT_BRANDS = "newhotbrandscomponent";
    public static final String COMPONENT_OWN_THE_LOOK = "newownthelookcomponent";
    public static final String COMPONENT_WOMEN_BANNER = "womenbannercomponent";
    public static final String COMPONENT_GAMEZOP_BANNER = "rilgamezopredirectbannercomponent";
    public static final String COMPONENT_GAMEZOP_GAME_BANNER = "rilgamezopgamebannercomponent";

    /**
     * Only CLOSET and RATING_VIEW in this group have cases in getComponentViewType; a code without
     * a case falls back to -1.
     */
    public static final String CLOSET = "closet";
    public static final String RATING_VIEW = "ratingview";
    public static final String APP_UPDATE_BANNER = "appupdatebanner";
    public static final String NATIVE_GRID_106x54 = "nativegrid106x54";
    public static final String HERO_LIST = "nativefeatureherolistcarousel";
    public static final String HERO_GRID_CAROUSEL = "nativefeatureherogridcarousel";
    public static final String CAROUSEL_210x196 = "nativecarousel210x196";
    public static final String NATIVE_SPACING_320x16 = "nativespacing320x16";
    public static final String CAROUSEL_270x70 = "nativecarousel270x70";
    public static final String OVERLAP_CAROUSEL = "newoffercollectioncontainercomponent";

    public static final String NEW_TITLE_COMPONENT = "newtitlecomponent";
    public static final String NEW_SCROLLABLE_COMPONENT = "newscrollablecomponent";
    public static final String NEW_TRENDING_COMPONENT = "newtrendingcomponent";
    public static final String NEW_INDIE_COMPONENT = "newindiecollectioncontainercomponent";
    public static final String NEW_AJIO_OWN_COMPONENT = "newajioowncollectioncontainercomponent";
    public static final String NEW_AJIO_STORY = "newajiostory";
    public static final String NEW_INTERNATIONAL_BRAND_COMPONENT = "newinternationalbrandcomponent";

    // Recently Viewed
    public static final String CAROUSEL_210x196_RECENTLY_VIEWED = "nativecarouselrecentlyviewed210x196";
    /**
     * Unlike the other codes, this one contains an underscore. It maps to RECENTLY_VIEW_COMPONENT,
     * which is also gated by the recentlyVisible flag and a remote-config switch.
     */
    public static final String RECENTLY_VIEWED = "recently_viewed";

    /**
     * These three codes have no case in getComponentViewType, so passing them there yields -1.
     */
    public static final String LUXE_HOME_FOOTER = "luxehomefooter";
    public static final String LUXE_HOME_FOOTER_BACK_TO_TOP = "luxehomefooterbacktotop";
    public static final String ORDER_CARD = "ordercard";

    /**
     * This code maps to OFFER_OVERLAP_COMPONENT, whose holder is OverlayCarousel_1_ViewHolder.
     */
    public static final String NEW_OFFER_OVERLAP_COMPONENT = "newofferoverlapcomponent";

    /*
     * @param : Previously received order lines; cleared and refilled.
     * @param : Order history whose orders are flattened into item lines.
     * */
    public static ArrayList<OrderItemLine> parseOrderResponse(ArrayList<OrderItemLine> oldOrderList, OrderHistory orderHistoryResponse) {

        // A null response leaves the caller's list exactly as it was, including a null list. Only
        // a non-null response clears the list.
        if (orderHistoryResponse == null) {
            return oldOrderList;
        }

        // The same list instance is reused and emptied when one is given, so anyone holding it
        // sees the new contents. A new list is made only when none was passed.
        if (oldOrderList == null) {
            oldOrderList = new ArrayList<>();
        } else {
            oldOrderList.clear();
        }

        // Stays null when there are no orders. In that case the list is returned cleared but
        // empty.
        ArrayList<OrderItemLine> orderItemLineArrayList = null;
        if (null != orderHistoryResponse.getOrders() && orderHistoryResponse.getOrders().size() != 0) {
            orderItemLineArrayList = new ArrayList<>();
            for (int i = 0; i < orderHistoryResponse.getOrders().size(); i++) {
                Orders orders = orderHistoryResponse.getOrders().get(i);
                // Null orders and orders without item lines are skipped. Each line inside an order
                // must be non-null, since its setters are called directly.
                if (null != orders && null != orders.getOrderItemLines() && orders.getOrderItemLines().size() != 0) {
                    int size = orders.getOrderItemLines().size();
                    for (int ol = 0; ol < size; ol++) {
                        OrderItemLine orderItemLine = orders.getOrderItemLines().get(ol);
                        // Order-level fields are written onto the shared OrderItemLine objects in
                        // place. For example, orders A (2 lines) and B (1 line) give 3 lines: the
                        // first two carry A's payment mode, date, discount, total and shipping
                        // charge, and the last carries B's.
                        orderItemLine.setPaymentMode(orders.getPaymentMode());
                        orderItemLine.setOrderDate(orders.getOrderDate());
                        orderItemLine.setDiscount(orders.getDiscount());
                        orderItemLine.setTotalAmount(orders.getTotalAmount());
                        orderItemLine.setShippingCharge(orders.getShippingCharge());
                        orderItemLineArrayList.add(orderItemLine);
                    }
                }
            }
        }

        if (orderItemLineArrayList != null) {
            // Lines are appended in the order of orders, then lines within each order, so the
            // result keeps the response's order.
            oldOrderList.addAll(orderItemLineArrayList);
        }

        return oldOrderList;
    }


    /*
     * View types of the landing-page adapters; -1 (empty or unknown code) gets a zero-height
     * placeholder.
     */
    private static final int TITLE_COMPONENT = 1;
    /**
     * The public constants can be used outside this class; the private ones only inside it. Any
     * value not listed here falls through to the default placeholder in getComponentViewHolder.
     */
    private static final int OVERLAP_CAROUSEL_COMPONENT = 2;
    private static final int OFFER_OVERLAP_COMPONENT = 3;
    private static final int AJIO_OWN_COMPONENT = 4;
    private static final int INTERNATIONAL_BRAND_COMPONENT = 5;
    private static final int TRENDING_COMPONENT = 6;
    private static final int CAPSULE_COMPONENT = 7;
    private static final int OWN_THE_LOOK_COMPONENT = 8;
    private static final int HOT_BRANDS_COMPONENT = 9;
    private static final int DIO_TWO_IMAGE_COMPONENT = 10;
    private static final int WOMAN_BANNER_COMPONENT = 11;
    private static final int INDIE_COLLECTION_COMPONENT = 13;
    private static final int CAROUSEL_210x196_COMPONENT = 14;
    private static final int CAROUSEL_270x70_COMPONENT = 15;
    private static final int GRID_106x54_COMPONENT = 16;
    private static final int HERO_LIST_COMPONENT = 17;
    private static final int HERO_GRID_CAROUSEL_COMPONENT = 18;
    private static final int NATIVE_SPACING_320x16_COMPONENT = 19;
    private static final int RATING_VIEW_COMPONENT = 21;
    public static final int CAROUSEL_210x196_RV_COMPONENT = 22;
    public static final int NEW_AJIO_STORY_COMPONENT = 24;
    public static final int ROTATING_IMAGE_COMPONENT = 25;
    public static final int ORDER_CARD_COMPONENT = 26;
    public static final int RECENTLY_VIEW_COMPONENT = 27;
    public static final int CLOSET_COMPONENT = 29;

    /**
     * viewType is normally a value returned by getComponentViewType. For example,
     * "NewTrendingComponent" is lowercased to newtrendingcomponent, maps to 6, and gets a
     * Carousel_136x200_ViewHolder over a ComponentRecyclerView labelled nativeCarousel136x200.
     * recentlyVisible matters only for RECENTLY_VIEW_COMPONENT.
     */
    public static LandingPageViewHolder getComponentViewHolder(ViewGroup parent, int viewType,
                                                               OnComponentClickListener listener, boolean recentlyVisible) {
        Context context = parent.getContext();
        switch (viewType) {
            case TITLE_COMPONENT:
                return new TitleComponentViewHolder(new TitleComponentView(context), listener);
            case OVERLAP_CAROUSEL_COMPONENT:
                // The label given to each view is a separate string from the server code, with its
                // own casing. For example, this overlap carousel code leads to the
                // nativeFeatureOverlapCarousel label.
                return new OverlapCarouselViewHolder(new ComponentView(context, "nativeFeatureOverlapCarousel"), listener);
            case INDIE_COLLECTION_COMPONENT:
                return new CarouselViewHolder(new ComponentView(context, "newindiecollectioncontainercomponent"), listener);
            case OFFER_OVERLAP_COMPONENT:
                return new OverlayCarousel_1_ViewHolder(new ComponentView(context, "nativeFeatureOverlayCarousel1"), listener);
            case AJIO_OWN_COMPONENT:
                return new MagazineViewHolder(new FourImageComponentView(context, "nativeFeatureMagazine"), listener);
            case INTERNATIONAL_BRAND_COMPONENT:
                return new Showcase_159x232_ViewHolder(new FourImageComponentView(context, "nativeShowcase159x232"), listener);
            case TRENDING_COMPONENT:
                return new Carousel_136x200_ViewHolder(recyclerView(context, "nativeCarousel136x200"), listener);
            case CAPSULE_COMPONENT:
                return new Carousel_250x230_ViewHolder(recyclerView(context, "nativeCarousel250x230"), listener);
            case OWN_THE_LOOK_COMPONENT:
                return new OverlayCarousel_2_ViewHolder(new ComponentView(context, "nativeFeatureOverlayCarousel2"), listener);
            case HOT_BRANDS_COMPONENT:
                return new Carousel_146x200_ViewHolder(recyclerView(context, "nativeCarousel146x200"), listener);
            case DIO_TWO_IMAGE_COMPONENT:
                return new Hero_159x300_ViewHolder(new TwoImageComponentView(context, "nativeHero159x300"), listener);
            case WOMAN_BANNER_COMPONENT:
                return new WomenBannerComponentViewHolder(new OneImageComponentView(context, "WomenBannerComponent"), listener);
            // Types 14 and 22 share Carousel_210x196_ViewHolder and differ only in the label set
            // on the recycler view.
            case CAROUSEL_210x196_COMPONENT:
                return new Carousel_210x196_ViewHolder(recyclerView(context, "nativeCarousel210x196"), listener);
            case CAROUSEL_270x70_COMPONENT:
                return new Carousel_270x70_ViewHolder(recyclerView(context, "nativeCarousel270x70"), listener);
            case GRID_106x54_COMPONENT:
                return new Grid_106x54_ViewHolder(new ComponentThreeImageView(context, "nativeGrid106x54"), listener);
            case HERO_LIST_COMPONENT:
                return new HeroViewHolder(recyclerView(context, "nativeFeatureHeroList"), listener);
            case HERO_GRID_CAROUSEL_COMPONENT:
                return new HeroGridCarouselViewHolder(recyclerView(context, "nativeFeatureHeroGridCarousel"), listener);
            case NATIVE_SPACING_320x16_COMPONENT:
                return new SpaceViewHolder(new SpaceComponentView(context), listener);
            case RATING_VIEW_COMPONENT:
                return new RatingComponentViewHolder(new RatingComponentView(context), listener);
            case CAROUSEL_210x196_RV_COMPONENT:
                return new Carousel_210x196_ViewHolder(recyclerView(context, "nativeCarouselRecentlyViewed210x196"), listener);
            case NEW_AJIO_STORY_COMPONENT:
                return new NewAjioStoryViewHolder(new NewAjioStoryComponentView(context), listener);
            case ROTATING_IMAGE_COMPONENT:
                return new RotatingImageViewHolder(new RotatingImageComponentView(context), listener);
            // Each case builds a new view for the parent's context, so holders never share a view.
            case ORDER_CARD_COMPONENT:
                return new OrderCardViewHolder(new ComponentOrderRecyclerView(context), listener);
            case CLOSET_COMPONENT:
                return new ClosetComponentViewHolder(new ClosetComponent(context), listener);
            case RECENTLY_VIEW_COMPONENT:
                // Shown only when the caller has recently viewed items and the remote switch is on.
                boolean isRecentlyVisible = AJIOApplication.getContext().getFirebaseRemoteConfig()
                        .getBoolean(ConfigConstants.FIREBASE_HP_RECENTLY_VIEW);
                // If either the caller's flag or the remote flag is false, the zero-height
                // placeholder is used instead of the recently-viewed component.
                if (!recentlyVisible || !isRecentlyVisible)
                    return getDefaultViewHolder(context);
                else
                    return new RecentlyViewedViewHolder(new RecentlyViewedComponent(context), listener);
        }
        // Covers -1 and every other value without a case, so this method never returns null for a
        // known parent.
        return getDefaultViewHolder(context);
    }

    /**
     * Creates a recycler-based component and sets its label before the holder receives it, so the
     * label is already in place when the holder is constructed.
     */
    private static ComponentRecyclerView recyclerView(Context context, String viewType) {
        ComponentRecyclerView view = new ComponentRecyclerView(context);
        view.setViewType(viewType);
        return view;
    }

    /** Matching ignores case. Null, empty or unknown codes return -1. */
    public static int getComponentViewType(String type) {
        // TextUtils.isEmpty is true for both null and "", so toLowerCase below is never called on
        // null.
        if (TextUtils.isEmpty(type))
            return -1;

        // The switch compares the lowercased text with the constants using String equality. For
        // example, "ClOsEt" becomes closet and maps to 29.
        switch (type.toLowerCase()) {
            case NEW_TITLE_COMPONENT:
                return TITLE_COMPONENT;
            case OVERLAP_CAROUSEL:
                return OVERLAP_CAROUSEL_COMPONENT;
            case NEW_INDIE_COMPONENT:
                return INDIE_COLLECTION_COMPONENT;
            case NEW_OFFER_OVERLAP_COMPONENT:
                return OFFER_OVERLAP_COMPONENT;
            case NEW_AJIO_OWN_COMPONENT:
                return AJIO_OWN_COMPONENT;
            case NEW_INTERNATIONAL_BRAND_COMPONENT:
                return INTERNATIONAL_BRAND_COMPONENT;
            case NEW_TRENDING_COMPONENT:
                return TRENDING_COMPONENT;
            case COMPONENT_CAPSULE:
                return CAPSULE_COMPONENT;
            case COMPONENT_OWN_THE_LOOK:
                return OWN_THE_LOOK_COMPONENT;
            case COMPONENT_HOT_BRANDS:
                return HOT_BRANDS_COMPONENT;
            case COMPONENT_DIO_TWO_IMAGE:
                return DIO_TWO_IMAGE_COMPONENT;
            case COMPONENT_WOMEN_BANNER:
                return WOMAN_BANNER_COMPONENT;
            case CAROUSEL_210x196:
                return CAROUSEL_210x196_COMPONENT;
            case CAROUSEL_270x70:
                return CAROUSEL_270x70_COMPONENT;
            case NATIVE_GRID_106x54:
                return GRID_106x54_COMPONENT;
            case HERO_LIST:
                return HERO_LIST_COMPONENT;
            case HERO_GRID_CAROUSEL:
                return HERO_GRID_CAROUSEL_COMPONENT;
            case NATIVE_SPACING_320x16:
                return NATIVE_SPACING_320x16_COMPONENT;
            case RATING_VIEW:
                return RATING_VIEW_COMPONENT;
            case CAROUSEL_210x196_RECENTLY_VIEWED:
                return CAROUSEL_210x196_RV_COMPONENT;
            case COMPONENT_ROTATING_IMAGE:
                return ROTATING_IMAGE_COMPONENT;
            case NEW_AJIO_STORY:
                return NEW_AJIO_STORY_COMPONENT;
            case ORDER_CARD:
                return ORDER_CARD_COMPONENT;
            case RECENTLY_VIEWED:
                return RECENTLY_VIEW_COMPONENT;
            case CLOSET:
                return CLOSET_COMPONENT;
        }
        // Reached for any non-empty code without a case, for example videoandimage.
        return -1;
    }

    private static EmptyViewHolder getDefaultViewHolder(Context context) {
        // The width fills the parent and the height is 0. The item takes no vertical space but
        // still gives the adapter a valid holder for that position.
        Space space = new Space(context);
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new EmptyViewHolder(space);
    }
}
