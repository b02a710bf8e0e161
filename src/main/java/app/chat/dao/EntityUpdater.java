/*
 * Supplies Room's update adapter with both halves of an UPDATE for twelve kinds of row:
 * createQuery returns the SQL text and bind fills its placeholders from one entity object. The
 * final entityType, fixed at construction, picks the branch in both methods, so the SQL and the
 * binder always come from the same case, and any value outside 0 to 10 falls to the race branch.
 * The dao field is cast to a different class in each branch and supplies the date, enum, list and
 * JSON converters for non-primitive columns. Most binders write the SET columns in statement order
 * and then bind the row's key again for the trailing WHERE placeholder. Nullable values go through
 * a branch that binds SQL NULL instead.
 */
package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase;

import java.util.Date;

import daos.EventRepository;
import app.database.ParticipantDaoImpl;

import entities.AppUser;
import entities.Chat;
import entities.ChatLiteMessage;
import entities.ChatMessage;
import entities.Show;
import entities.ChatStorage;
import entities.PhotoFilter;
import entities.ShopProduct;
import entities.Survey;
import entities.User;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import checks.NullChecks;

import enums.ContentType;
import enums.PermissionState;
import enums.SendStatus;
import enums.MessageOrigin;
import enums.ChatStorageType;
import enums.SurveyStatus;

import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;

import json.JsonConverters;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import routes.Route;
import kotlin.Lazy;
import json.JsonConverter;
import com.squareup.moshi.internal.Util;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import nu.veldezo.event_core.data.model.LastPassing;
import nu.veldezo.event_core.data.model.Positions;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.shared.data.model.Gender;

/**
 * Builds and binds the UPDATE statements of the local entities; entityType selects the table.
 */
public final class EntityUpdater extends EntityDeletionOrUpdateAdapter<Object> {
   /**
    * Chooses the table in both createQuery and bind: 0 to 10 each pick one entity and any other
    * value means race. Because it is final, one instance serves one table for its whole life.
    */
   public final int entityType;
   /**
    * Typed as Object and cast in each branch to the class that holds that table's converters. It
    * must be the class the branch expects, e.g. ShopProductDao when entityType is 1 or
    * EventRepository for the race branch, or the first bind throws ClassCastException.
    */
   public final Object dao;

   /**
    * Hands the database to Room's adapter base and keeps entityType and dao. The two constructors
    * differ only in the database type and in the order of their parameters.
    */
   public EntityUpdater(Object dao, CloseDatabase database, int entityType) {
      super(database);
      this.entityType = entityType;
      this.dao = dao;
   }

   /**
    * Does the same for an EventDatabase_Impl, which comes first in the parameter list here.
    */
   public EntityUpdater(EventDatabase_Impl database, Object dao, int entityType) {
      super(database);
      this.entityType = entityType;
      this.dao = dao;
   }

