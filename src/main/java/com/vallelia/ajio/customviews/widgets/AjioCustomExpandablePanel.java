/*
 * A vertical panel where tapping a handle shows or hides a content container. The constructor
 * reads the ids and animation settings from XML. onFinishInflate then resolves those ids to child
 * views and attaches the handle's click listener. That listener, like the public show and hide
 * methods, changes visibility and can run a fade.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.vallelia.ajio.R;

/**
 * A panel with a handle that shows or hides its content when tapped. The handle, the content and
 * an optional content container are named by id in XML (app:handle, app:content,
 * app:contentContainer); app:animateContainer fades the container in and out over
 * app:animationDuration ms. Expanding can be switched off (setDisableExpand), and the container can
 * be shown or hidden from code.
 */
public class AjioCustomExpandablePanel extends LinearLayout {
    private int handleId;
    private int contentId;
    private int contentContainerId;
    private boolean animateContainer;
    private int animationDuration;
    private boolean disableExpand;
    private View handle;
    private View content;
    private View contentContainer;

    public AjioCustomExpandablePanel(Context context) {
        this(context, null);
    }

    public AjioCustomExpandablePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AjioCustomExpandablePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        if (attrs != null) {
            // The attributes are read only when XML supplies them. Otherwise every id stays 0,
            // meaning unset, and animation stays off with a duration of 0.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AjioCustomExpandablePanel, defStyleAttr, 0);
            animateContainer = a.getBoolean(R.styleable.AjioCustomExpandablePanel_animateContainer, false);
            // The fade lasts 300 ms unless app:animationDuration is set.
            animationDuration = a.getInteger(R.styleable.AjioCustomExpandablePanel_animationDuration, 300);
            contentId = a.getResourceId(R.styleable.AjioCustomExpandablePanel_content, 0);
            contentContainerId = a.getResourceId(R.styleable.AjioCustomExpandablePanel_contentContainer, 0);
            handleId = a.getResourceId(R.styleable.AjioCustomExpandablePanel_handle, 0);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation finishes, which is why the ids are looked up
        // here and not in the constructor.
        handle = handleId != 0 ? findViewById(handleId) : null;
        content = contentId != 0 ? findViewById(contentId) : null;
        // Without a container id, the content view itself is the container that is shown and
        // hidden.
        contentContainer = contentContainerId != 0 ? findViewById(contentContainerId) : content;
        if (handle != null) {
            handle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling only blocks taps; showContentContainer and hideContentContainer
                    // still work when called from code.
                    if (disableExpand) {
                        return;
                    }
                    // a toggle handle (a payment option's) has flipped already, and its own listener may have opened the content
                    if (v instanceof Checkable ? !((Checkable) v).isChecked() : isExpanded()) {
                        hideContentContainer();
                    } else {
                        showContentContainer();
                    }
                }
            });
        }
    }

    private boolean isExpanded() {
        // A panel with no container counts as collapsed, so a tap would try to show it, and that
        // attempt returns at once.
        return contentContainer != null && contentContainer.getVisibility() == VISIBLE;
    }

    public void setDisableExpand(boolean disableExpand) {
        this.disableExpand = disableExpand;
    }

    public void showContentContainer() {
        if (contentContainer == null) {
            return;
        }
        // Both views are made visible because the content may be a separate child that was hidden
        // on its own.
        contentContainer.setVisibility(VISIBLE);
        if (content != null) {
            content.setVisibility(VISIBLE);
        }
        if (animateContainer) {
            // The fade runs from transparent to opaque over animationDuration, for example 300 ms
            // by default.
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(animationDuration);
            contentContainer.startAnimation(fade);
        }
    }

    public void hideContentContainer() {
        if (contentContainer == null) {
            return;
        }
        // The fade-out starts before GONE is set, and only the container is hidden; the content
        // keeps its own visibility.
        if (animateContainer) {
            AlphaAnimation fade = new AlphaAnimation(1f, 0f);
            fade.setDuration(animationDuration);
            contentContainer.startAnimation(fade);
        }
        contentContainer.setVisibility(GONE);
    }
}
