/*
 * Holds every argument of an outlined text field layout so the layout can be run later as a
 * function of a Composer and an Int. invoke passes the stored slots, flags and padding to
 * OutlinedTextFieldLayout together with the Composer given at call time. The Int parameter p2 is
 * ignored. The suppressions give access to the internal layout and to updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.OutlinedTextFieldLayout
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier

class OutlinedTextFieldContent(
  private val modifier: Modifier,
  private val input: Function2<Composer, Int, Unit>,
  private val label: Function3<Modifier, Composer, Int, Unit>,
  private val placeholder: Function2<Composer, Int, Unit>,
  private val leadingIcon: Function2<Composer, Int, Unit>,
  private val trailingIcon: Function2<Composer, Int, Unit>,
  private val enabled: Boolean,
  private val labelScale: Float,
  private val onTextLayout: Function1<Any?, Unit>,
  private val colors: Function2<Composer, Int, Unit>,
  private val contentPadding: PaddingValues,
  private val `$changed`: Int,
  private val `$force`: Int
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(p1: Composer, p2: Int) {
    // The lowest bit of `$changed` is set before both flag values pass through updateChangedFlags;
    // for example, a `$changed` of 6 becomes 7 before the update.
    OutlinedTextFieldLayout(modifier, input, label, placeholder, leadingIcon, trailingIcon,
        enabled, labelScale, onTextLayout, colors, contentPadding, p1,
        `$changed`.or(0b1).updateChangedFlags(), `$force`.updateChangedFlags())
  }
}
