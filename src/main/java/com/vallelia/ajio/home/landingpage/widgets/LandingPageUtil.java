package com.vallelia.ajio.home.landingpage.widgets;

import com.vallelia.ajio.services.data.Order.orderhistory.OrderHistory;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine;
import com.vallelia.ajio.services.data.Order.orderhistory.Orders;

import java.util.ArrayList;

/**
 * String keys for landing-page component types, plus a helper that flattens order history.
 */
public class LandingPageUtil {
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
    public static final String RECENTLY_VIEWED = "recently_viewed";

    public static final String LUXE_HOME_FOOTER = "luxehomefooter";
    public static final String LUXE_HOME_FOOTER_BACK_TO_TOP = "luxehomefooterbacktotop";
    public static final String ORDER_CARD = "ordercard";

    public static final String NEW_OFFER_OVERLAP_COMPONENT = "newofferoverlapcomponent";

    /*
     * @param : Previously received order lines; cleared and refilled.
     * @param : Order history whose orders are flattened into item lines.
     * */
    public static ArrayList<OrderItemLine> parseOrderResponse(ArrayList<OrderItemLine> oldOrderList, OrderHistory orderHistoryResponse) {

        // With no response, the old list is returned untouched, and may be null.
        if (orderHistoryResponse == null) {
            return oldOrderList;
        }

        // The caller's list is emptied in place rather than replaced, so any other reference to it
        // sees the new contents.
        if (oldOrderList == null) {
            oldOrderList = new ArrayList<>();
        } else {
            oldOrderList.clear();
        }

        ArrayList<OrderItemLine> orderItemLineArrayList = null;
        // No orders, or an empty order list, leaves the returned list empty, since it was already
        // cleared above.
        if (null != orderHistoryResponse.getOrders() && orderHistoryResponse.getOrders().size() != 0) {
            orderItemLineArrayList = new ArrayList<>();
            for (int i = 0; i < orderHistoryResponse.getOrders().size(); i++) {
                Orders orders = orderHistoryResponse.getOrders().get(i);
                // Null orders and orders without lines are skipped. Order sequence and line
                // sequence are kept, so two orders of 2 and 1 lines give 3 entries in that order.
                if (null != orders && null != orders.getOrderItemLines() && orders.getOrderItemLines().size() != 0) {
                    int size = orders.getOrderItemLines().size();
                    for (int ol = 0; ol < size; ol++) {
                        OrderItemLine orderItemLine = orders.getOrderItemLines().get(ol);
                        // Order-level fields are copied onto each line, changing the line objects
                        // themselves. Both lines of a two-line order carry that order's payment
                        // mode, date and totals.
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
            oldOrderList.addAll(orderItemLineArrayList);
        }

        return oldOrderList;
    }

}
