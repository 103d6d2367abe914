package unnamed;

import android.os.AsyncTask;

public final class BackgroundWarmupTask extends AsyncTask<Void, Void, Void>{
    @Override
    public final Void doInBackground(Void[] params) {
        ErrorLogger.flush();
        return null;
    }
}
