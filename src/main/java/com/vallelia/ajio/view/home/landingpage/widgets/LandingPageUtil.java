/*
 * Maps the lowercase component type codes in the landing page feed to integer view types, and
 * builds a fresh component view and view holder for each type, falling back to a zero-height empty
 * holder. getComponentViewType turns a feed code into a view type, and getComponentViewHolder
 * turns that view type into a holder, so the two switches must agree on every integer. The order
 * helpers flatten an OrderHistory into item lines that carry their order's payment, date and
 * amount fields. They then attach those lines to an order card in the page list, or insert an
 * empty order card at the position given by UiUtils.getHomePageCardPosition().
 */
package com.vallelia.ajio.view.home.landingpage.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Space;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine;
import com.vallelia.ajio.services.data.Order.orderhistory.Orders;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.view.home.landingpage.widgets.view.ComponentOrderRecyclerView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.ComponentRecyclerView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.ComponentThreeImageView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.ComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.FourImageComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.NewAjioStoryComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.NewsLetterSubscriptionComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.OneImageComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.RatingComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.RecentlyViewedComponent;
import com.vallelia.ajio.view.home.landingpage.widgets.view.RotatingImageComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.SearchHistoryView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.SpaceComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.TitleComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.TwoImageComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.view.VideoComponentView;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.CarouselViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.Carousel_136x200_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.Carousel_146x200_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.Carousel_210x196_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.Carousel_250x230_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.Carousel_270x70_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.EmptyViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.Grid_106x54_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.HeroGridCarouselViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.HeroViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.Hero_159x300_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.LandingPageViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.MagazineViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.NewAjioStoryViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.NewsLetterSubscriptionViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.OrderCardViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.OverlapCarouselViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.OverlayCarousel_1_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.OverlayCarousel_2_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.RatingComponentViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.RecentlyViewedViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.RotatingImageViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.SearchHistoryViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.Showcase_159x232_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.SpaceViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.TitleComponentViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.Video_320x124_ViewHolder;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.WomenBannerComponentViewHolder;

import java.util.ArrayList;

/**
 * Has only static members and keeps no state of its own. Each call works on its arguments, apart
 * from reading remote config, reading the card position from UiUtils and pushing a GTMUtil event.
 */
public class LandingPageUtil {

    /**
     * Feed type codes, all written in lowercase, because getComponentViewType lowercases its input
     * before matching. A new code must also be lowercase or it can never match. The public ones
     * can be compared against feed codes from other classes.
     */
    private static final String COMPONENT_DIO_TWO_IMAGE = "newdiotwoimagecomponent";
    private static final String COMPONENT_HOT_BRANDS = "newhotbrandscomponent";
    private static final String COMPONENT_OWN_THE_LOOK = "newownthelookcomponent";
    private static final String COMPONENT_CAPSULE = "newcapsulescomponent";
    private static final String NEW_TRENDING_COMPONENT = "newtrendingcomponent";
    private static final String NEW_INTERNATIONAL_BRAND_COMPONENT = "newinternationalbrandcomponent";
    private static final String NEW_AJIO_OWN_COMPONENT = "newajioowncollectioncontainercomponent";
    private static final String NEW_OFFER_OVERLAP_COMPONENT = "newofferoverlapcomponent";
    private static final String NEW_INDIE_COMPONENT = "newindiecollectioncontainercomponent";
    private static final String OVERLAP_CAROUSEL = "newoffercollectioncontainercomponent";
    public static final String COMPONENT_ROTATING_IMAGE = "rotatingimagescomponent";
    private static final String COMPONENT_WOMEN_BANNER = "womenbannercomponent";
    private static final String COMPONENT_VIDEO_VIEW = "vimeovideocustomcomponent";
    private static final String CAROUSEL_210x196 = "nativecarousel210x196";
    private static final String CAROUSEL_270x70 = "nativecarousel270x70";
    private static final String NATIVE_GRID_106x54 = "nativegrid106x54";
    public static final String NATIVE_SPACING_320x16 = "nativespacing320x16";
    public static final String NEW_TITLE_COMPONENT = "newtitlecomponent";
    private static final String HERO_LIST = "nativefeatureherolistcarousel";
    private static final String HERO_GRID_CAROUSEL = "nativefeatureherogridcarousel";
    public static final String SEARCH_VIEW = "searchview";
    public static final String RATING_VIEW = "ratingview";
    public static final String NEWSLETTER_SUBSCRIPTION = "newslettersubscription";
    public static final String NEW_AJIO_STORY = "newajiostory";
    public static final String ORDER_CARD = "ordercard";
    public static final String RECENTLY_VIEWED = "recently_viewed";
    public static final String SEARCH_HISTORY = "search_history";
    public static final String CAROUSEL_210x196_RECENTLY_VIEWED = "nativecarouselrecentlyviewed210x196";


