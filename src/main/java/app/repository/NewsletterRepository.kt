package app.repository

import api.NewsletterApi

/** Repository of the app graph; no caller in the build reads from it yet. */
class NewsletterRepository(val newsletterApi: NewsletterApi)
