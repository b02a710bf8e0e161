/*
 * Key for an article entity, using the "article" type and "article_id" column, with the event id
 * from AppFlags as parent.
 */
package app.dispatch2;

import app.flags.AppFlags;

public final class ArticleRef extends EntityKey {
    public ArticleRef(long id) {
        super("article", "article_id", id, AppFlags.getEventId());
    }

    public ArticleRef(String type, String idColumn, long id, Long parentId) {
        super(type, idColumn, id, parentId);
    }
}