   /**
    * Room's adapter gets a statement built from createQuery, calls this once for each entity and
    * then runs the update. Indices are 1-based as in SQLite, so the first ? in the SQL is index 1.
    * The casts in each case throw ClassCastException if the entity is not of the matching class.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // The same switch on entityType appears in createQuery, so the placeholders bound here
      // always line up with the SQL text Room prepared.
      switch (this.entityType) {
         case 0: {
            bindAppUser(this, statement, (AppUser)entity);
            break;
         }
         case 1: {
            // The shop product is bound inline. uuid fills placeholder 1 for the SET and again
            // placeholder 16 for the WHERE. A null uuid therefore binds NULL to both, and WHERE
            // uuid = NULL matches no row in SQLite.
            ShopProduct product = (ShopProduct)entity;
            String uuid = product.uuid;
            if (uuid == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, uuid);
            }

            // Primitive int fields are widened to long and have no null branch, e.g. a typeCode of
            // 3 binds as 3L.
            statement.bindLong(2, (long)product.typeCode);
            statement.bindLong(3, (long)product.templateCode);
            statement.bindLong(4, (long)product.numberOfImages);
            String text = product.name;
            if (text == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, text);
            }

            text = product.description;
            if (text == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, text);
            }

            statement.bindLong(7, (long)product.minimumQuantity);
            statement.bindLong(8, (long)product.maximumQuantity);
            statement.bindLong(9, (long)product.startQuantity);
            text = product.buyButtonText;
            if (text == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, text);
            }

            text = product.currency;
            if (text == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, text);
            }

            // The boxed price, tax and priceInclTax may be null, and null binds SQL NULL.
            // Otherwise intValue() is widened, so a price of 1999 binds 1999L.
            Integer price = product.price;
            if (price == null) {
               statement.bindNull(12);
            } else {
               statement.bindLong(12, (long)price.intValue());
            }

            Integer tax = product.tax;
            if (tax == null) {
               statement.bindNull(13);
            } else {
               statement.bindLong(13, (long)tax.intValue());
            }

            Integer priceInclTax = product.priceInclTax;
            if (priceInclTax == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, (long)priceInclTax.intValue());
            }

            // paymentOptions becomes JSON text through the dao's string-list adapter and has no
            // null branch, so column 15 always gets the adapter's string.
            statement.bindString(15, ((ShopProductDao)this.dao).stringListConverter.adapter.toJson(product.paymentOptions));
            // Reads uuid again for the WHERE placeholder, so the row is matched on the same key
            // that placeholder 1 writes back.
            uuid = product.uuid;
            if (uuid == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, uuid);
            }
            break;
         }
         case 2: {
            bindChat(this, statement, (Chat)entity);
            break;
         }
         case 3: {
            bindShow(this, statement, (Show)entity);
            break;
         }
         case 4: {
            bindChatMessage(this, statement, (ChatMessage)entity);
            break;
         }
         case 5: {
            bindUser(this, statement, (User)entity);
            break;
         }
         case 6: {
            bindPhotoFilter(this, statement, (PhotoFilter)entity);
            break;
         }
         case 7: {
            bindQueueItem(this, statement, (ChatLiteMessage)entity);
            break;
         }
         case 8: {
            bindChatStorage(this, statement, (ChatStorage)entity);
            break;
         }
         case 9: {
            bindSurvey(this, statement, (Survey)entity);
            break;
         }
         case 10: {
            bindParticipant(this, statement, (Participant)entity);
            break;
         }
         // Any entityType outside 0 to 10, negative values included, lands here and casts the
         // entity to Race.
         default: {
            bindRace(this, statement, (Race)entity);
            break;
         }
      }

   }

   /**
    * The returned text must match bind placeholder for placeholder. For example, the chat query
    * has eight SET columns plus one WHERE, so bindChat fills indices 1 to 9.
    */
   @Override
   public final String createQuery() {
      switch (this.entityType) {
         case 0: {
            // UPDATE OR ABORT makes SQLite abort this one statement on a constraint violation and
            // undo its changes, while the earlier statements of the transaction stay. The 26 SET
            // columns plus the WHERE give 27 placeholders, and bindAppUser fills all of them.
            return "UPDATE OR ABORT `app_user` SET `internalAppUserId` = ?,`userId` = ?,`nickname` = ?,`dateOfBirth` = ?,`countryCode` = ?,`phoneNumberCountryCode` = ?,`phoneNumber` = ?,`preferredLanguages` = ?,`apiToken` = ?,`publicId` = ?,`deviceDescription` = ?,`firebaseToken` = ?,`askedForCameraPermission` = ?,`askedForContactPermission` = ?,`askedForLocationPermission` = ?,`askedForReadExternalStoragePermission` = ?,`canReceivePushNotifications` = ?,`canUseLocationServicesAlways` = ?,`canUseLocationServicesWhenInUse` = ?,`canAccessContacts` = ?,`canAccessCamera` = ?,`canAccessMedia` = ?,`hasLocationServicesEnabled` = ?,`appVersion` = ?,`appUserDataChanged` = ?,`deviceParametersChanged` = ? WHERE `internalAppUserId` = ?";
         }
         case 1: {
            // The 15 SET columns plus WHERE uuid give the 16 placeholders filled in case 1 of
            // bind.
            return "UPDATE OR ABORT `shop_product` SET `uuid` = ?,`typeCode` = ?,`templateCode` = ?,`numberOfImages` = ?,`name` = ?,`description` = ?,`minimumQuantity` = ?,`maximumQuantity` = ?,`startQuantity` = ?,`buyButtonText` = ?,`currency` = ?,`price` = ?,`tax` = ?,`priceInclTax` = ?,`paymentOptions` = ? WHERE `uuid` = ?";
         }
         case 2: {
            // The 8 SET columns plus WHERE id give 9 placeholders. The key column also appears in
            // SET and gets the same value back.
            return "UPDATE OR ABORT `chat` SET `id` = ?,`showId` = ?,`adminUserId` = ?,`unreadMessages` = ?,`userIds` = ?,`invitedUserIds` = ?,`invitedPhoneNumbers` = ?,`publicId` = ? WHERE `id` = ?";
         }
         case 3: {
            // The 17 SET columns plus WHERE id give the 18 placeholders filled by bindShow.
            return "UPDATE OR ABORT `show` SET `id` = ?,`publisherId` = ?,`name` = ?,`eventType` = ?,`chatNickname` = ?,`startDateTime` = ?,`endDateTime` = ?,`displayStartDateTime` = ?,`venue` = ?,`optInText` = ?,`optOutText` = ?,`useServerSms` = ?,`smsInvitationMessage` = ?,`chatMessageBackgroundColor` = ?,`chatMessageTextColor` = ?,`inviteFriendsEnabled` = ?,`publicId` = ? WHERE `id` = ?";
         }
         case 4: {
            // The 23 SET columns plus WHERE uuid give the 24 placeholders filled by
            // bindChatMessage.
            return "UPDATE OR ABORT `chat_message` SET `uuid` = ?,`chatId` = ?,`sticky` = ?,`fromUserId` = ?,`toUserId` = ?,`messageTime` = ?,`type` = ?,`body` = ?,`buttonText` = ?,`url` = ?,`openUrlInApp` = ?,`width` = ?,`height` = ?,`origin` = ?,`backgroundColor` = ?,`textColor` = ?,`carousel` = ?,`carouselSortOrder` = ?,`title` = ?,`description` = ?,`sortOrder` = ?,`updatedAt` = ?,`localStateFlags` = ? WHERE `uuid` = ?";
         }
         case 5: {
            // The 5 SET columns plus WHERE id give the 6 placeholders filled by bindUser.
            return "UPDATE OR ABORT `user` SET `id` = ?,`nickname` = ?,`phoneNumberCountryCode` = ?,`phoneNumber` = ?,`userProfileImageUpdatedAt` = ? WHERE `id` = ?";
         }
         case 6: {
            return "UPDATE OR ABORT `photo_filter` SET `photoFilterId` = ?,`showId` = ?,`name` = ?,`chatId` = ?,`active` = ?,`startDateTime` = ?,`endDateTime` = ?,`id` = ? WHERE `id` = ?";
         }
         case 7: {
            // The 12 SET columns plus WHERE id give 13 placeholders. The id column is third in
            // SET, not first.
            return "UPDATE OR ABORT `queue_item` SET `uuid` = ?,`type` = ?,`id` = ?,`executeAt` = ?,`createdAt` = ?,`pickUpToken` = ?,`status` = ?,`chatId` = ?,`message` = ?,`userId` = ?,`geofenceId` = ?,`chatMessageUuid` = ? WHERE `id` = ?";
         }
         case 8: {
            // The 6 SET columns plus WHERE id give the 7 placeholders filled by bindChatStorage.
            return "UPDATE OR ABORT `chat_storage` SET `id` = ?,`chatId` = ?,`showId` = ?,`type` = ?,`name` = ?,`value` = ? WHERE `id` = ?";
         }
         case 9: {
            // Survey rows are keyed on chatMessageUuid. The 16 SET columns plus that WHERE give 17
            // placeholders.
            return "UPDATE OR ABORT `survey` SET `chatMessageUuid` = ?,`id` = ?,`showId` = ?,`hasHeaderImage` = ?,`name` = ?,`body` = ?,`sendButtonText` = ?,`cancelButtonText` = ?,`editButtonText` = ?,`recoverButtonText` = ?,`thankYouMessage` = ?,`showSubmitButton` = ?,`canEdit` = ?,`status` = ?,`saveDate` = ?,`sendDate` = ? WHERE `chatMessageUuid` = ?";
         }
         case 10: {
            // The 20 SET columns plus WHERE id give 21 placeholders. These column names are
            // snake_case, unlike the camelCase of the chat tables.
            return "UPDATE OR ABORT `participant` SET `id` = ?,`first_name` = ?,`last_name` = ?,`chip_code` = ?,`start_number` = ?,`start` = ?,`finish_time` = ?,`race_id` = ?,`race_distance` = ?,`current_position` = ?,`gender` = ?,`state` = ?,`positions` = ?,`speed` = ?,`is_following` = ?,`last_passing` = ?,`is_linked_participant` = ?,`gps_enabled` = ?,`paused_at` = ?,`tracx_plus` = ? WHERE `id` = ?";
         }
         default: {
            // The 8 SET columns plus WHERE id give the 9 placeholders filled by bindRace.
            return "UPDATE OR ABORT `race` SET `id` = ?,`name` = ?,`start` = ?,`distance` = ?,`state` = ?,`route` = ?,`timelines` = ?,`has_gps_timelines` = ? WHERE `id` = ?";
         }
      }
   }

