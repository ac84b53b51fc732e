/*
 * Builds a component for a view that lives inside a fragment. A view must be given to view()
 * before build(), or the builder-requirement check fails. The four enclosing components passed to
 * the constructor are not kept. The built component receives neither them nor the view.
 */
package com.vallelia.ajio;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
  public View view;

  // The enclosing components are accepted but not kept by this builder.
  public ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
  }

  @Override
  public ViewWithFragmentComponentBuilder view(View view) {
    // A null view is rejected at this point, so the error appears at the call that set it.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewWithFragmentComponent build() {
    // Stops the build if view() was never called, and otherwise returns a new empty component.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentComponentImpl();
  }
}
