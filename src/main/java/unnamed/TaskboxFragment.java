/*
 * Builds the taskbox view in code: a vertical LinearLayout holding a header TextView and a
 * RecyclerView with one text row per task. The tasks are read once from the tasks table, when the
 * view is created, for the business passed in the arguments. Only active tasks that support the
 * taskbox are kept. A tapped row is handed to the hosting activity if it implements
 * TaskboxListener and is ignored otherwise.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import ai.welraro.android.sdk.data.local.models.Business;
import ai.welraro.android.sdk.data.local.models.TaskModel;

/**
 * The taskbox of a business's chat: its header and the business's taskbox tasks, most relevant
 * first; tapping one tells the activity (a TaskboxListener).
 */
public class TaskboxFragment extends Fragment {

    /** The chat screen the taskbox belongs to. */
    public interface TaskboxListener {
        void onTaskClicked(TaskModel taskModel);
    }

    public Context context;
    public LinearLayout containerView;
    public TextView headerView;
    public RecyclerView taskList;
    public final BottomSheetBehavior<View> bottomSheetBehavior = new BottomSheetBehavior<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireContext();
        // The arguments must be set before the fragment is shown, or requireArguments throws; a
        // missing business leaves the header empty and the list with no rows.
        Business business = requireArguments().getParcelable("intent_extra_key_business");

        containerView = new LinearLayout(context);
        containerView.setOrientation(LinearLayout.VERTICAL);
        headerView = new TextView(context);
        headerView.setText(business != null ? business.getTaskboxHeader() : null);
        containerView.addView(headerView);

        taskList = new RecyclerView(context);
        taskList.setLayoutManager(new LinearLayoutManager(context));
        // The query runs here, on the thread that creates the view, and the adapter keeps that
        // list for its whole life, so the rows change only when the view is created again.
        taskList.setAdapter(new TaskAdapter(business != null ? loadTasks(business.getId()) : new ArrayList<TaskModel>()));
        containerView.addView(taskList);
        return containerView;
    }

    private List<TaskModel> loadTasks(int businessId) {
        List<TaskModel> tasks = new ArrayList<>();
        // Only the business's active, taskbox-supported rows are read, highest relevance first.
        Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase().query("tasks", null,
                "business_id = ? AND active = 1 AND is_taskbox_supported = 1", new String[]{String.valueOf(businessId)},
                null, null, "relevance DESC");
        // The finally closes the cursor even if building a TaskModel throws.
        try {
            while (cursor.moveToNext()) {
                tasks.add(new TaskModel(cursor));
            }
        } finally {
            cursor.close();
        }
        return tasks;
    }

    private class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<TaskModel> tasks;

        TaskAdapter(List<TaskModel> tasks) {
            this.tasks = tasks;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // 12 dp is converted to pixels with the display density, e.g. 24 px at density 2.0;
            // the cast drops any fraction.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            // ViewHolder is abstract, so an empty anonymous subclass is made around the TextView.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final TaskModel task = tasks.get(position);
            ((TextView) holder.itemView).setText(task.getMessage());
            // The listener is set again on every bind, so a recycled row reports the task it now
            // shows, captured in task.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is checked at tap time: a null activity (fragment detached) or
                    // one that is not a TaskboxListener drops the tap.
                    if (getActivity() instanceof TaskboxListener) {
                        ((TaskboxListener) getActivity()).onTaskClicked(task);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return tasks.size();
        }
    }
}
