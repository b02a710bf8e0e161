/*
 * Supplies the owner's default ViewModel creation extras as a function, reading them again on
 * every call.
 */
package app.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasProvider(
    private val owner: HasDefaultViewModelProviderFactory
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = owner.defaultViewModelCreationExtras
}
