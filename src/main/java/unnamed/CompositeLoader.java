/*
 * Wraps a single object whose runtime type decides which methods apply. As an array of
 * SequenceableLoader, it combines child loaders into one, reporting the minimum of their values
 * and driving them together. As a FragmentDelegate, it runs queued actions. As a RegexCache, it
 * tests text against a cached pattern. The constructor used sets that object, and a method that
 * casts it to a different type throws ClassCastException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.regex.Matcher;

public final class CompositeLoader implements com.google.android.exoplayer2.source.SequenceableLoader {
  public final Object loaders;

  @Override
  public final long DAXN0HBf7c() {
    // A child returning Long.MIN_VALUE has nothing to report and is skipped. If every child does
    // so, or the array is empty, MIN_VALUE is returned. For example, children reporting 500,
    // MIN_VALUE and 300 give 300.
    long min = Long.MAX_VALUE;
    for (com.google.android.exoplayer2.source.SequenceableLoader loader : (com.google.android.exoplayer2.source.SequenceableLoader[])loaders) {
      long probe = loader.DAXN0HBf7c();
      if (probe != Long.MIN_VALUE) min = Math.min(min, probe);
    }
    return min == Long.MAX_VALUE? Long.MIN_VALUE : min;
  }

  @Override
  public final boolean REBH49npUj(long now) {
    boolean updated = false;
    boolean progressed;
    // Rounds repeat until no child makes progress. Each round first recomputes the lowest child
    // value and stops once all children report MIN_VALUE.
    do {
      long next = DAXN0HBf7c();
      if (next == Long.MIN_VALUE) break;
      progressed = false;
      for (com.google.android.exoplayer2.source.SequenceableLoader loader : (com.google.android.exoplayer2.source.SequenceableLoader[])loaders) {
        long attempt = loader.DAXN0HBf7c();
        // A child is driven if it holds the lowest value or its own value is already at or before
        // now. For example, with next 300 and now 400, children at 300 and 350 both run, while one
        // at 500 does not.
        if (attempt == next || (attempt != Long.MIN_VALUE && (attempt <= now))) progressed |= loader.REBH49npUj(now);
      }
      updated |= progressed;
    } while (progressed);
    return updated;
  }

  @Override
  public final void aNgOu9YURb(long position) {
    // The position is passed to each child unchanged.
    for (com.google.android.exoplayer2.source.SequenceableLoader loader : (com.google.android.exoplayer2.source.SequenceableLoader[])loaders) loader.aNgOu9YURb(position);
  }

  @Override
  public final boolean isLoading() {
    for (com.google.android.exoplayer2.source.SequenceableLoader loader : (com.google.android.exoplayer2.source.SequenceableLoader[])loaders) {
      // Returns true as soon as any child is loading, and false for an empty array.
      if (loader.isLoading()) return true;
    }
    return false;
  }

  @Override
  public final long vLskkcEOI2() {
    // Uses the same skip-MIN_VALUE minimum as DAXN0HBf7c, but over each child's vLskkcEOI2 value.
    long min = Long.MAX_VALUE;
    for (com.google.android.exoplayer2.source.SequenceableLoader loader : (com.google.android.exoplayer2.source.SequenceableLoader[])loaders) {
      long probe = loader.vLskkcEOI2();
      if (probe != Long.MIN_VALUE) min = Math.min(min, probe);
    }
    return min == Long.MAX_VALUE? Long.MIN_VALUE : min;
  }

  public CompositeLoader(Object loaders) {
    this.loaders = loaders;
  }

          public final void flushPending(LifecycleDelegate tempListener) {
            final FragmentDelegate delegate = (FragmentDelegate) loaders;
            // The listener is stored before the queue is drained, so it is already in place while
            // the actions execute.
            delegate.lifecycleDelegate = tempListener;
            for (PendingAction pending : (LinkedList<PendingAction>) delegate.pendingActions) {
                LifecycleDelegate listener = delegate.lifecycleDelegate;
                pending.execute();
            }
            // The queue and saved state are cleared only after every action has run. An exception
            // from an action leaves both in place.
            delegate.pendingActions.clear();
            delegate.pendingState = null;
        }


            public final boolean matchesPattern(CharSequence text, PersistedSelection group) {
                String pattern = group.primaryText;
                // An empty pattern never matches.
                if (pattern.length() == 0) return false;
                Matcher matcher = ((RegexCache) loaders).getPattern(pattern).matcher(text);
                boolean matched = false;
                // Returns true only when the pattern matches the whole text. lookingAt first
                // checks for a match at the start, and matches is tried only when that succeeds.
                if (matcher.lookingAt()) matched = matcher.matches();
                return matched;
            }

              public CompositeLoader() {
                // This constructor holds a new RegexCache, so only matchesPattern applies to
                // instances built this way.
                this.loaders = new RegexCache();
              }

          public CompositeLoader(Field field) {
            // Calling getClass on a null field throws NullPointerException, so a null argument is
            // rejected here.
            field.getClass();
            this.loaders = field;
          }
}