    /**
     * View type integers returned by getComponentViewType and switched on in
     * getComponentViewHolder. Together with TITLE_COMPONENT they take the distinct values 1 to 28,
     * so -1 is free to mean an unknown code. Reusing a value would send two codes to the same
     * holder.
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
    private static final int VIDEO_VIEW_COMPONENT = 12;
    private static final int INDIE_COLLECTION_COMPONENT = 13;
    private static final int CAROUSEL_210x196_COMPONENT = 14;
    private static final int CAROUSEL_270x70_COMPONENT = 15;
    private static final int GRID_106x54_COMPONENT = 16;
    private static final int HERO_LIST_COMPONENT = 17;
    private static final int HERO_GRID_CAROUSEL_COMPONENT = 18;
    private static final int NATIVE_SPACING_320x16_COMPONENT = 19;
    private static final int SEARCH_VIEW_COMPONENT = 20;
    private static final int RATING_VIEW_COMPONENT = 21;
    public static final int CAROUSEL_210x196_RV_COMPONENT = 22;
    public static final int NEWSLETTER_SUBSCRIPTION_COMPONENT = 23;
    public static final int NEW_AJIO_STORY_COMPONENT = 24;
    public static final int ROTATING_IMAGE_COMPONENT = 25;
    public static final int ORDER_CARD_COMPONENT = 26;
    public static final int RECENTLY_VIEW_COMPONENT = 27;
    public static final int SEARCH_HISTORY_COMPONENT = 28;


    /**
     * Title is view type 1, declared apart from the rest but in the same 1 to 28 range.
     */
    private static final int TITLE_COMPONENT = 1;

