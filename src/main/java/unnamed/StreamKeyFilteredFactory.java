/*
 * Playlist parser provider that wraps another one, so every parser it returns is a
 * FilteringPlaylistParser holding the given stream keys. Each createParser form asks the delegate
 * first, then wraps the result.
 */
package unnamed;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.util.List;

public final class StreamKeyFilteredFactory implements PlaylistParserProvider {
    public final PlaylistParserProvider delegate;
    public final List<StreamKey> streamKeys;
    public StreamKeyFilteredFactory(final PlaylistParserFactory delegate, final List streamKeys) {
        super();
        this.delegate = delegate;
        // The list reference is stored as given, so each parser created later receives this same
        // list.
        this.streamKeys = streamKeys;
    }

    @Override
    public final ParsingLoadable.Parser<PlaylistData> createParser(final com.google.android.exoplayer2.source.hls.playlist.vZAIUmffYj masterPlaylist, final com.google.android.exoplayer2.source.hls.playlist.F8qdfC7KDZ previousPlaylist) {
        // The master and previous playlists go to the delegate unchanged, and only the returned
        // parser is wrapped.
        return new FilteringPlaylistParser<>(this.delegate.createParser(masterPlaylist, previousPlaylist), this.streamKeys);
    }

    @Override
    public final ParsingLoadable.Parser<PlaylistData> createParser() {
        return new FilteringPlaylistParser<>(this.delegate.createParser(), this.streamKeys);
    }
}
