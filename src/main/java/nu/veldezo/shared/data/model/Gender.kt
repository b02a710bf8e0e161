package nu.veldezo.shared.data.model

import com.squareup.moshi.Json
import events.tracx.courseduduc.R

/** A person's gender, stored and sent by its key; the last entry is the answer not given. */
enum class Gender(val key: String, val translatedName: Int) {
    @Json(name = "male") MALE("male", R.string.gender_male),
    @Json(name = "female") FEMALE("female", R.string.gender_female),
    @Json(name = "other") OTHER("other", R.string.gender_other),
    @Json(name = "unknown") UNKNOWN("unknown", R.string.gender_unknown);

    /** The gender's name, as the edit profile gender screen lists it. */
    fun stringResource() = translatedName
}
