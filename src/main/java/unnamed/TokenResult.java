/*
 * An immutable token result holding a token, an expiry timestamp and a response code, compared by
 * value against any TokenResultBase through its getters. A null token and response code 0 are
 * handled apart from other values in both equals and hashCode. toString prints the code through a
 * name lookup instead of the raw number.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class TokenResult extends TokenResultBase {
   public final long expirationTimestamp;
   public final int responseCode;
   public final String token;

   public TokenResult(String token, long expirationTimestamp, int responseCode) {
      this.token = token;
      this.expirationTimestamp = expirationTimestamp;
      this.responseCode = responseCode;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(o == this) {
         return true;
      } else {
         // Other implementations count as equal when their getters return matching values.
         if(o instanceof TokenResultBase) {
            TokenResultBase other = (TokenResultBase)o;
            boolean tokensEqual;
            if(this.token == null) {
               if(other.getToken() == null) {
                  tokensEqual = true;
               } else {
                  tokensEqual = false;
               }
            } else {
               tokensEqual = this.token.equals(other.getToken());
            }

            if(tokensEqual && this.expirationTimestamp == other.getExpirationTimestamp()) {
               // Code 0 matches only 0; any other code is compared through codesEqual.
               if(this.responseCode == 0) {
                  return other.getResponseCode() == 0;
               }

               if(!MediaCodecHelper.codesEqual(this.responseCode, other.getResponseCode())) {
                  return false;
               }

               return result;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int responseHash = 0;
      int tokenHash;
      if(this.token == null) {
         tokenHash = 0;
      } else {
         tokenHash = this.token.hashCode();
      }

      // The fields are mixed with multiplier 1000003: (tokenHash ^ 1000003) * 1000003, xor the
      // folded timestamp, times 1000003, xor the code hash.
      int hash = tokenHash ^ 1000003;
      long timestamp = this.expirationTimestamp;
      // The high and low halves are xored; for example, timestamp 0x100000002 folds to 3.
      int timestampHash = (int)(timestamp ^ timestamp >>> 32);
      // Code 0 contributes 0 to the hash.
      if(this.responseCode != 0) {
         responseHash = MediaCodecHelper.decrementChecked(this.responseCode);
      }

      return responseHash ^ (timestampHash ^ hash * 1000003) * 1000003;
   }

   @Override
   @NonNull
   public final long getExpirationTimestamp() {
      return this.expirationTimestamp;
   }

   @Override
   public final String getToken() {
      return this.token;
   }

   @Override
   public final int getResponseCode() {
      return this.responseCode;
   }

   @Override
   public final String toString() {
      return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.expirationTimestamp + ", responseCode=" + DrmSupportHelper.responseCodeName(this.responseCode) + "}";
   }
}
