/*
 * Acts as the object graph for the channel: it keeps one public provider field per dependency and
 * builds repositories on demand by pulling DAOs, API facades and the Application from those
 * providers. The create methods chain into each other, so a chat or show repository brings along
 * fresh purchase and image repositories. The fields are public and are not set in this class, so
 * they must all be assigned before any create method runs, or the first provider read throws a
 * NullPointerException.
 */
package app.di;

import android.app.Application;

import com.garnoro.close.api.facade.ChatApiFacade;
import com.garnoro.close.api.facade.ImageApiFacade;
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade;
import com.garnoro.close.api.facade.ShowApiFacade;

import app.chat.internal.ChatRepository;
import app.chat.internal.ContextHolder;
import app.chat.internal.ImageRepository;
import app.chat.internal.PurchasedItemRepository;
import app.chat.internal.QueueRepository;
import app.chat.internal.RepositoryFactory;
import app.chat.internal.ShowRepository;
import app.chat.internal.SyncRepository;

import app.chat.dao.ChatDao;
import app.chat.dao.ChatMessageDao;
import app.chat.dao.ImageDao;
import app.chat.dao.ImageFileDao;
import app.chat.dao.LocalChatStateDao;
import app.chat.dao.PurchasedItemDao;
import app.chat.dao.ShowDao;

import app.scope.ScopeFactory;

import app.chat.dao.ShopProductDao;
import app.chat.internal.ImageService;
import app.chat.internal.ShopProductRepository;
import com.garnoro.close.api.facade.ShopProductApiFacade;
import com.garnoro.close.api.facade.TimetableApiFacade;
import services.ChannelService;
import services.ShowService;

public final class ChannelComponent implements ChannelGraph {
    /**
     * Fields typed b_2 are only used here through get() followed by a cast; whether two create
     * calls share one DAO or facade depends on what each field holds.
     */
    public dagger.internal.b_2 onboardingApiFacadeProvider;
    public dagger.internal.b_2 appServiceProvider;
    public dagger.internal.b_2 sharedPreferencesProvider;
    public dagger.internal.b_2 shopProductApiFacadeProvider;
    public dagger.internal.b_2 chatMessageApiFacadeProvider;
    public dagger.internal.b_2 smartAccessApiClientProvider;
    public dagger.internal.b_2 closeChannelConfigProvider;
    public dagger.internal.b_2 smartAccessApiFacadeProvider;
    public RepositoryFactory timetableProvider;
    public dagger.internal.b_2 closerApiClientProvider;
    public dagger.internal.b_2 surveyApiFacadeProvider;
    public ScopeFactory coroutineScopeProvider;
    public dagger.internal.b_2 appContextProvider;
    public dagger.internal.b_2 databaseProvider;
    public RepositoryFactory timetableRepositoryProvider;
    public dagger.internal.b_2 timetableApiProvider;
    public dagger.internal.c_2 purchasedItemsListProvider;
    public SyncRepository syncRepository;
    public dagger.internal.b_2 userApiFacadeProvider;
    public ContextHolder contextHolderProvider;
    public dagger.internal.c_2 chatSyncProvider;
    public dagger.internal.b_2 trackerProvider;
    public dagger.internal.b_2 jsonProvider;
    public dagger.internal.b_2 configProvider;
    public dagger.internal.b_2 paymentApiFacadeProvider;
    public dagger.internal.b_2 photoFilterApiFacadeProvider;
    public ServiceProvider serviceProvider;
    public dagger.internal.b_2 channelDependenciesProvider;
    public dagger.internal.b_2 appUserDaoProvider;
    public dagger.internal.b_2 shopProductDaoProvider;
    public dagger.internal.b_2 showDaoProvider;
    public dagger.internal.b_2 applicationProvider;
    public dagger.internal.b_2 jsonConverterProvider;
    public dagger.internal.b_2 converterProvider;
    public dagger.internal.b_2 imageApiFacadeProvider;
    public ContextHolder contextHolder;
    public dagger.internal.b_2 showApiFacadeProvider;
    public RepositoryFactory surveyRepositoryProvider;
    public dagger.internal.b_2 messageDaoProvider;
    public dagger.internal.b_2 chatApiFacadeProvider;
    public dagger.internal.b_2 localChatStateDaoProvider;
    public dagger.internal.b_2 chatMessageDaoProvider;
    public dagger.internal.b_2 queueItemDaoProvider;
    public dagger.internal.b_2 purchasedItemApiProvider;
    public RepositoryFactory paymentRepositoryProvider;
    public QueueRepository queueRepository;
    public dagger.internal.b_2 timetableDaoProvider;
    public ScopeFactory scopeProvider;
    public dagger.internal.c_2 imageRepositoryProvider;
    public dagger.internal.b_2 surveyDaoProvider;
    public dagger.internal.b_2 photoFilterDaoProvider;
    public dagger.internal.b_2 smartAccessDaoProvider;
    public dagger.internal.b_2 userWriterProvider;
    public dagger.internal.b_2 channelServiceProvider;
    public dagger.internal.b_2 queueServiceProvider;
    public dagger.internal.b_2 imageServiceProvider;

