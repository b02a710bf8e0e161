/*
 * Carries every value a participant row needs and, when invoked with a Composer, renders the row
 * by calling ParticipantRow. The constructor only stores its arguments. invoke reads them back,
 * checks the reference fields and passes them in the order ParticipantRow takes them, followed by
 * the composer and two flag words. All fields are final, so each instance renders one fixed
 * snapshot of a row.
 */
package app.tracking;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import composables.ParticipantRowKt;

import ui.StatusIndicator;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.RaceState;

public final class ParticipantRowContent implements dm.n_2 {

    public final dm.a onClick;

    public final String initials;

    public final String fullName;

    public final String raceStatus;

    public final String position;

    /**
     * avatarUrl is the one reference field that invoke does not null-check, so it may be null.
     */
    public final String avatarUrl;

    public final String raceTime;

    public final boolean showProgress;

    public final float progress;

    public final long progressColor;

    public final boolean gpsEnabled;

    public final StatusIndicator gpsState;

    public final String estimatedFinish;

    public final String gpsStatus;

    public final int passingCount;

    public final long primaryColor;

    public final long secondaryColor;

    public final RaceState raceState;

    public final Participant participant;

    public final boolean selected;

    /**
     * changed and changed1 are two int flag words passed on to ParticipantRow through
     * RecomposeScopeImplKt.updateChangedFlags, and changed also gets its lowest bit set first.
     */
    public final int changed;

    public final int changed1;

    public ParticipantRowContent(dm.a onClick, String initials, String fullName, String raceStatus, String position, String avatarUrl, String raceTime, boolean showProgress, float progress, long progressColor, boolean gpsEnabled, StatusIndicator gpsState, String estimatedFinish, String gpsStatus, int passingCount, long primaryColor, long secondaryColor, RaceState raceState, Participant participant, boolean selected, int changed, int changed1) {
        this.onClick = onClick;
        this.initials = initials;
        this.fullName = fullName;
        this.raceStatus = raceStatus;
        this.position = position;
        this.avatarUrl = avatarUrl;
        this.raceTime = raceTime;
        this.showProgress = showProgress;
        this.progress = progress;
        this.progressColor = progressColor;
        this.gpsEnabled = gpsEnabled;
        this.gpsState = gpsState;
        this.estimatedFinish = estimatedFinish;
        this.gpsStatus = gpsStatus;
        this.passingCount = passingCount;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.raceState = raceState;
        this.participant = participant;
        this.selected = selected;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Called with a Composer as the first argument, and the cast fails for anything else.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String avatarUrl = this.avatarUrl;
        boolean showProgress = this.showProgress;
        float progress = this.progress;
        long progressColor = this.progressColor;
        boolean gpsEnabled = this.gpsEnabled;
        int passingCount = this.passingCount;
        long primaryColor = this.primaryColor;
        long secondaryColor = this.secondaryColor;
        boolean selected = this.selected;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each of the eleven checked references must be non-null, or checkNotNullParameter throws
        // before anything renders. avatarUrl and the primitive fields are not checked.
        Intrinsics.checkNotNullParameter(this.onClick, "$onClick");
        Intrinsics.checkNotNullParameter(this.initials, "$initials");
        Intrinsics.checkNotNullParameter(this.fullName, "$fullName");
        Intrinsics.checkNotNullParameter(this.raceStatus, "$raceStatus");
        Intrinsics.checkNotNullParameter(this.position, "$position");
        Intrinsics.checkNotNullParameter(this.raceTime, "$raceTime");
        Intrinsics.checkNotNullParameter(this.gpsState, "$gpsState");
        Intrinsics.checkNotNullParameter(this.estimatedFinish, "$estimatedFinish");
        Intrinsics.checkNotNullParameter(this.gpsStatus, "$gpsStatus");
        Intrinsics.checkNotNullParameter(this.raceState, "$raceState");
        Intrinsics.checkNotNullParameter(this.participant, "$participant");
        // this.changed | 1 forces the lowest bit on, so a changed of 4 goes into
        // updateChangedFlags as 5, while changed1 is passed without that bit.
        ParticipantRowKt.ParticipantRow(this.onClick, this.initials, this.fullName, this.raceStatus, this.position, avatarUrl, this.raceTime, showProgress, progress, progressColor, gpsEnabled, this.gpsState, this.estimatedFinish, this.gpsStatus, passingCount, primaryColor, secondaryColor, this.raceState, this.participant, selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        // Returns Unit.INSTANCE, the value a Kotlin function returning Unit yields.
        return Unit.INSTANCE;
    }
}
