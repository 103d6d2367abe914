package unnamed;

import com.belmelio.app.addons.model.AddOnRequestPayLoad;
import com.belmelio.app.addons.model.AddOnsListModel;

import org.jetbrains.annotations.NotNull;

public interface AddOnsApi {

    Object getSiteAddOns(@NotNull AddOnRequestPayLoad addOnParams, @NotNull k70<? super AddOnsListModel> cont);


}
