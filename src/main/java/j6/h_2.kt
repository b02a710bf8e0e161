package j6

/** The type of the participant detail's during page's companion object, as its Java helpers read it. */
interface h_2
