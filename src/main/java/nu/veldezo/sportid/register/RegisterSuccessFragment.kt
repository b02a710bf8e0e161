package nu.veldezo.sportid.register

import androidx.fragment.app.Fragment
import events.tracx.courseduduc.R

/** Register success in register_nav_graph: where the Veldezo form goes once the account is created. */
class RegisterSuccessFragment : Fragment(R.layout.fragment_register_success)
