package nu.veldezo.event_core.feature.settings.editprofile

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import base.BaseViewModel
import settings.editprofile.EditProfileAnalytics
import app.repository.ProfileRepository
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.network.Status
import settings.editprofile.ChangePasswordAction
import settings.editprofile.UpdateEventRoleAction
import settings.editprofile.updateAvatar
import settings.editprofile.updateBirthdate
import settings.editprofile.updateCountry
import settings.editprofile.updateEmail
import settings.editprofile.updateGender
import settings.editprofile.updateName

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

    // The continuations of settings/editprofile read and write the form under these names.
    val mutableNameStatus get() = _nameStatus
    val mutableEmailStatus get() = _emailStatus
    val mutablePhoneStatus get() = _phoneStatus
    val mutableBirthdayStatus get() = _birthdayStatus
    val mutableSaveStatus get() = _saveStatus
    val mutableLogoutStatus get() = _logoutStatus
    val mutableGenderStatus get() = _genderStatus
    val mutableExportStatus get() = _exportStatus
    val mutableCountryCode get() = _countryCode

    /** True once a change was saved on the server: a one-time event, so a screen opened later is not closed by it. */
    val mutableUploadStatus = liveevent.MutableLiveEvent<Boolean>()
    val uploadStatus: LiveData<Boolean> = mutableUploadStatus

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /** Fills the form from the stored profile. */
    private val initialLoad = viewModelScope.launch { refresh() }

    suspend fun awaitInitialLoad() = initialLoad.join()

    /** Fills the form from the stored profile again (it holds what the server last answered). */
    suspend fun refresh() {
        val profile = profileRepository.loadProfileOnce() ?: return
        _nameStatus.value = profile.firstName.orEmpty()
        _emailStatus.value = profile.lastName.orEmpty()
        _phoneStatus.value = profile.email.orEmpty()
        profile.dateOfBirth?.let { _birthdayStatus.value = it }
        profile.gender?.let { _genderStatus.value = it }
        profile.country?.let { _countryCode.value = it }
        _exportStatus.value = profile.eventSettings?.role.orEmpty()
    }

    fun beginUpdate() {
        _loading.value = true
    }

    fun endUpdate() {
        _loading.value = false
    }

    fun saveName() = viewModelScope.launch { updateName(this@SettingsEditProfileViewModel) }

    fun saveEmail() = viewModelScope.launch { updateEmail(this@SettingsEditProfileViewModel) }

    fun saveBirthdate() = viewModelScope.launch { updateBirthdate(this@SettingsEditProfileViewModel) }

    fun saveGender() = viewModelScope.launch { updateGender(this@SettingsEditProfileViewModel) }

    fun saveCountry() = viewModelScope.launch { updateCountry(this@SettingsEditProfileViewModel) }

    fun saveAvatar(imageUri: Uri) = viewModelScope.launch { updateAvatar(this@SettingsEditProfileViewModel, imageUri) }

    fun savePassword() = viewModelScope.launch { ChangePasswordAction(this@SettingsEditProfileViewModel).run() }

    fun saveRole() = viewModelScope.launch { UpdateEventRoleAction(this@SettingsEditProfileViewModel).run() }

    // The sub-screens' calls (the email screen): the new value typed, save, cancel, progress, a failed save and the saved user.
    val newEmail = MutableLiveData<String>()
    val isLoading: LiveData<Boolean> get() = loading
    val error = MutableLiveData<Boolean>()
    val updatedUser = liveevent.MutableLiveEvent<Unit>()

    /** The date of birth screen's picked date; saved (and dropped) by [save]. */
    val newBirthdate = MutableLiveData<java.time.LocalDate?>()

    /** The date the date of birth field shows: the stored one, then each picked one. */
    val initialBirthday: LiveData<java.time.LocalDate> = androidx.lifecycle.MediatorLiveData<java.time.LocalDate>().apply {
        addSource(birthdayStatus) { value = it }
        addSource(newBirthdate) { if (it != null) value = it }
    }

    /** A picked date of birth can be saved unless it lies in the future. */
    val isValidInput: LiveData<Boolean> = newBirthdate.map { it == null || !it.isAfter(java.time.LocalDate.now()) }

    /** Saves the value the sub-screen changed: a picked date of birth, a picked gender, else the new email address. */
    fun save() = viewModelScope.launch {
        val birthdate = newBirthdate.value
        if (birthdate != null) {
            if (isValidInput.value == false) return@launch
            newBirthdate.value = null
            saveValue(_birthdayStatus, birthdate) { updateBirthdate(it) }
            return@launch
        }
        val gender = newGender.value
        if (gender != null) {
            newGender.value = null
            saveValue(_genderStatus, gender) { updateGender(it) }
            return@launch
        }
        val email = newEmail.value ?: return@launch
        saveValue(_phoneStatus, email) { updateEmail(it) }
    }

    /** Puts [value] in the form's [field] and saves it with [update]; a failed save puts the previous value back. */
    private suspend fun <T> saveValue(field: MutableLiveData<T>, value: T, update: suspend (SettingsEditProfileViewModel) -> Unit) {
        val previous = field.value
        field.value = value
        mutableUploadStatus.value = false
        update(this)
        val saved = mutableUploadStatus.value == true
        if (saved) updatedUser.emit(Unit) else field.value = previous
        error.value = !saved
    }

    /** The password screen's fields: the current password and the new one (as ChangePasswordAction reads them). */
    fun onPasswordChanged(password: String) {
        mutableSaveStatus.value = password
    }

    fun onNewPasswordChanged(password: String) {
        mutableLogoutStatus.value = password
    }

    /** Drops the typed value: the form keeps the stored one. */
    fun cancel() {
        newBirthdate.value = null
        newGender.value = null
        newEmail.value = _phoneStatus.value
        error.value = false
    }

    /** The name screen's fields: the first name and the last name (as updateName reads them). */
    fun onNameChanged(name: String) {
        _nameStatus.value = name
    }

    fun onLastNameChanged(name: String) {
        _emailStatus.value = name
    }

    /** The name screen shows a country error when there is one; no check of this form sets one. */
    val countryStatus: LiveData<CountryStatus> = MutableLiveData()

    /** The gender screen: the stored gender, and the one picked (saved by [save]). */
    val initialGender: LiveData<EditProfileFormStatus.GenderStatus> get() = genderStatus
    val newGender = MutableLiveData<EditProfileFormStatus.GenderStatus?>()
}
