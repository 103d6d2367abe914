/*
 * Decodes a GIF held in a ByteBuffer into a GifDrawableResource for Glide. handles accepts the
 * buffer only when animation is not disabled and the header parsers report GIF. decode borrows a
 * GifHeaderParser from a pool that every instance shares, points it at a read-only little-endian
 * view of the buffer, and passes it to decodeInternal. decodeInternal reads the header, picks a
 * power-of-two sample size and a bitmap config, decodes the first frame, and wraps a FrameLoader
 * in a GifDrawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ByteBufferGifDecoder implements ResourceDecoder {
    public static final GifDecoderFactory GIF_DECODER_FACTORY = new GifDecoderFactory();
    /**
     * Static, so every decoder instance borrows parsers from this one pool.
     */
    public static final ParserPool PARSER_POOL = new ParserPool();
    public final Context context;
    public final GifDecoderFactory decoderFactory;
    public final ParserPool parserPool;
    public final List<ImageHeaderParser> parsers;
    public final StandardGifDecoder standardGifDecoder;

    public ByteBufferGifDecoder(Context context, ArrayList parsers, BitmapPool bitmapPool, ArrayPool arrayPool) {
        GifDecoderFactory decoderFactory = GIF_DECODER_FACTORY;
        // Only the application context is kept, not the one passed in.
        this.context = context.getApplicationContext();
        this.parsers = parsers;
        this.decoderFactory = decoderFactory;
        // Built once per instance from the bitmap and array pools, and handed to each
        // GifFrameDecoder that decodeInternal creates.
        this.standardGifDecoder = new StandardGifDecoder(bitmapPool, arrayPool);
        this.parserPool = PARSER_POOL;
    }

    @Override
    public final Resource decode(@NonNull Object o, int width, int height, @NonNull Options options) throws IOException {
        ByteBuffer source = (ByteBuffer) o;
        ParserPool headerPool = parserPool;
        GifHeaderParser parser;
        // take a pooled parser (or a new one) and reset it onto the buffer
        synchronized (headerPool) {
            // Holds the pool's monitor, the same lock the synchronized release uses, so a parser
            // can't be polled while another thread is offering it back.
            GifHeaderParser pooled = (GifHeaderParser) headerPool.pool.poll();
            parser = pooled == null ? new GifHeaderParser() : pooled;
            parser.rawData = null;
            Arrays.fill(parser.block, (byte) 0);
            // Each decode gets a fresh GifHeader, so no state from the previous GIF survives in a
            // reused parser.
            parser.header = new GifHeader();
            parser.blockSize = 0;
            ((Buffer) (parser.rawData = source.asReadOnlyBuffer())).position(0);
            // GIF stores its multi-byte fields little-endian, so the view must read in that order;
            // the read-only view has its own position, so the caller's buffer position is left
            // untouched.
            parser.rawData.order(ByteOrder.LITTLE_ENDIAN);
        }
        try {
            return this.decodeInternal(source, width, height, parser, options);
        } finally {
            // Runs even when decodeInternal throws, so the parser always goes back to the pool.
            this.parserPool.release(parser);
        }
    }

    @Override
    public final boolean handles(@NonNull Object o, @NonNull Options options) throws IOException {
        ByteBuffer source = (ByteBuffer) o;
        // When DISABLE_ANIMATION is true the buffer is declined without reading its header;
        // otherwise only the GIF type is accepted.
        return !(Boolean) options.get(DecodeOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(this.parsers, source) == ImageHeaderParser.ImageType.GIF;
    }

    public final GifDrawableResource decodeInternal(ByteBuffer byteBuffer, int width, int height, GifHeaderParser parser, Options options) {
        int apiLevel = LogTime.API_LEVEL;
        SystemClock.elapsedRealtimeNanos();

        try {

            GifHeader header = parser.parseHeader();
            // Null, not an exception, is returned for a header with no frames or a non-zero
            // status, and also when the first frame fails to decode.
            if (header.frameCount > 0 && header.status == 0) {

                // find right bitmap configuration
                Bitmap.Config config = options.get(DecodeOptions.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;

                // inSampleSize (for setting sample size for bitmap)
                int sampleSize = header.width / width;

                // The sample size is the smaller of the width and height ratios, rounded down to a
                // power of two and kept at least 1. A 400x300 GIF for a 100x100 target gives
                // ratios 4 and 3, so min 3 and highestOneBit 2. A target larger than the GIF gives
                // 0, which the max below lifts to 1.
                int downsampledHeight = header.height / height;
                sampleSize = Math.min(sampleSize, downsampledHeight);
                if (sampleSize == 0) {
                    sampleSize = 0;
                } else {
                    sampleSize = Integer.highestOneBit(sampleSize);
                }

                sampleSize = Math.max(1, sampleSize);


                final StandardGifDecoder standardGifDecoder = this.standardGifDecoder;
                // create the decoder which will actually be used to decode each single frame.
                final GifFrameDecoder gifDecoder =
                        new GifFrameDecoder(standardGifDecoder, header, byteBuffer, sampleSize);

                // Frames use RGB_565 only when PREFER_RGB_565 is requested, and ARGB_8888 for
                // every other format.
                gifDecoder.setDefaultBitmapConfig(config);

                // advance to the first frame before reading it
                gifDecoder.advance();

                Bitmap firstFrame = gifDecoder.getNextFrame();
                if (firstFrame == null) {
                    return null;
                } else {
                    final IdentityTransformation frameTransformation = IdentityTransformation.INSTANCE;
                    final Glide requestBuilder =
                            Glide.vZAIUmffYj(context);
                    final FrameLoader frameLoader = new FrameLoader(requestBuilder, gifDecoder, width, height,
                            frameTransformation, firstFrame);

                    // the GifDrawable is the real user-side Gif data-structure to play an Gif.
                    final GifDrawable rawGif =
                            new GifDrawable(new GifDrawable.GifState(frameLoader));


                    return new GifDrawableResource(rawGif);
                }
            } else {
                return null;
            }
        } finally {
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                SystemClock.elapsedRealtimeNanos();
            }

        }
    }

    public static final class GifDecoderFactory {
    }

    public static final class ParserPool {
        public final ArrayDeque<GifHeaderParser> pool;

        public ParserPool() {
            char[] charTable = Util.CHAR_TABLE;
            pool = new ArrayDeque<>(0);
        }

        /**
         * Clearing rawData and header means a pooled parser keeps no reference to a buffer it has
         * already decoded.
         */
        public final synchronized void release(GifHeaderParser parser) {
            parser.rawData = null;
            parser.header = null;
            this.pool.offer(parser);
        }
    }
}
