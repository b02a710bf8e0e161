package viewmodelfactories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Hilt's default ViewModel factories, under the name some Hilt_* bases call (see viewmodels.ViewModelFactories). */
public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return viewmodels.ViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
