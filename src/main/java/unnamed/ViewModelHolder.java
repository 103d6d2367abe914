package unnamed;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view-model component's type, as the Hilt runtime sees it: HiltViewModelFactory builds one per
 * view model and takes the view model's provider from its map. ViewModelFactories implements it.
 */
public abstract class ViewModelHolder implements dagger.hilt.android.components.ViewModelComponent,
        GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
