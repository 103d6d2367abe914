/*
 * Immutable snapshot of install progress: status, downloaded and total bytes, error code and
 * package name, read through the InstallState accessors. equals and hashCode are value-based, so
 * snapshots with equal fields compare equal and hash alike.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;

public final class InstallStateValue extends InstallState {

    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;

    @Override
    public final String packageName() {
        return this.packageName;
    }

    @Override
    public final int installStatus() {
        return this.installStatus;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final int installErrorCode() {
        return this.installErrorCode;
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public final String toString() {
        return "InstallState{installStatus=" + this.installStatus + ", bytesDownloaded=" + this.bytesDownloaded + ", totalBytesToDownload=" + this.totalBytesToDownload + ", installErrorCode=" + this.installErrorCode + ", packageName=" + this.packageName + "}";
    }

    public InstallStateValue(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // A null package name is rejected at construction, which lets equals and hashCode call it
        // without null checks.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        } else {
            this.packageName = packageName;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any InstallState is accepted and compared through its accessors, so a different
        // implementation holding the same five values is equal.
        if (obj instanceof InstallState) {
            InstallState instanceOf = (InstallState) obj;
            if (this.installStatus == instanceOf.installStatus() && this.bytesDownloaded == instanceOf.bytesDownloaded() && this.totalBytesToDownload == instanceOf.totalBytesToDownload() && this.installErrorCode == instanceOf.installErrorCode() && this.packageName.equals(instanceOf.packageName())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2,i3;
        int i4 = this.installStatus ^ 1000003;
        long j = this.bytesDownloaded;
        // Each long is folded into an int by xoring its high and low halves; e.g. 2^32 + 1 xored
        // with its high half 1 is 2^32, which casts to 0.
        i = (int) (j ^ (j >>> 32));
        long j2 = this.totalBytesToDownload;
        i2 = (int) (j2 ^ (j2 >>> 32));
        i3 = this.installErrorCode;
        // Each step multiplies the running value by 1000003 and xors in the next field, in the
        // same order that equals compares them.
        return (((i4 * 1000003 ^ i) * 1000003 ^ i2) * 1000003 ^ i3) * 1000003 ^ this.packageName.hashCode();
    }
}
