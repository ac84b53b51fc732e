/*
 * Builds the white bottom bar of the coupon screen in two forms. The logged-in form has a title,
 * an optional info icon, a description and a coloured action button. The login form has a single
 * full-width button. Both forms set the white background and the height rules in an outer Box and
 * then hand the button to ButtonView. The info icon is the only part that calls the view model,
 * and it opens its info dialog from a coroutine.
 */
package com.vallelia.ajio.bonanza.composable.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.composable.common.ButtonView
import com.vallelia.ajio.bonanza.ui.theme.color_dark_grey
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

import kotlinx.coroutines.launch

/**
 * Passes the spinner flag and text straight to ButtonView, adding 12dp padding and full width.
 */
@Composable
fun BottomLoginSignUpView(showSpinner: Boolean, buttonText: String, onButtonClicked: () -> Unit) {
    ButtonView(
        showSpinner,
        buttonText,
        Modifier
            .padding(12.dp)
            .fillMaxWidth(),
        onButtonClicked = onButtonClicked
    )
}

@Composable
fun MainBottomCouponsView(
    viewModel: CouponBonanzaViewModel,
    showInfo: Boolean,
    showSpinner: Boolean,
    title: String,
    titleColor: Color,
    desc: String,
    buttonText: String,
    buttonColor: Color,
    buttonTxtColor: Color,
    onButtonClicked: () -> Unit
) {
    // This scope is tied to this composable's place in composition, so an info-dialog call it
    // launches is cancelled if the bar leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights split the row: 0.6 for this text column and 0.4 for the button, so a 400dp-wide
        // row gives about 240dp and 160dp before padding.
        Column(modifier = Modifier
            .padding(start = 16.dp, end = 4.dp)
            .weight(0.6f)
            .clickable(enabled = false, onClick = {}),
            verticalArrangement = Arrangement.Center) {
            // The title row is centred and sits 8dp below the top of the bar.
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text=title,
                    color = titleColor,
                    fontSize = 16.sp, fontWeight = FontWeight.Bold
                )
                // The info icon is drawn only when showInfo is true, and nothing else in this row
                // reacts to taps.
                if(showInfo) {
                    // The clickable is applied before padding, so the 5dp padding is part of the
                    // tap area around the icon.
                    Image(painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(onClick = { coroutineScope.launch { viewModel.showInfoDialog() } })
                            .padding(5.dp))
                }
            }
            // The dark grey 12sp description sits under the title, with 16dp of bottom padding to
            // keep it off the bar's edge.
            Text(text=desc, modifier = Modifier.padding(bottom = 16.dp), color = color_dark_grey, fontSize = 12.sp,
                fontWeight = FontWeight.Normal)
        }

        // The arguments after the text are positional, so they must stay in ButtonView's parameter
        // order: modifier, colors, click handler, then text colour. Setting
        // disabledBackgroundColor to buttonColor keeps the same fill when the button is disabled.
        ButtonView(
            showSpinner,
            buttonText,
            Modifier
                .padding(12.dp)
                .fillMaxWidth()
                .weight(.4f),
            ButtonDefaults.buttonColors(backgroundColor = buttonColor, disabledBackgroundColor = buttonColor),
            { onButtonClicked.invoke() },
            // button text color
            buttonTxtColor
        )

    }
}

/**
 * showInfo defaults to false, so the icon is hidden unless asked for. The heightIn minimum of 80dp
 * lets this bar grow with a long description, unlike the fixed-height login bar.
 */
@Composable
fun CouponBonanzaLoggedInMainBottomView(
    viewModel: CouponBonanzaViewModel,
    showInfo: Boolean = false,
    showSpinner: Boolean,
    title: String,
    titleColor: Color,
    desc: String,
    buttonText: String,
    buttonColor: Color,
    buttonTextColor: Color,
    onButtonClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 80.dp)
            .background(Color.White),
        contentAlignment = Alignment.BottomCenter
    ) {
        // buttonTextColor and onButtonClicked follow the named arguments positionally, which
        // Kotlin allows only because they sit in their declared places.
        MainBottomCouponsView(viewModel, showInfo = showInfo, showSpinner = showSpinner,
        title = title, titleColor = titleColor, desc = desc, buttonText = buttonText, buttonColor = buttonColor,
        buttonTextColor, onButtonClicked)
    }
}

@Composable
fun CouponBonanzaLoginSignupMainBottomView(onSignInButtonClicked: () -> Unit) {
    // A fixed 80dp height is used here because the bar only ever holds one button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(Color.White),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The label comes from the login_signup string resource, and a click goes straight to
        // onSignInButtonClicked.
        BottomLoginSignUpView(true,stringResource(id = R.string.login_signup), onSignInButtonClicked)
    }
}
