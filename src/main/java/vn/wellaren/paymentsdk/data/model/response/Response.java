package vn.wellaren.paymentsdk.data.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every gateway answer: code 0 is success, any other code an error; data holds the
 * answer's object and may be missing on errors.
 */
@Keep
public class Response<T> {
    @Expose
    @SerializedName("Code")
    private int code;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
