package extensions

import androidx.lifecycle.MutableLiveData

/** Adds [items] after the list this LiveData holds (an empty one when it holds none). */
fun <T> MutableLiveData<List<T>>.appendAll(items: List<T>) {
    value = value.orEmpty() + items
}
