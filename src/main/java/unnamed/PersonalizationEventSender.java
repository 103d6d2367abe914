package unnamed;

import com.belmelio.app.model.DataModelResponse;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface PersonalizationEventSender {
   /**
    * Both maps are required non-null and are passed separately as query params and body. The
    * DataModelResponse is delivered through continuation.
    */
   Object sendPersonalizationEvent(@NotNull HashMap<String, Object> params, @NotNull HashMap<String, Object> body, @NotNull Continuation3<? super DataModelResponse> continuation);
}
