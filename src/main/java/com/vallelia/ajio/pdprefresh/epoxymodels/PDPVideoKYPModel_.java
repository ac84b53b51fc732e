/*
 * Wraps the KYP video row model so an Epoxy controller can add, diff and bind it. It adds four
 * optional hooks and a chainable videoModelPosition property, whose value is stored by the parent.
 * The hook setters and the position setter call onMutation first, so a change made after the model
 * joins a controller is flagged. The state recorded at add is checked again around bind. Equality
 * and hashing combine the parent's result, whether each hook is set and the position by value, so
 * two rows at the same position with different hook instances still compare equal.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider;
import com.vallelia.ajio.pdprefresh.controller.NewPDPController;
import com.vallelia.ajio.pdprefresh.holders.PDPVideoKYPHolder;
import com.vallelia.ajio.services.data.Product.KYPMedia;
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer;

import org.jetbrains.annotations.NotNull;

public class PDPVideoKYPModel_ extends PDPVideoKYPModel
    implements GeneratedModel<PDPVideoKYPHolder>, PDPVideoKYPModelBuilder {
  public OnModelBoundListener<PDPVideoKYPModel_, PDPVideoKYPHolder> boundListener;

  public OnModelUnboundListener<PDPVideoKYPModel_, PDPVideoKYPHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<PDPVideoKYPModel_, PDPVideoKYPHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<PDPVideoKYPModel_, PDPVideoKYPHolder> visibilityChangedListener;

  /**
   * All four collaborators go straight to the parent; this level keeps only the hooks, and the
   * position is read and written through the parent's getter and setter.
   */
  public PDPVideoKYPModel_(@NotNull PDPInfoProvider pdpProvider,
      @NotNull AjioMultiVideoPlayer ajioVideoPlayer, @NotNull KYPMedia media,
      @NotNull NewPDPController controller) {
    super(pdpProvider,ajioVideoPlayer,media, controller);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time; a position or hook change after this point fails the later
    // pre- or post-bind check.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PDPVideoKYPModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PDPVideoKYPModel_ that = (PDPVideoKYPModel_) o;
    // Hooks count only by presence; replacing one set listener with another does not make the
    // models differ.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // The position is compared with Long.equals, so two separate Long objects both holding 5 are
    // equal, while null matches only null.
    if (getVideoModelPosition() != null ? !getVideoModelPosition().equals(that.getVideoModelPosition()) : that.getVideoModelPosition() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // A null position adds 0, the same as a position of 0 (Long.hashCode of 0 is 0), while equals
    // still tells the two apart; a position of 5 adds 5.
    result = 31 * result + (getVideoModelPosition() != null ? getVideoModelPosition().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the position is printed at this level; hooks are left out and the parent's text is
    // appended.
    return "PDPVideoKYPModel_{"
        + "videoModelPosition=" + getVideoModelPosition()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final PDPVideoKYPHolder object, int position) {
    // The hook runs before the check, so a hook that moves the position or changes other state
    // during bind is caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PDPVideoKYPHolder object,
      final int position) {
    // Only verifies that nothing changed between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PDPVideoKYPModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PDPVideoKYPModel_ onBind(
      OnModelBoundListener<PDPVideoKYPModel_, PDPVideoKYPHolder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public PDPVideoKYPModel_ onUnbind(
      OnModelUnboundListener<PDPVideoKYPModel_, PDPVideoKYPHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public PDPVideoKYPModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    // Written through the parent's setter instead of videoModelPosition(Long), so reset does not
    // pass through onMutation.
    super.setVideoModelPosition(null);
    super.reset();
    return this;
  }

  @Override
  public PDPVideoKYPModel_ videoModelPosition(Long videoModelPosition) {
    // The guard runs before the write, so on an already added model the change is flagged before
    // the position is replaced.
    onMutation();
    super.setVideoModelPosition(videoModelPosition);
    return this;
  }

  @Override
  public PDPVideoKYPModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PDPVideoKYPModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PDPVideoKYPModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(PDPVideoKYPHolder object) {
    // The parent's unbind finishes before the unbound hook is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible, PDPVideoKYPHolder object) {
    // The caller's hook runs before the parent's own handling.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PDPVideoKYPHolder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PDPVideoKYPModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * A no-argument reader that returns the parent's value without calling onMutation, so reading
   * never counts as a change.
   */
  public Long videoModelPosition() {
    return super.getVideoModelPosition();
  }

  @Override
  public PDPVideoKYPModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PDPVideoKYPModel_, PDPVideoKYPHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public PDPVideoKYPModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PDPVideoKYPModel_, PDPVideoKYPHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public PDPVideoKYPModel_ id(long id) {
    // Each id overload forwards to the parent and returns this, so chains keep this class's type.
    super.id(id);
    return this;
  }

  @Override
  public PDPVideoKYPModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PDPVideoKYPModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PDPVideoKYPModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PDPVideoKYPModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PDPVideoKYPModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
