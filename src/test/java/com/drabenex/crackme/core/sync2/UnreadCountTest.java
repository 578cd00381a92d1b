package com.drabenex.crackme.core.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.StandInChat;
import com.drabenex.crackme.TestPlayer;
import com.drabenex.crackme.core.contact.ContactDetails;
import com.drabenex.crackme.core.conversation.ConversationBuilder;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.conversation.Participant;
import com.drabenex.crackme.core.factory.ServiceFactory;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.injection.ServiceModule;
import com.drabenex.crackme.core.media2.EntryChange;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageBuilder;
import com.drabenex.crackme.core.message.MessageEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * A message from the peer makes its conversation unread and raises the chat badge; a message the
 * user sends is stored and leaves the count alone. The peer's answer to it becomes the last message
 * and a text of theirs that comes late leaves it last; a read reaches lists after the new
 * message's count, and the server's badge after a new message that came before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnreadCountTest {

    @Test
    public void incomingMessageCountsUnreadAndSentMessageIsStored() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ServiceRegistry.register(Context.class, () -> context);
        ServiceRegistry.register(ContactDetails.class, () -> new TestPlayer());
        ServerConfig.configure("127.0.0.1", "127.0.0.1", 5222, "device", "badge", "127.0.0.1");
        ServiceFactory.createInfrastructure().open();
        // as the module starts them: the new message is stored before the unread count is taken
        ServiceModule.getNewMessageSaver().start();
        ServiceModule.getNewMessageHandler().start();
        ServiceModule.getTotalUnreadUpdater().start();
        ServiceModule.getBadgeApplier().start();
        ConversationDataSource conversations = ServiceModule.getConversationStore();
        Contact peer = new Contact("42", "peer", "Peer", null, null, 0, true, false, true, false);
        conversations.saveConversation(new ConversationBuilder().setConversationId("42")
                .addParticipant(Participant.of(peer)).single().build());
        TestObserver<ConversationEvent> events = ServiceModule.getConversationEvents().test();

        Message2 incoming = new MessageBuilder().withId("s1").withConversationId("42").withSender("42")
                .withType("text").withBody("hi").withLocalRead(false).build();
        ServiceLocator.getMessageEventSubject().onNext(MessageEvent.newMessage(incoming));

        // the new message, its conversation's update and the chat badge
        events.awaitCount(3, TestObserver.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(10));
        assertTrue(events.values().stream().anyMatch(ConversationEvent::isNewMessage));
        assertEquals("1", events.values().stream().filter(ConversationEvent::isTotalUnreadUpdate).findFirst()
                .get().getExtra("TOTAL_BADGE_UPDATE_COUNTER"));
        assertEquals(1, conversations.findConversation("42").blockingGet().getUnreadCount());

        Message2 sent = Message2.createTextMessage("hello", "42", "7");
        ServiceFactory.createMessageSaver().saveAsync(sent);

        events.awaitCount(6, TestObserver.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(10));
        assertEquals("hello", ServiceLocator.getMediaRepository().findMessage(sent.getId()).blockingGet().getBody());
        assertEquals(1, conversations.findConversation("42").blockingGet().getUnreadCount());

        // the peer answers (the user's text is stamped ahead of the clock), an older text of theirs
        // comes late, and the open chat reads them
        ServiceLocator.getMessageEventSubject().onNext(MessageEvent.newMessage(new MessageBuilder().withId("s2")
                .withConversationId("42").withSender("42").withType("text").withBody("your move").withCreatedAt(2).build()));
        ServiceLocator.getMessageEventSubject().onNext(MessageEvent.newMessage(new MessageBuilder().withId("s0")
                .withConversationId("42").withSender("42").withType("text").withBody("late").withCreatedAt(1).build()));
        ServiceModule.getReadMarker().markConversationRead("42");
        events.awaitCount(15, TestObserver.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(10));
        assertEquals("the answer stays last over the late text", "your move", events.values().stream()
                .filter(ConversationEvent::isNewMessage).reduce((first, second) -> second).get()
                .getConversationsSubject().get().getMessagesSubject().get().getBody());
        assertEquals("lists take the read after the new message", 0, events.values().stream()
                .filter(ConversationEvent::isLastMessageUpdate).reduce((first, second) -> second).get()
                .getConversationsSubject().get().getUnreadCount());

        // the server's badge comes while the next message waits its turn: it is applied after it
        CountDownLatch busy = new CountDownLatch(1);
        Schedulers.single().scheduleDirect(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        ServiceLocator.getMessageEventSubject().onNext(MessageEvent.newMessage(new MessageBuilder().withId("s3")
                .withConversationId("42").withSender("42").withType("text").withBody("again").withCreatedAt(3).build()));
        ServiceModule.getBadgeSubject().onNext(new EntryChange("42", "5"));
        for (int wait = 0; wait < 50 && events.values().stream().noneMatch(ConversationEvent::isNewBadge); wait++) {
            Thread.sleep(20);
        }
        busy.countDown();
        StandInChat.await("the badge's count stays over the message's", () ->
                conversations.findConversation("42").blockingGet().getUnreadCount() == 5);
    }
}
