package nu.veldezo.event_core.feature.onboarding.name

import kotlin.random.Random

private val adjectives = listOf("Swift", "Brave", "Steady", "Bright", "Bold", "Quiet", "Lucky", "Eager")
private val animals = listOf("Fox", "Hare", "Falcon", "Otter", "Lynx", "Heron", "Wolf", "Badger")

/** An anonymous name to offer: an adjective, an animal and a number, e.g. "Swift Fox 42". */
fun generateName(random: Random = Random.Default): String =
    "${adjectives.random(random)} ${animals.random(random)} ${random.nextInt(10, 100)}"
