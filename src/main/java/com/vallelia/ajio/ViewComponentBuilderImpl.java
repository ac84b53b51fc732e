/*
 * Builds a view-level component. A view must be given to view() before build() is called, or the
 * builder-requirement check fails. The built component takes no state from this builder, the view
 * or the enclosing components.
 */
package com.vallelia.ajio;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
  public View view;

  // The enclosing components are accepted but not kept by this builder.
  public ViewComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      ActivityComponentImpl activityComponentImpl) {
  }

  @Override
  public ViewComponentBuilder view(View view) {
    // checkNotNull rejects a null view here, so the error shows up at this call and not later in
    // build.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewComponent build() {
    // Stops the build if view() was never called.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewComponentImpl();
  }
}
