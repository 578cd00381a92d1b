/*
 * Receives push broadcasts and, unless notifications are turned off or a registered filter claims
 * the payload, turns them into system notifications. Subclasses parse the extras into a model and
 * supply the icon. showNotification saves the note, reads back any stack sharing its id, picks a
 * single, same-source or mixed-source layout, optionally adds a circular picture fetched with
 * Glide, and hands the builder to a poster. The default poster lets the model decorate the
 * builder, then posts it under the note's id, so a later note with that id replaces the visible
 * one.
 */
package com.drabenex.gamescommon.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;
import android.text.TextUtils;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.AppSettingsStore.Setting;
import com.drabenex.gamescommon.database.model.StoredNotification;
import com.drabenex.gamescommon.datasource.NotificationDataSource;
import com.drabenex.gamescommon.notification.model.NotificationModel;
import com.drabenex.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public abstract class NotificationReceiver extends BroadcastReceiver {

    /**
     * Tells the model how the builder was laid out: a single note, a stack from one sender or
     * group, or a stack mixing several.
     */
    public enum StackType {
        NOT_STACKED,
        STACKED_SAME_INFO,
        STACKED_MULTI_INFO
    }

    /**
     * Final step of showNotification; it receives the finished builder and decides how to publish
     * it.
     */
    public interface NotificationPoster {
        void post(Context context, int id, NotificationCompat.Builder notification, StackType stackType);
    }

    /**
     * None of these three fields is assigned in this class, so a subclass must set them before
     * onReceive runs.
     */
    protected NotificationDataSource dataSource;

    protected NotificationFilterChain notificationFilterHub;

    protected AppSettingsStore settings;

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Notifications default to on when the setting was never stored.
        if (settings.getBoolean(Setting.NOTIFICATIONS, true)) {
            Bundle extras = intent.getExtras();
            // A true result from any filter suppresses the default notification entirely.
            if (!notificationFilterHub.dispatch(extras)) {
                processNotification(context, extras);
            }
        }
    }

    protected void processNotification(Context context, final Bundle bundle) {
        // A broadcast with no extras, or one the subclass cannot parse into a model, is dropped
        // silently.
        if (bundle != null) {
            final NotificationModel model = parseNotification(context, bundle);
            if (model != null) {
                showNotification(context, model, new NotificationPoster() {
                    @Override
                    public void post(Context context, int id, NotificationCompat.Builder notification, StackType stackType) {
                        model.decorate(notification, stackType);

                        NotificationManager manager = (NotificationManager) context
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        // Posting under the stored note's id means a later post with the same id
                        // updates this notification instead of adding another.
                        manager.notify(id, notification.build());
                    }
                });
            }
        }
    }

    protected abstract NotificationModel parseNotification(Context context, Bundle extras);

    protected abstract int getSmallIcon();

    /**
     * A non-stacked note first deletes any saved note with its id, so only the newest is kept;
     * stacked notes are saved alongside earlier ones.
     */
    private final void storeNotification(StoredNotification note, boolean overwrite) {
        if (overwrite) {
            dataSource.removeNotification(note.getId());
        }
        dataSource.save(note);
    }

    @SuppressWarnings("deprecation")
    protected void showNotification(Context context, final NotificationModel model, NotificationPoster poster) {

        final StoredNotification note = model.getStoredNotification();

        // saving notification on grouplist
        final boolean overwrite = !model.isStacked();
        // The note is saved before the stack is queried, so the lookup can include it.
        storeNotification(note, overwrite);

        // building notification
        boolean usePicture = false;

        // setting Flags sound,vibrate as needed
        int flags = 0;
        // Sound and vibration each default to on; with both off, setDefaults receives 0.
        flags |= (settings.getBoolean(Setting.NOTIFICATIONS_SOUND, true)) ? Notification.DEFAULT_SOUND : 0;
        flags |= (settings.getBoolean(Setting.NOTIFICATIONS_VIBRATE, true)) ? Notification.DEFAULT_VIBRATE : 0;

        List<StoredNotification> notificationList;
        if (model.isStacked()) {
            notificationList = dataSource.getStackedNotifications(note.getId());
        } else {
            notificationList = new ArrayList<StoredNotification>();
            notificationList.add(note);
        }

        // Nothing is posted when the stack lookup returns null or an empty list.
        if (notificationList == null || notificationList.isEmpty()) {
            return;
        }

        String titularTitle;
        // The note's own title is shown only if it is non-empty and has title arguments; otherwise
        // the app name is used.
        if (!TextUtils.isEmpty(note.getTitle()) && note.getTitleArgs() != null) {
            titularTitle = note.getTitle();
        } else {
            titularTitle = context.getString(AppResources.Strings.app_name);
        }

        CharSequence firstMessage = note.getMessage();
        // Strips trailing newlines, so "Hi\n\n" becomes "Hi" and the collapsed text ends cleanly.
        if (firstMessage != null)
            firstMessage = firstMessage.toString().replaceAll("[\\n]*$", "");

        // The LED blinks in the model's colour, 300 ms on and 1000 ms off.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(getSmallIcon())
                .setContentTitle(titularTitle)
                .setContentText(firstMessage)
                .setDefaults(flags)
                .setWhen(note.getTimestamp())
                .setAutoCancel(true)
                .setLights(model.getLedColor(), 300, 1000);

        NotificationCompat.InboxStyle style = null;
        StackType type = StackType.NOT_STACKED;

        // Only stacks of two or more notes get the inbox layout; a single note falls through to
        // the big-text layout below.
        if (notificationList != null && notificationList.size() > 1) {

            style = new NotificationCompat.InboxStyle(builder);

            // Notes with a group key are counted by key and the rest by sender name. For example,
            // two notes in group G plus one ungrouped note from sender S give a groupCount of 2.
            Set senders = new HashSet();
            Set groups = new HashSet();
            for (StoredNotification n : notificationList) {
                if (n.getGroupKey() != null) {
                    groups.add(n.getGroupKey());
                } else {
                    senders.add(n.getSenderName());
                }
            }
            int groupCount = senders.size() + groups.size();

            // Mixed stacks are titled with the app name and prefer each note's stacked message
            // line, falling back to its plain message.
            if (groupCount > 1) {
                type = StackType.STACKED_MULTI_INFO;
                style.setBigContentTitle(context.getString(AppResources.Strings.app_name));
                builder.setContentTitle(context.getString(AppResources.Strings.app_name));
                for (StoredNotification n : notificationList) {
                    if (n.getStackedMessage() == null) {
                        style.addLine(n.getMessage());
                    } else {
                        style.addLine(n.getStackedMessage());
                    }
                }
            } else {
                // A single-source stack keeps the note's title rule and may show its picture.
                type = StackType.STACKED_SAME_INFO;
                usePicture = !TextUtils.isEmpty(note.getImageUrl());
                if (!TextUtils.isEmpty(note.getTitle()) && note.getTitleArgs() != null) {
                    style.setBigContentTitle(note.getTitle());
                } else {
                    style.setBigContentTitle(context.getString(AppResources.Strings.app_name));
                }
                for (StoredNotification n : notificationList) {
                    style.addLine(n.getMessage());
                }
            }
            // The summary is set on the style even when it is null, but it replaces the collapsed
            // text only when present.
            SpannableString summary = model.buildSummary(type, notificationList.size(), groupCount);
            style.setSummaryText(summary);
            if (summary != null) {
                builder.setContentText(summary);
            }
        }

        if (style != null) {
            builder.setStyle(style);
        } else {
            // A single note expands to its full trimmed message under the same title, and any
            // image URL enables the picture.
            builder.setStyle(new NotificationCompat.BigTextStyle(builder).setBigContentTitle(titularTitle).bigText(firstMessage));
            if (!TextUtils.isEmpty(note.getImageUrl())) {
                usePicture = true;
            }
        }

        // A failed or interrupted image fetch is swallowed, and the notification is posted without
        // a large icon.
        if (usePicture) {
            try {
                builder.setLargeIcon(loadCircleBitmap(context, note.getImageUrl()));
            } catch (InterruptedException e) {
                // there was an error downloading the photo, download cancelled, or can't decode it
            } catch (ExecutionException e) {
                // there was an error downloading the photo, download cancelled, or can't decode it
            } catch (RuntimeException e) {
                // the image could not be fetched on this thread; post without a picture
            }
        }

        // With a null poster the note is still saved, but nothing is shown.
        if (poster != null) {
            poster.post(context, note.getId(), builder, type);
        }
    }

    /**
     * Blocks until Glide delivers a 50 dp square bitmap clipped to a circle; get() rethrows fetch
     * failures as the declared exceptions.
     */
    private Bitmap loadCircleBitmap(Context context, String url) throws InterruptedException, ExecutionException {
        int size = (int) DisplayUtils.dpToPx(50, context);
        return com.bumptech.glide.Glide.with(context)
            .load(url).asBitmap()
            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[] { new com.bumptech.glide.load.resource.bitmap.BitmapTransformation(context) {
                @Override
                protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
                    Bitmap output = Bitmap.createBitmap(source.getWidth(),
                            source.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(output);

                    final Paint paint = new Paint();
                    final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());

                    paint.setAntiAlias(true);
                    // Clears the canvas to transparent, then paints a filled circle whose radius
                    // is half the width; for example, a 100x100 source gives a circle centred at
                    // (50,50) with radius 50.
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawCircle(source.getWidth() / 2, source.getHeight() / 2,
                            source.getWidth() / 2, paint);
                    // SRC_IN keeps source pixels only where the circle was drawn, leaving the
                    // corners transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(source, rect, rect, paint);

                    return output;
                }

                @Override
                public String getId() {
                     // Identifies this transformation in Glide's cache keys, so every use of the
                     // circle crop shares one id.
                     return "circle";
                }
            }}).into(size, size).get();
    }
}
