/*
 * Holds a checksum and merchant ID, serialized by Gson under the keys "CheckSum" and "MerchantID".
 * Both fields are marked @Expose, so they are also written by a Gson instance that skips fields
 * without that annotation.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AuthorizeData {
  @Expose
  @SerializedName("CheckSum")
  @NonNull
  private final String checkSum;
  @Expose
  @SerializedName("MerchantID")
  @NonNull
  private final String merchantId;

  public AuthorizeData(@NonNull String checkSum, @NonNull String merchantId) {
    this.checkSum = checkSum;
    this.merchantId = merchantId;
  }
}
