package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A 3-D Secure step sent by the gateway with a payment's answer: the issuer's page (HTML) and the
 * address and cookie it is loaded with (WellarenWebActivity).
 */
public final class SecureInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("Url")
    private String url;
    @Expose
    @SerializedName("Cookie")
    private String cookie;
    @Expose
    @SerializedName("Html")
    private String html;

    public String getUrl() {
        return url;
    }

    public String getCookie() {
        return cookie;
    }

    public String getHtml() {
        return html;
    }
}
