package utils

import androidx.lifecycle.LiveData

/** The sources a combined LiveData follows. */
fun sourcesOf(vararg sources: LiveData<*>): List<LiveData<*>> = sources.toList()
