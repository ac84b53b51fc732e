/*
 * Delivers one position discontinuity to an AnalyticsListener through both callback forms. It
 * calls the overload with only the event time and int first, then the one that also carries the
 * old and new positions.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {
   public final AnalyticsListener.EventTime eventTime;
   public final Player.PositionInfo newPosition;
   public final Player.PositionInfo oldPosition;
   public final int windowIndex;

   public PositionDiscontinuityEvent(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int windowIndex) {
      this.eventTime = eventTime;
      this.windowIndex = windowIndex;
      this.oldPosition = oldPosition;
      this.newPosition = newPosition;
   }

   @Override
   public final void invoke(Object value) {
      AnalyticsListener listener = (AnalyticsListener)value;
      AnalyticsListener.EventTime eventTime = this.eventTime;
      int windowIndex = this.windowIndex;
      // Both overloads are called on every listener, so a listener overriding both receives the
      // event twice. windowIndex fills the int argument of each call.
      listener.onPositionDiscontinuity(eventTime, windowIndex);
      Player.PositionInfo oldPosition = this.oldPosition;
      Player.PositionInfo newPosition = this.newPosition;
      listener.onPositionDiscontinuity(eventTime, oldPosition, newPosition, windowIndex);
   }
}