    /**
     * Builds a new component view with the given context for each call, wraps it in the holder
     * class for the view type and passes the click listener on. The string given to most component
     * views is a label that differs from the feed code. recentlyVisible is only consulted for the
     * recently viewed type. Types with no case here get the empty holder instead of null.
     */
    public static LandingPageViewHolder getComponentViewHolder(ViewGroup parent, int viewType, Context context,
                                                               OnComponentClickListener listener, boolean recentlyVisible) {
        switch (viewType) {
            case TITLE_COMPONENT:
                return new TitleComponentViewHolder(new TitleComponentView(context), listener);
            case OVERLAP_CAROUSEL_COMPONENT:
                return new OverlapCarouselViewHolder(new ComponentView(context, "nativeFeatureOverlapCarousel"), listener);
            case INDIE_COLLECTION_COMPONENT:
                // Unlike the other cases, this view receives the feed type code itself as its
                // label.
                return new CarouselViewHolder(new ComponentView(context, "newindiecollectioncontainercomponent"), listener);
            case OFFER_OVERLAP_COMPONENT:
                return new OverlayCarousel_1_ViewHolder(new ComponentView(context, "nativeFeatureOverlayCarousel1"), listener);
            case AJIO_OWN_COMPONENT:
                return new MagazineViewHolder(new FourImageComponentView(context, "nativeFeatureMagazine"), listener);
            case INTERNATIONAL_BRAND_COMPONENT:
                return new Showcase_159x232_ViewHolder(new FourImageComponentView(context, "nativeShowcase159x232"), listener);
            case TRENDING_COMPONENT:
                return new Carousel_136x200_ViewHolder(new ComponentRecyclerView(context, "nativeCarousel136x200"), listener);
            case CAPSULE_COMPONENT:
                return new Carousel_250x230_ViewHolder(new ComponentRecyclerView(context, "nativeCarousel250x230"), listener);
            case OWN_THE_LOOK_COMPONENT:
                return new OverlayCarousel_2_ViewHolder(new ComponentView(context, "nativeFeatureOverlayCarousel2"), listener);
            case HOT_BRANDS_COMPONENT:
                return  new Carousel_146x200_ViewHolder(new ComponentRecyclerView(context, "nativeCarousel146x200"), listener);
            case DIO_TWO_IMAGE_COMPONENT:
                return new Hero_159x300_ViewHolder(new TwoImageComponentView(context, "nativeHero159x300"), listener);
            case WOMAN_BANNER_COMPONENT :
                return new WomenBannerComponentViewHolder(new OneImageComponentView(context, "WomenBannerComponent"), listener);
                case VIDEO_VIEW_COMPONENT:
                return new Video_320x124_ViewHolder(new VideoComponentView(context, "nativeVideo320x124"),listener);
            case CAROUSEL_210x196_COMPONENT:
                return new Carousel_210x196_ViewHolder(new ComponentRecyclerView(context, "nativeCarousel210x196"), listener);
            case CAROUSEL_270x70_COMPONENT:
                return new Carousel_270x70_ViewHolder(new ComponentRecyclerView(context, "nativeCarousel270x70"), listener);
            case GRID_106x54_COMPONENT:
                return new Grid_106x54_ViewHolder(new ComponentThreeImageView(context, "nativeGrid106x54"),listener);
            case HERO_LIST_COMPONENT:
                return new HeroViewHolder(new ComponentRecyclerView(context, "nativeFeatureHeroList"),listener);
            case HERO_GRID_CAROUSEL_COMPONENT:
                return new HeroGridCarouselViewHolder(new ComponentRecyclerView(context, "nativeFeatureHeroGridCarousel"),listener);
            case NATIVE_SPACING_320x16_COMPONENT:
                return new SpaceViewHolder(new SpaceComponentView(context), listener);
            case RATING_VIEW_COMPONENT:
                return new RatingComponentViewHolder(new RatingComponentView(context), listener);
            // The recently viewed carousel reuses the 210x196 holder class, so view types 14 and
            // 22 differ only in the label given to the view.
            case CAROUSEL_210x196_RV_COMPONENT:
                return new Carousel_210x196_ViewHolder(new ComponentRecyclerView(context, "nativeCarouselRecentlyViewed210x196"), listener);
            case NEWSLETTER_SUBSCRIPTION_COMPONENT:
                return new NewsLetterSubscriptionViewHolder(new NewsLetterSubscriptionComponentView(context), listener);
            case NEW_AJIO_STORY_COMPONENT:
                return new NewAjioStoryViewHolder(new NewAjioStoryComponentView(context), listener);
            case ROTATING_IMAGE_COMPONENT:
                return new RotatingImageViewHolder(new RotatingImageComponentView(context), listener);
            case ORDER_CARD_COMPONENT:
                return new OrderCardViewHolder(new ComponentOrderRecyclerView(context), listener);
            case RECENTLY_VIEW_COMPONENT:
                // The boolean returned for the key android_HomePageRecentlyView is fetched each
                // time this holder is created. It and the caller's recentlyVisible must both be
                // true. If either is false, a zero-height empty holder fills the slot, so the
                // adapter still gets a holder for view type 27 but the row takes no height.
                boolean isRecentlyVisible = AJIOApplication.getContext().getFirebaseRemoteConfig().d("android_HomePageRecentlyView");
                if (!recentlyVisible || !isRecentlyVisible)
                    return getDefaultViewHolder(context);
                else
                    return new RecentlyViewedViewHolder(new RecentlyViewedComponent(context), listener);
            case SEARCH_HISTORY_COMPONENT:
                return new SearchHistoryViewHolder(new SearchHistoryView(context), listener);

        }
        // Reached for -1 from an unknown feed code and for any integer with no case above.
        // SEARCH_VIEW_COMPONENT (20) is one of these, so a searchview code yields an empty row.
        return getDefaultViewHolder(context);
    }

