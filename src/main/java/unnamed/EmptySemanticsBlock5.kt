package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Sets no semantics properties
val EmptySemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {}
