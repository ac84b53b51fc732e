/*
 * Abstract FrameLayout base for home category widgets. Subclasses bind a HomeCategory in setData
 * and release their resources in onDestroyView, and all of them share setText for optional labels.
 */
package com.vallelia.ajio.view.home.category;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallelia.ajio.services.data.Home.HomeCategory;

public abstract class BaseCategoryView extends FrameLayout {

    public BaseCategoryView(@NonNull Context context) {
        super(context);
    }

    public BaseCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCategoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    abstract public void setData(HomeCategory category);

    abstract public void onDestroyView();

    /**
     * Hides the label entirely when the name is null or empty, so it takes no layout space.
     * Otherwise it makes the label visible and shows the given text.
     */
    void setText(TextView textView, String enName) {
        if (!TextUtils.isEmpty(enName)) {
            textView.setVisibility(VISIBLE);
            textView.setText(enName);
        } else {
            textView.setVisibility(GONE);
        }
    }
}
