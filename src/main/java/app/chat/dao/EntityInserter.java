/*
 * Binds one entity object to the parameters of a per-table insert statement. The int `kind` picks
 * both the SQL text returned by b and the field-to-column mapping applied in d. The two switches
 * must stay in step: for each kind, d fills positions 1..n in the same order as the columns named
 * in b's statement, so adding, removing or reordering a column means editing both. Nullable fields
 * follow one pattern: a null value takes the G branch, and a present value goes to t when it is
 * text or to h0 or A when it is numeric. Many columns hold JSON built by Moshi adapters taken from
 * converter objects on the owner DAO, so owner must have the type each case casts it to. Kinds 0
 * to 28 have their own case, and every other value falls to the ranking_filter default in both
 * methods.
 */
package app.chat.dao;

import com.squareup.moshi.Types;
import com.garnoro.close.persistence.CloseDatabase;

import country.Country;

import daos.AnonymousSettingsDao;
import daos.ArticleDao;
import daos.ContactInfoDao;
import app.database.EventDao;
import daos.EventRepository;
import app.database.FavouriteEventsDao;
import daos.ListShortcutsCacheDao;
import daos.LivePassingDao;
import daos.NotificationsCacheDao;
import app.database.ParticipantDaoImpl;
import app.database.ParticipantMellaRelStatsDao;
import daos.ParticipantSplitsDao;
import app.database.ProfileDaoImpl;
import daos.RankingFilterDao;
import app.database.TimingCacheDao;

import entities.AppUser;
import entities.Chat;
import entities.ChatMessage;
import entities.ChatStorage;
import entities.ImageMeta;
import entities.LocalChatState;
import entities.PhotoFilter;
import entities.PublicImage;
import entities.QueueItem;
import entities.ShopProduct;
import entities.Show;
import entities.Survey;
import entities.User;

import enums.ChatPresenceState;
import enums.ChatStorageType;
import enums.ChatTab;
import enums.MessageOrigin;
import enums.QueueItemStatus;
import enums.QueueItemType;
import enums.SurveyStatus;

import imagekeys.ImageKeyConverter;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import json.JsonConverters;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;

import nu.veldezo.event_core.data.model.Address;
import nu.veldezo.event_core.data.model.Article;
import nu.veldezo.event_core.data.model.ContactInfo;
import nu.veldezo.event_core.data.model.CountryCount;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.EventFilterRadius;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.MireRia;
import nu.veldezo.event_core.data.model.LastPassing;
import nu.veldezo.event_core.data.model.LivePassing;
import nu.veldezo.event_core.data.model.MellaRelStatsItem;
import nu.veldezo.event_core.data.model.Notification;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantEvent;
import nu.veldezo.event_core.data.model.ParticipantProfile;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.PoiCache;
import nu.veldezo.event_core.data.model.Positions;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.RaceStats;
import nu.veldezo.event_core.data.model.RankingFilter;
import nu.veldezo.event_core.data.model.ReplayPassing;
import nu.veldezo.event_core.data.model.SocialLink;
import nu.veldezo.event_core.data.model.SportCount;
import nu.veldezo.event_core.data.model.SportSplits;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange;
import nu.veldezo.shared.data.model.Gender;

import app.dispatch2.AnonymousSettings;
import app.dispatch2.EventFilter;
import app.dispatch2.FavouriteEventsCache;
import records.ListShortcutsCache;
import app.dispatch2.NotificationsCache;
import app.dispatch2.ParticipantMellaRelStats;
import app.dispatch2.ParticipantCyrato;
import app.dispatch2.ParticipantSplits;

import routes.Route;

// Insert adapter shared by many tables; `kind` selects the table and `owner` is the DAO holding the converters.
public final class EntityInserter extends e6.k_2 {
    /**
     * Fixed at construction and final, so one instance always targets the same table in both b and
     * d. Values 0 to 28 have their own case. Every other int, whether 29 or negative, reaches the
     * default branch, which treats the row as a RankingFilter.
     */
    public final int kind;
    /**
     * Supplies the converters for JSON and date columns. Cases 1, 2 and 12 to 28, plus the
     * default, cast it to a specific DAO class, so a mismatched owner throws ClassCastException
     * when d runs. Kinds 0 and 3 to 11 never read it.
     */
    public final Object owner;

    /**
     * Takes the Room database first and the owner second, while the other constructor takes the
     * owner first and a CloseDatabase second. Both pass the database to the superclass constructor
     * and store kind without any range check.
     */
    public EntityInserter(androidx.room.RoomDatabase database, Object obj, int i10) {
        super(database);
        this.kind = i10;
        this.owner = obj;
    }

