package app.chat.internal;

import app.chat.dao.QueueItemDao;

/**
 * isSyncing is volatile, so a write on one thread is seen by reads on others. It offers no atomic
 * check-and-set.
 */
public final class ChatMessageQueue {
    public final QueueItemDao queueItemDao;
    public final ChatMessageService chatMessageService;
    public final SurveyService surveyService;
    public final ImageService imageService;
    public volatile boolean isSyncing;

    public ChatMessageQueue(QueueItemDao queueItemDao, ChatMessageService chatMessageService, SurveyService surveyService, ImageService imageService) {
        je.d_2.h("queueItemDao", queueItemDao);
        je.d_2.h("chatMessageService", chatMessageService);
        je.d_2.h("surveyService", surveyService);
        je.d_2.h("imageService", imageService);
        this.queueItemDao = queueItemDao;
        this.chatMessageService = chatMessageService;
        this.surveyService = surveyService;
        this.imageService = imageService;
    }
}
