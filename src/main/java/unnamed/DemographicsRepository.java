package unnamed;

import com.belmelio.app.model.DataModelResponse;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Results come back through the continuation argument; postUserDemographicsInfo sends the given
 * params map.
 */
public interface DemographicsRepository {

  Object fetchUserDemographicsInfo(@NotNull Continuation3<? super DataModelResponse> continuation);

  Object getGoamaLaunchURL(@NotNull Continuation3<? super DataModelResponse> continuation);

  Object postUserDemographicsInfo(@NotNull HashMap<String, Object> params,
                                  @NotNull Continuation3<? super DataModelResponse> continuation);
}