    /**
     * Returns -1 for null or empty input, because TextUtils.isEmpty is true for both. Otherwise
     * the code is matched without regard to case: "NewTitleComponent" is lowercased to
     * "newtitlecomponent" and gives 1. Any unmatched code gives -1.
     */
    public static int getComponentViewType(String type) {
        if (TextUtils.isEmpty(type))
            return -1;

        // type is non-null here because of the check above, so toLowerCase cannot throw.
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
                return  HOT_BRANDS_COMPONENT;
            case COMPONENT_DIO_TWO_IMAGE:
                return DIO_TWO_IMAGE_COMPONENT;
            case COMPONENT_WOMEN_BANNER :
                return WOMAN_BANNER_COMPONENT;
            case COMPONENT_VIDEO_VIEW:
                return VIDEO_VIEW_COMPONENT;
            case CAROUSEL_210x196:
                return CAROUSEL_210x196_COMPONENT;
            case CAROUSEL_270x70:
                return CAROUSEL_270x70_COMPONENT;
            case NATIVE_GRID_106x54:
                return  GRID_106x54_COMPONENT;
            case HERO_LIST:
                return  HERO_LIST_COMPONENT;
            case HERO_GRID_CAROUSEL:
                return  HERO_GRID_CAROUSEL_COMPONENT;
            case NATIVE_SPACING_320x16:
                return  NATIVE_SPACING_320x16_COMPONENT;
                case SEARCH_VIEW:
                return SEARCH_VIEW_COMPONENT;
            case RATING_VIEW:
                return RATING_VIEW_COMPONENT;
            case CAROUSEL_210x196_RECENTLY_VIEWED:
                return CAROUSEL_210x196_RV_COMPONENT;
            case NEWSLETTER_SUBSCRIPTION:
                return NEWSLETTER_SUBSCRIPTION_COMPONENT;
            case COMPONENT_ROTATING_IMAGE:
                return ROTATING_IMAGE_COMPONENT;
            case NEW_AJIO_STORY:
                return NEW_AJIO_STORY_COMPONENT;
            case ORDER_CARD:
                return ORDER_CARD_COMPONENT;
            case RECENTLY_VIEWED:
                return RECENTLY_VIEW_COMPONENT;
            case SEARCH_HISTORY:
                return SEARCH_HISTORY_COMPONENT;
        }

