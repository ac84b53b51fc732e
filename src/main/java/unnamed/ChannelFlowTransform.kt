/*
 * Binds a suspending transform to one fixed ChannelFlowCollector; each call runs the transform
 * with that collector as receiver.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.paging.ChannelFlowCollector

class ChannelFlowTransform(val transformFn:suspend ChannelFlowCollector<Any?>.(Any?)->Any,val collector:ChannelFlowCollector<Any?>)
{
     suspend operator fun invoke(it:Any?)
    {
        transformFn(collector,it)
    }
}
