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

import vn.wellaren.paymentsdk.WellarenMerchant;
import vn.wellaren.paymentsdk.util.Ln;

public final class WellarenCipher {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final WellarenMerchant merchant;
    public final String signingKey;

    public WellarenCipher(WellarenMerchant merchant) {
        this.merchant = merchant;
        this.signingKey = merchant.secretKey() + ":<SIGNING_PEPPER>:" + merchant.merchantId();
    }

    // AES/CBC with a key derived from the merchant secret via PBKDF2; null on failure.
    public final byte[] encrypt(final byte[] data) {
        SingleOnSubscribe source = new SingleOnSubscribe<Cipher>() {
            @Override
            public final void subscribe(SingleCreate.SingleEmitter emitter) {
                if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
                    try {
                        String secretKey = merchant.secretKey();
                        byte[] salt = "SALT_PLACEHOLDER".getBytes();

                        byte[] hashKey = new byte[0];
                        try {
                            char[] keyChars = secretKey.toCharArray();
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
                        cipher.init(1, key, ivSpec);
                        emitter.onSuccess(cipher);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }

                }
            }
        };
        SingleCreate created = new SingleCreate<>(source);
        CipherDoFinalFunction doFinal = new CipherDoFinalFunction(data);
        SingleMap mapped = new SingleMap<>(created, doFinal);
        LoggingErrorConsumer logError = new LoggingErrorConsumer();
        SingleDoOnError logged = new SingleDoOnError<>(mapped, logError);
        NullOnErrorFunction fallback = new NullOnErrorFunction();
        Single single = new SingleOnErrorReturn<>(logged, fallback).subscribeOn(Schedulers.SINGLE);
        BlockingObserver observer = new BlockingObserver<>();
        single.subscribe(observer);
        return (byte[]) observer.blockingGet();
    }

    // Base64 HMAC-SHA256 of the data; empty string on failure.
    public final String sign(final String data) {
        SingleOnSubscribe source = new SingleOnSubscribe<Mac>() {
            @Override
            public final void subscribe(SingleCreate.SingleEmitter emitter) {
                if (!DisposableHelper.isDisposed((Disposable) emitter.get())) {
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
        SingleCreate created = new SingleCreate<>(source);
        HmacBase64Function hmac = new HmacBase64Function(data);
        SingleMap mapped = new SingleMap<>(created, hmac);
        LoggingErrorHandler logError = new LoggingErrorHandler();
        SingleDoOnError logged = new SingleDoOnError<>(mapped, logError);
        EmptyStringOnErrorFunction fallback = new EmptyStringOnErrorFunction();
        Single single = new SingleOnErrorReturn<>(logged, fallback).subscribeOn(Schedulers.SINGLE);
        BlockingObserver observer = new BlockingObserver<>();
        single.subscribe(observer);
        return (String) observer.blockingGet();
    }
}