   /**
    * The survey key chatMessageUuid is bound at 1 and again at 17. id and showId are plain
    * primitives, and the three booleans become 1L or 0L. status and the two dates go through
    * converters read from the dao, which here is cast to ParticipantCallbacks.
    */
   private static void bindSurvey(EntityUpdater updater, SupportSQLiteStatement statement, Survey survey) {
      String chatMessageUuid = survey.chatMessageUuid;
      if (chatMessageUuid == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, chatMessageUuid);
      }

      statement.bindLong(2, (long)survey.id);
      statement.bindLong(3, (long)survey.showId);
      // SQLite has no boolean type, so true binds 1 and false binds 0. This one local is reused
      // for columns 4, 12 and 13.
      long flag;
      if (survey.hasHeaderImage) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(4, flag);
      String text = survey.name;
      if (text == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, text);
      }

      text = survey.body;
      if (text == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, text);
      }

      text = survey.sendButtonText;
      if (text == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, text);
      }

      text = survey.cancelButtonText;
      if (text == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, text);
      }

      text = survey.editButtonText;
      if (text == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, text);
      }

      text = survey.recoverButtonText;
      if (text == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, text);
      }

      text = survey.thankYouMessage;
      if (text == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, text);
      }

      if (survey.showSubmitButton) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(12, flag);
      if (survey.canEdit) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(13, flag);
      // A dao of any other class throws ClassCastException here, after columns 1 to 13 are already
      // bound.
      ParticipantCallbacks dao = (ParticipantCallbacks)updater.dao;
      l0_2 enumConverter = dao.enumConverter;
      SurveyStatus status = survey.status;
      // getClass() is called only for its side effect: it throws NullPointerException if the
      // enumConverter field is null. The returned Class is thrown away.
      enumConverter.getClass();
      String statusText;
      // The status is stored as its toString() text. A null status gives null, so a survey with no
      // status leaves column 14 NULL.
      if (status != null) {
         statusText = status.toString();
      } else {
         statusText = null;
      }

      if (statusText == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, statusText);
      }

      Date date = survey.saveDate;
      g0_2 dateConverter = dao.dateConverter;
      dateConverter.getClass();
      // The static b on the date converter class gives a boxed Long. When that Long is null, the
      // column gets SQL NULL instead of a number. The same happens for sendDate at column 16.
      Long timestamp = g0_2.b(date);
      if (timestamp == null) {
         statement.bindNull(15);
      } else {
         statement.bindLong(15, timestamp);
      }

      date = survey.sendDate;
      dateConverter.getClass();
      timestamp = g0_2.b(date);
      if (timestamp == null) {
         statement.bindNull(16);
      } else {
         statement.bindLong(16, timestamp);
      }

      // Reading chatMessageUuid again fills the WHERE placeholder, so the row is matched on the
      // same value that placeholder 1 writes.
      chatMessageUuid = survey.chatMessageUuid;
      if (chatMessageUuid == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, chatMessageUuid);
      }
   }

   /**
    * Fills the 21 placeholders of the participant query. Dates and the nested positions and
    * lastPassing objects become text through the JsonConverters held in the dao's Lazy converters.
    * Nullable Booleans become 1, 0 or NULL. The dao here must be a ParticipantDaoImpl.
    */
   private static void bindParticipant(EntityUpdater updater, SupportSQLiteStatement statement, Participant participant) {
      NullChecks.checkParameter("statement", statement);
      NullChecks.checkParameter("entity", participant);
      // id is read once and used both for placeholder 1 and for the WHERE placeholder 21.
      long id = participant.id;
      statement.bindLong(1, id);
      // firstName and lastName have no null branch, unlike chipCode and startNumber below, so they
      // are bound as given.
      statement.bindString(2, participant.firstName);
      statement.bindString(3, participant.lastName);
      String text = participant.chipCode;
      if (text == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, text);
      }

      text = participant.startNumber;
      if (text == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, text);
      }

      // start, finishTime and pausedAt become text through fromDateTime, not the Long used by the
      // chat binders. The columns therefore hold strings, or NULL when the converter returns null.
      ParticipantDaoImpl dao = (ParticipantDaoImpl)updater.dao;
      text = ParticipantDaoImpl.getConverters(dao).fromDateTime(participant.start);
      if (text == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, text);
      }

      // converters is a Kotlin Lazy, and getValue() creates the JsonConverters on first access.
      // The code below calls getValue() again at each use rather than keeping one local.
      Lazy convertersLazy = dao.converters;
      text = ((JsonConverters)convertersLazy.getValue()).fromDateTime(participant.finishTime);
      if (text == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, text);
      }

      // raceId is a primitive long. raceDistance and, later, speed go in through bindDouble, so
      // they are stored as SQLite REAL values.
      statement.bindLong(8, participant.raceId);
      statement.bindDouble(9, participant.raceDistance);
      Integer currentPosition = participant.currentPosition;
      if (currentPosition == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, (long)currentPosition.intValue());
      }

      // getValue() is called only to make the Lazy enum converters initialise, and its result is
      // thrown away. gender is then turned into text directly through getKey().
      dao.enumConverters.getValue();
      Gender gender = participant.gender;
      String genderKey;
      if (gender != null) {
         genderKey = gender.getKey();
      } else {
         genderKey = null;
      }

      // Both a null gender and a null key leave column 11 NULL.
      if (genderKey == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, genderKey);
      }

      // The state text from ParticipantDaoImpl.fromState goes into column 12 with no null branch.
      statement.bindString(12, ParticipantDaoImpl.fromState(dao, participant.state));
      JsonConverters converters = (JsonConverters)convertersLazy.getValue();
      Positions positions = participant.positions;
      // positions is turned into JSON by a Moshi adapter looked up for Positions with no qualifier
      // annotations, wrapped in nullSafe(). The null check before it means the adapter only ever
      // gets a non-null value, and a null field binds NULL.
      if (positions != null) {
         JsonConverter jsonConverter = converters.jsonConverter;
         jsonConverter.getClass();
         text = jsonConverter.adapter(Positions.class, Util.NO_ANNOTATIONS).nullSafe().toJson(positions);
      } else {
         converters.getClass();
         text = null;
      }

      if (text == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, text);
      }

      statement.bindDouble(14, participant.speed);
      long flag;
      if (participant.isFollowing) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(15, flag);
      converters = (JsonConverters)convertersLazy.getValue();
      LastPassing lastPassing = participant.lastPassing;
      if (lastPassing != null) {
         JsonConverter jsonConverter = converters.jsonConverter;
         jsonConverter.getClass();
         // lastPassing uses the same lookup without nullSafe(). The null check above already keeps
         // null away from the adapter, so a missing value reaches column 16 as NULL.
         text = jsonConverter.adapter(LastPassing.class, Util.NO_ANNOTATIONS).toJson(lastPassing);
      } else {
         converters.getClass();
         text = null;
      }

      if (text == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, text);
      }

      if (participant.isLinkedParticipant) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(17, flag);
      // gpsEnabled is a nullable Boolean with three states: TRUE binds 1, FALSE binds 0 and null
      // binds NULL. The primitive isFollowing and isLinkedParticipant, by contrast, always bind 0
      // or 1.
      Boolean gpsEnabled = participant.gpsEnabled;
      Integer gpsFlag;
      if (gpsEnabled != null) {
         gpsFlag = gpsEnabled.booleanValue() ? 1 : 0;
      } else {
         gpsFlag = null;
      }

      if (gpsFlag == null) {
         statement.bindNull(18);
      } else {
         statement.bindLong(18, (long)gpsFlag.intValue());
      }

      text = ((JsonConverters)convertersLazy.getValue()).fromDateTime(participant.pausedAt);
      if (text == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, text);
      }

      // tracxPlus follows the same three-way mapping into column 20.
      Boolean tracxPlus = participant.tracxPlus;
      Integer tracxPlusFlag;
      if (tracxPlus != null) {
         tracxPlusFlag = tracxPlus.booleanValue() ? 1 : 0;
      } else {
         tracxPlusFlag = null;
      }

      if (tracxPlusFlag == null) {
         statement.bindNull(20);
      } else {
         statement.bindLong(20, (long)tracxPlusFlag.intValue());
      }

      // The id read at the start fills the WHERE placeholder, so the update always targets the
      // participant's own row.
      statement.bindLong(21, id);
   }

   /**
    * Fills the 27 placeholders of the app_user query. Nullable text and ids bind NULL when
    * missing, and the five dates and seven permission states go through the converters held by an
    * AppUserDao.
    */
   private static void bindAppUser(EntityUpdater updater, SupportSQLiteStatement statement, AppUser user) {
      // internalAppUserId is the key. It is written here and bound again at 27 for the WHERE.
      statement.bindLong(1, user.internalAppUserId);
      Long userId = user.userId;
      if (userId == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, userId);
      }

      String text = user.nickname;
      if (text == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, text);
      }

      // The dao is cast to AppUserDao. Its __dateConverter, __listConverter and
      // __permissionConverter handle every non-primitive conversion in this method.
      AppUserDao dao = (AppUserDao)updater.dao;
      g0_2 dateConverter = dao.__dateConverter;
      Date date = user.dateOfBirth;
      dateConverter.getClass();
      Long timestamp = g0_2.b(date);
      if (timestamp == null) {
         statement.bindNull(4);
      } else {
         statement.bindLong(4, timestamp);
      }

      text = user.countryCode;
      if (text == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, text);
      }

      text = user.phoneNumberCountryCode;
      if (text == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, text);
      }

      text = user.phoneNumber;
      if (text == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, text);
      }

      // preferredLanguages becomes JSON text through the list adapter and is bound with no null
      // branch.
      statement.bindString(8, dao.__listConverter.adapter.toJson(user.preferredLanguages));
      text = user.apiToken;
      if (text == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, text);
      }

      text = user.publicId;
      if (text == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, text);
      }

      text = user.deviceDescription;
      if (text == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, text);
      }

      text = user.firebaseToken;
      if (text == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, text);
      }

      date = user.askedForCameraPermission;
      // The date converter field is read again before the four asked-for timestamps. Columns 13 to
      // 16 each get the Long from b, or NULL when that Long is null.
      dateConverter = dao.__dateConverter;
      dateConverter.getClass();
      timestamp = g0_2.b(date);
      if (timestamp == null) {
         statement.bindNull(13);
      } else {
         statement.bindLong(13, timestamp);
      }

      date = user.askedForContactPermission;
      dateConverter.getClass();
      timestamp = g0_2.b(date);
      if (timestamp == null) {
         statement.bindNull(14);
      } else {
         statement.bindLong(14, timestamp);
      }

      date = user.askedForLocationPermission;
      dateConverter.getClass();
      timestamp = g0_2.b(date);
      if (timestamp == null) {
         statement.bindNull(15);
      } else {
         statement.bindLong(15, timestamp);
      }

      date = user.askedForReadExternalStoragePermission;
      dateConverter.getClass();
      timestamp = g0_2.b(date);
      if (timestamp == null) {
         statement.bindNull(16);
      } else {
         statement.bindLong(16, timestamp);
      }

      // Each of the seven PermissionState fields in columns 17 to 23 goes through the static
      // l0_2.b, which gives the stored string. A null result binds NULL.
      PermissionState permission = user.canReceivePushNotifications;
      l0_2 permissionConverter = dao.__permissionConverter;
      permissionConverter.getClass();
      text = l0_2.b(permission);
      if (text == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, text);
      }

      permission = user.canUseLocationServicesAlways;
      permissionConverter.getClass();
      text = l0_2.b(permission);
      if (text == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, text);
      }

      permission = user.canUseLocationServicesWhenInUse;
      permissionConverter.getClass();
      text = l0_2.b(permission);
      if (text == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, text);
      }

      permission = user.canAccessContacts;
      permissionConverter.getClass();
      text = l0_2.b(permission);
      if (text == null) {
         statement.bindNull(20);
      } else {
         statement.bindString(20, text);
      }

      permission = user.canAccessCamera;
      permissionConverter.getClass();
      text = l0_2.b(permission);
      if (text == null) {
         statement.bindNull(21);
      } else {
         statement.bindString(21, text);
      }

      permission = user.canAccessMedia;
      permissionConverter.getClass();
      text = l0_2.b(permission);
      if (text == null) {
         statement.bindNull(22);
      } else {
         statement.bindString(22, text);
      }

      permission = user.hasLocationServicesEnabled;
      permissionConverter.getClass();
      text = l0_2.b(permission);
      if (text == null) {
         statement.bindNull(23);
      } else {
         statement.bindString(23, text);
      }

      text = user.appVersion;
      if (text == null) {
         statement.bindNull(24);
      } else {
         statement.bindString(24, text);
      }

      // The two change flags are primitive booleans, so they always bind 1 or 0 and never NULL.
      statement.bindLong(25, (long)(user.appUserDataChanged ? 1 : 0));
      statement.bindLong(26, (long)(user.deviceParametersChanged ? 1 : 0));
      // Binding the key again for the WHERE means the row keeps its internalAppUserId, since SET
      // writes back the same value.
      statement.bindLong(27, user.internalAppUserId);
   }

   /**
    * The chat key id goes to placeholders 1 and 9. showId, adminUserId and unreadMessages are
    * primitive ints widened to long.
    */
   private static void bindChat(EntityUpdater updater, SupportSQLiteStatement statement, Chat chat) {
      statement.bindLong(1, chat.id);
      statement.bindLong(2, (long)chat.showId);
      statement.bindLong(3, (long)chat.adminUserId);
      statement.bindLong(4, (long)chat.unreadMessages);
      ChatDao dao = (ChatDao)updater.dao;
      // The member and invite lists are stored as JSON text. User ids go through the Long-list
      // adapter and phone numbers through the String-list adapter, each with no null branch.
      statement.bindString(5, dao.longListConverter.adapter.toJson(chat.userIds));
      statement.bindString(6, dao.longListConverter.adapter.toJson(chat.invitedUserIds));
      statement.bindString(7, dao.stringListConverter.adapter.toJson(chat.invitedPhoneNumbers));
      String publicId = chat.publicId;
      if (publicId == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, publicId);
      }

      statement.bindLong(9, chat.id);
   }

   /**
    * Fills the 18 placeholders of the show query, with the id at 1 and 18. Text fields bind NULL
    * when missing, and the two dates go through the ShowDao's date converter.
    */
   private static void bindShow(EntityUpdater updater, SupportSQLiteStatement statement, Show show) {
      statement.bindLong(1, show.id);
      statement.bindLong(2, (long)show.publisherId);
      String text = show.name;
      if (text == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, text);
      }

      text = show.eventType;
      if (text == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, text);
      }

      text = show.chatNickname;
      if (text == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, text);
      }

      // startDateTime and endDateTime become Longs through the static b. A null Long leaves column
      // 6 or 7 NULL.
      ShowDao dao = (ShowDao)updater.dao;
      dao.dateConverter.getClass();
      Long timestamp = g0_2.b(show.startDateTime);
      if (timestamp == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, timestamp);
      }

      dao.dateConverter.getClass();
      timestamp = g0_2.b(show.endDateTime);
      if (timestamp == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, timestamp);
      }

      // displayStartDateTime, useServerSms and inviteFriendsEnabled share this local and go to
      // columns 8, 12 and 16 as 1 or 0.
      long flag;
      if (show.displayStartDateTime) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(8, flag);
      text = show.venue;
      if (text == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, text);
      }

      text = show.optInText;
      if (text == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, text);
      }

      text = show.optOutText;
      if (text == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, text);
      }

      if (show.useServerSms) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(12, flag);
      text = show.smsInvitationMessage;
      if (text == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, text);
      }

      text = show.chatMessageBackgroundColor;
      if (text == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, text);
      }

      text = show.chatMessageTextColor;
      if (text == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, text);
      }

      if (show.inviteFriendsEnabled) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(16, flag);
      text = show.publicId;
      if (text == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, text);
      }

      // The id bound at 1 is bound again here for WHERE id, so it writes back the same key it
      // matches on.
      statement.bindLong(18, show.id);
   }

   /**
    * Fills the 24 placeholders of the chat_message query, keyed on uuid at 1 and 24. chatId,
    * fromUserId and toUserId are primitive longs, and messageTime and updatedAt go through the
    * ChatMessageDao's date converter.
    */
   private static void bindChatMessage(EntityUpdater updater, SupportSQLiteStatement statement, ChatMessage message) {
      String text = message.uuid;
      if (text == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, text);
      }

      // These ids have no null branch. sticky and, later, openUrlInApp are written inline as 1 or
      // 0.
      statement.bindLong(2, message.chatId);
      statement.bindLong(3, (long)(message.sticky ? 1 : 0));
      statement.bindLong(4, message.fromUserId);
      statement.bindLong(5, message.toUserId);
      ChatMessageDao dao = (ChatMessageDao)updater.dao;
      dao.dateConverter.getClass();
      Long timestamp = g0_2.b(message.messageTime);
      if (timestamp == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, timestamp);
      }

      text = message.type;
      if (text == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, text);
      }

      text = message.body;
      if (text == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, text);
      }

      text = message.buttonText;
      if (text == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, text);
      }

      text = message.url;
      if (text == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, text);
      }

      statement.bindLong(11, (long)(message.openUrlInApp ? 1 : 0));
      statement.bindLong(12, (long)message.width);
      statement.bindLong(13, (long)message.height);
      // The getClass() call only fails fast if enumConverter is null. origin is then stored by
      // toString(), and a null origin binds NULL.
      dao.enumConverter.getClass();
      MessageOrigin origin = message.origin;
      if (origin != null) {
         text = origin.toString();
      } else {
         text = null;
      }

      if (text == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, text);
      }

      text = message.backgroundColor;
      if (text == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, text);
      }

      text = message.textColor;
      if (text == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, text);
      }

      text = message.carousel;
      if (text == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, text);
      }

      // carouselSortOrder is a nullable Long that can be NULL. sortOrder at column 21 is a
      // primitive and always gets a number.
      Long carouselSortOrder = message.carouselSortOrder;
      if (carouselSortOrder == null) {
         statement.bindNull(18);
      } else {
         statement.bindLong(18, carouselSortOrder);
      }

      text = message.title;
      if (text == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, text);
      }

      text = message.description;
      if (text == null) {
         statement.bindNull(20);
      } else {
         statement.bindString(20, text);
      }

      statement.bindLong(21, (long)message.sortOrder);
      Date updatedAt = message.updatedAt;
      dao.dateConverter.getClass();
      timestamp = g0_2.b(updatedAt);
      if (timestamp == null) {
         statement.bindNull(22);
      } else {
         statement.bindLong(22, timestamp);
      }

      // localStateFlags is stored as a plain integer without any conversion.
      statement.bindLong(23, (long)message.localStateFlags);
      // uuid is read again for the WHERE placeholder. A null uuid binds NULL there and no row
      // matches.
      text = message.uuid;
      if (text == null) {
         statement.bindNull(24);
      } else {
         statement.bindString(24, text);
      }
   }

   /**
    * Fills the 6 placeholders of the user query. The id goes to 1 and 6, the three text fields
    * bind NULL when missing, and userProfileImageUpdatedAt goes through the UserDao converter.
    */
   private static void bindUser(EntityUpdater updater, SupportSQLiteStatement statement, User user) {
      statement.bindLong(1, user.id);
      String text = user.nickname;
      if (text == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, text);
      }

      text = user.phoneNumberCountryCode;
      if (text == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, text);
      }

      text = user.phoneNumber;
      if (text == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, text);
      }

      ((UserDao)updater.dao).converter.getClass();
      Long timestamp = g0_2.b(user.userProfileImageUpdatedAt);
      if (timestamp == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, timestamp);
      }

      // Binds the id again for WHERE id.
      statement.bindLong(6, user.id);
   }

   /**
    * Binds photoFilterId, showId, name, chatId, the active flag and the two dates to placeholders
    * 1 to 7 of the photo_filter query. The dao is cast to UserDaoFactory for its date converter.
    */
   private static void bindPhotoFilter(EntityUpdater updater, SupportSQLiteStatement statement, PhotoFilter filter) {
      statement.bindLong(1, filter.photoFilterId);
      statement.bindLong(2, (long)filter.showId);
      String name = filter.name;
      if (name == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, name);
      }

      statement.bindLong(4, (long)filter.chatId);
      long flag;
      if (filter.active) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(5, flag);
      // A null converter field throws NullPointerException at the getClass() calls before either
      // date is bound.
      UserDaoFactory dao = (UserDaoFactory)updater.dao;
      dao.converter.getClass();
      Long timestamp = g0_2.b(filter.startDateTime);
      if (timestamp == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, timestamp);
      }

      dao.converter.getClass();
      timestamp = g0_2.b(filter.endDateTime);
      if (timestamp == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, timestamp);
      }

      statement.bindLong(8, 0L);
      statement.bindLong(9, 0L);
   }

   /**
    * Writes a ChatLiteMessage into the queue_item query, keyed on id at 3 and 13. The type and
    * status enums are stored by toString(), the two dates as Longs, and the nullable Long ids as
    * NULL when missing.
    */
   private static void bindQueueItem(EntityUpdater updater, SupportSQLiteStatement statement, ChatLiteMessage item) {
      String text = item.uuid;
      if (text == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, text);
      }

      QueueItemDao dao = (QueueItemDao)updater.dao;
      // getClass() on __permissionConverter only checks that the field is non-null. The enum text
      // itself comes from type.toString().
      dao.__permissionConverter.getClass();
      ContentType type = item.type;
      if (type != null) {
         text = type.toString();
      } else {
         text = null;
      }

      if (text == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, text);
      }

      // id is bound as the third SET column to match the order of the query text, and again at 13
      // for the WHERE.
      statement.bindLong(3, item.id);
      Date date = item.executeAt;
      g0_2 dateConverter = dao.__dateConverter;
      dateConverter.getClass();
      Long timestamp = g0_2.b(date);
      if (timestamp == null) {
         statement.bindNull(4);
      } else {
         statement.bindLong(4, timestamp);
      }

      date = item.createdAt;
      dateConverter.getClass();
      timestamp = g0_2.b(date);
      if (timestamp == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, timestamp);
      }

      text = item.pickUpToken;
      if (text == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, text);
      }

      SendStatus status = item.status;
      // The same non-null check runs before status is turned into text for column 7.
      dao.__permissionConverter.getClass();
      if (status != null) {
         text = status.toString();
      } else {
         text = null;
      }

      if (text == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, text);
      }

      // chatId, userId and geofenceId are nullable Longs. Each one binds NULL when absent, e.g. an
      // item with no geofence leaves column 11 NULL.
      Long chatId = item.chatId;
      if (chatId == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, chatId);
      }

      text = item.message;
      if (text == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, text);
      }

      Long userId = item.userId;
      if (userId == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, userId);
      }

      Long geofenceId = item.geofenceId;
      if (geofenceId == null) {
         statement.bindNull(11);
      } else {
         statement.bindLong(11, geofenceId);
      }

      text = item.chatMessageUuid;
      if (text == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, text);
      }

      // Binds the key again so the WHERE matches this item's own row.
      statement.bindLong(13, item.id);
   }

   /**
    * Fills the 7 placeholders of the chat_storage query, with the id at 1 and 7. chatId and showId
    * are primitives, and the type enum is stored by toString().
    */
   private static void bindChatStorage(EntityUpdater updater, SupportSQLiteStatement statement, ChatStorage storage) {
      statement.bindLong(1, storage.id);
      statement.bindLong(2, storage.chatId);
      statement.bindLong(3, (long)storage.showId);
      ((ChatStorageDao)updater.dao).enumConverter.getClass();
      // A null type gives null text, so column 4 becomes NULL rather than a string.
      ChatStorageType type = storage.type;
      String text;
      if (type != null) {
         text = type.toString();
      } else {
         text = null;
      }

      if (text == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, text);
      }

      text = storage.name;
      if (text == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, text);
      }

      text = storage.value;
      if (text == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, text);
      }

      // Binds the id again for the WHERE placeholder.
      statement.bindLong(7, storage.id);
   }

   /**
    * Fills the 9 placeholders of the race query. The dao must be an EventRepository, whose Lazy
    * converters turn start, route and timelines into text.
    */
   private static void bindRace(EntityUpdater updater, SupportSQLiteStatement statement, Race race) {
      NullChecks.checkParameter("statement", statement);
      NullChecks.checkParameter("entity", race);
      // id is read once for both placeholder 1 and the WHERE placeholder 9.
      long id = race.id;
      statement.bindLong(1, id);
      // name has no null branch and is bound as given.
      statement.bindString(2, race.name);
      EventRepository dao = (EventRepository)updater.dao;
      // start becomes text through fromDateTime, and a null result binds NULL at column 3.
      String text = EventRepository.getConverters(dao).fromDateTime(race.start);
      if (text == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, text);
      }

      // distance goes in through bindDouble and is stored as SQLite REAL.
      statement.bindDouble(4, race.distance);
      Lazy convertersLazy = dao.converters;
      ((JsonConverters)convertersLazy.getValue()).getClass();
      RaceState state = race.state;
      if (state != null) {
         // RaceState is stored by name(), the declared constant name, which no toString override
         // can change. A null state binds NULL at column 5.
         text = state.name();
      } else {
         text = null;
      }

      if (text == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, text);
      }

      JsonConverters converters = (JsonConverters)convertersLazy.getValue();
      Route route = race.route;
      if (route != null) {
         JsonConverter jsonConverter = converters.jsonConverter;
         jsonConverter.getClass();
         // route becomes JSON through a Moshi adapter for Route with no qualifier annotations. The
         // null check above means a missing route binds NULL without reaching the adapter.
         text = jsonConverter.adapter(Route.class, Util.NO_ANNOTATIONS).toJson(route);
      } else {
         converters.getClass();
         text = null;
      }

      if (text == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, text);
      }

      // timelines goes through fromTimelines, and a null result binds NULL at column 7.
      text = ((JsonConverters)convertersLazy.getValue()).fromTimelines(race.timelines);
      if (text == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, text);
      }

      long flag;
      if (race.hasGpsTimelines) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(8, flag);
      // The id read at the start fills WHERE id, so the update targets this race's own row.
      statement.bindLong(9, id);
   }
}
