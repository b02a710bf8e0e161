package xp

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import nu.veldezo.shared.data.model.NetworkError

/** Shows a profile request's error on the profile screen [fragment] (kind 8 event profile, 9 global profile). */
class ProfileEventObserver(private val kind: Int, private val fragment: Fragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val error = value as NetworkError
        Toast.makeText(fragment.requireContext(), error.message ?: error.toString(), Toast.LENGTH_LONG).show()
    }
}
