package unnamed;

import ai.welraro.android.sdk.data.local.models.TaskModel;

/** A task that needs the user's location: once it is known, the task is sent. */
public class TaskLocationAction extends LocationUpdateAction {

    public final TaskModel taskModel;

    public TaskLocationAction(TaskModel taskModel) {
        this.taskModel = taskModel;
    }
}
