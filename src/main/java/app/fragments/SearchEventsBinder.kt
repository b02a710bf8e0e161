/*
 * Holds the generated bind as a function value, mapping a root view to its binding.
 */
package app.fragments

import nu.veldezo.event_core.databinding.FragmentSearchEventsBinding

internal val SearchEventsBinder = FragmentSearchEventsBinding::bind
