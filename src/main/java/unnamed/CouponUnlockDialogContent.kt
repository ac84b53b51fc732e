/*
 * Shows a coupon-unlock confirmation dialog for a chosen milestone and the balance left after
 * unlocking it. A close icon on top hands its click to BonanzaDialogActions together with the view
 * model. Below it, a white rounded card holds two formatted messages. The constructor values are
 * fixed per instance, so a different selection needs a new instance.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

/**
 * The view model is passed only to the close action, and the two numbers are used only as format
 * arguments for the card text.
 */
class CouponUnlockDialogContent(
    private val viewModel: CouponBonanzaViewModel,
    private val selectedCouponsMilestone: Int,
    private val remainingBalanceAfterSelection: Int?) {

    /**
     * Being an operator invoke lets callers use the instance like a composable function; the scope
     * is accepted but the layout does not read it.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        Column {
            Box(
                modifier = Modifier.padding(8.dp).fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier.padding(8.dp).clickable(onClick = BonanzaDialogActions(viewModel, 1))
                )
            }
            // The 80 dp bottom padding is applied after the background, so it sits inside the
            // white rounded area and leaves empty space under the text.
            Box(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(bottom = 80.dp)
                    .clickable(enabled = false) {}
            ) {
                Column {
                    Text(
                        text = String.format(stringResource(R.string.confirm_unlock_of_coupons), selectedCouponsMilestone),
                        modifier = Modifier
                            .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = String.format(stringResource(R.string.available_balance_after_unlock), remainingBalanceAfterSelection),
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp, bottom = 24.dp)
                            .fillMaxWidth(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }
    }
}
