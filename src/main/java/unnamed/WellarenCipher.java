/*
 * Encrypts bytes and signs strings with keys taken from a WellarenMerchant, returning plain values
 * out of RxJava pipelines. Each method builds a Single whose create callback prepares a Cipher or
 * a Mac. It then maps that through CipherDoFinalFunction or HmacBase64Function and logs any error.
 * The caller blocks on blockingGet while the work runs on Schedulers.single(). No error escapes:
 * encrypt yields null and sign an empty string.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import vn.wellaren.paymentsdk.WellarenMerchant;
import vn.wellaren.paymentsdk.util.Ln;

public final class WellarenCipher {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final WellarenMerchant merchant;
    public final String signingKey;

    public WellarenCipher(WellarenMerchant merchant) {
        this.merchant = merchant;
        // Built once at construction by joining the merchant secret key, a fixed string and the
        // merchant ID.
        this.signingKey = merchant.secretKey() + ":<SIGNING_PEPPER>:" + merchant.merchantId();
    }

    // AES/CBC with a key derived from the merchant secret via PBKDF2; null on failure.
    public final byte[] encrypt(final byte[] data) {
        SingleOnSubscribe<Cipher> source = new SingleOnSubscribe<Cipher>() {
            @Override
            public final void subscribe(SingleEmitter<Cipher> emitter) {
                // Nothing is emitted once the subscriber has disposed.
                if (!emitter.isDisposed()) {
                    try {
                        String secretKey = merchant.secretKey();
                        byte[] salt = "SALT_PLACEHOLDER".getBytes();

                        // If derivation throws, the error is only logged and hashKey stays empty;
                        // SecretKeySpec then rejects the empty key with IllegalArgumentException,
                        // which the outer catch sends to onError.
                        byte[] hashKey = new byte[0];
                        try {
                            char[] keyChars = secretKey.toCharArray();
                            // PBKDF2 with 4096 iterations and a 256-bit length gives a 32-byte
                            // key, so the cipher runs as AES-256.
                            PBEKeySpec spec = new PBEKeySpec(keyChars, salt, 4096, 256);
                            hashKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
                        } catch (NoSuchAlgorithmException e) {
                            Ln.w(e);
                        } catch (InvalidKeySpecException e) {
                            Ln.w(e);
                        }

                        SecretKeySpec key = new SecretKeySpec(hashKey, "AES");
                        byte[] ivRaw = "IV_PLACEHOLDER16".getBytes();
                        IvParameterSpec ivSpec = new IvParameterSpec(ivRaw);
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        // Mode 1 is Cipher.ENCRYPT_MODE; init fails, and the error goes to
                        // onError, if the IV is not 16 bytes, the AES block size.
                        cipher.init(1, key, ivSpec);
                        emitter.onSuccess(cipher);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }

                }
            }
        };
        Single<Cipher> created = Single.create(source);
        CipherDoFinalFunction doFinal = new CipherDoFinalFunction(data);
        // PKCS5 padding always adds 1 to 16 bytes, so 20 input bytes give 32 output bytes, and 16
        // give 32 too.
        Single<byte[]> mapped = created.map(doFinal);
        LoggingErrorConsumer logError = new LoggingErrorConsumer();
        // Schedulers.single() is one shared thread, so encrypt and sign calls run one at a time.
        // They must not be called from that thread, because blockingGet would wait on work queued
        // behind itself.
        Single<byte[]> logged = mapped.doOnError(logError).subscribeOn(Schedulers.single());
        // A failure gives null: RxJava carries no null value, so the error ends the Maybe empty.
        return logged.toMaybe().onErrorComplete().blockingGet();
    }

    // Base64 HMAC-SHA256 of the data; empty string on failure.
    public final String sign(final String data) {
        SingleOnSubscribe<Mac> source = new SingleOnSubscribe<Mac>() {
            @Override
            public final void subscribe(SingleEmitter<Mac> emitter) {
                if (!emitter.isDisposed()) {
                    try {
                        SecretKeySpec key = new SecretKeySpec(signingKey.getBytes(UTF8), "HmacSHA256");
                        Mac mac = Mac.getInstance("HmacSHA256");
                        mac.init(key);
                        emitter.onSuccess(mac);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }

                }
            }
        };
        Single<Mac> created = Single.create(source);
        HmacBase64Function hmac = new HmacBase64Function(data);
        Single<String> mapped = created.map(hmac);
        LoggingErrorHandler logError = new LoggingErrorHandler();
        // Logging comes before onErrorReturn so that the logger still sees the error before it is
        // replaced.
        Single<String> logged = mapped.doOnError(logError);
        EmptyStringOnErrorFunction fallback = new EmptyStringOnErrorFunction();
        Single<String> single = logged.onErrorReturn(fallback).subscribeOn(Schedulers.single());
        // HMAC-SHA256 gives 32 bytes, so a successful result is 44 Base64 characters ending in one
        // '='.
        return single.blockingGet();
    }
}
