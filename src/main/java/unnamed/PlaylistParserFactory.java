/*
 * Supplies HLS playlist parsers. One method builds an HlsPlaylistParser around the given master
 * playlist and previous media playlist. The no-argument method uses HlsMasterPlaylist.EMPTY with
 * no previous playlist.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class PlaylistParserFactory implements PlaylistParserProvider {
    @Override
    public final ParsingLoadable.Parser<ListSetting> createPlaylistParser(HlsMasterPlaylist masterPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        return new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
    }

    @Override
    public final ParsingLoadable.Parser<ListSetting> createPlaylistParser() {
        return new HlsPlaylistParser(HlsMasterPlaylist.EMPTY, null);
    }
}
