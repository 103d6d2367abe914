package unnamed;

import com.belmelio.app.network.ErrorModel;

/**
 * The screen side of a Volley call (BaseAdHandler): the parsed answer or the error, both on the
 * main thread.
 */
public interface DialogEventListener {
    void onSuccess(ApiResponse response);

    void onError(ErrorModel error);
}
