/*
 * Emits one Int into the given flow collector: the app update widget position that AjioHomeRepo
 * computes for the held home content, with the tag "Controller".
 */
package unnamed

import com.vallelia.ajio.home.repo.AjioHomeRepo
import com.vallelia.ajio.services.data.Home.HomeContentData
import kotlinx.coroutines.flow.FlowCollector

internal class AppUpdateWidgetPosEmitter(private val content: HomeContentData) {

    suspend operator fun invoke(collector: FlowCollector<Int>) {
        collector.emit(AjioHomeRepo.getAppUpdateWidgetPos(content, "Controller"))
    }
}
