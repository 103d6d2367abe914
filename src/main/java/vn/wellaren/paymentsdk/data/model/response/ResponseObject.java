/*
 * Wraps a result code, an optional ResponseData payload and a message, and passes them between
 * components as a Parcelable. writeToParcel writes code, then data, then message, and the Parcel
 * constructor reads them in that same order.
 */
package vn.wellaren.paymentsdk.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class ResponseObject implements Parcelable {
    @Expose
    private final int code;
    @Expose
    private final ResponseData data;
    @Expose
    private final String message;

    public ResponseObject(int code, ResponseData data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public ResponseObject(Parcel in) {
        code = in.readInt();
        // Reads the payload with ResponseData's class loader, so the class name that
        // writeParcelable recorded resolves to ResponseData.CREATOR. A null payload comes back as
        // null.
        data = in.readParcelable(ResponseData.class.getClassLoader());
        message = in.readString();
    }

    public static final Creator<ResponseObject> CREATOR = new Creator<ResponseObject>() {
        @Override
        public ResponseObject createFromParcel(Parcel in) {
            return new ResponseObject(in);
        }

        @Override
        public ResponseObject[] newArray(int size) {
            return new ResponseObject[size];
        }
    };

    /**
     * Embeds the payload's own toString, so every ResponseData field appears in this text. A null
     * payload prints as null.
     */
    @Override
    public String toString() {
        return "ResponseObject{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeParcelable(data, flags);
        dest.writeString(message);
    }

    public int getCode() {
        return code;
    }

    public ResponseData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
