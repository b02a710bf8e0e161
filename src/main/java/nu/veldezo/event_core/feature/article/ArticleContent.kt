package nu.veldezo.event_core.feature.article

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import events.tracx.courseduduc.R

/**
 * Shows the article of [viewModel] in the fragment's article_content views: title, subtitle and
 * text, and its button to the article's link when it has one; an article the server does not give
 * shows its error.
 */
fun Fragment.showArticle(view: View, viewModel: ArticleViewModel) {
    viewModel.article.observe(viewLifecycleOwner) { result ->
        val article = result.data
        view.findViewById<TextView>(R.id.article_title).text = article?.title ?: getString(R.string.article_unavailable)
        view.findViewById<TextView>(R.id.article_subtitle).text = article?.subtitle
        view.findViewById<TextView>(R.id.article_contents).text = article?.contents
        view.findViewById<Button>(R.id.article_button).apply {
            isVisible = article?.btnUrl != null
            text = article?.btnText ?: article?.btnUrl
            setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(article?.btnUrl))) }
        }
    }
}
