package nu.veldezo.event_core.feature.settings.editprofile

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import base.BaseViewModel
import settings.editprofile.EditProfileAnalytics
import app.repository.ProfileRepository

/**
 * Holds the form and status state of the edit profile flow. Because it is scoped to the navigation
 * graph, the country screen reads the same values.
 */
class SettingsEditProfileViewModel(
    val profileRepository: ProfileRepository,
    val analytics: EditProfileAnalytics,
) : BaseViewModel() {
    /**
     * The MutableLiveData fields start without a value, so their observers receive nothing until
     * one is set.
     */
    private val _loadingStatus = MutableLiveData<Status>()

    // Field statuses
    private val _nameStatus = MutableLiveData<EditProfileFormStatus.NameStatus>()
    val nameStatus: LiveData<EditProfileFormStatus.NameStatus> = _nameStatus

    private val _emailStatus = MutableLiveData<EditProfileFormStatus.EmailStatus>()

    private val _photoStatus = MutableLiveData<PhotoStatus>()
    val photoStatus: LiveData<PhotoStatus> = _photoStatus

    private val _birthdayStatus = MutableLiveData<EditProfileFormStatus.BirthdayStatus>()
    val birthdayStatus: LiveData<EditProfileFormStatus.BirthdayStatus> = _birthdayStatus

    /**
     * Emits a CombinedStatus wrapping each birthday status; it stays empty until a birthday status
     * is posted.
     */
    val combinedStatus = birthdayStatus.map { CombinedStatus(it) }

    private val _genderStatus = MutableLiveData<EditProfileFormStatus.GenderStatus>()
    val genderStatus: LiveData<EditProfileFormStatus.GenderStatus> = _genderStatus

    private val _phoneStatus = MutableLiveData<PhoneStatus>()

    private val _deleteStatus = MutableLiveData<GenericViewModelStatus<Unit>>()
    val deleteStatus: LiveData<GenericViewModelStatus<Unit>> = _deleteStatus

    private val _saveStatus = MutableLiveData<EditProfileSaveStatus>()

    private val _errorStatus = MutableLiveData<ApiErrorStatus>()
    val errorStatus: LiveData<ApiErrorStatus> = _errorStatus

    private val _logoutStatus = MutableLiveData<GenericViewModelStatus<Unit>>()

    private val _exportStatus = MutableLiveData<FileViewModelStatus>()
    val exportStatus: LiveData<FileViewModelStatus> = _exportStatus

    // Country selection
    private val _countryCode = MutableLiveData<String>()
    val countryCode: LiveData<String> = _countryCode

    private val _countryEditable = MutableLiveData<Boolean>()
    val countryEditable: LiveData<Boolean> = _countryEditable

    // Settings save statuses
    private val _visibilityStatus = MutableLiveData<Status>()
    val visibilityStatus: LiveData<Status> = _visibilityStatus

    private val _notificationStatus = MutableLiveData<Status>()
    val notificationStatus: LiveData<Status> = _notificationStatus

    private val _consentStatus = MutableLiveData<Status>()
    val consentStatus: LiveData<Status> = _consentStatus

    /**
     * Unlike the other fields, this one starts with a value, so an observer gets it at once.
     */
    private val _searchQuery = MutableLiveData("")

    private val _formValid = MutableLiveData<Boolean>()
    val formValid = d_2.r(_formValid)
}
