/*
 * Cache entry whose single time field and next/previous links serve the one role fixed by kind.
 * Accessors for that role read or write them, getters for the other role throw
 * UnsupportedOperationException, and setters for the other role defer to the superclass and then
 * throw. Hash, key, chain link and reference queue go to the superclass.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

// Cache entry that tracks either access order (kind 0) or write order (kind 1).
public final class ReferenceCacheEntry
  extends LocalCacheEntry
{
  /**
   * Volatile so a time written on one thread is seen by readers on others; Long.MAX_VALUE until
   * first set.
   */
  public volatile long time = Long.MAX_VALUE;
  /**
   * next and previous start at the shared NullCacheEntry instance, not Java null.
   */
  public CacheEntryNode next = NullCacheEntry.INSTANCE;
  public CacheEntryNode previous = NullCacheEntry.INSTANCE;
  /**
   * Fixed at construction; a value other than 0 or 1 sends every accessor to its default branch.
   */
  public final int kind;
  
  public ReferenceCacheEntry(ReferenceQueue queue, Object key, int hash, CacheEntryNode nextEntry, int kind)
  {
    super(hash, nextEntry, key, queue);
    this.kind = kind;
    if (kind != 1)
    {
      this.time = Long.MAX_VALUE;
      this.next = NullCacheEntry.INSTANCE;
      this.previous = NullCacheEntry.INSTANCE;
    }
  }

  @Override
  public final long getAccessTime()
  {
      // The shared time is read only for kind 0; on a write-order entry this throws, so callers
      // must know the kind first.
      switch (kind) {
          case 0:
              return time;
          default:
              throw new UnsupportedOperationException();
      }
  }
  
  @Override
  public final CacheEntryNode getNextInAccessQueue()
  {
      switch (kind) {
          case 0:
              return next;
          default:
              throw new UnsupportedOperationException();
      }
  }
  
  @Override
  public final CacheEntryNode getNextInWriteQueue()
  {
      // Kind 1 reuses the same next field that access order uses, so one entry serves one queue
      // only.
      switch (kind) {
          case 1:
              return next;
          default:
              throw new UnsupportedOperationException();
      }
  }
  
  @Override
  public final CacheEntryNode getPreviousInAccessQueue()
  {
      switch (kind) {
          case 0:
              return previous;
          default:
              throw new UnsupportedOperationException();
      }
  }
  
  @Override
  public final CacheEntryNode getPreviousInWriteQueue()
  {
      switch (kind) {
          case 1:
              return previous;
          default:
              throw new UnsupportedOperationException();
      }
  }
  
  @Override
  public final long getWriteTime()
  {
      switch (kind) {
          case 1:
              return time;
          default:
              throw new UnsupportedOperationException();
      }
  }
  
  @Override
  public final void setAccessTime(long time)
  {
      // For kind 1, this defers to super.setAccessTime; if that returns, throw null raises
      // NullPointerException, so a wrong-kind setter never changes the field.
      switch (kind) {
          case 0:
              this.time = time;
              return;
          default:
              super.setAccessTime(time);
              throw null;
      }
  }
  
  @Override
  public final void setNextInAccessQueue(CacheEntryNode entry)
  {
      switch (kind) {
          case 0:
              next = entry;
              return;
          default:
              super.setNextInAccessQueue(entry);
              throw null;
      }
  }
  
  @Override
  public final void setNextInWriteQueue(CacheEntryNode entry)
  {
      switch (kind) {
          case 1:
              next = entry;
              return;
          default:
              super.setNextInWriteQueue(entry);
              throw null;
      }
  }
  
  @Override
  public final void setPreviousInAccessQueue(CacheEntryNode previous)
  {
      switch (kind) {
          case 0:
              this.previous = previous;
              return;
          default:
              super.setPreviousInAccessQueue(previous);
              throw null;
      }
  }
  
  @Override
  public final void setPreviousInWriteQueue(CacheEntryNode previous)
  {
      switch (kind) {
          case 1:
              this.previous = previous;
              return;
          default:
              super.setPreviousInWriteQueue(previous);
              throw null;
      }
  }
  
  @Override
  public final void setWriteTime(long time)
  {
      switch (kind) {
          case 1:
              this.time = time;
              return;
          default:
              super.setWriteTime(time);
              throw null;
      }
  }
}
