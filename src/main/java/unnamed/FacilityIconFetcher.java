/*
 * A background task that looks up a facility by the stored string through the database helper and
 * returns that facility's icon string. It returns an empty string when the helper is null, when no
 * facility is found, or when the icon is null, so the result is never null.
 */
package unnamed;

import com.belmelio.app.model.Facility;

public final class FacilityIconFetcher extends AsyncTaskBase2 {
    public final DbHelper facilityRepository;
    public final String facilityUrl;

    public FacilityIconFetcher(WeakContextHandler<String> handler, DbHelper db, String url) {
        super(handler);
        this.facilityRepository = db;
        this.facilityUrl = url;
    }

    @Override // unnamed.AsyncTaskBase2
    public final Object doInBackground() {
        Facility facilityByName;
        String str = null;
        if (this.facilityRepository != null) {
            facilityByName = this.facilityRepository.getFacilityByName(this.facilityUrl);
        } else {
            facilityByName = null;
        }
        if (facilityByName != null) {
            str = facilityByName.facilityIcon;
        }
        return str != null ? str : "";
    }
}
