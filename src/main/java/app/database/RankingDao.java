package app.database;

import adapters.StatementAdapter;

import checks.NullChecks;

import companions.DaoCompanion;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import nu.veldezo.event_core.data.model.RankingStatus;
import nu.veldezo.event_core.data.model.TimingType;

import persistence.AppDatabase;

/**
 * Rankings DAO. It also maps stored status and timing-type strings back to enums for RankingQuery.
 */
public final class RankingDao implements RankingsDao {
   public static final DaoCompanion SCHEMA_VERSION = new DaoCompanion(25, 0);
   public final AppDatabase database;
   public final MultiInsertionAdapter insertionAdapter;
   public final StatementAdapter deleteAdapter;
   public final StatementAdapter updateAdapter;

   public RankingDao(EventDatabase_Impl database) {
      this.database = database;
      this.insertionAdapter = new MultiInsertionAdapter(database, this, 1);
      this.deleteAdapter = new StatementAdapter(database, 28);
      this.updateAdapter = new StatementAdapter(database, 29);
   }

   /**
    * Matching is exact and case-sensitive. Only "OFFICIAL" and "UNOFFICIAL" are accepted; any
    * other string throws IllegalArgumentException.
    */
   public static final RankingStatus access$parseRankingStatus(RankingDao dao, String value) {
      RankingStatus status;
      if (NullChecks.areEqual(value, "OFFICIAL")) {
         status = RankingStatus.OFFICIAL;
      } else {
         if (!NullChecks.areEqual(value, "UNOFFICIAL")) {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
         }

         status = RankingStatus.UNOFFICIAL;
      }

      return status;
   }

   /**
    * value must not be null, because hashCode() throws on null; callers check this first.
    */
   public static final TimingType access$parseTimingType(RankingDao dao, String value) {
      TimingType type;
      // Each case label must equal the hashCode of the string compared inside it. The equals check
      // sends a colliding string on to the exception.
      switch (value.hashCode()) {
         case -1848651495:
            if (value.equals("CHIPTIME")) {
               type = TimingType.CHIPTIME;
               return type;
            }
            break;
         case 719174942:
            if (value.equals("RACETIME")) {
               type = TimingType.RACETIME;
               return type;
            }
            break;
         case 1096339437:
            if (value.equals("GUNTIME")) {
               type = TimingType.GUNTIME;
               return type;
            }
      }

      // Unknown or differently cased names end here, so a new TimingType needs its own case above.
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
   }
}