    /**
     * Writes obj's fields into statement positions counted from 1, for the table chosen by kind.
     * obj must be the entity class that the case casts to, or a ClassCastException is thrown
     * before any column is written. Every case ends in return, so none falls through into the
     * next.
     */
    @Override
    public final void d(i6.h_2 statement, Object obj) {
        // Shared holders that some cases reuse. They start null and each call runs only one case,
        // so a case that skips assigning one, because its source field is null, sends that column
        // down the G branch. longValue is used only by case 20, num only by cases 16 and 22, and
        // str by many cases.
        Long longValue = null;
        Integer num = null;
        String str = null;
        switch (this.kind) {
            case 0: {
                ImageMeta imageMeta = (ImageMeta) obj;
                // ImageKeyConverter turns the key into a string. If that converter yields null,
                // column 1 (imageKey) takes the G branch.
                String imageKey = ImageKeyConverter.fromImageKey(imageMeta.imageKey);
                if (imageKey == null) {
                    statement.G(1);
                } else {
                    statement.t(1, imageKey);
                }
                // Width and height are primitives written with h0 and no null branch, so these two
                // columns are always set.
                statement.h0(2, imageMeta.width);
                statement.h0(3, imageMeta.height);
                String format = imageMeta.format;
                if (format == null) {
                    statement.G(4);
                } else {
                    statement.t(4, format);
                }
                String imagePath = imageMeta.imagePath;
                if (imagePath == null) {
                    statement.G(5);
                } else {
                    statement.t(5, imagePath);
                }
                // The Long from g0_2.b is checked for null before binding. Position 6 matches the
                // sixth name, updatedAt, in the image_meta insert.
                Long updatedAt = g0_2.b(imageMeta.updatedAt);
                if (updatedAt == null) {
                    statement.G(6);
                } else {
                    statement.h0(6, updatedAt);
                }
                return;
            }
            case 1: {
                AppUser appUser = (AppUser) obj;
                // The owner cast comes before any binding, although only column 8 uses it. An
                // owner that is not an AppUserDao therefore fails before column 1 is written.
                AppUserDao appUserDao = (AppUserDao) this.owner;
                // internalAppUserId is a primitive with no null branch and fills column 1 of the
                // 26-column app_user insert.
                statement.h0(1, appUser.internalAppUserId);
                Long userId = appUser.userId;
                if (userId == null) {
                    statement.G(2);
                } else {
                    statement.h0(2, userId);
                }
                String nickname = appUser.nickname;
                if (nickname == null) {
                    statement.G(3);
                } else {
                    statement.t(3, nickname);
                }
                Long dateOfBirth = g0_2.b(appUser.dateOfBirth);
                if (dateOfBirth == null) {
                    statement.G(4);
                } else {
                    statement.h0(4, dateOfBirth);
                }
                String countryCode = appUser.countryCode;
                if (countryCode == null) {
                    statement.G(5);
                } else {
                    statement.t(5, countryCode);
                }
                String phoneNumberCountryCode = appUser.phoneNumberCountryCode;
                if (phoneNumberCountryCode == null) {
                    statement.G(6);
                } else {
                    statement.t(6, phoneNumberCountryCode);
                }
                String phoneNumber = appUser.phoneNumber;
                if (phoneNumber == null) {
                    statement.G(7);
                } else {
                    statement.t(7, phoneNumber);
                }
                // preferredLanguages is turned into JSON by the owner's list converter and handed
                // to t without a null branch, unlike the other text columns in this case. Whatever
                // toJson returns is what column 8 receives.
                statement.t(8, appUserDao.__listConverter.adapter.toJson(appUser.preferredLanguages));
                String apiToken = appUser.apiToken;
                if (apiToken == null) {
                    statement.G(9);
                } else {
                    statement.t(9, apiToken);
                }
                String publicId = appUser.publicId;
                if (publicId == null) {
                    statement.G(10);
                } else {
                    statement.t(10, publicId);
                }
                String deviceDescription = appUser.deviceDescription;
                if (deviceDescription == null) {
                    statement.G(11);
                } else {
                    statement.t(11, deviceDescription);
                }
                String firebaseToken = appUser.firebaseToken;
                if (firebaseToken == null) {
                    statement.G(12);
                } else {
                    statement.t(12, firebaseToken);
                }
                // The four permission-request values, in columns 13 to 16, each pass through
                // g0_2.b into a nullable Long with its own null branch.
                Long askedForCamera = g0_2.b(appUser.askedForCameraPermission);
                if (askedForCamera == null) {
                    statement.G(13);
                } else {
                    statement.h0(13, askedForCamera);
                }
                Long askedForContact = g0_2.b(appUser.askedForContactPermission);
                if (askedForContact == null) {
                    statement.G(14);
                } else {
                    statement.h0(14, askedForContact);
                }
                Long askedForLocation = g0_2.b(appUser.askedForLocationPermission);
                if (askedForLocation == null) {
                    statement.G(15);
                } else {
                    statement.h0(15, askedForLocation);
                }
                Long askedForStorage = g0_2.b(appUser.askedForReadExternalStoragePermission);
                if (askedForStorage == null) {
                    statement.G(16);
                } else {
                    statement.h0(16, askedForStorage);
                }
                // The seven capability fields in columns 17 to 23 pass through l0_2.b and are
                // bound as strings, not integers. Each null result takes the G branch.
                String canReceivePush = l0_2.b(appUser.canReceivePushNotifications);
                if (canReceivePush == null) {
                    statement.G(17);
                } else {
                    statement.t(17, canReceivePush);
                }
                String locationAlways = l0_2.b(appUser.canUseLocationServicesAlways);
                if (locationAlways == null) {
                    statement.G(18);
                } else {
                    statement.t(18, locationAlways);
                }
                String locationWhenInUse = l0_2.b(appUser.canUseLocationServicesWhenInUse);
                if (locationWhenInUse == null) {
                    statement.G(19);
                } else {
                    statement.t(19, locationWhenInUse);
                }
                String contacts = l0_2.b(appUser.canAccessContacts);
                if (contacts == null) {
                    statement.G(20);
                } else {
                    statement.t(20, contacts);
                }
                String camera = l0_2.b(appUser.canAccessCamera);
                if (camera == null) {
                    statement.G(21);
                } else {
                    statement.t(21, camera);
                }
                String media = l0_2.b(appUser.canAccessMedia);
                if (media == null) {
                    statement.G(22);
                } else {
                    statement.t(22, media);
                }
                String locationEnabled = l0_2.b(appUser.hasLocationServicesEnabled);
                if (locationEnabled == null) {
                    statement.G(23);
                } else {
                    statement.t(23, locationEnabled);
                }
                String appVersion = appUser.appVersion;
                if (appVersion == null) {
                    statement.G(24);
                } else {
                    statement.t(24, appVersion);
                }
                // The two change flags are plain booleans written as 1 for true and 0 for false.
                // They fill the last two of the 26 app_user placeholders.
                statement.h0(25, (long) (appUser.appUserDataChanged ? 1 : 0));
                statement.h0(26, (long) (appUser.deviceParametersChanged ? 1 : 0));
                return;
            }
            case 2: {
                Chat chat = (Chat) obj;
                // The ChatDao cast is needed because its longListConverter and stringListConverter
                // produce the JSON for columns 5 to 7.
                ChatDao chatDao = (ChatDao) this.owner;
                statement.h0(1, chat.id);
                statement.h0(2, chat.showId);
                statement.h0(3, chat.adminUserId);
                statement.h0(4, chat.unreadMessages);
                // The two id lists go through the long-list converter and the phone numbers
                // through the string-list converter. All three reach t with no null branch, so
                // these columns always get the converters' output.
                statement.t(5, chatDao.longListConverter.adapter.toJson(chat.userIds));
                statement.t(6, chatDao.longListConverter.adapter.toJson(chat.invitedUserIds));
                statement.t(7, chatDao.stringListConverter.adapter.toJson(chat.invitedPhoneNumbers));
                String publicId = chat.publicId;
                if (publicId == null) {
                    statement.G(8);
                } else {
                    statement.t(8, publicId);
                }
                return;
            }
            case 3: {
                Show show = (Show) obj;
                // id and publisherId are primitives bound directly. The show insert has 17
                // columns, and this case fills them in exactly that order.
                statement.h0(1, show.id);
                statement.h0(2, show.publisherId);
                String name = show.name;
                if (name == null) {
                    statement.G(3);
                } else {
                    statement.t(3, name);
                }
                String eventType = show.eventType;
                if (eventType == null) {
                    statement.G(4);
                } else {
                    statement.t(4, eventType);
                }
                String chatNickname = show.chatNickname;
                if (chatNickname == null) {
                    statement.G(5);
                } else {
                    statement.t(5, chatNickname);
                }
                // Start and end times go through g0_2.b and may be null. displayStartDateTime sits
                // between them and the venue text as column 8.
                Long startDateTime = g0_2.b(show.startDateTime);
                if (startDateTime == null) {
                    statement.G(6);
                } else {
                    statement.h0(6, startDateTime);
                }
                Long endDateTime = g0_2.b(show.endDateTime);
                if (endDateTime == null) {
                    statement.G(7);
                } else {
                    statement.h0(7, endDateTime);
                }
                // displayStartDateTime, useServerSms and inviteFriendsEnabled are stored as 1 or
                // 0. They sit at positions 8, 12 and 16, between the text columns.
                statement.h0(8, (long) (show.displayStartDateTime ? 1 : 0));
                String venue = show.venue;
                if (venue == null) {
                    statement.G(9);
                } else {
                    statement.t(9, venue);
                }
                String optInText = show.optInText;
                if (optInText == null) {
                    statement.G(10);
                } else {
                    statement.t(10, optInText);
                }
                String optOutText = show.optOutText;
                if (optOutText == null) {
                    statement.G(11);
                } else {
                    statement.t(11, optOutText);
                }
                statement.h0(12, (long) (show.useServerSms ? 1 : 0));
                String smsInvitationMessage = show.smsInvitationMessage;
                if (smsInvitationMessage == null) {
                    statement.G(13);
                } else {
                    statement.t(13, smsInvitationMessage);
                }
                String backgroundColor = show.chatMessageBackgroundColor;
                if (backgroundColor == null) {
                    statement.G(14);
                } else {
                    statement.t(14, backgroundColor);
                }
                String textColor = show.chatMessageTextColor;
                if (textColor == null) {
                    statement.G(15);
                } else {
                    statement.t(15, textColor);
                }
                statement.h0(16, (long) (show.inviteFriendsEnabled ? 1 : 0));
                String publicId = show.publicId;
                if (publicId == null) {
                    statement.G(17);
                } else {
                    statement.t(17, publicId);
                }
                return;
            }
            case 4: {
                LocalChatState localChatState = (LocalChatState) obj;
                // localChatStateId is bound into a nullif(?, 0) placeholder. An id of 0 therefore
                // reaches the table as NULL, while a nonzero id is kept: nullif(0, 0) gives NULL,
                // and nullif(7, 0) gives 7.
                statement.h0(1, localChatState.localChatStateId);
                statement.h0(2, localChatState.chatId);
                statement.h0(3, localChatState.notDownloadedChatMessages);
                statement.h0(4, localChatState.unreadChatMessages);
                statement.h0(5, localChatState.unreadInfoMessages);
                // The tab is stored by its index field, not its name. A null lastOpenedTab leaves
                // tabIndex null, which sends column 6 (lastOpenedTabIndex) down the G branch.
                ChatTab lastOpenedTab = localChatState.lastOpenedTab;
                Integer tabIndex;
                if (lastOpenedTab != null) {
                    tabIndex = lastOpenedTab.index;
                } else {
                    tabIndex = null;
                }
                if (tabIndex == null) {
                    statement.G(6);
                } else {
                    statement.h0(6, tabIndex.intValue());
                }
                // Presence state is stored as its toString() text in the shared str holder. str is
                // still null here when chatPresenceState is null, so column 7 takes the G branch.
                ChatPresenceState presenceState = localChatState.chatPresenceState;
                if (presenceState != null) {
                    str = presenceState.toString();
                }
                if (str == null) {
                    statement.G(7);
                } else {
                    statement.t(7, str);
                }
                return;
            }
            case 5: {
                ChatMessage message = (ChatMessage) obj;
                // Case 5 fills all 23 chat_message placeholders in order. uuid comes first,
                // followed by the numeric chat id, the sticky flag and the two user ids.
                String uuid = message.uuid;
                if (uuid == null) {
                    statement.G(1);
                } else {
                    statement.t(1, uuid);
                }
                statement.h0(2, message.chatId);
                // sticky, and openUrlInApp further down, are booleans stored as 1 for true and 0
                // for false.
                statement.h0(3, (long) (message.sticky ? 1 : 0));
                statement.h0(4, message.fromUserId);
                statement.h0(5, message.toUserId);
                // messageTime and updatedAt both pass through g0_2.b and bind as Long values when
                // present.
                Long messageTime = g0_2.b(message.messageTime);
                if (messageTime == null) {
                    statement.G(6);
                } else {
                    statement.h0(6, messageTime);
                }
                String type = message.type;
                if (type == null) {
                    statement.G(7);
                } else {
                    statement.t(7, type);
                }
                String body = message.body;
                if (body == null) {
                    statement.G(8);
                } else {
                    statement.t(8, body);
                }
                String buttonText = message.buttonText;
                if (buttonText == null) {
                    statement.G(9);
                } else {
                    statement.t(9, buttonText);
                }
                String url = message.url;
                if (url == null) {
                    statement.G(10);
                } else {
                    statement.t(10, url);
                }
                statement.h0(11, (long) (message.openUrlInApp ? 1 : 0));
                statement.h0(12, message.width);
                statement.h0(13, message.height);
                // The origin enum is stored as its toString() text. A null origin becomes a null
                // originName and takes the G branch for column 14.
                MessageOrigin origin = message.origin;
                String originName;
                if (origin != null) {
                    originName = origin.toString();
                } else {
                    originName = null;
                }
                if (originName == null) {
                    statement.G(14);
                } else {
                    statement.t(14, originName);
                }
                String backgroundColor = message.backgroundColor;
                if (backgroundColor == null) {
                    statement.G(15);
                } else {
                    statement.t(15, backgroundColor);
                }
                String textColor = message.textColor;
                if (textColor == null) {
                    statement.G(16);
                } else {
                    statement.t(16, textColor);
                }
                String carousel = message.carousel;
                if (carousel == null) {
                    statement.G(17);
                } else {
                    statement.t(17, carousel);
                }
                // carouselSortOrder is a nullable Long checked directly. sortOrder at column 21 is
                // a primitive with no null branch.
                Long carouselSortOrder = message.carouselSortOrder;
                if (carouselSortOrder == null) {
                    statement.G(18);
                } else {
                    statement.h0(18, carouselSortOrder);
                }
                String title = message.title;
                if (title == null) {
                    statement.G(19);
                } else {
                    statement.t(19, title);
                }
                String description = message.description;
                if (description == null) {
                    statement.G(20);
                } else {
                    statement.t(20, description);
                }
                statement.h0(21, message.sortOrder);
                Long updatedAt = g0_2.b(message.updatedAt);
                if (updatedAt == null) {
                    statement.G(22);
                } else {
                    statement.h0(22, updatedAt);
                }
                // localStateFlags closes the row as column 23 and is bound as a number with no
                // null check.
                statement.h0(23, message.localStateFlags);
                return;
            }
            case 6: {
                User user = (User) obj;
                // User rows have five columns. Only id is a primitive, the other four have null
                // branches, and the profile image time goes through g0_2.b first.
                statement.h0(1, user.id);
                String nickname = user.nickname;
                if (nickname == null) {
                    statement.G(2);
                } else {
                    statement.t(2, nickname);
                }
                String phoneNumberCountryCode = user.phoneNumberCountryCode;
                if (phoneNumberCountryCode == null) {
                    statement.G(3);
                } else {
                    statement.t(3, phoneNumberCountryCode);
                }
                String phoneNumber = user.phoneNumber;
                if (phoneNumber == null) {
                    statement.G(4);
                } else {
                    statement.t(4, phoneNumber);
                }
                Long imageUpdatedAt = g0_2.b(user.userProfileImageUpdatedAt);
                if (imageUpdatedAt == null) {
                    statement.G(5);
                } else {
                    statement.h0(5, imageUpdatedAt);
                }
                return;
            }
            case 7: {
                PhotoFilter photoFilter = (PhotoFilter) obj;
                // photoFilterId and showId fill the first two columns. The id column is last in
                // the list and is not read from the object at all.
                statement.h0(1, photoFilter.photoFilterId);
                statement.h0(2, photoFilter.showId);
                String name = photoFilter.name;
                if (name == null) {
                    statement.G(3);
                } else {
                    statement.t(3, name);
                }
                statement.h0(4, photoFilter.chatId);
                // active is stored as 1 or 0 in column 5, before the two date columns.
                statement.h0(5, (long) (photoFilter.active ? 1 : 0));
                // Both date columns go through g0_2.b and bind as Long values when present.
                Long startDateTime = g0_2.b(photoFilter.startDateTime);
                if (startDateTime == null) {
                    statement.G(6);
                } else {
                    statement.h0(6, startDateTime);
                }
                Long endDateTime = g0_2.b(photoFilter.endDateTime);
                if (endDateTime == null) {
                    statement.G(7);
                } else {
                    statement.h0(7, endDateTime);
                }
                // 0 makes nullif() yield NULL, so the row id is generated
                statement.h0(8, 0L);
                return;
            }
            case 8: {
                QueueItem queueItem = (QueueItem) obj;
                // uuid and the type text fill the first two columns ahead of the numeric id,
                // following the queue_item insert's column order exactly.
                String uuid = queueItem.uuid;
                if (uuid == null) {
                    statement.G(1);
                } else {
                    statement.t(1, uuid);
                }
                QueueItemType type = queueItem.type;
                String typeName;
                if (type != null) {
                    typeName = type.toString();
                } else {
                    typeName = null;
                }
                if (typeName == null) {
                    statement.G(2);
                } else {
                    statement.t(2, typeName);
                }
                // queueItem.id lands in a nullif(?, 0) placeholder of an INSERT OR ABORT. An id of
                // 0 is inserted as NULL, and a constraint conflict aborts the statement instead of
                // replacing an existing row.
                statement.h0(3, queueItem.id);
                // executeAt and createdAt pass through g0_2.b and may each be null independently.
                Long executeAt = g0_2.b(queueItem.executeAt);
                if (executeAt == null) {
                    statement.G(4);
                } else {
                    statement.h0(4, executeAt);
                }
                Long createdAt = g0_2.b(queueItem.createdAt);
                if (createdAt == null) {
                    statement.G(5);
                } else {
                    statement.h0(5, createdAt);
                }
                String pickUpToken = queueItem.pickUpToken;
                if (pickUpToken == null) {
                    statement.G(6);
                } else {
                    statement.t(6, pickUpToken);
                }
                // status is stored as its toString() text through the shared str holder. A null
                // status leaves str null for column 7.
                QueueItemStatus status = queueItem.status;
                if (status != null) {
                    str = status.toString();
                }
                if (str == null) {
                    statement.G(7);
                } else {
                    statement.t(7, str);
                }
                // chatId, userId and geofenceId are nullable Longs here, unlike the primitive ids
                // in other cases. A queue item can therefore carry any subset of them, with each
                // missing one taking the G branch.
                Long chatId = queueItem.chatId;
                if (chatId == null) {
                    statement.G(8);
                } else {
                    statement.h0(8, chatId);
                }
                String messageText = queueItem.message;
                if (messageText == null) {
                    statement.G(9);
                } else {
                    statement.t(9, messageText);
                }
                Long userId = queueItem.userId;
                if (userId == null) {
                    statement.G(10);
                } else {
                    statement.h0(10, userId);
                }
                Long geofenceId = queueItem.geofenceId;
                if (geofenceId == null) {
                    statement.G(11);
                } else {
                    statement.h0(11, geofenceId);
                }
                String chatMessageUuid = queueItem.chatMessageUuid;
                if (chatMessageUuid == null) {
                    statement.G(12);
                } else {
                    statement.t(12, chatMessageUuid);
                }
                return;
            }
            case 9: {
                ChatStorage chatStorage = (ChatStorage) obj;
                // chatStorage.id goes into the nullif(?, 0) placeholder, so 0 becomes NULL. The
                // insert uses OR ABORT, so a conflicting row makes the statement fail rather than
                // being overwritten.
                statement.h0(1, chatStorage.id);
                statement.h0(2, chatStorage.chatId);
                statement.h0(3, chatStorage.showId);
                // The storage type is stored as its toString() text in str. A null type leaves str
                // null, so column 4 takes the G branch.
                ChatStorageType type = chatStorage.type;
                if (type != null) {
                    str = type.toString();
                }
                if (str == null) {
                    statement.G(4);
                } else {
                    statement.t(4, str);
                }
                String name = chatStorage.name;
                if (name == null) {
                    statement.G(5);
                } else {
                    statement.t(5, name);
                }
                String value = chatStorage.value;
                if (value == null) {
                    statement.G(6);
                } else {
                    statement.t(6, value);
                }
                return;
            }
            case 10: {
                Survey survey = (Survey) obj;
                // The survey row starts with chatMessageUuid, ahead of the numeric id and showId,
                // matching the order of the survey insert.
                String chatMessageUuid = survey.chatMessageUuid;
                if (chatMessageUuid == null) {
                    statement.G(1);
                } else {
                    statement.t(1, chatMessageUuid);
                }
                statement.h0(2, survey.id);
                statement.h0(3, survey.showId);
                // hasHeaderImage, and showSubmitButton and canEdit further down, are booleans
                // stored as 1 or 0.
                statement.h0(4, (long) (survey.hasHeaderImage ? 1 : 0));
                String name = survey.name;
                if (name == null) {
                    statement.G(5);
                } else {
                    statement.t(5, name);
                }
                String body = survey.body;
                if (body == null) {
                    statement.G(6);
                } else {
                    statement.t(6, body);
                }
                String sendButtonText = survey.sendButtonText;
                if (sendButtonText == null) {
                    statement.G(7);
                } else {
                    statement.t(7, sendButtonText);
                }
                String cancelButtonText = survey.cancelButtonText;
                if (cancelButtonText == null) {
                    statement.G(8);
                } else {
                    statement.t(8, cancelButtonText);
                }
                String editButtonText = survey.editButtonText;
                if (editButtonText == null) {
                    statement.G(9);
                } else {
                    statement.t(9, editButtonText);
                }
                String recoverButtonText = survey.recoverButtonText;
                if (recoverButtonText == null) {
                    statement.G(10);
                } else {
                    statement.t(10, recoverButtonText);
                }
                String thankYouMessage = survey.thankYouMessage;
                if (thankYouMessage == null) {
                    statement.G(11);
                } else {
                    statement.t(11, thankYouMessage);
                }
                statement.h0(12, (long) (survey.showSubmitButton ? 1 : 0));
                statement.h0(13, (long) (survey.canEdit ? 1 : 0));
                // The status enum is stored as its toString() text, and null maps to the G branch
                // for column 14.
                SurveyStatus status = survey.status;
                String statusName;
                if (status != null) {
                    statusName = status.toString();
                } else {
                    statusName = null;
                }
                if (statusName == null) {
                    statement.G(14);
                } else {
                    statement.t(14, statusName);
                }
                // saveDate and sendDate pass through g0_2.b into columns 15 and 16, each with its
                // own null branch.
                Long saveDate = g0_2.b(survey.saveDate);
                if (saveDate == null) {
                    statement.G(15);
                } else {
                    statement.h0(15, saveDate);
                }
                Long sendDate = g0_2.b(survey.sendDate);
                if (sendDate == null) {
                    statement.G(16);
                } else {
                    statement.h0(16, sendDate);
                }
                return;
            }
            case 11: {
                PublicImage publicImage = (PublicImage) obj;
                // The key is converted as in case 0 but lands in column 1 of public_image. Width
                // and height here fill positions 3 and 4, after the url.
                String imageKey = ImageKeyConverter.fromImageKey(publicImage.imageKey);
                if (imageKey == null) {
                    statement.G(1);
                } else {
                    statement.t(1, imageKey);
                }
                String url = publicImage.url;
                if (url == null) {
                    statement.G(2);
                } else {
                    statement.t(2, url);
                }
                statement.h0(3, publicImage.width);
                statement.h0(4, publicImage.height);
                String format = publicImage.format;
                if (format == null) {
                    statement.G(5);
                } else {
                    statement.t(5, format);
                }
                return;
            }
            case 12: {
                ShopProduct product = (ShopProduct) obj;
                String uuid = product.uuid;
                if (uuid == null) {
                    statement.G(1);
                } else {
                    statement.t(1, uuid);
                }
                // typeCode, templateCode and numberOfImages, and the three quantities below, are
                // primitives with no null branch.
                statement.h0(2, product.typeCode);
                statement.h0(3, product.templateCode);
                statement.h0(4, product.numberOfImages);
                String name = product.name;
                if (name == null) {
                    statement.G(5);
                } else {
                    statement.t(5, name);
                }
                String description = product.description;
                if (description == null) {
                    statement.G(6);
                } else {
                    statement.t(6, description);
                }
                statement.h0(7, product.minimumQuantity);
                statement.h0(8, product.maximumQuantity);
                statement.h0(9, product.startQuantity);
                String buyButtonText = product.buyButtonText;
                if (buyButtonText == null) {
                    statement.G(10);
                } else {
                    statement.t(10, buyButtonText);
                }
                String currency = product.currency;
                if (currency == null) {
                    statement.G(11);
                } else {
                    statement.t(11, currency);
                }
                // price, tax and priceInclTax are nullable Integers, bound through intValue only
                // when present. Each of them is checked separately.
                Integer price = product.price;
                if (price == null) {
                    statement.G(12);
                } else {
                    statement.h0(12, price.intValue());
                }
                Integer tax = product.tax;
                if (tax == null) {
                    statement.G(13);
                } else {
                    statement.h0(13, tax.intValue());
                }
                Integer priceInclTax = product.priceInclTax;
                if (priceInclTax == null) {
                    statement.G(14);
                } else {
                    statement.h0(14, priceInclTax.intValue());
                }
                // paymentOptions is JSON from the owner's string-list converter. The owner cast is
                // inside this line, so a wrong owner for kind 12 fails only after columns 1 to 14
                // are already set.
                statement.t(15, ((ShopProductDao) this.owner).stringListConverter.adapter.toJson(product.paymentOptions));
                return;
            }
            case 13: {
                AnonymousSettings anonymousSettings = (AnonymousSettings) obj;
                statement.h0(1, anonymousSettings.eventId);
                // converters is a Kotlin Lazy on the owner. getValue returns the JsonConverters
                // instance, whose Moshi object builds an EventSettings adapter with no qualifier
                // annotations.
                JsonConverters value = (JsonConverters) ((AnonymousSettingsDao) this.owner).converters.getValue();
                EventSettings settings = anonymousSettings.settings;
                // A null settings object never reaches the adapter. str stays null, and column 2
                // takes the G branch rather than receiving a JSON null literal.
                if (settings != null) {
                    str = value.moshi.adapter(EventSettings.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(settings);
                }
                if (str == null) {
                    statement.G(2);
                } else {
                    statement.t(2, str);
                }
                return;
            }
            case 14: {
                Article article = (Article) obj;
                statement.h0(1, article.id);
                ArticleDao articleDao = (ArticleDao) this.owner;
                // This reads ArticleDao's static typeConverter into a local, while the type name
                // below is chosen by the switch that follows.
                l0_2 typeConverter = ArticleDao.typeConverter;
                String typeName;
                // The type is mapped to a fixed name by hand. A null type makes the enum switch
                // throw NullPointerException, and any constant other than GENERAL or FEATURED
                // throws NoWhenBranchMatchedException. In both cases binding stops partway
                // through.
                switch (article.type) {
                    case GENERAL:
                        typeName = "GENERAL";
                        break;
                    case FEATURED:
                        typeName = "FEATURED";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                statement.t(2, typeName);
                String imageUrl = article.imageUrl;
                if (imageUrl == null) {
                    statement.G(3);
                } else {
                    statement.t(3, imageUrl);
                }
                // title, subtitle and contents go to t with no null branch, unlike imageUrl and
                // the two button fields around them.
                statement.t(4, article.title);
                statement.t(5, article.subtitle);
                statement.t(6, article.contents);
                String btnText = article.btnText;
                if (btnText == null) {
                    statement.G(7);
                } else {
                    statement.t(7, btnText);
                }
                String btnUrl = article.btnUrl;
                if (btnUrl == null) {
                    statement.G(8);
                } else {
                    statement.t(8, btnUrl);
                }
                // publishedFrom is formatted to a string by the owner's fromDateTime converter. A
                // null result takes the G branch for column 9 (published_from).
                String publishedFrom = ArticleDao.getConverters(articleDao).fromDateTime(article.publishedFrom);
                if (publishedFrom == null) {
                    statement.G(9);
                } else {
                    statement.t(9, publishedFrom);
                }
                // featured and sponsored are written as 1 or 0 into the last two article columns.
                statement.h0(10, (long) (article.featured ? 1 : 0));
                statement.h0(11, (long) (article.sponsored ? 1 : 0));
                return;
            }
            case 15: {
                ContactInfo contactInfo = (ContactInfo) obj;
                statement.h0(1, contactInfo.id);
                // description is bound directly, with no null branch, as column 2 of contact_info.
                statement.t(2, contactInfo.description);
                ContactInfoDao contactInfoDao = (ContactInfoDao) this.owner;
                // The lazily held converters serialise the Address object to JSON. A null address
                // skips the adapter and binds column 3 through the G branch.
                JsonConverters value = (JsonConverters) contactInfoDao.converters.getValue();
                Address address = contactInfo.address;
                String addressJson;
                if (address != null) {
                    addressJson = value.moshi.adapter(Address.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(address);
                } else {
                    addressJson = null;
                }
                if (addressJson == null) {
                    statement.G(3);
                } else {
                    statement.t(3, addressJson);
                }
                String phoneNumber = contactInfo.phoneNumber;
                if (phoneNumber == null) {
                    statement.G(4);
                } else {
                    statement.t(4, phoneNumber);
                }
                String emailAddress = contactInfo.emailAddress;
                if (emailAddress == null) {
                    statement.G(5);
                } else {
                    statement.t(5, emailAddress);
                }
                String website = contactInfo.website;
                if (website == null) {
                    statement.G(6);
                } else {
                    statement.t(6, website);
                }
                // Social links need a List<SocialLink> type from Types.newParameterizedType, so
                // that Moshi resolves an adapter for the element type. A raw List class would not
                // carry the element type.
                JsonConverters converters = ContactInfoDao.getConverters(contactInfoDao);
                java.lang.reflect.ParameterizedType socialLinksType = Types.newParameterizedType(List.class, SocialLink.class);
                List socialLinks = contactInfo.socialLinks;
                if (socialLinks != null) {
                    str = converters.moshi.adapter(socialLinksType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(socialLinks);
                }
                if (str == null) {
                    statement.G(7);
                } else {
                    statement.t(7, str);
                }
                return;
            }
            case 16: {
                EventFilter eventFilter = (EventFilter) obj;
                // filterId is a primitive and fills the id column of event_filter.
                statement.h0(1, eventFilter.filterId);
                String query = eventFilter.query;
                if (query == null) {
                    statement.G(2);
                } else {
                    statement.t(2, query);
                }
                EventDao eventDao = (EventDao) this.owner;
                // The sport selection is turned into a string by the converter's fromSports. A
                // null result goes to the G branch for column 3.
                String sport = EventDao.access$getConverter(eventDao).fromSports(eventFilter.sport);
                if (sport == null) {
                    statement.G(3);
                } else {
                    statement.t(3, sport);
                }
                kotlin.Lazy converters = eventDao.converterLazy;
                JsonConverters value = (JsonConverters) converters.getValue();
                // The DateRange is written with the three-argument Moshi adapter overload, with a
                // null field name. A null date skips the adapter entirely.
                DateRange date = eventFilter.date;
                String dateJson;
                if (date != null) {
                    dateJson = value.moshi.adapter(DateRange.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(date);
                } else {
                    dateJson = null;
                }
                if (dateJson == null) {
                    statement.G(4);
                } else {
                    statement.t(4, dateJson);
                }
                // dateAfter is formatted by fromDateTime on the same lazily held converters used
                // for the date column.
                String dateAfter = ((JsonConverters) converters.getValue()).fromDateTime(eventFilter.dateAfter);
                if (dateAfter == null) {
                    statement.G(5);
                } else {
                    statement.t(5, dateAfter);
                }
                eventDao.participantLazy.getValue();
                // Only the country's code is stored, not the whole object. A null country sends
                // column 6 down the G branch.
                Country country = eventFilter.country;
                String countryCode;
                if (country != null) {
                    countryCode = country.code;
                } else {
                    countryCode = null;
                }
                if (countryCode == null) {
                    statement.G(6);
                } else {
                    statement.t(6, countryCode);
                }
                JsonConverters distanceConverters = (JsonConverters) converters.getValue();
                // distance is a List<Integer> serialised to JSON through a parameterised type, so
                // each element goes through Moshi's integer handling.
                java.lang.reflect.ParameterizedType distanceType = Types.newParameterizedType(List.class, Integer.class);
                List distance = eventFilter.distance;
                String distanceJson;
                if (distance != null) {
                    distanceJson = distanceConverters.moshi.adapter(distanceType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(distance);
                } else {
                    distanceJson = null;
                }
                if (distanceJson == null) {
                    statement.G(7);
                } else {
                    statement.t(7, distanceJson);
                }
                JsonConverters stateConverters = (JsonConverters) converters.getValue();
                // state is a list of RaceState, serialised with a List<RaceState> type. A null
                // list leaves column 8 on the G branch.
                java.lang.reflect.ParameterizedType stateType = Types.newParameterizedType(List.class, RaceState.class);
                List state = eventFilter.state;
                String stateJson;
                if (state != null) {
                    stateJson = stateConverters.moshi.adapter(stateType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(state);
                } else {
                    stateJson = null;
                }
                if (stateJson == null) {
                    statement.G(8);
                } else {
                    statement.t(8, stateJson);
                }
                JsonConverters radiusConverters = (JsonConverters) converters.getValue();
                // The radius object is serialised on its own into column 9 with the two-argument
                // adapter overload.
                EventFilterRadius radius = eventFilter.radius;
                String radiusJson;
                if (radius != null) {
                    radiusJson = radiusConverters.moshi.adapter(EventFilterRadius.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(radius);
                } else {
                    radiusJson = null;
                }
                if (radiusJson == null) {
                    statement.G(9);
                } else {
                    statement.t(9, radiusJson);
                }
                // sortBy is a List<String> serialised with the converter from access$getConverter,
                // a different way of reaching the converters from the converterLazy used above.
                JsonConverters sortConverters = EventDao.access$getConverter(eventDao);
                java.lang.reflect.ParameterizedType sortByType = Types.newParameterizedType(List.class, String.class);
                List sortBy = eventFilter.sortBy;
                String sortByJson;
                if (sortBy != null) {
                    sortByJson = sortConverters.moshi.adapter(sortByType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(sortBy);
                } else {
                    sortByJson = null;
                }
                if (sortByJson == null) {
                    statement.G(10);
                } else {
                    statement.t(10, sortByJson);
                }
                // sortDesc is a nullable Boolean. true gives 1, false gives 0, and null leaves num
                // null, so column 11 takes the G branch and all three states are kept.
                Boolean sortDesc = eventFilter.sortDesc;
                if (sortDesc != null) {
                    num = sortDesc.booleanValue() ? 1 : 0;
                }
                if (num == null) {
                    statement.G(11);
                } else {
                    statement.h0(11, num.intValue());
                }
                return;
            }
            case 17: {
                MireRia mireRia = (MireRia) obj;
                // The overview row has one primitive id, and every other column is JSON or
                // converter text that may be null.
                statement.h0(1, mireRia.id);
                TimingCacheDao overviewDao = (TimingCacheDao) this.owner;
                // sports is a List<SportCount> serialised with a parameterised type. A null list
                // sends column 2 to the G branch.
                JsonConverters sportConverters = TimingCacheDao.access$getConverter(overviewDao);
                java.lang.reflect.ParameterizedType sportsType = Types.newParameterizedType(List.class, SportCount.class);
                List sports = mireRia.sports;
                String sportsJson;
                if (sports != null) {
                    sportsJson = sportConverters.moshi.adapter(sportsType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(sports);
                } else {
                    sportsJson = null;
                }
                if (sportsJson == null) {
                    statement.G(2);
                } else {
                    statement.t(2, sportsJson);
                }
                kotlin.Lazy converters = overviewDao.converterLazy;
                // today, upcoming and finished each go through fromEvents on the same lazily held
                // converters, with separate null branches for columns 3 to 5.
                String today = ((JsonConverters) converters.getValue()).fromEvents(mireRia.today);
                if (today == null) {
                    statement.G(3);
                } else {
                    statement.t(3, today);
                }
                String upcoming = ((JsonConverters) converters.getValue()).fromEvents(mireRia.upcoming);
                if (upcoming == null) {
                    statement.G(4);
                } else {
                    statement.t(4, upcoming);
                }
                String finished = ((JsonConverters) converters.getValue()).fromEvents(mireRia.finished);
                if (finished == null) {
                    statement.G(5);
                } else {
                    statement.t(5, finished);
                }
                JsonConverters value = (JsonConverters) converters.getValue();
                // countries is a List<CountryCount> serialised into the shared str. A null list
                // leaves str null for column 6.
                java.lang.reflect.ParameterizedType countriesType = Types.newParameterizedType(List.class, CountryCount.class);
                List countries = mireRia.countries;
                if (countries != null) {
                    str = value.moshi.adapter(countriesType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(countries);
                }
                if (str == null) {
                    statement.G(6);
                } else {
                    statement.t(6, str);
                }
                return;
            }
            case 18: {
                FavouriteEventsCache favouriteEvents = (FavouriteEventsCache) obj;
                statement.h0(1, favouriteEvents.id);
                // The owner must be a FavouriteEventsDao, whose converterLazy supplies the Moshi
                // instance for the List<Event> adapter.
                JsonConverters value = (JsonConverters) ((FavouriteEventsDao) this.owner).converterLazy.getValue();
                java.lang.reflect.ParameterizedType eventsType = Types.newParameterizedType(List.class, Event.class);
                List events = favouriteEvents.events;
                if (events != null) {
                    str = value.moshi.adapter(eventsType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(events);
                }
                // Because str stays null when events is null, the cache row keeps its id but
                // stores no events JSON.
                if (str == null) {
                    statement.G(2);
                } else {
                    statement.t(2, str);
                }
                return;
            }
            case 19: {
                ListShortcutsCache shortcutsCache = (ListShortcutsCache) obj;
                statement.h0(1, shortcutsCache.eventId);
                // Shortcut items are turned into text by the converters' fromShortcutItems, and a
                // null result takes the G branch for column 2.
                String items = ((JsonConverters) ((ListShortcutsCacheDao) this.owner).converters.getValue()).fromShortcutItems(shortcutsCache.items);
                if (items == null) {
                    statement.G(2);
                } else {
                    statement.t(2, items);
                }
                return;
            }
            case 20: {
                LivePassing livePassing = (LivePassing) obj;
                // chipCode fills column 1 of live_passing and is bound with t, with no null
                // branch.
                statement.t(1, livePassing.chipCode);
                LivePassingDao livePassingDao = (LivePassingDao) this.owner;
                JsonConverters participantConverters = LivePassingDao.getConverters(livePassingDao);
                Participant participant = livePassing.participant;
                String participantJson;
                // The nested participant is stored as JSON from the Participant adapter. A null
                // participant skips the adapter.
                if (participant != null) {
                    participantJson = participantConverters.moshi.adapter(Participant.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(participant);
                } else {
                    participantJson = null;
                }
                if (participantJson == null) {
                    statement.G(2);
                } else {
                    statement.t(2, participantJson);
                }
                kotlin.Lazy converters = livePassingDao.converters;
                // passingTime is formatted by fromDateTime on the owner's lazily held converters.
                String passingTime = ((JsonConverters) converters.getValue()).fromDateTime(livePassing.passingTime);
                if (passingTime == null) {
                    statement.G(3);
                } else {
                    statement.t(3, passingTime);
                }
                // speed is passed to A with the value first and the position second, the reverse
                // of the argument order in h0 and t. The same applies to distanceFromStart at
                // position 8.
                statement.A(livePassing.speed, 4);
                JsonConverters value = (JsonConverters) converters.getValue();
                TimingLoop timeline = livePassing.timeline;
                String timelineJson;
                // The timing loop is serialised to JSON with the three-argument adapter overload
                // and a null field name.
                if (timeline != null) {
                    timelineJson = value.moshi.adapter(TimingLoop.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(timeline);
                } else {
                    timelineJson = null;
                }
                if (timelineJson == null) {
                    statement.G(5);
                } else {
                    statement.t(5, timelineJson);
                }
                // timelineName, raceId and lap have no null branch, so they are always passed to t
                // or h0.
                statement.t(6, livePassing.timelineName);
                statement.h0(7, livePassing.raceId);
                statement.A(livePassing.distanceFromStart, 8);
                statement.h0(9, livePassing.lap);
                JsonConverters delayConverters = (JsonConverters) converters.getValue();
                // delayedTime is written by the Duration adapter and then parsed with
                // toLongOrNull. If the adapter writes 1500, column 10 gets 1500. If it writes
                // anything that is not a bare integer, such as quoted text, the parse gives null
                // and column 10 takes the G branch.
                Duration delayedTime = livePassing.delayedTime;
                if (delayedTime != null) {
                    longValue = kotlin.text.StringsKt.toLongOrNull(delayConverters.moshi.adapter(Duration.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(delayedTime));
                }
                if (longValue == null) {
                    statement.G(10);
                } else {
                    statement.h0(10, longValue);
                }
                return;
            }
            case 21: {
                NotificationsCache notificationsCache = (NotificationsCache) obj;
                // eventId is the key column. The notifications list is serialised as a
                // List<Notification> into str.
                statement.h0(1, notificationsCache.eventId);
                JsonConverters value = (JsonConverters) ((NotificationsCacheDao) this.owner).converters.getValue();
                java.lang.reflect.ParameterizedType notificationsType = Types.newParameterizedType(List.class, Notification.class);
                List notifications = notificationsCache.notifications;
                if (notifications != null) {
                    str = value.moshi.adapter(notificationsType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(notifications);
                }
                if (str == null) {
                    statement.G(2);
                } else {
                    statement.t(2, str);
                }
                return;
            }
            case 22: {
                Participant participant = (Participant) obj;
                // id, firstName and lastName fill the first three participant columns. The two
                // names have no null branch.
                statement.h0(1, participant.id);
                statement.t(2, participant.firstName);
                statement.t(3, participant.lastName);
                String chipCode = participant.chipCode;
                if (chipCode == null) {
                    statement.G(4);
                } else {
                    statement.t(4, chipCode);
                }
                String startNumber = participant.startNumber;
                if (startNumber == null) {
                    statement.G(5);
                } else {
                    statement.t(5, startNumber);
                }
                ParticipantDaoImpl participantDao = (ParticipantDaoImpl) this.owner;
                // start is formatted through ParticipantDaoImpl.getConverters, while rankingStart
                // and finishTime use the converters Lazy directly. Each of the three has its own
                // null check.
                String start = ParticipantDaoImpl.getConverters(participantDao).fromDateTime(participant.start);
                if (start == null) {
                    statement.G(6);
                } else {
                    statement.t(6, start);
                }
                kotlin.Lazy converters = participantDao.converters;
                String rankingStart = ((JsonConverters) converters.getValue()).fromDateTime(participant.rankingStart);
                if (rankingStart == null) {
                    statement.G(7);
                } else {
                    statement.t(7, rankingStart);
                }
                String finishTime = ((JsonConverters) converters.getValue()).fromDateTime(participant.finishTime);
                if (finishTime == null) {
                    statement.G(8);
                } else {
                    statement.t(8, finishTime);
                }
                statement.h0(9, participant.raceId);
                // raceDistance goes to A with the value before the position, as speed does at
                // position 15.
                statement.A(participant.raceDistance, 10);
                // currentPosition is a nullable Integer, and null keeps column 11 on the G branch.
                Integer currentPosition = participant.currentPosition;
                if (currentPosition == null) {
                    statement.G(11);
                } else {
                    statement.h0(11, currentPosition.intValue());
                }
                participantDao.enumConverters.getValue();
                // Gender is stored by getKey(), not by enum name. A null gender, or a null key,
                // takes the G branch for column 12.
                Gender gender = participant.gender;
                String key;
                if (gender != null) {
                    key = gender.getKey();
                } else {
                    key = null;
                }
                if (key == null) {
                    statement.G(12);
                } else {
                    statement.t(12, key);
                }
                // state is turned into text by ParticipantDaoImpl.fromState and passed to t with
                // no null branch.
                statement.t(13, ParticipantDaoImpl.fromState(participantDao, participant.state));
                JsonConverters positionsConverters = (JsonConverters) converters.getValue();
                Positions positions = participant.positions;
                String positionsJson;
                if (positions != null) {
                    // The positions adapter is wrapped with nullSafe, but this line runs only when
                    // positions is non-null, so the wrapper does not change what is written here.
                    positionsJson = positionsConverters.moshi.adapter(Positions.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).nullSafe().toJson(positions);
                } else {
                    positionsJson = null;
                }
                if (positionsJson == null) {
                    statement.G(14);
                } else {
                    statement.t(14, positionsJson);
                }
                statement.A(participant.speed, 15);
                // isFollowing and isLinkedParticipant are primitives written as 1 or 0 into
                // columns 16 and 17.
                statement.h0(16, (long) (participant.isFollowing ? 1 : 0));
                statement.h0(17, (long) (participant.isLinkedParticipant ? 1 : 0));
                JsonConverters profileConverters = (JsonConverters) converters.getValue();
                // profile, event, race and lastPassing are each serialised to JSON by their own
                // adapter into columns 18 to 21. Each null object skips its adapter.
                ParticipantProfile profile = participant.profile;
                String profileJson;
                if (profile != null) {
                    profileJson = profileConverters.moshi.adapter(ParticipantProfile.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(profile);
                } else {
                    profileJson = null;
                }
                if (profileJson == null) {
                    statement.G(18);
                } else {
                    statement.t(18, profileJson);
                }
                JsonConverters eventConverters = (JsonConverters) converters.getValue();
                ParticipantEvent event = participant.event;
                String eventJson;
                if (event != null) {
                    eventJson = eventConverters.moshi.adapter(ParticipantEvent.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(event);
                } else {
                    eventJson = null;
                }
                if (eventJson == null) {
                    statement.G(19);
                } else {
                    statement.t(19, eventJson);
                }
                JsonConverters raceConverters = (JsonConverters) converters.getValue();
                Race race = participant.race;
                String raceJson;
                if (race != null) {
                    raceJson = raceConverters.moshi.adapter(Race.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(race);
                } else {
                    raceJson = null;
                }
                if (raceJson == null) {
                    statement.G(20);
                } else {
                    statement.t(20, raceJson);
                }
                JsonConverters lastPassingConverters = (JsonConverters) converters.getValue();
                LastPassing lastPassing = participant.lastPassing;
                String lastPassingJson;
                if (lastPassing != null) {
                    lastPassingJson = lastPassingConverters.moshi.adapter(LastPassing.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(lastPassing);
                } else {
                    lastPassingJson = null;
                }
                if (lastPassingJson == null) {
                    statement.G(21);
                } else {
                    statement.t(21, lastPassingJson);
                }
                // pausedAt is formatted like the other time fields through fromDateTime, with null
                // taking the G branch.
                String pausedAt = ((JsonConverters) converters.getValue()).fromDateTime(participant.pausedAt);
                if (pausedAt == null) {
                    statement.G(22);
                } else {
                    statement.t(22, pausedAt);
                }
                // order is a nullable Integer bound by intValue when present. Its SQL column is
                // `order`, which works because every name in b is backquoted.
                Integer order = participant.order;
                if (order == null) {
                    statement.G(23);
                } else {
                    statement.h0(23, order.intValue());
                }
                // gpsEnabled and canBeFollowed are nullable Booleans mapped to 1, 0 or the G
                // branch, so unknown stays distinct from false.
                Boolean gpsEnabled = participant.gpsEnabled;
                Integer gpsEnabledValue;
                if (gpsEnabled != null) {
                    gpsEnabledValue = gpsEnabled.booleanValue() ? 1 : 0;
                } else {
                    gpsEnabledValue = null;
                }
                if (gpsEnabledValue == null) {
                    statement.G(24);
                } else {
                    statement.h0(24, gpsEnabledValue.intValue());
                }
                Boolean canBeFollowed = participant.canBeFollowed;
                Integer canBeFollowedValue;
                if (canBeFollowed != null) {
                    canBeFollowedValue = canBeFollowed.booleanValue() ? 1 : 0;
                } else {
                    canBeFollowedValue = null;
                }
                if (canBeFollowedValue == null) {
                    statement.G(25);
                } else {
                    statement.h0(25, canBeFollowedValue.intValue());
                }
                // tracxPlus reuses the shared num holder. num is still null at this point because
                // case 22 does not assign it earlier.
                Boolean tracxPlus = participant.tracxPlus;
                if (tracxPlus != null) {
                    num = tracxPlus.booleanValue() ? 1 : 0;
                }
                if (num == null) {
                    statement.G(26);
                } else {
                    statement.h0(26, num.intValue());
                }
                return;
            }
            case 23: {
                // Row for `participant_mellarel_stats`, keyed by participantId. stats is a List
                // of MellaRelStatsItem.
                ParticipantMellaRelStats mellaRelStats = (ParticipantMellaRelStats) obj;
                // participantId is a primitive key with no null branch.
                statement.h0(1, mellaRelStats.participantId);
                // The owner here must be an app.database.TimingDao, whose converterLazy supplies
                // the Moshi instance for the List<MellaRelStatsItem> adapter.
                JsonConverters value = (JsonConverters) ((app.database.TimingDao) this.owner).converterLazy.getValue();
                java.lang.reflect.ParameterizedType statsType = Types.newParameterizedType(List.class, MellaRelStatsItem.class);
                List stats = mellaRelStats.stats;
                if (stats != null) {
                    str = value.moshi.adapter(statsType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(stats);
                }
                if (str == null) {
                    statement.G(2);
                } else {
                    statement.t(2, str);
                }
                return;
            }
            case 24: {
                // Row for `participant_cyrato`, keyed by participantId. cyrato is a List of
                // ReplayPassing.
                ParticipantCyrato participantCyrato = (ParticipantCyrato) obj;
                // participantId is a primitive key with no null branch.
                statement.h0(1, participantCyrato.participantId);
                // The owner must be an app.database.SponsorCategoryDao, and its converterLazy
                // provides the Moshi instance.
                JsonConverters value = (JsonConverters) ((app.database.SponsorCategoryDao) this.owner).converterLazy.getValue();
                java.lang.reflect.ParameterizedType cyratoType = Types.newParameterizedType(List.class, ReplayPassing.class);
                List cyrato = participantCyrato.cyrato;
                if (cyrato != null) {
                    str = value.moshi.adapter(cyratoType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(cyrato);
                }
                if (str == null) {
                    statement.G(2);
                } else {
                    statement.t(2, str);
                }
                return;
            }
            case 25: {
                ParticipantSplits participantSplits = (ParticipantSplits) obj;
                // participantId is column 1, and the splits list becomes JSON for column 2.
                statement.h0(1, participantSplits.participantId);
                // The List<SportSplits> type is built explicitly so that Moshi serialises each
                // element with the SportSplits adapter.
                JsonConverters value = (JsonConverters) ((ParticipantSplitsDao) this.owner).converters.getValue();
                java.lang.reflect.ParameterizedType splitsType = Types.newParameterizedType(List.class, SportSplits.class);
                List splits = participantSplits.splits;
                if (splits != null) {
                    str = value.moshi.adapter(splitsType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(splits);
                }
                if (str == null) {
                    statement.G(2);
                } else {
                    statement.t(2, str);
                }
                return;
            }
            case 26: {
                PoiCache poiCache = (PoiCache) obj;
                // eventId and raceId are both primitives. The POI list JSON goes into column 3 of
                // poi_cache.
                statement.h0(1, poiCache.eventId);
                statement.h0(2, poiCache.raceId);
                // The owner must be an app.database.RaceDao for its converterLazy. A null pois
                // list leaves str null for column 3.
                JsonConverters value = (JsonConverters) ((app.database.RaceDao) this.owner).converterLazy.getValue();
                java.lang.reflect.ParameterizedType poisType = Types.newParameterizedType(List.class, Poi.class);
                List pois = poiCache.pois;
                if (pois != null) {
                    str = value.moshi.adapter(poisType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(pois);
                }
                if (str == null) {
                    statement.G(3);
                } else {
                    statement.t(3, str);
                }
                return;
            }
            case 27: {
                Profile profile = (Profile) obj;
                // id and both names have no null branch. Every later text column of profile has
                // one.
                statement.h0(1, profile.id);
                statement.t(2, profile.firstName);
                statement.t(3, profile.lastName);
                ProfileDaoImpl profileDao = (ProfileDaoImpl) this.owner;
                JsonConverters birthConverters = ProfileDaoImpl.getConverters(profileDao);
                // dateOfBirth is a LocalDate written by the Moshi adapter as JSON text, and a null
                // date skips the adapter.
                LocalDate dateOfBirth = profile.dateOfBirth;
                String dateOfBirthJson;
                if (dateOfBirth != null) {
                    dateOfBirthJson = birthConverters.moshi.adapter(LocalDate.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(dateOfBirth);
                } else {
                    dateOfBirthJson = null;
                }
                if (dateOfBirthJson == null) {
                    statement.G(4);
                } else {
                    statement.t(4, dateOfBirthJson);
                }
                String email = profile.email;
                if (email == null) {
                    statement.G(5);
                } else {
                    statement.t(5, email);
                }
                String country = profile.country;
                if (country == null) {
                    statement.G(6);
                } else {
                    statement.t(6, country);
                }
                String pincode = profile.pincode;
                if (pincode == null) {
                    statement.G(7);
                } else {
                    statement.t(7, pincode);
                }
                profileDao.enumConverters.getValue();
                // Gender is stored by getKey(), as in case 22, and null takes the G branch for
                // column 8.
                Gender gender = profile.gender;
                String key;
                if (gender != null) {
                    key = gender.getKey();
                } else {
                    key = null;
                }
                if (key == null) {
                    statement.G(8);
                } else {
                    statement.t(8, key);
                }
                String avatarUrl = profile.avatarUrl;
                if (avatarUrl == null) {
                    statement.G(9);
                } else {
                    statement.t(9, avatarUrl);
                }
                // isPrivate and newsletter are written as 1 or 0 into columns 10 and 11.
                statement.h0(10, (long) (profile.isPrivate ? 1 : 0));
                statement.h0(11, (long) (profile.newsletter ? 1 : 0));
                kotlin.Lazy converters = profileDao.converters;
                JsonConverters value = (JsonConverters) converters.getValue();
                // eventSettings and participant are serialised through the same lazily held
                // converters, and each null value skips its adapter.
                EventSettings eventSettings = profile.eventSettings;
                String eventSettingsJson;
                if (eventSettings != null) {
                    eventSettingsJson = value.moshi.adapter(EventSettings.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(eventSettings);
                } else {
                    eventSettingsJson = null;
                }
                if (eventSettingsJson == null) {
                    statement.G(12);
                } else {
                    statement.t(12, eventSettingsJson);
                }
                JsonConverters participantConverters = (JsonConverters) converters.getValue();
                Participant participant = profile.participant;
                if (participant != null) {
                    str = participantConverters.moshi.adapter(Participant.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(participant);
                }
                if (str == null) {
                    statement.G(13);
                } else {
                    statement.t(13, str);
                }
                // The two counts are primitives that close the row as columns 14 and 15.
                statement.h0(14, profile.followingCount);
                statement.h0(15, profile.followersCount);
                return;
            }
            case 28: {
                Race race = (Race) obj;
                // id and name are bound directly, and name has no null branch.
                statement.h0(1, race.id);
                statement.t(2, race.name);
                EventRepository raceDao = (EventRepository) this.owner;
                // start is formatted by EventRepository.getConverters and may be null.
                String start = EventRepository.getConverters(raceDao).fromDateTime(race.start);
                if (start == null) {
                    statement.G(3);
                } else {
                    statement.t(3, start);
                }
                // distance is passed to A with the value before the position.
                statement.A(race.distance, 4);
                kotlin.Lazy converters = raceDao.converters;
                converters.getValue();
                // The race state is stored with name(), which is the declared constant name, while
                // other cases store enums with toString().
                RaceState state = race.state;
                String stateName;
                if (state != null) {
                    stateName = state.name();
                } else {
                    stateName = null;
                }
                if (stateName == null) {
                    statement.G(5);
                } else {
                    statement.t(5, stateName);
                }
                String sport;
                // The sport is mapped to a fixed string per constant. A null sport throws
                // NullPointerException from the switch, and a constant with no case here throws
                // NoWhenBranchMatchedException, so adding a sport constant requires a case in this
                // switch.
                switch (race.sport) {
                    case RUNNING:
                        sport = "RUNNING";
                        break;
                    case CYCLING:
                        sport = "CYCLING";
                        break;
                    case SWIMMING:
                        sport = "SWIMMING";
                        break;
                    case WALKING:
                        sport = "WALKING";
                        break;
                    case TRIATHLON:
                        sport = "TRIATHLON";
                        break;
                    case INLINE_SKATING:
                        sport = "INLINE_SKATING";
                        break;
                    case ICE_SKATING:
                        sport = "ICE_SKATING";
                        break;
                    case OBSTACLE_RUN:
                        sport = "OBSTACLE_RUN";
                        break;
                    case DUATHLON:
                        sport = "DUATHLON";
                        break;
                    case HANDCYCLE_RACE:
                        sport = "HANDCYCLE_RACE";
                        break;
                    case WHEELCHAIR_RACE:
                        sport = "WHEELCHAIR_RACE";
                        break;
                    case MOTOR_SPORTS:
                        sport = "MOTOR_SPORTS";
                        break;
                    case MOUNTAIN_BIKE:
                        sport = "MOUNTAIN_BIKE";
                        break;
                    case CROSS_COUNTRY_SKIING_BIATHLON:
                        sport = "CROSS_COUNTRY_SKIING_BIATHLON";
                        break;
                    case HORSE_RACING:
                        sport = "HORSE_RACING";
                        break;
                    case ALPINE_SKIING_SNOWBOARD:
                        sport = "ALPINE_SKIING_SNOWBOARD";
                        break;
                    case CANOE_KAYAK:
                        sport = "CANOE_KAYAK";
                        break;
                    case ROWING:
                        sport = "ROWING";
                        break;
                    case SNOWBOARDING:
                        sport = "SNOWBOARDING";
                        break;
                    case OTHER_SPORTS:
                        sport = "OTHER_SPORTS";
                        break;
                    case MELLAREL:
                        sport = "MELLAREL";
                        break;
                    case UNKNOWN:
                        sport = "UNKNOWN";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                statement.t(6, sport);
                String startType;
                // Only GUNTIME and CHIPTIME are mapped. A null startType, or any other constant,
                // stops binding with an exception.
                switch (race.startType) {
                    case GUNTIME:
                        startType = "GUNTIME";
                        break;
                    case CHIPTIME:
                        startType = "CHIPTIME";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                statement.t(7, startType);
                JsonConverters value = (JsonConverters) converters.getValue();
                // Statistics are serialised with the RaceStats adapter, and null skips it.
                RaceStats statistics = race.statistics;
                String statisticsJson;
                if (statistics != null) {
                    statisticsJson = value.moshi.adapter(RaceStats.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(statistics);
                } else {
                    statisticsJson = null;
                }
                if (statisticsJson == null) {
                    statement.G(8);
                } else {
                    statement.t(8, statisticsJson);
                }
                JsonConverters routeConverters = (JsonConverters) converters.getValue();
                // route is serialised into the shared str. A null route leaves str null for column
                // 9.
                Route route = race.route;
                if (route != null) {
                    str = routeConverters.moshi.adapter(Route.class, com.squareup.moshi.internal.Util.NO_ANNOTATIONS).toJson(route);
                }
                if (str == null) {
                    statement.G(9);
                } else {
                    statement.t(9, str);
                }
                // hasGpsTimelines is written as 1 or 0.
                statement.h0(10, (long) (race.hasGpsTimelines ? 1 : 0));
                // The timelines list is turned into text by fromTimelines and may be null.
                String timelines = ((JsonConverters) converters.getValue()).fromTimelines(race.timelines);
                if (timelines == null) {
                    statement.G(11);
                } else {
                    statement.t(11, timelines);
                }
                String registerUrl = race.registerUrl;
                if (registerUrl == null) {
                    statement.G(12);
                } else {
                    statement.t(12, registerUrl);
                }
                String triggerType;
                // triggerType accepts only TIMELINE, DISTANCE or MIXED. Anything else, including
                // null, throws before column 13 is bound.
                switch (race.triggerType) {
                    case TIMELINE:
                        triggerType = "TIMELINE";
                        break;
                    case DISTANCE:
                        triggerType = "DISTANCE";
                        break;
                    case MIXED:
                        triggerType = "MIXED";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                statement.t(13, triggerType);
                // averageSpeed is passed to A with the value before the position and fills the
                // last of 14 columns.
                statement.A(race.averageSpeed, 14);
                return;
            }
            default: {
                // Reached for kind 29 and for any value outside 0 to 28, so a wrong kind writes a
                // RankingFilter row rather than failing fast.
                RankingFilter rankingFilter = (RankingFilter) obj;
                statement.h0(1, rankingFilter.rankingId);
                statement.h0(2, rankingFilter.eventId);
                statement.t(3, rankingFilter.name);
                JsonConverters value = (JsonConverters) ((RankingFilterDao) this.owner).converters.getValue();
                // parameters is a Map<String, String>. The parameterised type lets Moshi write it
                // as a JSON object with string values.
                java.lang.reflect.ParameterizedType parametersType = Types.newParameterizedType(Map.class, String.class, String.class);
                Map parameters = rankingFilter.parameters;
                if (parameters != null) {
                    str = value.moshi.adapter(parametersType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null).toJson(parameters);
                }
                if (str == null) {
                    statement.G(4);
                } else {
                    statement.t(4, str);
                }
                return;
            }
        }
    }

    /**
     * Returns the SQL for kind. Its ? placeholders are the positions that d fills, so a column
     * added here needs a matching binding at the same position in d.
     */
    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                // OR REPLACE makes SQLite delete any row that conflicts on a uniqueness constraint
                // and then insert the new one, so writing the same key again overwrites the
                // earlier row.
                return "INSERT OR REPLACE INTO `image_meta` (`imageKey`,`width`,`height`,`format`,`imagePath`,`updatedAt`) VALUES (?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `app_user` (`internalAppUserId`,`userId`,`nickname`,`dateOfBirth`,`countryCode`,`phoneNumberCountryCode`,`phoneNumber`,`preferredLanguages`,`apiToken`,`publicId`,`deviceDescription`,`firebaseToken`,`askedForCameraPermission`,`askedForContactPermission`,`askedForLocationPermission`,`askedForReadExternalStoragePermission`,`canReceivePushNotifications`,`canUseLocationServicesAlways`,`canUseLocationServicesWhenInUse`,`canAccessContacts`,`canAccessCamera`,`canAccessMedia`,`hasLocationServicesEnabled`,`appVersion`,`appUserDataChanged`,`deviceParametersChanged`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `chat` (`id`,`showId`,`adminUserId`,`unreadMessages`,`userIds`,`invitedUserIds`,`invitedPhoneNumbers`,`publicId`) VALUES (?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `show` (`id`,`publisherId`,`name`,`eventType`,`chatNickname`,`startDateTime`,`endDateTime`,`displayStartDateTime`,`venue`,`optInText`,`optOutText`,`useServerSms`,`smsInvitationMessage`,`chatMessageBackgroundColor`,`chatMessageTextColor`,`inviteFriendsEnabled`,`publicId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // The first placeholder is wrapped in nullif(?, 0), so a localChatStateId of 0 is
                // inserted as NULL.
                return "INSERT OR REPLACE INTO `local_chat_state` (`localChatStateId`,`chatId`,`notDownloadedChatMessages`,`unreadChatMessages`,`unreadInfoMessages`,`lastOpenedTabIndex`,`chatPresenceState`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `chat_message` (`uuid`,`chatId`,`sticky`,`fromUserId`,`toUserId`,`messageTime`,`type`,`body`,`buttonText`,`url`,`openUrlInApp`,`width`,`height`,`origin`,`backgroundColor`,`textColor`,`carousel`,`carouselSortOrder`,`title`,`description`,`sortOrder`,`updatedAt`,`localStateFlags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `user` (`id`,`nickname`,`phoneNumberCountryCode`,`phoneNumber`,`userProfileImageUpdatedAt`) VALUES (?,?,?,?,?)";
            case 7:
                // OR ABORT here ends the statement on a constraint conflict instead of replacing.
                // The final nullif(?, 0) receives the constant 0 bound in d.
                return "INSERT OR ABORT INTO `photo_filter` (`photoFilterId`,`showId`,`name`,`chatId`,`active`,`startDateTime`,`endDateTime`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            case 8:
                // The third placeholder, id, is wrapped in nullif, matching queueItem.id being
                // bound at position 3 in d.
                return "INSERT OR ABORT INTO `queue_item` (`uuid`,`type`,`id`,`executeAt`,`createdAt`,`pickUpToken`,`status`,`chatId`,`message`,`userId`,`geofenceId`,`chatMessageUuid`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 9:
                // The id placeholder comes first and is wrapped in nullif. The statement aborts on
                // conflict rather than replacing.
                return "INSERT OR ABORT INTO `chat_storage` (`id`,`chatId`,`showId`,`type`,`name`,`value`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `survey` (`chatMessageUuid`,`id`,`showId`,`hasHeaderImage`,`name`,`body`,`sendButtonText`,`cancelButtonText`,`editButtonText`,`recoverButtonText`,`thankYouMessage`,`showSubmitButton`,`canEdit`,`status`,`saveDate`,`sendDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `public_image` (`imageKey`,`url`,`width`,`height`,`format`) VALUES (?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `shop_product` (`uuid`,`typeCode`,`templateCode`,`numberOfImages`,`name`,`description`,`minimumQuantity`,`maximumQuantity`,`startQuantity`,`buyButtonText`,`currency`,`price`,`tax`,`priceInclTax`,`paymentOptions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `anonymous_settings` (`eventId`,`settings`) VALUES (?,?)";
            case 14:
                // Column names from this kind onward are snake_case while entity fields are
                // camelCase. Binding is by position only, so the names never need to match the
                // fields.
                return "INSERT OR REPLACE INTO `article` (`id`,`type`,`image_url`,`title`,`subtitle`,`contents`,`btn_text`,`btn_url`,`published_from`,`featured`,`sponsored`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `contact_info` (`id`,`description`,`address`,`phone_number`,`email_address`,`website`,`social_links`) VALUES (?,?,?,?,?,?,?)";
            case 16:
                return "INSERT OR REPLACE INTO `event_filter` (`id`,`query`,`sport`,`date`,`date_after`,`country`,`distance`,`state`,`radius`,`sort_by`,`sort_desc`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 17:
                return "INSERT OR REPLACE INTO `events_overview` (`id`,`sports`,`today`,`upcoming`,`finished`,`countries`) VALUES (?,?,?,?,?,?)";
            case 18:
                return "INSERT OR REPLACE INTO `favourite_events_cache` (`id`,`events`) VALUES (?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `list_shortcuts_cache` (`eventId`,`items`) VALUES (?,?)";
            case 20:
                // speed and distance_from_start are the positions that d fills with A. The other
                // numeric columns use h0.
                return "INSERT OR REPLACE INTO `live_passing` (`chip_code`,`participant`,`passing_time`,`speed`,`timeline`,`timeline_name`,`race_id`,`distance_from_start`,`lap`,`delayed_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 21:
                return "INSERT OR REPLACE INTO `notifications_cache` (`eventId`,`notifications`) VALUES (?,?)";
            case 22:
                // The `order` column is backquoted like every other name, which keeps the SQL
                // keyword ORDER from being parsed as a clause.
                return "INSERT OR REPLACE INTO `participant` (`id`,`first_name`,`last_name`,`chip_code`,`start_number`,`start`,`ranking_start`,`finish_time`,`race_id`,`race_distance`,`current_position`,`gender`,`state`,`positions`,`speed`,`is_following`,`is_linked_participant`,`profile`,`event`,`race`,`last_passing`,`paused_at`,`order`,`gps_enabled`,`can_be_followed`,`tracx_plus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 23:
                return "INSERT OR REPLACE INTO `participant_mellarel_stats` (`participantId`,`stats`) VALUES (?,?)";
            case 24:
                return "INSERT OR REPLACE INTO `participant_cyrato` (`participantId`,`cyrato`) VALUES (?,?)";
            case 25:
                return "INSERT OR REPLACE INTO `participant_splits` (`participantId`,`splits`) VALUES (?,?)";
            case 26:
                return "INSERT OR REPLACE INTO `poi_cache` (`eventId`,`raceId`,`pois`) VALUES (?,?,?)";
            case 27:
                return "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`pincode`,`gender`,`avatar_url`,`is_private`,`newsletter`,`event_settings`,`participant`,`following_count`,`followers_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 28:
                return "INSERT OR REPLACE INTO `race` (`id`,`name`,`start`,`distance`,`state`,`sport`,`start_type`,`statistics`,`route`,`has_gps_timelines`,`timelines`,`register_url`,`trigger_type`,`average_speed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Shared by kind 29 and every other unlisted value, mirroring the default branch of d.
            default:
                return "INSERT OR REPLACE INTO `ranking_filter` (`rankingId`,`eventId`,`name`,`parameters`) VALUES (?,?,?,?)";
        }
    }

    /**
     * Takes the owner first and a CloseDatabase second, the reverse of the Room constructor's
     * order. It stores kind and owner the same way.
     */
    public EntityInserter(Object obj, CloseDatabase closeDatabase, int i10) {
        super(closeDatabase);
        this.kind = i10;
        this.owner = obj;
    }
}
