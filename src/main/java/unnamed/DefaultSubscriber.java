/*
 * Subscriber whose two constructors both hand BaseSubscriber a freshly created FilterDetails; the
 * int argument is never read.
 */
package unnamed;

public final class DefaultSubscriber extends BaseSubscriber implements TopicFailedListener {

   public DefaultSubscriber() {
      super(FilterDetails.create());
   }

   public DefaultSubscriber(int unused) {
      super(FilterDetails.create());
   }
}
