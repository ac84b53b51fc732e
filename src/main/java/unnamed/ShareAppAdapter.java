/*
 * Shows share-target apps in a RecyclerView, with each row built in code as a fixed-size icon
 * stacked over a centred label. Binding loads the icon and label through the PackageManager and
 * stores the row's ResolveInfo as the row view's tag. This lets the one shared click listener find
 * the tapped app by reading the tag of the clicked view.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The apps that can take a share, each as its icon and name; a tap goes to the listener with the
 * app's ResolveInfo as the view's tag.
 */
public class ShareAppAdapter extends RecyclerView.Adapter<ShareAppAdapter.AppViewHolder> {

    /**
     * Holds direct references to the icon and label, so binding needs no view lookups.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public AppViewHolder(LinearLayout itemView, ImageView icon, TextView label) {
            super(itemView);
            this.icon = icon;
            this.label = label;
        }
    }

    /**
     * The caller's list is held as given and read by position on every bind and for the item
     * count.
     */
    private final List<ResolveInfo> apps;
    private final Intent intent;
    private final android.view.View.OnClickListener listener;

    public ShareAppAdapter(List<ResolveInfo> apps, Intent intent, android.view.View.OnClickListener listener) {
        this.apps = apps;
        this.intent = intent;
        this.listener = listener;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        // 48 dp converted to pixels; at a density of 3.0 the icon is 144 px square, and the cast
        // drops any fraction.
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(parent.getContext());
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        item.addView(label);
        return new AppViewHolder(item, icon, label);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        ResolveInfo info = apps.get(position);
        PackageManager pm = holder.itemView.getContext().getPackageManager();
        holder.icon.setImageDrawable(info.loadIcon(pm));
        holder.label.setText(info.loadLabel(pm));
        // The tag is how the shared listener tells apps apart, and it is set again on every bind
        // because holders are reused across positions.
        holder.itemView.setTag(info);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
