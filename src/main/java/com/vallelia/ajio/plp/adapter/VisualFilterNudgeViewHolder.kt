/*
 * Fills a nudge row with Compose content: a heading plus a button that asks the listener to show
 * filters. init hosts setTextAndButton in the row's ComposeView and logs a seen event. That event
 * therefore fires once for each holder created, not each time the row is bound. No bind step
 * exists, because the content does not depend on the row's position.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.callbacks.VisualFilterInteractionListener

class VisualFilterNudgeViewHolder(
    itemView: View,
    private val visualFilterInteractionListener: VisualFilterInteractionListener?
) :
    RecyclerView.ViewHolder(itemView) {

    @Composable
    fun setTextAndButton() {
        // Both texts use this bold family built from the bundled font resource; it is rebuilt on
        // every recomposition.
        val mulIBold = FontFamily(Font(R.font.muli_bold))
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top) {
            Text(
                text = stringResource(id = R.string.still_searching_for_product),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = mulIBold
            )
            // A click calls showFilters first and then logs the click. With a null listener the
            // button does nothing.
            Button(
                onClick = {
                    visualFilterInteractionListener?.showFilters()
                    visualFilterInteractionListener?.logVisualNudgetClickEvent()
                },
                modifier = Modifier.padding(top = 12.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Black
                )
            ) {
                Text(
                    text = stringResource(id = R.string.show_filters),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = mulIBold
                )
            }
        }
    }

    init {
        val nudgeView: ComposeView = itemView.findViewById(R.id.compose_view)
        // The composition is disposed when the lifecycle that owns the view tree is destroyed, not
        // when the view detaches. A row scrolled off and reattached therefore keeps its
        // composition.
        nudgeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        nudgeView.setContent {
            setTextAndButton()
        }
        visualFilterInteractionListener?.logVisualNudgetSeenEvent()
    }
}
