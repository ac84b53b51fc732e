/*
 * Builds the rows of the order details lazy list from the first selected order item and the order.
 * Before adding any row, it writes three values into the refs: that item, its cart entry from the
 * view model, and the entry's product. The product, rating and summary rows then read those refs.
 * isMultiQuantity picks the layout. Single orders get headers, a summary, a rating and a one-item
 * address row. Multi-quantity orders get a quantity header, one row per item, and aggregate refund
 * and address rows.
 */
package unnamed

import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.vallelia.ajio.myaccount.order.compose.composable.main.OtherProductsView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.ConfigUtils
import kotlin.jvm.internal.Ref

/**
 * Content of the order details LazyColumn. The first order item, its entry and its product
 * are published through the refs; the sections added depend on whether the order is a
 * multi-quantity one.
 */
class OrderDetailsLazyContent constructor(
  private val items: List<SelectedOrderItem>, 
  private val selectedItemRef: Ref.ObjectRef<SelectedOrderItem?>, 
  private val entryRef: Ref.ObjectRef<CartEntry?>, 
  private val viewModel: NewOrderDetailsViewModel, 
  private val productRef: Ref.ObjectRef<Product?>, 
  private val isMultiQuantity: Boolean, 
  private val cartOrder: CartOrder?, 
  private val stateList: SnapshotStateList<*>, 
  private val navController: NavHostController, 
  private val deliveryAddress: CartDeliveryAddress?, 
  private val listState: LazyListState
) : Function1<LazyListScope, Unit> {
  /**
   * The refs are overwritten on every call. With an empty items list, selectedItemRef becomes null
   * and no rows are added.
   */
  override fun invoke(scope: LazyListScope) {
    val selectedItem = items.firstOrNull()
    selectedItemRef.element = selectedItem
    val entry = viewModel.getEntry(selectedItem)
    entryRef.element = entry
    productRef.element = entry?.product
    // the list composes before the order arrives: its sections come with the order and its item
    if (selectedItem == null || cartOrder == null) return

    // Order header, single-quantity orders only
    if (!isMultiQuantity) {
      scope.item {
        NewOrderHeaderView(viewModel, selectedItem)
      }
    }

    // The product row receives the refs themselves rather than their current values, and shows
    // action buttons only for multi-quantity orders.
    scope.item {
      @Suppress("UNCHECKED_CAST")
      OrderDetailsProductItem(
        productDetail = productRef as Ref.ObjectRef<Product>,
        viewModel = viewModel,
        subOrder = selectedItem!!,
        product = entryRef as Ref.ObjectRef<CartEntry>,
        cartOrder = cartOrder!!,
        showActionButtons = isMultiQuantity
      ).invoke(this)
    }

    if (isMultiQuantity) {
      // The total is computed once while the rows are built, so the header shows the value from
      // that moment rather than recomputing inside the item.
      val totalQuantity = viewModel.getTotalQuantityForMultiQuantityOrders(items)
      scope.item {
        UpdatesQuantityHeader(quantity = totalQuantity)
      }
    }

    // Packet Id (only if present)
    if (selectedItem?.forwardPacketNumber != null && !TextUtils.isEmpty(selectedItem.forwardPacketNumber)) {
      val config = viewModel.getOrderCommunicationPackerNoConfig()
      if (config != null) {
        scope.item {
          PacketIdItemContent(config = config, item = selectedItem, viewModel = viewModel).invoke(this)
        }
      }
    }

    // This extra header, variant 2, appears only when the screen came from a customer-care
    // redirection and the item has a returnId.
    if (viewModel.isFromCustomerCareRedirection) {
      val returnId = selectedItem?.returnId
      if (returnId != null) {
        scope.item {
          NewOrderHeaderView(
            orderViewModel = viewModel,
            selectedItem = selectedItem,
            flag = 2
          )
        }
      }
    }

    if (isMultiQuantity) {
      // Adds one row per entry in items; each row also gets the full list and the first item as
      // the selected one.
      scope.items(items) { orderItem ->
        MultiQuantityOrderItem(
          orderItem = orderItem,
          items = items, 
          viewModel = viewModel, 
          selectedItem = selectedItem, 
          navController = navController, 
          isMultiQuantity = isMultiQuantity, 
          deliveryAddress = deliveryAddress
        )
      }
    } else {
      scope.item {
        OrderDetailsSummaryContent(
          viewModel = viewModel,
          navController = navController,
          orderItem = selectedItem!!,
          trackerFlag = isMultiQuantity
        ).invoke()
      }
    }

    if (!isMultiQuantity) {
      scope.item {
        @Suppress("UNCHECKED_CAST")
        with(RatingLazyItemLambda(
          model = viewModel,
          orderItem = selectedItem!!,
          ref = productRef as Ref.ObjectRef<Product>
        )) { invoke() }
      }
    }

    // Refund details, shown when the refund config is enabled
    val cfg = ConfigUtils.getOrderConfigRefundConfig()
    // In both layouts the refund row needs a config whose enable is exactly true; a null enable
    // counts as off.
    if (isMultiQuantity) {
      if (cfg != null && cfg.enable == true &&  cartOrder != null) {
        scope.item {
          // The multi-quantity refund row: RefundDetails of the cancelled items.
          DispatchingComposeLambda(items, viewModel, 7, cartOrder).invokeItem(this, currentComposer, 0)
        }
      }
    } else {
      if (cfg != null && cfg.enable == true &&  cartOrder != null) {
        scope.item {
          RefundDetailsLambda(
            item = selectedItem!!,
            viewModel = viewModel,
            order = cartOrder,
            variant = 0
          ).invoke()
        }
      }
    }

    // The timeline row is always added, in either layout.
    scope.item {
      OrderTimeline(selectedItem = selectedItem)
    }

    // The address row differs by layout: an aggregate row for multi-quantity orders, and a row
    // tied to the selected item otherwise.
    if (isMultiQuantity) {
      scope.item {
        // The multi-quantity address row (DeliveryDetailsMultiQuantity).
        ComposeLambda2(deliveryAddress, viewModel, 12).renderItem(this, currentComposer, 0)
      }
    } else {
      scope.item {
        // The address row of one item (DeliveryDetails).
        DispatchingComposeLambda(deliveryAddress, viewModel, 6, selectedItem).invokeItem(this, currentComposer, 0)
      }
    }

    // Single orders end their item-specific rows with another header variant, flag 0.
    if (!isMultiQuantity) {
      scope.item {
        NewOrderHeaderView(
          orderViewModel = viewModel,
          selectedItem = selectedItem,
          flag = 0
        )
      }
    }

    // The other-products row appears only if stateList has entries at the moment the rows are
    // built.
    if (!stateList.isEmpty()) {
      scope.item {
        @Suppress("UNCHECKED_CAST")
        OtherProductsView(
          order = cartOrder,
          orderEntries = stateList as SnapshotStateList<CartEntry>,
          viewModel = viewModel,
          parentLazyListState = listState
        )
      }
    }

    // The order summary and then the bottom call-to-action row always close the list, in that
    // order.
    scope.item {
      @Suppress("UNCHECKED_CAST")
      OrderSummaryItem(
        order = cartOrder!!,
        viewModel = viewModel,
        productRef = productRef as Ref.ObjectRef<Product>
      ).invoke()
    }

    scope.item {
      BottomCtas(
        orderViewModel = viewModel,
        cartOrder = cartOrder,
        selectedItem = selectedItem
      )
    }
  }
}