        // No constant matched. The caller passing -1 to getComponentViewHolder gets the empty
        // holder.
        return -1;
    }

    /**
     * A Space with MATCH_PARENT width and zero height fills a row so that it draws nothing and
     * takes no vertical space. It is used for unknown types and for the hidden recently viewed
     * row.
     */
    private static EmptyViewHolder getDefaultViewHolder(Context context) {
        Space space = new Space(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        space.setLayoutParams(lp);
        return new EmptyViewHolder(space);
    }

    /**
     * Returns null when there is no history or its order list is null or empty. Otherwise it
     * returns a list that may be empty, if no order has item lines. Each line object is changed in
     * place and added itself, not a copy. Its order's payment mode, date, discount, total and
     * shipping charge are copied onto it. Example: orders with 2 and 3 lines give a list of 5, in
     * order then line order.
     */
    private static ArrayList<OrderItemLine> getOrderItemLineList(OrderHistory orderHistory) {
        if (orderHistory == null || orderHistory.getOrders() == null
                || orderHistory.getOrders().size() == 0) {
            return null;
        }
        ArrayList<OrderItemLine> orderItemLines = new ArrayList<>();

        for (int orderCount = 0; orderCount < orderHistory.getOrders().size(); orderCount++) {
            Orders orders = orderHistory.getOrders().get(orderCount);
            // Skips null orders and orders without item lines, so those add nothing to the result.
            if (orders != null && orders.getOrderItemLines() != null && orders.getOrderItemLines().size() != 0) {
                int length = orders.getOrderItemLines().size();
                for (int index = 0; index < length; index++) {
                    OrderItemLine orderItemLine = orders.getOrderItemLines().get(index);
                    orderItemLine.setPaymentMode(orders.getPaymentMode());
                    orderItemLine.setOrderDate(orders.getOrderDate());
                    orderItemLine.setDiscount(orders.getDiscount());
                    orderItemLine.setTotalAmount(orders.getTotalAmount());
                    orderItemLine.setShippingCharge(orders.getShippingCharge());
                    orderItemLines.add(orderItemLine);
                }
            }
        }

        return orderItemLines;
    }

    /**
     * Fills the caller's list so that the same instance can be kept and returned. A null history
     * returns the list untouched, and that list may be null. A null list with a history gets a new
     * list. A non-null list is cleared first, so the result replaces its old contents rather than
     * adding to them. Example: a list of 4 old lines and a history with 3 lines returns the same
     * list holding just those 3.
     */
    public static ArrayList<OrderItemLine> parseOrderResponse(ArrayList<OrderItemLine> orderItemLines, OrderHistory orderHistory) {
        if (orderHistory == null) {
            return orderItemLines;

        } else if (orderItemLines == null) {
            orderItemLines = new ArrayList<>();

        } else {
            orderItemLines.clear();
        }

        // Null when the history holds no orders. In that case the list stays empty after the clear
        // or creation above.
        ArrayList<OrderItemLine> orderItemLinesResponse = getOrderItemLineList(orderHistory);

        if (orderItemLinesResponse != null) {
            orderItemLines.addAll(orderItemLinesResponse);
        }

        return orderItemLines;
    }

    /**
     * Returns -1 without side effects when pages is null. Otherwise it returns the index of the
     * order card from addOrderData, which is -1 when no card was found or inserted. The GTMUtil
     * page interaction event is pushed on every non-null call, whatever that result is.
     */
    public static int addOrderListData(ArrayList<OrderItemLine> orderItemLines, ArrayList<NewPageDetails> pages) {
        if (pages == null) {
            return -1;
        }

        int pos = addOrderData(pages, orderItemLines);
        GTMUtil.pushPageInteractionEvent("Card on Home Page", "Order status shown",
                "Landing Screen");
        return pos;
    }

    // Sets the orders on an existing order card, or inserts an empty order card at the configured home page position.
    private static int addOrderData(ArrayList<NewPageDetails> pages, ArrayList<OrderItemLine> orderItemLines) {
        // Both start at -1, the value returned when nothing is found or inserted.
        int pos = -1;
        int index = -1;

        // The target card position is read on each call. It must be greater than 0 for any search
        // or insert to happen.
        int homePageCardPos = UiUtils.getHomePageCardPosition();
        // Empty pages or a position of 0 or less skip all work and return -1.
        if (pages != null && pages.size() != 0 && homePageCardPos > 0) {
            boolean isContain = false;
            // Only the first entry with type code ordercard receives orderItemLines. Null entries
            // and entries with empty codes are passed over.
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i) != null && !TextUtils.isEmpty(pages.get(i).getTypeCode())
                        && ORDER_CARD.equals(pages.get(i).getTypeCode())) {
                    pages.get(i).setOrderList(orderItemLines);
                    index = i;
                    isContain = true;
                    break;
                }
            }

            // An existing card is updated in place and its index returned, so the list keeps one
            // order card and no second card is added.
            if (isContain) {
                return index;

            } else {
                // temp counts only entries that are non-null with a non-empty type code. pos
                // becomes the list index of the entry whose count equals homePageCardPos. Example:
                // entries [A, null, B, C] with position 2 give A count 0, the null skipped, B
                // count 1, C count 2, so pos is 3. The card goes before C.
                int temp = 0;
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i) != null && !TextUtils.isEmpty(pages.get(i).getTypeCode())) {
                        if (temp == homePageCardPos) {
                            pos = i;
                            break;
                        }

                        temp++;
                    }
                }
            }

            // pos stays -1 when there are not enough typed entries, and the method then returns
            // -1. A found pos is always below pages.size(), so the check turns on pos > 0. A new
            // card starts with a null order list; only an existing card receives orderItemLines.
            if (pos > 0 && pages.size() > pos) {
                NewPageDetails pageProperty = new NewPageDetails();
                pageProperty.setTypeCode(ORDER_CARD);
                pageProperty.setOrderList(null);
                pageProperty.setComponentPosition(pos);
                // Inserting shifts every later entry up by one index. The card's componentPosition
                // is set to its list index at the time of insertion.
                pages.add(pos, pageProperty);
                return pos;
            } else {
                return -1;
            }

        } else {
            // Here pos is still -1, so an empty page list or a non-positive card position yields
            // -1.
            return pos;
        }
    }
}
