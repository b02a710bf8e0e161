package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Hilt's fragment ViewModel factory, under the name the share result screen's Hilt base uses. */
public final class ViewModelFactoryWrapper {

    private ViewModelFactoryWrapper() {
    }

    public static ViewModelProvider.Factory wrap(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return viewmodels.ViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
