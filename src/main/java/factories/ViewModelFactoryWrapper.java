package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Hilt's fragment ViewModel factory ({@link viewmodels.ViewModelFactories}) under the name some Hilt_* bases use. */
public final class ViewModelFactoryWrapper {

    private ViewModelFactoryWrapper() {
    }

    public static ViewModelProvider.Factory wrap(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return viewmodels.ViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
