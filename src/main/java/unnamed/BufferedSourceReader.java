package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

/**
 * Source để đọc dữ liệu dễ dàng hơn.
 */
public interface BufferedSourceReader extends Source2, ReadableByteChannel {

    /**
     * @returns data Buffer.
     */
    Buffer2 getBuffer();

    /**
     * @returns True dữ liệu đã hết.
     **/
    boolean exhausted() throws IOException;

    byte readByte() throws IOException;

    long readDecimalLong() throws IOException;

    // lấy kết quả đọc toàn bộ byte theo mảng byte được chuyền vào.
    void readFully(byte[] sink) throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    short readShort() throws IOException;

    // trả về string.
    String readUtf8(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    // trả về byteString
    ByteString readByteString(long byteCount) throws IOException;

    String readUtf8Line() throws IOException;

    InputStream inputStream();

    /**
     * Byte counts here are longs. Every read declares IOException, so callers must handle a source
     * that cannot supply the data.
     */
    void readInto(Buffer2 sink, long size) throws IOException;

    void require(long byteCount) throws IOException;
}
