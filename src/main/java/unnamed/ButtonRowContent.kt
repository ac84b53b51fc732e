/*
 * Builds a two-button row in Compose: a white, black-bordered cancel button and a black
 * return/exchange button. Both buttons carry weight 0.5f, so they split the row's width equally,
 * and their 4.dp end and start paddings leave 8.dp between them. A cancel click runs onCancel. A
 * return/exchange click goes to a ReturnExchangeClickAction built from the four shared Ref holders
 * and onReturnExchange. Callers can therefore fill those holders before a click and have the
 * action receive the current contents.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.composable.utils.ButtonView
import kotlin.jvm.internal.Ref

class ButtonRowContent(
    val onCancel: () -> Unit,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    val firstRef: Ref.ObjectRef<Any?>,
    val secondRef: Ref.ObjectRef<Any?>,
    val thirdRef: Ref.ObjectRef<Any?>,
    val fourthRef: Ref.ObjectRef<Any?>,
    val onReturnExchange: (Any?) -> Unit
) {
    /**
     * The scope argument is not read; the row lays itself out with a plain Modifier.
     */
    @Composable
    fun invoke(scope: BoxWithConstraintsScope) {
        Row(
            modifier = Modifier, horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val cancelString = stringResource(id = R.string.od_cancel)
            ButtonView(
                text = cancelString,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .fillMaxWidth()
                    .border(
                        0.2.dp, Color.Black,
                        RoundedCornerShape(8.dp)
                    )
                    .weight(
                        0.5f
                    ),
                buttonColor = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                onClick = remember(onCancel) { { onCancel() } },
                borderColor = Color.Black
            )
            ButtonView(
                text = stringResource(id = R.string.return_exchange_lbl),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .fillMaxWidth()
                    .weight(
                        0.5f
                    ),
                buttonColor = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
                onClick = ReturnExchangeClickAction(firstRef, secondRef, thirdRef, fourthRef, onReturnExchange),
                borderColor = Color.White
            )
        }
    }
}
