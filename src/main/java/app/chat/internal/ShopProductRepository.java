/*
 * Keeps the shop product DAO and API facade for later use; construction only checks its arguments
 * and stores them. All three constructor arguments must be non-null, and a null one throws before
 * any field is set.
 */
package app.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import com.garnoro.close.api.facade.ShopProductApiFacade;

import app.chat.dao.ShopProductDao;

public final class ShopProductRepository {
    public final ShopProductDao shopProductDao;
    public final ShopProductApiFacade shopProductApiFacade;

    public ShopProductRepository(ShopProductDao shopProductDao, ShopProductApiFacade shopProductApiFacade, ImageService imageService) {
        Intrinsics.checkNotNullParameter(shopProductDao, "shopProductDao");
        Intrinsics.checkNotNullParameter(shopProductApiFacade, "shopProductApiFacade");
        Intrinsics.checkNotNullParameter(imageService, "imageService");
        this.shopProductDao = shopProductDao;
        this.shopProductApiFacade = shopProductApiFacade;
    }
}
