package unnamed

import kotlinx.coroutines.selects.SelectInstance

/**
 * Reference to [SelectSendChannel.onSendRegFunction].
 */
val sendRegistrationReference: (SelectSendChannel, SelectInstance<*>, Any?) -> Unit =
    SelectSendChannel::onSendRegFunction
