/*
 * Hilt-injected view model that holds the compare store and adds no members of its own.
 */
package nu.veldezo.event_core.feature.plus.compare

import app.compare.CompareSharedStore as CompareRepository
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CompareSharedViewModel @Inject constructor(
    private val repository: CompareRepository,
) : BaseViewModel()
