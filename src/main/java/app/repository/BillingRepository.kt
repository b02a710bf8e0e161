package app.repository

import billing.BillingLifecycle

/** Repository of the app graph; no caller in the build reads from it yet. */
class BillingRepository(val billingLifecycle: BillingLifecycle)
