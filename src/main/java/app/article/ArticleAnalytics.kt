package app.article

import app.analytics.Analytics

/** The analytics of the article screens. */
class ArticleAnalytics(val analytics: Analytics)
