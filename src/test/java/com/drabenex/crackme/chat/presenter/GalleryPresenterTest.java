package com.drabenex.crackme.chat.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.annimon.stream.Optional;
import com.drabenex.crackme.chat.model.Attachment;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.gallery.view.GalleryView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

/**
 * The gallery shows only a conversation's media, opened at the message that was tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryPresenterTest {

    private List<Attachment> pages;
    private int index;

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("showImages")) {
                pages = (List<Attachment>) args[0];
                index = (Integer) args[1];
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE
                    : method.getReturnType() == long.class ? 0L : null;
        }));
    }

    @Test
    public void opensAtTheTappedMedia() {
        ConversationsPresenter gallery = new ConversationsPresenter(recorder(GalleryView.class), null,
                Observable.empty(), PublishSubject.create(), null);
        Message2 first = Message2.createImageMessage("/a.jpg", "", "", "7", "1");
        Message2 text = Message2.createTextMessage("hi", "7", "1");
        Message2 tapped = Message2.createImageMessage("/b.jpg", "", "", "7", "1");
        gallery.setQuery(Optional.of("7"), tapped.getId());

        gallery.showMedia(Arrays.asList(first, text, tapped));

        assertEquals(2, pages.size());
        assertEquals(1, index);
    }
}
