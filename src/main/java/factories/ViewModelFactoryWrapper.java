package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Hilt's default ViewModel factory of a fragment, under the name some Hilt_* bases call. */
public final class ViewModelFactoryWrapper {

    private ViewModelFactoryWrapper() {
    }

    public static ViewModelProvider.Factory wrap(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return viewmodels.ViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