    /** A new ShowService over new repositories of the show, its shop and the purchases, as ChatViewModel takes it. */
    public final ShowService createShowService() {
        // The shop repository takes its images from imageServiceProvider, not from an
        // ImageRepository, unlike the show and purchase repositories built on the next line.
        ShopProductRepository shopProductRepository = new ShopProductRepository((ShopProductDao) this.shopProductDaoProvider.get(), (ShopProductApiFacade) this.shopProductApiFacadeProvider.get(), (ImageService) this.imageServiceProvider.get());
        return new ShowService(createShowRepository(), shopProductRepository, createPurchaseRepository(), (TimetableApiFacade) this.timetableApiProvider.get(), (ChannelService) this.channelServiceProvider.get());
    }

    /**
     * Each call builds a new ChatRepository with its own purchase repository and a separate image
     * repository, so one chat repository ends up holding two distinct ImageRepository instances:
     * one inside the purchase repository and one passed directly.
     */
    public final ChatRepository createChatRepository() {
        return new ChatRepository((Application) this.applicationProvider.get(), (ChatDao) this.messageDaoProvider.get(), (ChatApiFacade) this.chatApiFacadeProvider.get(), (LocalChatStateDao) this.localChatStateDaoProvider.get(), (ChatMessageDao) this.chatMessageDaoProvider.get(), createPurchaseRepository(), createImageRepository());
    }

    /**
     * End of the chain: it reads the Application, both image DAOs and the image API facade from
     * providers and calls no other create method.
     */
    public final ImageRepository createImageRepository() {
        return new ImageRepository((Application) this.applicationProvider.get(), (ImageDao) this.jsonConverterProvider.get(), (ImageFileDao) this.converterProvider.get(), (ImageApiFacade) this.imageApiFacadeProvider.get());
    }

    /**
     * Builds a fresh image repository for every purchase repository, so callers never share one
     * through this path.
     */
    public final PurchasedItemRepository createPurchaseRepository() {
        return new PurchasedItemRepository((PurchasedItemDao) this.queueItemDaoProvider.get(), (PurchasedItemCollectionApiFacade) this.purchasedItemApiProvider.get(), createImageRepository());
    }

    /**
     * Same pattern as the purchase repository: the show DAO and facade come from providers, plus a
     * new image repository per call; createShowService therefore gets two image repositories, one
     * here and one in its purchase repository.
     */
    public final ShowRepository createShowRepository() {
        return new ShowRepository((ShowDao) this.showDaoProvider.get(), createImageRepository(), (ShowApiFacade) this.showApiFacadeProvider.get());
    }
}
