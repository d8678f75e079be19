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

import com.bellafen.app.MainActivity;
import com.bellafen.app.notify.NotifyActionReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class NotificationHelper {
    /**
     * Raised by one each time a new-mail notification actually gets posted.
     */
    public static final yb2 unreadBadgeCounter = c8.j(1);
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
        PendingIntent broadcast = PendingIntent.getBroadcast(context, (int) (threadId % 100000L) * 10 + notificationId, intent, 201326592);
        broadcast.getClass();
        return broadcast;
    }

    public static boolean canNotify(Context context, Long accountId) {
        context.getClass();
        // The app toggle defaults to on. Either it or the system check being off suppresses every
        // notice, including security and send-failure ones.
        if (!context.getSharedPreferences("jmail_prefs", 0).getBoolean("notify_enabled", true) || !areNotificationsEnabled(context)) return false;
        if (accountId != null) {
            SharedPreferences prefs = context.getSharedPreferences("jmail_prefs", 0);
            Set muted = la0.e;
            // Muted ids are stored as strings. Entries for which sc2.X returns null are skipped
            // rather than failing the check.
            Set<String> mutedSet = prefs.getStringSet("notify_muted_accounts", muted);
            if (mutedSet != null) {
                ArrayList parsedIds = new ArrayList<>();
                for (String id : mutedSet) {
                    id.getClass();
                    Long parsed = sc2.X(id);
                    if (parsed != null) {
                        parsedIds.add(parsed);
                    }
                }
                muted = ur.y0(parsedIds);
            }
            if (muted.contains(accountId)) return false;
        }
        if (context.getSharedPreferences("jmail_prefs", 0).getBoolean("quiet_hours_enabled", false)) {
            Calendar cal = Calendar.getInstance();
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, which give minutes since
            // midnight, so 23:30 is 1410. The defaults are 1320 (22:00) and 480 (08:00).
            int minutes = 60 * cal.get(11) + cal.get(12);
            int start = context.getSharedPreferences("jmail_prefs", 0).getInt("quiet_hours_start", 22 * 60);
            int end = context.getSharedPreferences("jmail_prefs", 0).getInt("quiet_hours_end", 8 * 60);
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
        intent.addFlags(603979776);
        // The request code is the thread id reduced modulo Integer.MAX_VALUE so it fits in an int.
        // The send-failure path passes -1, which gives code -1.
        PendingIntent activity = PendingIntent.getActivity(context, (int) (threadId % 2147483647L), intent, 201326592);
        activity.getClass();
        return activity;
    }

    public static void showNewMailNotification(Context context, long accountId, String sender, long threadId, String subject, String preview, long unreadCount) {
        context.getClass();
        sender.getClass();
        subject.getClass();
        if (!canNotify(context, accountId)) return;
        dk1 notifManager = new dk1(context);
        boolean showPreview = context.getSharedPreferences("jmail_prefs", 0).getBoolean("notify_lock_preview", false);
        // Without preview, the title and body are generic strings and the body shows only the
        // unread count, so sender and subject never appear. preview is read only when showPreview
        // is true.
        String title = showPreview ? ObjectDescriber.h(sender, " · ", subject) : context.getString(2131624297);
        String body = showPreview ? preview : context.getString(2131624294, (int) unreadCount);
        String group = "jmail_thread_" + threadId;
        // individualId is the thread id mod 100000 plus 1000, so thread 123456 gives 24456. It
        // serves both as the posted id and as the extra carried by both actions.
        int individualId = (int) (threadId % 100000L) + 1000;
        yj1 builder = new yj1(context, "mail_new");
        builder.q.icon = android.R.drawable.ic_dialog_email;
        builder.e = yj1.b(title);
        builder.f = yj1.b(body);
        yo0 style = new yo0((byte) 23, false);
        style.g = yj1.b(body);
        builder.d(style);
        builder.j = group;
        builder.p = true;
        builder.c(16);
        builder.h = 1;
        builder.g = createOpenThreadIntent(context, threadId);
        String readActionLabel = context.getString(2131624274);
        PendingIntent readIntent = createActionIntent(context, threadId, "com.bellafen.app.action.NOTIFY_MARK_READ", individualId);
        xj1 readAction = new xj1(readActionLabel, readIntent);
        builder.b.add(readAction);
        String archiveActionLabel = context.getString(2131624273);
        PendingIntent archiveIntent = createActionIntent(context, threadId, "com.bellafen.app.action.NOTIFY_ARCHIVE", individualId);
        xj1 archiveAction = new xj1(archiveActionLabel, archiveIntent);
        builder.b.add(archiveAction);
        // m is 1 with preview and 0 without it. The generic public version below is attached in
        // both cases.
        builder.m = showPreview ? 1 : 0;
        // Public version shown on the lock screen
        yj1 summary = new yj1(context, "mail_new");
        summary.q.icon = android.R.drawable.ic_dialog_email;
        summary.e = yj1.b(context.getString(2131624297));
        summary.f = yj1.b(context.getString(2131624294, (int) unreadCount));
        Notification summaryNotif = summary.a();
        summaryNotif.getClass();
        builder.n = summaryNotif;
        Notification individualNotif = builder.a();
        individualNotif.getClass();
        notifManager.a(individualId, individualNotif);
        // A group summary with the same group key is added only when more than one message is
        // unread, and it opens the same thread.
        if (unreadCount > 1) {
            yj1 groupSummary = new yj1(context, "mail_new");
            groupSummary.q.icon = android.R.drawable.ic_dialog_email;
            groupSummary.e = yj1.b(context.getString(2131624295));
            groupSummary.f = yj1.b(context.getString(2131624294, (int) unreadCount));
            groupSummary.j = group;
            groupSummary.k = true;
            groupSummary.p = true;
            groupSummary.c(16);
            groupSummary.g = createOpenThreadIntent(context, threadId);
            Notification groupNotif = groupSummary.a();
            groupNotif.getClass();
            // The summary id is the thread id cast to int, so only its low 32 bits are kept.
            int safeSummaryId = (int) threadId;
            notifManager.a(safeSummaryId, groupNotif);
        }
        yb2 counter = unreadBadgeCounter;
        // The badge goes up by one per posted notification, not by unreadCount.
        counter.i(null, ((Number) counter.getValue()).intValue() + 1);
    }

    public static boolean areNotificationsEnabled(Context context) {
        context.getClass();
        // The POST_NOTIFICATIONS runtime permission exists only from API 33. On older versions
        // only the system-level enabled check applies.
        return (Build.VERSION.SDK_INT < 33 || ProfileInstallerAndAnimations.u(context, "android.permission.POST_NOTIFICATIONS") == 0)
                && new dk1(context).b.areNotificationsEnabled();
    }

    public static void showSecurityNotification(Context context, String title, String body) {
        context.getClass();
        if (!canNotify(context, null)) return;
        yj1 builder = new yj1(context, "security");
        builder.q.icon = android.R.drawable.ic_dialog_email;
        builder.e = yj1.b(title);
        builder.f = yj1.b(body);
        yo0 style = new yo0((byte) 23, false);
        style.g = yj1.b(body);
        builder.d(style);
        builder.c(16);
        builder.h = 0;
        Notification notif = builder.a();
        notif.getClass();
        // Security notices always use the security channel and id 2301, and have no tap intent.
        new dk1(context).a(2301, notif);
    }

    public static void showSendFailedNotification(Context context, long threadId, String reason) {
        context.getClass();
        if (!canNotify(context, null)) return;
        yj1 builder = new yj1(context, "send_failed");
        builder.q.icon = android.R.drawable.ic_dialog_email;
        builder.e = yj1.b(context.getString(2131624307, (int) threadId));
        builder.f = yj1.b(reason);
        yo0 style = new yo0((byte) 23, false);
        style.g = yj1.b(reason);
        builder.d(style);
        builder.c(16);
        builder.h = 0;
        // The tap intent uses thread id -1 rather than threadId. threadId appears only in the
        // formatted title.
        builder.g = createOpenThreadIntent(context, -1L);
        Notification notif = builder.a();
        notif.getClass();
        // Always posted with the fixed id 2201.
        new dk1(context).a(2201, notif);
    }
}
