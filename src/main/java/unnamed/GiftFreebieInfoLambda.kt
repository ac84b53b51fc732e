/*
 * Draws a one-row notice with a small bordered gift icon on the left and two lines of text on the
 * right. The first line says the freebie is bundled with the product. The second line is a single
 * ClickableText whose second part is coloured as a link. Any tap on that line hands the tapped
 * character offset to CancelPolicyWebViewLauncher, and nothing is kept between calls.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.compose.muliFonts

@Suppress("unused", "NAME_SHADOWING")
object GiftFreebieInfoLambda {

    /**
     * Declared as an extension on BoxWithConstraintsScope, so it can only be called inside a
     * BoxWithConstraints; the body never reads the scope's constraints.
     */
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is a fixed 20 by 25 dp frame with a hairline light-grey border. The 4 dp top
            // padding sits outside the border, so the bordered area starts 4 dp below the top of
            // this box.
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .border(0.5.dp, color = Color(0xFFECECEC), shape = RoundedCornerShape(1.dp))
                    .width(20.dp)
                    .height(25.dp),
                contentAlignment = Alignment.Center
            ) {
                // The painter gets a drawable resource id rather than a URL; Crop scales the icon
                // to fill the frame and cuts off whatever overflows.
                Image(
                    painter = rememberAsyncImagePainter(R.drawable.ic_gift_24),
                    contentDescription = "image description",
                    contentScale = ContentScale.Crop
                )
            }

            // weight(1f) gives the text column all the width left after the icon box, so long
            // strings wrap inside it instead of widening the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.you_won_t_get_the_freebie_as_it_is_bundled_with_the_product),
                    color = Color(0xFF202020),
                    fontWeight = FontWeight.Normal,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = muliFonts
                    )
                )
                // Both spans share size, weight and font and differ only in colour, so the policy
                // text shows in blue after the near-black lead-in.
                val annotatedString = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF202020),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = muliFonts
                        )
                    ) {
                        append(stringResource(R.string.for_more_information))
                    }

                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF268CB9),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = muliFonts
                        )
                    ) {
                        append(stringResource(R.string.read_policy))
                    }
                }

                // onClick receives the character index within the combined string, so a tap on the
                // lead-in part also reaches the launcher; nothing here checks which span was hit.
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier.padding(top = 8.dp),
                    onClick = { offset -> CancelPolicyWebViewLauncher(offset) }
                )
            }
        }

    }
}
