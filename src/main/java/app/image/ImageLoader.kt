package app.image

import androidx.lifecycle.MutableLiveData

/** What the ranking loads call before a new result list: the list shown so far is emptied. */
object ImageLoader {
    fun refresh(list: MutableLiveData<in List<Any>>) {
        list.value = emptyList()
    }
}
