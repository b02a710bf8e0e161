package androidx.camera.core.impl

/** The app's drag-callback type that AppUtils declares as its supertype; no member of it is called. */
interface x0_2
