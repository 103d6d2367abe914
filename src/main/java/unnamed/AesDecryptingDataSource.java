/*
 * Wraps another data source and decrypts its bytes with AES in CBC mode with PKCS7 padding, using
 * the key and IV given to the constructor. Each open builds a fresh cipher, wraps the upstream in
 * a stream, layers a CipherInputStream on top, then opens it. read pulls plaintext from that
 * stream, so open must come before read. URI and headers pass through from upstream.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptingDataSource implements ExtendedDataSource {

    public final ExtendedDataSource upstream;
    public final byte[] iv;
    public final byte[] key;

    public CipherInputStream cipherStream;

    public AesDecryptingDataSource(ExtendedDataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public void addTransferListener(MediaTransferListener mediaTransferListener) {
        // getClass serves as a null check, so a null listener throws before anything is registered
        // upstream.
        mediaTransferListener.getClass();
        upstream.addTransferListener(mediaTransferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // The checked algorithm and padding exceptions are rethrown unchecked, since open only
            // declares IOException.
            throw new RuntimeException(e);
        }

        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        IvParameterSpec params = new IvParameterSpec(iv);
        try {
            // A bad key length or an IV that is not 16 bytes fails here and surfaces as a
            // RuntimeException.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, params);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
        UpstreamInputStream inputStream = new UpstreamInputStream(upstream, dataSpec);
        cipherStream = new CipherInputStream(inputStream, cipher);
        inputStream.open();
        // Length of the decrypted data is not known in advance
        return -1L;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Throws NullPointerException if read is called before open or after close.
        cipherStream.getClass();
        int bytesRead = cipherStream.read(buffer, offset, length);
        // Any negative count is reported as -1, the end-of-data signal.
        if (bytesRead < 0) {
            return -1;
        }
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // Upstream is closed only while a stream exists, so a second close, or a close before
        // open, does nothing.
        if (cipherStream != null) {
            cipherStream = null;
            upstream.close();
        }
    }

}
