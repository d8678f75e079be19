/*
 * Posts mail, security and send-failure notifications, each gated first by canNotify. canNotify
 * checks the app toggle, the system permission, a per-account mute list and a quiet-hours window
 * stored in jmail_prefs. New-mail notifications carry mark-read and archive actions routed to
 * NotifyActionReceiver, a tap intent that opens the thread in MainActivity, a generic lock-screen
 * public version and, when more than one message is unread, a group summary. Request codes and
 * notification ids are derived from the thread id so that different threads stay apart.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bellafen.app.MainActivity;
import com.bellafen.app.notify.NotifyActionReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class NotificationHelper {
    /**
     * Raised by one each time a new-mail notification actually gets posted.
     */
    public static final MutableStateFlow<Integer> unreadBadgeCounter = StateFlowKt.MutableStateFlow(0);
    /**
     * Wrapped with Collections.synchronizedSet, so single calls are synchronized, but iterating
     * still requires holding the set's own lock.
     */
    public static final Set activeNotificationIds = Collections.synchronizedSet(new HashSet<>());
    public static final Set pendingNotificationIds = Collections.synchronizedSet(new HashSet<>());

    public static PendingIntent createActionIntent(Context context, long threadId, String action, int notificationId) {
        Intent intent = new Intent(context, NotifyActionReceiver.class);
        intent.setAction(action);
        intent.putExtra("jmail.extra.NOTIFY_THREAD_ID", threadId);
        intent.putExtra("jmail.extra.NOTIFY_ID", notificationId);
        // The request code is the thread id mod 100000, times ten, plus notificationId. For thread
        // 123456 and id 24456 that is 234560 + 24456 = 259016. The read and archive intents share
        // this code and differ only in their action.
        return PendingIntent.getBroadcast(context, (int) (threadId % 100000L) * 10 + notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static boolean canNotify(Context context, Long accountId) {
        context.getClass();
        // The app toggle defaults to on. Either it or the system check being off suppresses every
        // notice, including security and send-failure ones.
        if (!context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("notify_enabled", true) || !areNotificationsEnabled(context)) return false;
        if (accountId != null) {
            SharedPreferences prefs = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE);
            Set muted = Collections.emptySet();
            // Muted ids are stored as strings. Entries that are not numbers are skipped
            // rather than failing the check.
            Set<String> mutedSet = prefs.getStringSet("notify_muted_accounts", muted);
            if (mutedSet != null) {
                ArrayList parsedIds = new ArrayList<>();
                for (String id : mutedSet) {
                    id.getClass();
                    Long parsed = StringsKt.toLongOrNull(id);
                    if (parsed != null) {
                        parsedIds.add(parsed);
                    }
                }
                muted = CollectionsKt.toSet(parsedIds);
            }
            if (muted.contains(accountId)) return false;
        }
        if (context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("quiet_hours_enabled", false)) {
            Calendar cal = Calendar.getInstance();
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, which give minutes since
            // midnight, so 23:30 is 1410. The defaults are 1320 (22:00) and 480 (08:00).
            int minutes = 60 * cal.get(11) + cal.get(12);
            int start = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getInt("quiet_hours_start", 22 * 60);
            int end = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getInt("quiet_hours_end", 8 * 60);
            // The quiet window may wrap past midnight
            boolean inQuiet = start <= end
                    ? start <= minutes && minutes < end
                    : minutes >= start || minutes < end;
            // With the default window, 1410 >= 1320 and 420 (07:00) < 480 both count as quiet,
            // while 720 (noon) does not. Equal start and end give an empty window that is never
            // quiet.
            if (inQuiet) return false;
        }
        return true;
    }

    public static PendingIntent createOpenThreadIntent(Context context, long threadId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("jmail.extra.THREAD_ID", threadId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is the thread id reduced modulo Integer.MAX_VALUE so it fits in an int.
        // The send-failure path passes -1, which gives code -1.
        return PendingIntent.getActivity(context, (int) (threadId % 2147483647L), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void showNewMailNotification(Context context, long accountId, String sender, long threadId, String subject, String preview, long unreadCount) {
        context.getClass();
        sender.getClass();
        subject.getClass();
        if (!canNotify(context, accountId)) return;
        NotificationManagerCompat notifManager = NotificationManagerCompat.from(context);
        boolean showPreview = context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("notify_lock_preview", false);
        // Without preview, the title and body are generic strings and the body shows only the
        // unread count, so sender and subject never appear. preview is read only when showPreview
        // is true.
        String title = showPreview ? sender + " · " + subject : context.getString(R.string.notif_new_mail_title);
        String body = showPreview ? preview : context.getString(R.string.notif_unread_count, (int) unreadCount);
        String group = "jmail_thread_" + threadId;
        // individualId is the thread id mod 100000 plus 1000, so thread 123456 gives 24456. It
        // serves both as the posted id and as the extra carried by both actions.
        int individualId = (int) (threadId % 100000L) + 1000;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "mail_new");
        builder.setSmallIcon(android.R.drawable.ic_dialog_email);
        builder.setContentTitle(title);
        builder.setContentText(body);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        builder.setGroup(group);
        builder.setAllowSystemGeneratedContextualActions(true);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(createOpenThreadIntent(context, threadId));
        String readActionLabel = context.getString(R.string.notif_action_mark_read);
        PendingIntent readIntent = createActionIntent(context, threadId, "com.bellafen.app.action.NOTIFY_MARK_READ", individualId);
        NotificationCompat.Action readAction = new NotificationCompat.Action(0, readActionLabel, readIntent);
        builder.addAction(readAction);
        String archiveActionLabel = context.getString(R.string.notif_action_archive);
        PendingIntent archiveIntent = createActionIntent(context, threadId, "com.bellafen.app.action.NOTIFY_ARCHIVE", individualId);
        NotificationCompat.Action archiveAction = new NotificationCompat.Action(0, archiveActionLabel, archiveIntent);
        builder.addAction(archiveAction);
        // Visibility is public with preview and private without it. The generic public version below is attached in
        // both cases.
        builder.setVisibility(showPreview ? NotificationCompat.VISIBILITY_PUBLIC : NotificationCompat.VISIBILITY_PRIVATE);
        // Public version shown on the lock screen
        NotificationCompat.Builder summary = new NotificationCompat.Builder(context, "mail_new");
        summary.setSmallIcon(android.R.drawable.ic_dialog_email);
        summary.setContentTitle(context.getString(R.string.notif_new_mail_title));
        summary.setContentText(context.getString(R.string.notif_unread_count, (int) unreadCount));
        Notification summaryNotif = summary.build();
        builder.setPublicVersion(summaryNotif);
        Notification individualNotif = builder.build();
        notifManager.notify(individualId, individualNotif);
        // A group summary with the same group key is added only when more than one message is
        // unread, and it opens the same thread.
        if (unreadCount > 1) {
            NotificationCompat.Builder groupSummary = new NotificationCompat.Builder(context, "mail_new");
            groupSummary.setSmallIcon(android.R.drawable.ic_dialog_email);
            groupSummary.setContentTitle(context.getString(R.string.notif_group_summary_title));
            groupSummary.setContentText(context.getString(R.string.notif_unread_count, (int) unreadCount));
            groupSummary.setGroup(group);
            groupSummary.setGroupSummary(true);
            groupSummary.setAllowSystemGeneratedContextualActions(true);
            groupSummary.setAutoCancel(true);
            groupSummary.setContentIntent(createOpenThreadIntent(context, threadId));
            Notification groupNotif = groupSummary.build();
            // The summary id is the thread id cast to int, so only its low 32 bits are kept.
            int safeSummaryId = (int) threadId;
            notifManager.notify(group, safeSummaryId, groupNotif);
        }
        MutableStateFlow<Integer> counter = unreadBadgeCounter;
        // The badge goes up by one per posted notification, not by unreadCount.
        counter.setValue(((Number) counter.getValue()).intValue() + 1);
    }

    public static boolean areNotificationsEnabled(Context context) {
        context.getClass();
        // The POST_NOTIFICATIONS runtime permission exists only from API 33. On older versions
        // only the system-level enabled check applies.
        return (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0)
                && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void showSecurityNotification(Context context, String title, String body) {
        context.getClass();
        if (!canNotify(context, null)) return;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "security");
        builder.setSmallIcon(android.R.drawable.ic_dialog_email);
        builder.setContentTitle(title);
        builder.setContentText(body);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        Notification notif = builder.build();
        // Security notices always use the security channel and id 2301, and have no tap intent.
        NotificationManagerCompat.from(context).notify(2301, notif);
    }

    public static void showSendFailedNotification(Context context, long outboxId, String reason) {
        context.getClass();
        if (!canNotify(context, null)) return;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "send_failed");
        builder.setSmallIcon(android.R.drawable.ic_dialog_email);
        builder.setContentTitle(context.getString(R.string.notif_send_failed_title, (int) outboxId));
        builder.setContentText(reason);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(reason);
        builder.setStyle(style);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // The tap intent uses thread id -1, so the app opens without a thread; outboxId appears only
        // in the formatted title.
        builder.setContentIntent(createOpenThreadIntent(context, -1L));
        Notification notif = builder.build();
        // Always posted with the fixed id 2201.
        NotificationManagerCompat.from(context).notify(2201, notif);
    }
}
