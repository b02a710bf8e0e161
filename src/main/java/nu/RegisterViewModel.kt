package nu

import android.app.Application
import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import events.tracx.courseduduc.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import liveevent.MutableLiveEvent
import nu.veldezo.shared.data.model.Gender
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The register form: its fields, their checks, and the account created from them through the
 * account API. Both register fragments and RegisterActivity use it.
 */
class RegisterViewModel(application: Application, val savedState: SavedStateHandle) :
    AndroidViewModel(application), KoinComponent {

    private val accountManager: AccountManager by inject()

    /** The picks of the form (date of birth, gender, nationality, country), by key; [savedState] under the Veldezo form's name. */
    val fields: SavedStateHandle get() = savedState

    var firstName: CharSequence by FormText()
    var lastName: CharSequence by FormText()
    var email: CharSequence by FormText()

    /** Each new password is checked as it is typed; that result is throttled (the field may hold it back). */
    var password: CharSequence by FormText { passwordValidation.value = PasswordValidation.of(it) to true }

    var newsletterAccepted = false
    var termsAccepted = false
        set(value) {
            field = value
            consentGiven.value = termsAccepted && agreementAccepted
        }
    var agreementAccepted = false
        set(value) {
            field = value
            consentGiven.value = termsAccepted && agreementAccepted
        }
    var autoJoinRequested = false
    var newsletterRequested by this::newsletterAccepted
    var consentRequested by this::agreementAccepted

    val genders: List<Gender> = Gender.entries
    val nationalities: List<Nationality> = Nationality.all()
    val countries: LiveData<List<Nationality>> = MutableLiveData(nationalities)

    val gender: LiveData<Gender?> = savedState.getLiveData("gender")
    val nationality: LiveData<Nationality?> = savedState.getLiveData("nationality")

    /** The date of birth as dd-MM-yyyy, as the date pickers store it. */
    val birthDate: LiveData<String?> = savedState.getLiveData("date_of_birth")

    val firstNameError = MutableLiveData<String?>()
    val lastNameError = MutableLiveData<String?>()
    val emailError = MutableLiveData<String?>()
    val birthDateError = MutableLiveData<String?>()
    val passwordError = MutableLiveData<String?>()
    val passwordValidation = MutableLiveData<Pair<PasswordValidation, Boolean>>()

    val state = MutableLiveData<RegisterState>(RegisterState.Idle)
    val isLoading: LiveData<Boolean> = state.map { it is RegisterState.Loading }

    private val consentGiven = MutableLiveData(false)

    /** Registering needs both the terms and the agreement accepted, and no registration running. */
    val registerEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { value = consentGiven.value == true && state.value !is RegisterState.Loading }
        addSource(consentGiven) { update() }
        addSource(state) { update() }
    }

    // No file of the module sets a profile or an image for the form yet (see the README).
    val accountProfile: LiveData<AccountProfile?> = MutableLiveData()
    val profileImageUrl: LiveData<String?> = MutableLiveData()
    val selectedImage: LiveData<Uri?> = MutableLiveData()

    val registerSuccess = MutableLiveEvent<Unit>()
    val registered = MutableLiveEvent<Unit>()
    val verifyEmail = MutableLiveEvent<Unit>()
    val closeEvent = MutableLiveEvent<Unit>()
    val errorMessage = MutableLiveEvent<String>()
    val message: LiveData<String> get() = errorMessage

    /** Name, email, date of birth and gender are given. */
    val personalDataCompleted: Boolean
        get() = listOf(firstName, lastName, email).all { it.isNotBlank() } &&
            savedState.get<String>("date_of_birth") != null && savedState.get<Gender>("gender") != null

    fun updateNationality(index: Int) = savedState.set("nationality", nationalities[index])

    fun updateGender(index: Int) = savedState.set("gender", genders[index])

    /** The module has no image picker: nothing in the first commit picks an image for [selectedImage]. */
    fun onProfileImageClicked() = Unit

    fun save() = register()

    /** Checks the form and, when it passes, creates the account; success and failure are reported as events. */
    fun register() {
        val dateOfBirth = savedState.get<String>("date_of_birth")
        val validation = PasswordValidation.of(password.toString())
        passwordValidation.value = validation to false
        firstNameError.value = if (firstName.isBlank()) text(R.string.register_error_required) else null
        lastNameError.value = if (lastName.isBlank()) text(R.string.register_error_required) else null
        emailError.value = if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) null else text(R.string.register_error_email)
        birthDateError.value = if (dateOfBirth == null) text(R.string.register_error_required) else null
        passwordError.value = if (validation.isValid) null else text(R.string.register_password_rules)
        if (listOf(firstNameError, lastNameError, emailError, birthDateError, passwordError).any { it.value != null }) return

        val values = mapOf(
            "first_name" to firstName.trim().toString(),
            "last_name" to lastName.trim().toString(),
            "email" to email.trim().toString(),
            "password" to password.toString(),
            "date_of_birth" to LocalDate.parse(dateOfBirth, DateTimeFormatter.ofPattern("dd-MM-yyyy")).toString(),
            "gender" to savedState.get<Gender>("gender")?.key,
            "nationality" to savedState.get<Nationality>("nationality")?.code,
            "newsletter" to newsletterAccepted,
            "auto_join" to autoJoinRequested,
            "consent" to agreementAccepted,
        )
        state.value = RegisterState.Loading
        viewModelScope.launch {
            try {
                accountManager.register(values)
                registerSuccess.emit(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorMessage.emit(text(R.string.register_failed))
            } finally {
                state.value = RegisterState.Idle
            }
        }
    }

    private fun text(resId: Int) = getApplication<Application>().getString(resId)
}

/**
 * A text of the form, read as an [Editable]: a VeldezoInput given it keeps it equal to what is typed (the
 * Veldezo form); setting it replaces its content (the Material form). [onChange] sees each new text.
 */
private class FormText(onChange: (String) -> Unit = {}) : ReadWriteProperty<Any?, CharSequence> {
    private val text: Editable = SpannableStringBuilder().apply {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) = onChange(s.toString())
        }
        setSpan(watcher, 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence = text

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence) {
        text.replace(0, text.length, value.toString())
    }
}
