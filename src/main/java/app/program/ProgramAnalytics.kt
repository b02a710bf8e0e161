package app.program

import app.analytics.Analytics

/** The analytics of the program sheet. */
class ProgramAnalytics(val analytics: Analytics)
