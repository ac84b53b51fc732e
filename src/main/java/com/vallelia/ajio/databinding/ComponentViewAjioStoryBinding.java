/*
 * Holds direct references to the views of the component_view_ajio_story layout so callers can use
 * them without repeated lookups. Either inflate overload creates the view tree and passes it to
 * bind. bind finds each of seventeen required descendants by ID and hands them, with the
 * RelativeLayout root, to the private constructor. A binding exists only when every lookup
 * succeeded; otherwise bind throws and no object is built. The fields are final and set once, so a
 * binding stays tied to the one view tree it was made from.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.LandingCircularImageView;

public final class ComponentViewAjioStoryBinding implements ViewBinding {

    /**
     * Outermost view of the layout, reached through getRoot rather than a public field; bind casts
     * the passed view to RelativeLayout before it is stored here.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The image fields, and the FrameLayout, RelativeLayout and text fields that follow, come in
     * sets named One to Four, plus componentViewTvTitle; each is resolved by its own ID, and none
     * is null once construction finishes.
     */
    @NonNull
    public final LandingCircularImageView componentViewImvFour;

    @NonNull
    public final LandingCircularImageView componentViewImvOne;

    @NonNull
    public final LandingCircularImageView componentViewImvThree;

    @NonNull
    public final LandingCircularImageView componentViewImvTwo;

    @NonNull
    public final FrameLayout componentViewLayoutClickFour;

    @NonNull
    public final FrameLayout componentViewLayoutClickOne;

    @NonNull
    public final FrameLayout componentViewLayoutClickThree;

    @NonNull
    public final FrameLayout componentViewLayoutClickTwo;

    @NonNull
    public final RelativeLayout componentViewLayoutFour;

    @NonNull
    public final RelativeLayout componentViewLayoutOne;

    @NonNull
    public final RelativeLayout componentViewLayoutThree;

    @NonNull
    public final RelativeLayout componentViewLayoutTwo;

    @NonNull
    public final AjioTextView componentViewTvFour;

    @NonNull
    public final AjioTextView componentViewTvOne;

    @NonNull
    public final AjioTextView componentViewTvThree;

    @NonNull
    public final AjioTextView componentViewTvTitle;

    @NonNull
    public final AjioTextView componentViewTvTwo;

    /**
     * Private, so the only way in is through bind, which checks every argument first; the
     * constructor itself only stores the references and does no checking.
     */
    private ComponentViewAjioStoryBinding(@NonNull RelativeLayout rootView,
            @NonNull LandingCircularImageView componentViewImvFour,
            @NonNull LandingCircularImageView componentViewImvOne,
            @NonNull LandingCircularImageView componentViewImvThree,
            @NonNull LandingCircularImageView componentViewImvTwo,
            @NonNull FrameLayout componentViewLayoutClickFour,
            @NonNull FrameLayout componentViewLayoutClickOne,
            @NonNull FrameLayout componentViewLayoutClickThree,
            @NonNull FrameLayout componentViewLayoutClickTwo,
            @NonNull RelativeLayout componentViewLayoutFour,
            @NonNull RelativeLayout componentViewLayoutOne,
            @NonNull RelativeLayout componentViewLayoutThree,
            @NonNull RelativeLayout componentViewLayoutTwo,
            @NonNull AjioTextView componentViewTvFour,
            @NonNull AjioTextView componentViewTvOne,
            @NonNull AjioTextView componentViewTvThree,
            @NonNull AjioTextView componentViewTvTitle,
            @NonNull AjioTextView componentViewTvTwo) {
        this.rootView = rootView;
        this.componentViewImvFour = componentViewImvFour;
        this.componentViewImvOne = componentViewImvOne;
        this.componentViewImvThree = componentViewImvThree;
        this.componentViewImvTwo = componentViewImvTwo;
        this.componentViewLayoutClickFour = componentViewLayoutClickFour;
        this.componentViewLayoutClickOne = componentViewLayoutClickOne;
        this.componentViewLayoutClickThree = componentViewLayoutClickThree;
        this.componentViewLayoutClickTwo = componentViewLayoutClickTwo;
        this.componentViewLayoutFour = componentViewLayoutFour;
        this.componentViewLayoutOne = componentViewLayoutOne;
        this.componentViewLayoutThree = componentViewLayoutThree;
        this.componentViewLayoutTwo = componentViewLayoutTwo;
        this.componentViewTvFour = componentViewTvFour;
        this.componentViewTvOne = componentViewTvOne;
        this.componentViewTvThree = componentViewTvThree;
        this.componentViewTvTitle = componentViewTvTitle;
        this.componentViewTvTwo = componentViewTvTwo;
    }

    /**
     * Returns the same RelativeLayout that bind received, with the narrower return type so callers
     * need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout params are not resolved against
     * any container, and the caller must add getRoot() to one itself.
     */
    @NonNull
    public static ComponentViewAjioStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it;
     * when it is false, parent may be null and only affects how the root's layout params are
     * built.
     */
    @NonNull
    public static ComponentViewAjioStoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the new root view rather than
        // parent, which is what bind needs; a non-null parent still supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.component_view_ajio_story, parent, false);
        // Attaching is done by hand after inflation, which gives the same tree as inflating with
        // attach set while keeping a reference to the root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree matches the layout, not only one from inflate; rootView must be
     * a RelativeLayout or the final cast throws ClassCastException, and that cast happens only
     * after all lookups pass.
     */
    @NonNull
    public static ComponentViewAjioStoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the search.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it,
        // while id keeps the value of the lookup that failed.
        missingId: {
            // Lookups go in the fixed order written here, so when several views are missing the
            // error names the earliest one; for example, if both component_view_imv_two and
            // component_view_tv_title are absent, the message reports component_view_imv_two.
            id = R.id.component_view_imv_four;
            // findChildViewById searches the views below rootView for the ID and returns null when
            // none matches; the result is assigned to the declared type, so a view of another
            // class carrying this ID fails with ClassCastException.
            LandingCircularImageView componentViewImvFour = ViewBindings.findChildViewById(rootView, id);
            if (componentViewImvFour == null) {
                break missingId;
            }

            id = R.id.component_view_imv_one;
            LandingCircularImageView componentViewImvOne = ViewBindings.findChildViewById(rootView, id);
            if (componentViewImvOne == null) {
                break missingId;
            }

            id = R.id.component_view_imv_three;
            LandingCircularImageView componentViewImvThree = ViewBindings.findChildViewById(rootView, id);
            if (componentViewImvThree == null) {
                break missingId;
            }

            id = R.id.component_view_imv_two;
            LandingCircularImageView componentViewImvTwo = ViewBindings.findChildViewById(rootView, id);
            if (componentViewImvTwo == null) {
                break missingId;
            }

            id = R.id.component_view_layout_click_four;
            FrameLayout componentViewLayoutClickFour = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutClickFour == null) {
                break missingId;
            }

            id = R.id.component_view_layout_click_one;
            FrameLayout componentViewLayoutClickOne = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutClickOne == null) {
                break missingId;
            }

            id = R.id.component_view_layout_click_three;
            FrameLayout componentViewLayoutClickThree = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutClickThree == null) {
                break missingId;
            }

            id = R.id.component_view_layout_click_two;
            FrameLayout componentViewLayoutClickTwo = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutClickTwo == null) {
                break missingId;
            }

            id = R.id.component_view_layout_four;
            RelativeLayout componentViewLayoutFour = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutFour == null) {
                break missingId;
            }

            id = R.id.component_view_layout_one;
            RelativeLayout componentViewLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutOne == null) {
                break missingId;
            }

            id = R.id.component_view_layout_three;
            RelativeLayout componentViewLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutThree == null) {
                break missingId;
            }

            id = R.id.component_view_layout_two;
            RelativeLayout componentViewLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (componentViewLayoutTwo == null) {
                break missingId;
            }

            id = R.id.component_view_tv_four;
            AjioTextView componentViewTvFour = ViewBindings.findChildViewById(rootView, id);
            if (componentViewTvFour == null) {
                break missingId;
            }

            id = R.id.component_view_tv_one;
            AjioTextView componentViewTvOne = ViewBindings.findChildViewById(rootView, id);
            if (componentViewTvOne == null) {
                break missingId;
            }

            id = R.id.component_view_tv_three;
            AjioTextView componentViewTvThree = ViewBindings.findChildViewById(rootView, id);
            if (componentViewTvThree == null) {
                break missingId;
            }

            // Checked between tv_three and tv_two: the sequence follows the ID names
            // alphabetically, not the One-to-Four numbering.
            id = R.id.component_view_tv_title;
            AjioTextView componentViewTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (componentViewTvTitle == null) {
                break missingId;
            }

            id = R.id.component_view_tv_two;
            AjioTextView componentViewTvTwo = ViewBindings.findChildViewById(rootView, id);
            if (componentViewTvTwo == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned a view; the arguments follow the
            // constructor's parameter order, which matches the lookup order.
            return new ComponentViewAjioStoryBinding((RelativeLayout) rootView, componentViewImvFour,
                    componentViewImvOne, componentViewImvThree, componentViewImvTwo,
                    componentViewLayoutClickFour, componentViewLayoutClickOne,
                    componentViewLayoutClickThree, componentViewLayoutClickTwo,
                    componentViewLayoutFour, componentViewLayoutOne, componentViewLayoutThree,
                    componentViewLayoutTwo, componentViewTvFour, componentViewTvOne,
                    componentViewTvThree, componentViewTvTitle, componentViewTvTwo);
        }
        // Only reached through a break, with id holding the failed lookup; getResourceName gives
        // the full name in package:type/entry form, and it throws Resources.NotFoundException if
        // the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the missing ID's name is thrown instead of returning a
        // binding with a null field, so the @NonNull fields hold for every binding that exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
