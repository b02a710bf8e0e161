package app.chat.dao;

import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;

/** The survey update's DAO: the survey's status by name, its dates as epoch milliseconds. */
public final class ParticipantCallbacks {
    public final l0_2 enumConverter = new l0_2(16);
    public final g0_2 dateConverter = new g0_2(16);
}
