package unnamed;

import java.util.HashMap;

/**
 * Receives labels read from the database (LabelLoader): one label, or a map of labels by key.
 */
public interface TranslationCallback {
    void onTranslated(String label);

    void onTranslationsLoaded(HashMap<String, String> labels);
}
