package nu.veldezo.event_core.feature.email_validation

import base.BaseViewModel

/**
 * Declares nothing itself. The status and inProgress the fragment observes are inherited from
 * BaseViewModel.
 */
class EmailValidationViewModel: BaseViewModel()
