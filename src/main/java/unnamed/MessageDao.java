/*
 * Data access contract for rRQx9G5Et3 records: fetch all, insert or upsert one, delete by one URL
 * or a list of URLs, remove a batch, or clear everything.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.sendbird.android.rRQx9G5Et3;

import java.util.List;

public interface MessageDao {

    @NonNull
    List<rRQx9G5Et3> getAll();

    long insert(@NonNull rRQx9G5Et3 channel);

    long upsert2(@NonNull rRQx9G5Et3 channel);

    int delete(@NonNull String channelUrl);

    int deleteByIds(@NonNull List<String> channelUrls);

    boolean removeAll(@NonNull List channels);

    void clear();
}
