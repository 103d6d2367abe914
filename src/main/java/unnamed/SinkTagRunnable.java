/*
 * Captures a sink, a tag and two long offsets, and when run calls xGfMAYD3kk on the sink's
 * vZAIUmffYj object.
 */
package unnamed;

public final class SinkTagRunnable implements Runnable {
    public final com.fentavio.storyly.exoplayer2.core.audio.yUlEn2vg80.yUlEn2vg80_2 sink;
    public final String tag;
    public final long startOffset;
    public final long endOffset;

    @Override // java.lang.Runnable
    public final void run(){
        String tag = this.tag;
        long startOffset = this.startOffset;
        long endOffset = this.endOffset;
        com.fentavio.storyly.exoplayer2.core.audio.yUlEn2vg80 target = sink.vZAIUmffYj;
        int i = nv7.yUlEn2vg80;
        // The order differs from the constructor's: both longs come first, then the tag, e.g.
        // ("a", 10, 20) becomes (10, 20, "a").
        target.xGfMAYD3kk(startOffset, endOffset, tag);
    }

    public SinkTagRunnable(com.fentavio.storyly.exoplayer2.core.audio.yUlEn2vg80.yUlEn2vg80_2 sink, String str, long j, long j2) {
        this.sink = sink;
        this.tag = str;
        this.startOffset = j;
        this.endOffset = j2;
    }
}
