/*
 * Base for payment list view holders, with empty hooks that subclasses may override and a shared
 * text setter.
 */
package payment.ril.com.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BasePaymentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public, and set only through setPosition.
     */
    public int position;

    public BasePaymentViewHolder(View itemView) {
        super(itemView);
    }

    public void setPosition(int position) {

        this.position = position;
    }

    public void setdata() {

    }

    public void refreshView() {

    }

    public void recyle() {

    }

    /**
     * A null or empty value clears the view's text.
     */
    public void setText(TextView tv, String value) {
        if (TextUtils.isEmpty(value)) {
            tv.setText("");
            return;
        }

        tv.setText(value);
    }
}
