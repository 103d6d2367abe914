/*
 * Rebuilds a zzq from a Parcel by reading tagged fields into locals and passing them all to the
 * zzq constructor. The low 16 bits of each header choose the field, and the matching
 * SafeParcelReader call reads a string, long, boolean, int, list or nullable Boolean; unknown ids
 * go to hRswiB6Npj. Reading ends at the position returned by eeCMkibgkg, after which mqroZ5Ketj
 * gets that same bound. A field missing from the parcel keeps the default set before the loop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;

public final class SafeParcelCreatorForCacheMeta implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readingFillQueue = SafeParcelReader.eeCMkibgkg(parcel);
        // Ids 25 and 26 default to empty strings rather than null when absent.
        String name = "";
        String appVersion = "";
        String name2 = null;
        String text = null;
        String appName = null;
        String gmpAppId = null;
        String appInstanceId = null;
        String firebaseInstanceId = null;
        String appLanguage = null;
        Boolean adStorageConsented = null;
        ArrayList arrayList = null;
        String dmaPartEnabled = null;
        String trafficSource = null;
        long expectedCloseTime = 0;
        long balance = 0;
        long weight = 0;
        long numOfCashesLeft = 0;
        long startTime = 0;
        // Id 11 defaults to Integer.MIN_VALUE widened to a long, not to zero.
        long maxValue = Integer.MIN_VALUE;
        // Ids 9 and 16 default to true when absent; ids 10 and 18 default to false.
        boolean seenWebResource = true;
        boolean pingTestedOnce = false;
        int intValue = 0;
        boolean payed = true;
        boolean isMoneyOnBalance = false;
        // Fields may arrive in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < readingFillQueue) {
            int header = parcel.readInt();
            // A header of 0x00040015 has low 16 bits 0x15, so it selects case 21. Ids 1, 17 and 20
            // have no case and fall to default.
            switch ((char) header) {
                case 2:
                    name2 = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case 3:
                    text = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case 4:
                    appName = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case 5:
                    gmpAppId = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case 6:
                    expectedCloseTime = SafeParcelReader.Z8vx41w3mY(header, parcel);
                    break;
                case 7:
                    balance = SafeParcelReader.Z8vx41w3mY(header, parcel);
                    break;
                case '\b':
                    appInstanceId = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\t':
                    seenWebResource = SafeParcelReader.vLskkcEOI2(header, parcel);
                    break;
                case '\n':
                    pingTestedOnce = SafeParcelReader.vLskkcEOI2(header, parcel);
                    break;
                case 11:
                    maxValue = SafeParcelReader.Z8vx41w3mY(header, parcel);
                    break;
                case '\f':
                    firebaseInstanceId = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case '\r':
                    weight = SafeParcelReader.Z8vx41w3mY(header, parcel);
                    break;
                case 14:
                    numOfCashesLeft = SafeParcelReader.Z8vx41w3mY(header, parcel);
                    break;
                case 15:
                    intValue = SafeParcelReader.xGfMAYD3kk(header, parcel);
                    break;
                case 16:
                    payed = SafeParcelReader.vLskkcEOI2(header, parcel);
                    break;
                case 18:
                    isMoneyOnBalance = SafeParcelReader.vLskkcEOI2(header, parcel);
                    break;
                case 19:
                    appLanguage = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case 21:
                    // Id 21 is a nullable Boolean: a zero size gives null; otherwise rFzCvy14g3 is
                    // given the size and 4 before one int is read, and any nonzero int gives true.
                    int size = SafeParcelReader.iHpaCElOfe(header, parcel);
                    if (size != 0) {
                        SafeParcelReader.rFzCvy14g3(parcel, size, 4);
                        adStorageConsented = parcel.readInt() != 0;
                    } else {
                        adStorageConsented = null;
                    }
                    break;
                case 22:
                    startTime = SafeParcelReader.Z8vx41w3mY(header, parcel);
                    break;
                case 23:
                    arrayList = SafeParcelReader.xgPBpldabL(header, parcel);
                    break;
                case 24:
                    dmaPartEnabled = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case 25:
                    name = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case 26:
                    appVersion = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                case 27:
                    trafficSource = SafeParcelReader.u8DNSCV9wE(header, parcel);
                    break;
                // Values under unhandled ids never reach the result.
                default:
                    SafeParcelReader.hRswiB6Npj(header, parcel);
                    break;
            }
        }
        SafeParcelReader.mqroZ5Ketj(readingFillQueue, parcel);
        // Arguments follow ascending id order from 2 through 27, leaving out the unhandled ids 17
        // and 20.
        return new zzq(name2, text, appName, gmpAppId, expectedCloseTime, balance, appInstanceId, seenWebResource, pingTestedOnce, maxValue, firebaseInstanceId, weight, numOfCashesLeft, intValue, payed, isMoneyOnBalance, appLanguage, adStorageConsented, startTime, arrayList, dmaPartEnabled, name, appVersion, trafficSource);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
