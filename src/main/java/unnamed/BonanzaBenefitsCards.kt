package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.vallelia.ajio.bonanza.composable.benefits.BenefitsCard
import com.vallelia.ajio.bonanza.ui.theme.color_darker_purple

// The coupon bonanza's benefit cards (CouponBonanzaBenefitsView) and the way to its how-it-works.

/** One BenefitsCard per benefit of [list] (its title and line), numbered from the first, in [dimension]. */
fun LazyGridScope.ActionListObserverBlock(list: List<Pair<String, String>>, dimension: Modifier) {
    items(list.size) { index ->
        BenefitsCard(modifier = dimension, step = list[index].first, desc = list[index].second, index = index)
    }
}

/** A benefit card's content: its number (from 1), its title and its line. */
@Composable
fun BenefitsCardContent(index: Int, step: String, desc: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(text = (index + 1).toString(), color = color_darker_purple, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(text = step, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text(text = desc, fontSize = 12.sp)
    }
}

/** Opens the bonanza's how-it-works (see [NavigateToCouponHowItWorks]). */
fun NavHostController.navigateToCouponHowItWorks() {
    NavigateToCouponHowItWorks(this).invoke()
}
