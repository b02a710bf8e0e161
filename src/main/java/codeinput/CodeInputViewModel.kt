package codeinput

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import liveevent.LiveEvent

/**
 * The keypad of a code screen: digits typed one by one up to [codeLength], backspace, and a
 * submit that hands the code to [onSubmit] while [submitted] is true.
 */
abstract class CodeInputViewModel(private val codeLength: Int = 4) : ViewModel() {

    private val code = MutableLiveData("")
    val codeLiveData: LiveData<String> = code

    /** True while a submit runs, false when it is done. */
    val submitted = LiveEvent<Boolean?>()

    /** Blank while the code is still to be entered; the submit's result once it was accepted. */
    val stateLiveData = MutableLiveData("")

    /** The message of a rejected submit. */
    val error = LiveEvent<String?>()

    fun onNumberClicked(digit: CharSequence) {
        val current = code.value.orEmpty()
        if (current.length < codeLength) code.value = current + digit
    }

    fun backspace() {
        code.value = code.value.orEmpty().dropLast(1)
    }

    fun submit() {
        val current = code.value.orEmpty()
        if (current.length < codeLength || submitted.value == true) return
        submitted.value = true
        viewModelScope.launch {
            val failure = onSubmit(current)
            if (failure == null) {
                stateLiveData.value = current
            } else {
                code.value = ""
                error.value = failure
            }
            submitted.value = false
        }
    }

    /** Sends [code]; returns null when it was accepted, else the error message. */
    protected abstract suspend fun onSubmit(code: String): String?
}
