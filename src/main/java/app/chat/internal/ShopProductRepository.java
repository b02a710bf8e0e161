package app.chat.internal;

import com.garnoro.close.api.facade.ShopProductApiFacade;

import app.chat.dao.ShopProductDao;

/**
 * Holds the local shop product DAO and its API facade. Both are final and set once in the
 * constructor.
 */
public final class ShopProductRepository {
    public final ShopProductDao shopProductDao;
    public final ShopProductApiFacade shopProductApiFacade;

    public ShopProductRepository(ShopProductDao shopProductDao, ShopProductApiFacade shopProductApiFacade, ImageService imageService) {
        je.d_2.h("shopProductDao", shopProductDao);
        je.d_2.h("shopProductApiFacade", shopProductApiFacade);
        je.d_2.h("imageService", imageService);
        this.shopProductDao = shopProductDao;
        this.shopProductApiFacade = shopProductApiFacade;
    }
}
