/*
 * Runnable that fills a gap in a message collection by loading messages forward from a timestamp.
 * Each pass can first read up to 100 messages through the repository. If REBH49npUj reports the
 * batch as not complete against fallbackTs, it loads another page, merges and sorts the pages, and
 * advances the collection's timestamp. It then posts MESSAGE_FILL and EVENT_MESSAGE_SENT
 * notifications through TTUtgHGbtj. The loop repeats while REBH49npUj returns true. The completion
 * flag is set only on normal exit, and any exception is logged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageFillTask
  implements Runnable
{
  public final com.sendbird.android.OWtl67Sl8g collection;
  public final long startTs;
  public final boolean fromCache;
  public final long fallbackTs;
  
  public MessageFillTask(long startTs, long fallbackTs, com.sendbird.android.OWtl67Sl8g messageCollection, boolean fromCache)
  {
    this.collection = messageCollection;
    this.startTs = startTs;
    this.fromCache = fromCache;
    this.fallbackTs = fallbackTs;
  }
  
  @Override
  public final void run()
  {
    // ts starts at startTs and is replaced after each pass with the timestamp derived from the
    // merged batch, so the next pass starts from there.
    long ts = startTs;
    try
    {
      boolean gotAll;
      do
      {
        List baseMessages = new ArrayList<>();
        List<com.sendbird.android.yQd51pxD4k> changeLogs = new ArrayList<>();
        boolean hasNext = false;
        // Without fromCache this first load is skipped, and the pass checks an empty list.
        if (fromCache)
        {
          com.sendbird.android.NoCl2ixJP3 repository = collection.REBH49npUj;
          SdkLog.debugFormat("fillNextGap, startTs=%s", ts);
          SdkLog.debug(">> MessageRepository::loadNextWithoutCache()");
          LoadResult messageList = repository.u8DNSCV9wE(100, ts, true, false);
          SdkLog.debugFormat(">> MessageCollection::fillNextGap(). fillNextGap fromCache: %s, size: %s", messageList.fromCache, messageList.messages.size());
          baseMessages = com.sendbird.android.OWtl67Sl8g.aNgOu9YURb(messageList.messages, messageList.changeLogs);
          changeLogs = messageList.changeLogs;
        }
        gotAll = com.sendbird.android.OWtl67Sl8g.REBH49npUj(baseMessages, fallbackTs);
        if (!gotAll)
        {
          long fromTs = com.sendbird.android.OWtl67Sl8g.gCVa3kcuVT(baseMessages);
          // When gCVa3kcuVT returns 0, the page starts at fallbackTs instead.
          if (fromTs == 0L) {
            fromTs = fallbackTs;
          }
          com.sendbird.android.NoCl2ixJP3 repository = collection.REBH49npUj;
          int limit = collection.xgPBpldabL_2.vZAIUmffYj;
          SdkLog.debug(">> MessageRepository::loadNextWithoutCache()");
          LoadResult nextPage = repository.u8DNSCV9wE(limit, fromTs, true, false);
          SdkLog.debugFormat(">> MessageCollection::fillNextGap(). loadNextWithoutCache fromCache: %s, size: %s", nextPage.fromCache, nextPage.messages.size());
          List<com.sendbird.android.Z8vx41w3mY> loaded = nextPage.messages;
          changeLogs.addAll(nextPage.changeLogs);
          if (!loaded.isEmpty())
          {
            baseMessages.addAll(loaded);
            // Sorting happens only when something was added, and it keeps the combined list in the
            // collection's comparator order before timestamps are taken from it.
            Collections.sort(baseMessages, collection.aNgOu9YURb_2.yUlEn2vg80);
          }
          int count = com.sendbird.android.CkKZSKuIxa.F8qdfC7KDZ(loaded, fromTs);
          // This flag can only change from true to false here. For example, with a limit of 30, a
          // count of 30 keeps it true and a count of 29 clears it.
          if (collection.xGfMAYD3kk_2)
          {
            if (count >= collection.xgPBpldabL_2.vZAIUmffYj) {
              hasNext = true;
            }
            collection.xGfMAYD3kk_2 = hasNext;
          }
        }
        ts = com.sendbird.android.OWtl67Sl8g.gCVa3kcuVT(baseMessages);
        collection.mqroZ5Ketj.F8qdfC7KDZ(ts);
        ArrayList merged = collection.aNgOu9YURb_2.mlvrn4BMyU(baseMessages);
        ArrayList filled = com.sendbird.android.OWtl67Sl8g.aNgOu9YURb(merged, changeLogs);
        // Events are posted only for non-empty results, so a pass that adds nothing notifies no
        // one.
        if (!filled.isEmpty())
        {
          com.sendbird.android.TTUtgHGbtj.aNgOu9YURb(new Runnable()
          {
            @Override
            public final void run()
            {
              com.sendbird.android.OWtl67Sl8g.vLskkcEOI2(collection, ChatEventType.MESSAGE_FILL, (List) filled);
            }
          });
        }
        ArrayList sentMessages = SentMessageFilter.filterMapToSentMessages(changeLogs);
        if (!sentMessages.isEmpty())
        {
          com.sendbird.android.TTUtgHGbtj.aNgOu9YURb(new Runnable()
          {
            @Override
            public final void run()
            {
              com.sendbird.android.OWtl67Sl8g.k1Spc8fWJz(collection, ChatEventType.EVENT_MESSAGE_SENT, (List) sentMessages);
            }
          });
        }
      } while (gotAll);
      // Reached only after the loop ends normally; an exception skips this step.
      collection.vLskkcEOI2.set(true);
    }
    catch (Exception e)
    {
      SdkLog.error(e);
    }
  }
}
