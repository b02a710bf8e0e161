/*
 * Serves every DAO the channel uses from one class: each instance is fixed to one id at
 * construction, and get() switches on that id to ask the database for the matching DAO. The
 * database is fetched from the injected provider on each get(), then null-checked before and after
 * the DAO lookup, so a missing database or a null DAO fails at the point of injection rather than
 * later. Ids 0 to 16 map to named DAOs; any other id falls to the default branch.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Preconditions;
import com.garnoro.close.persistence.CloseDatabase;

import app.chat.dao.AppUserDao;
import app.chat.dao.ChatDao;
import app.chat.dao.ChatMessageDao;
import app.chat.dao.ImageDao;
import app.chat.dao.ImageFileDao;
import app.chat.dao.LocalChatStateDao;
import app.chat.dao.PaymentDao;
import app.chat.dao.UserDaoFactory;
import app.chat.dao.ProfileDao;
import app.chat.dao.PurchasedItemDao;
import app.chat.dao.QueueItemDao;
import app.chat.dao.ReactionDao;
import app.chat.dao.ShopProductDao;
import app.chat.dao.ShowDao;
import app.chat.dao.SmartAccessDao;
import app.chat.dao.SurveyDao;
import app.chat.dao.TimetableDao;
import app.chat.dao.UserWriter;

public final class DaoProvider implements dagger.internal.b_2 {
    /**
     * Chosen by whoever builds this provider and never changed, so one instance always returns the
     * same kind of DAO. Example: an instance made with id 6 returns the show DAO on every call.
     */
    public final int id;
    /**
     * Only touched via getClass(), which throws a NullPointerException if it is null; no field of
     * the module is read here.
     */
    public final AppModule module;
    /**
     * Asked for the database on every get() call, so whether DAOs from separate calls come from
     * one database instance depends on this provider.
     */
    public final javax.inject.Provider databaseProvider;

    /**
     * No checks run here; a null argument only surfaces when get() runs.
     */
    public DaoProvider(AppModule module, javax.inject.Provider databaseProvider, int i) {
        this.id = i;
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Returns Object, so each caller casts to the DAO type it expects; a cast that does not match
     * the id throws ClassCastException at the caller.
     */
    @Override
    public final Object get() {
        // Each case repeats the same steps: fetch the database, check the module and the database,
        // call one accessor, check the result. Only the accessor differs, e.g. id 0 gives the
        // purchased item DAO and id 1 the queue item DAO.
        switch (id) {
            case 0: {
                // Read inside the case, so the database is not touched until a DAO is first
                // requested.
                CloseDatabase closeDatabase = (CloseDatabase) databaseProvider.get();
                // Null check on the module with no other effect: getClass() throws a
                // NullPointerException on null.
                module.getClass();
                // Throws, naming the parameter "database", if the provider returned null, before
                // any accessor is called on it.
                Intrinsics.checkNotNullParameter(closeDatabase, "database");
                PurchasedItemDao purchasedItemDao = closeDatabase.purchasedItemDao();
                // Dagger's check that a provided value is not null; it throws if the accessor
                // returned null, so callers of get() never receive null.
                Preconditions.checkNotNullFromProvides(purchasedItemDao);
                return purchasedItemDao;
            }
            case 1: {
                CloseDatabase closeDatabase2 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase2, "database");
                QueueItemDao queueItemDao = closeDatabase2.queueItemDao();
                Preconditions.checkNotNullFromProvides(queueItemDao);
                return queueItemDao;
            }
            case 2: {
                CloseDatabase closeDatabase3 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase3, "database");
                AppUserDao appUserDao = closeDatabase3.appUserDao();
                Preconditions.checkNotNullFromProvides(appUserDao);
                return appUserDao;
            }
            case 3: {
                CloseDatabase closeDatabase4 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase4, "database");
                ChatDao chatDao = closeDatabase4.chatDao();
                Preconditions.checkNotNullFromProvides(chatDao);
                return chatDao;
            }
            case 4: {
                CloseDatabase closeDatabase5 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase5, "database");
                ShopProductDao shopProductDao = closeDatabase5.shopProductDao();
                Preconditions.checkNotNullFromProvides(shopProductDao);
                return shopProductDao;
            }
            case 5: {
                CloseDatabase closeDatabase6 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase6, "database");
                ChatMessageDao chatMessageDao = closeDatabase6.chatMessageDao();
                Preconditions.checkNotNullFromProvides(chatMessageDao);
                return chatMessageDao;
            }
            case 6: {
                CloseDatabase closeDatabase7 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase7, "database");
                ShowDao showDao = closeDatabase7.showDao();
                Preconditions.checkNotNullFromProvides(showDao);
                return showDao;
            }
            case 7: {
                CloseDatabase closeDatabase8 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase8, "database");
                SurveyDao surveyDao = closeDatabase8.surveyDao();
                Preconditions.checkNotNullFromProvides(surveyDao);
                return surveyDao;
            }
            case 8: {
                CloseDatabase closeDatabase9 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase9, "database");
                UserDaoFactory photoFilterDao = closeDatabase9.photoFilterDao();
                Preconditions.checkNotNullFromProvides(photoFilterDao);
                return photoFilterDao;
            }
            case 9: {
                CloseDatabase closeDatabase10 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase10, "database");
                SmartAccessDao smartAccessDao = closeDatabase10.smartAccessDao();
                Preconditions.checkNotNullFromProvides(smartAccessDao);
                return smartAccessDao;
            }
            case 10: {
                CloseDatabase closeDatabase11 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase11, "database");
                TimetableDao timetableDao = closeDatabase11.timetableDao();
                Preconditions.checkNotNullFromProvides(timetableDao);
                return timetableDao;
            }
            case 11: {
                CloseDatabase closeDatabase12 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase12, "database");
                ImageDao imageDao = closeDatabase12.imageDao();
                Preconditions.checkNotNullFromProvides(imageDao);
                return imageDao;
            }
            case 12: {
                CloseDatabase closeDatabase13 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase13, "database");
                PaymentDao paymentDao = closeDatabase13.paymentDao();
                Preconditions.checkNotNullFromProvides(paymentDao);
                return paymentDao;
            }
            case 13: {
                CloseDatabase closeDatabase14 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase14, "database");
                ProfileDao profileDao = closeDatabase14.profileDao();
                Preconditions.checkNotNullFromProvides(profileDao);
                return profileDao;
            }
            case 14: {
                CloseDatabase closeDatabase15 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase15, "database");
                LocalChatStateDao localChatStateDao = closeDatabase15.localChatStateDao();
                Preconditions.checkNotNullFromProvides(localChatStateDao);
                return localChatStateDao;
            }
            case 15: {
                CloseDatabase closeDatabase16 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase16, "database");
                ReactionDao reactionDao = closeDatabase16.reactionDao();
                Preconditions.checkNotNullFromProvides(reactionDao);
                return reactionDao;
            }
            case 16: {
                CloseDatabase closeDatabase17 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase17, "database");
                ImageFileDao imageFileDao = closeDatabase17.imageFileDao();
                Preconditions.checkNotNullFromProvides(imageFileDao);
                return imageFileDao;
            }
            // Catches id 17 and every other unlisted value, negative ones included, so the user
            // writer is the fallback for any id outside 0 to 16 and there is no error path for an
            // unknown id.
            default: {
                CloseDatabase closeDatabase18 = (CloseDatabase) databaseProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(closeDatabase18, "database");
                UserWriter userWriter = closeDatabase18.userWriter();
                Preconditions.checkNotNullFromProvides(userWriter);
                return userWriter;
            }
        }
    }
}
