/*
 * Parcelable creator that rebuilds a CurrentLocationRequest from a safe parcel. It gets an end
 * offset from the reader and loops over field headers while the parcel position is below it. The
 * low 16 bits of each header pick the value to read. The end offset is then handed back to the
 * reader and the request is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.location.CurrentLocationRequest;

public final class CurrentLocationRequestCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    // The returned offset bounds the field loop below.
    int end = SafeParcelReader.eeCMkibgkg(in);
    WorkSource workSource = new WorkSource();
    zzd internalData = null;
    String label = null;
    // Defaults apply when a field is absent: Long.MAX_VALUE for both times, priority 102, zero
    // granularity and update count, no label or internal data, and an empty WorkSource.
    long duration = Long.MAX_VALUE;
    long maxUpdateAgeMillis = Long.MAX_VALUE;
    int granularity = 0;
    int priority = 102;

    int numUpdates = 0;
    boolean flag = false;

    while (in.dataPosition() < end) {
      int elementType = in.readInt();
      // the low 16 bits of the header carry the field id
      switch ((char) elementType) {
        case 1: {
          duration = SafeParcelReader.Z8vx41w3mY(elementType, in);
          break;
        }
        case 2: {
          granularity = SafeParcelReader.xGfMAYD3kk(elementType, in);
          break;
        }
        case 3: {
          priority = SafeParcelReader.xGfMAYD3kk(elementType, in);
          break;
        }
        case 4: {
          maxUpdateAgeMillis = SafeParcelReader.Z8vx41w3mY(elementType, in);
          break;
        }
        case 5: {
          flag = SafeParcelReader.vLskkcEOI2(elementType, in);
          break;
        }
        case 6: {
          workSource = SafeParcelReader.iQYRwilBue(in, elementType, WorkSource.CREATOR);
          break;
        }
        case 7: {
          numUpdates = SafeParcelReader.xGfMAYD3kk(elementType, in);
          break;
        }
        case 8: {
          label = SafeParcelReader.u8DNSCV9wE(elementType, in);
          break;
        }
        case 9: {
          internalData = SafeParcelReader.iQYRwilBue(in, elementType, zzd.CREATOR);
          break;
        }
        default: {
          // Ids outside 1 to 9 leave every local at its default and are passed to the reader along
          // with their header.
          SafeParcelReader.hRswiB6Npj(elementType, in);
          break;
        }
      }
    }

    SafeParcelReader.mqroZ5Ketj(end, in);
    // Argument order differs from field-id order: numUpdates (id 7) comes before label (8) and
    // workSource (6).
    return new CurrentLocationRequest(duration, granularity, priority, maxUpdateAgeMillis, flag, numUpdates, label, workSource, internalData);
  }

  @Override
  public final Object[] newArray(int size) {
    return new CurrentLocationRequest[size];
  }
}
