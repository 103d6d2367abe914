package unnamed;

import android.os.RemoteException;

/** {@link RemoteAdCallback} which ends the exposure of an ad unit on an {@link AdExposureReporter}. */
public final class AdExposureCallback extends RemoteAdCallback {

  public final AdManagerHolder adManager;
  public final String adUnitId;

  public AdExposureCallback(AdManagerHolder adManager, String adUnitId) {
    super(adManager, true);

    this.adManager = adManager;
    this.adUnitId = adUnitId;
  }

  @Override
  public void execute() throws RemoteException {
    AdExposureReporter adExposureReporter = adManager.exposureReporter;
    // Throws if the manager has no exposure reporter, so the end call never runs against null.
    Preconditions.checkNotNull(adExposureReporter);
    adExposureReporter.endAdUnitExposure(adUnitId, adFormat);
  }
}
