/*
 * One Comparator whose ordering is picked by kind. Context holds what that ordering needs: a
 * ResourceScope for kind 0, an f_2 for kind 1, and an array of key selectors for any other kind.
 * Each branch casts context and both arguments, so context must match kind.
 */
package unnamed

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.galsavik.jioads.controller.f_2
import com.galsavik.jioads.instreamads.vastparser.model.j
import java.util.Comparator

class SortComparator(val context:Any,val kind:Int):Comparator<Any?>
{
        @Suppress("UNCHECKED_CAST")
        override fun compare(first:Any?,second:Any?):Int
        {
             return when(kind)
             {
                 // Compares the values f_2.o returns for each argument's q(). If either q() result
                 // or either returned value is null, the pair counts as equal and the result is 0.
                 1->
                 {
                     (context as f_2)
                         .let {
                             val firstAd = first as j?
                             val secondAd = second as j?
                             if (firstAd?.q() != null && secondAd?.q() !=null) {
                                 f_2.o(firstAd?.q()!!)
                                     .let { vastMediaFileFirst ->
                                         f_2.o(secondAd?.q()!!)
                                             .let { vastMediaFileSecond ->
                                                 if (vastMediaFileFirst != null && vastMediaFileSecond != null) {
                                                     vastMediaFileFirst - vastMediaFileSecond
                                                 } else {
                                                     0
                                                 }
                                             }
                                     }
                             } else {
                                 0
                             }

                         }
                 }
                 // Subtracts in reverse, so higher scores sort first. For example, score(first)=3
                 // and score(second)=7 give 4, which places first after second.
                 0->
                 {
                     (context as ResourceScope).let { resourceScope ->
                         MediaCodecUtil.a.let { pattern ->
                             resourceScope.score(second) - resourceScope.score(first)
                         }
                     }
                 }
                 else->{
                     (context as Array<((Any?) -> Comparable<*>)>).let { selectors->
                         ComparisonUtils.compareBySelectors(first, second, selectors)
                     }
                 }
             }

        }
}
