/*
 * Persists one setting chosen by the mode fixed at construction: invoke casts the incoming value,
 * passes it to the held setting object, then writes it to a private shared preferences file with
 * an asynchronous apply. Modes 5 and 7 add side effects after the write. Every path returns the
 * same shared result object.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.bellafen.app.service.IdleForegroundService;

import kotlin.Unit;

public final class PreferenceWriter implements Invokable {
   /**
    * Selects the branch in invoke; 0 to 7 write boolean keys, and any other value takes the
    * sync-window index path.
    */
   public final byte mode;
   public final Context context;
   public final gf1 setting;

   public PreferenceWriter(Context context, gf1 setting, byte mode) {
      this.mode = mode;
      this.context = context;
      this.setting = setting;
   }

   /**
    * The value must be a boxed Boolean for modes 0 to 7 and a boxed Integer otherwise; a null or
    * other type fails at the cast before anything is stored.
    */
   @Override
   public final Object invoke(Object value) {
      byte mode = this.mode;

      Unit unit = Unit.INSTANCE;
      gf1 setting = this.setting;
      Context context = this.context;

      switch(mode) {
         case 0: {
            boolean enabled = (boolean)(value);
            // The held setting is updated before the preference write, so both carry the same
            // value.
            setting.setValue(enabled);
            context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("notify_enabled", enabled)
                    .apply();
            return unit;
         }
         case 1: {
            boolean newState = (boolean)(value);
            setting.setValue(newState);
            context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("quiet_hours_enabled", newState)
                    .apply();
            return unit;
         }
         case 2: {
            boolean enable = (boolean)(value);
            setting.setValue(enable);
            context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("notify_lock_preview", enable)
                    .apply();
            return unit;
         }
         case 3: {
            boolean autoStar = (boolean)(value);
            setting.setValue(autoStar);
            context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("notify_smart_pro", autoStar)
                    .apply();
            return unit;
         }
         case 4: {
            boolean enabled = (boolean)(value);
            setting.setValue(enabled);
            context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("list_gestures_enabled", enabled)
                    .apply();
            PrefKeys.gesturesKey.setValue(enabled);
            return unit;
         }
         case 5: {
            boolean enabled = (boolean)(value);
            setting.setValue(enabled);
            context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("realtime_enabled", enabled)
                    .apply();
            // foreground service 开关
            if (enabled) {
               // The service is started or stopped only after the flag is handed to the editor, so
               // it follows the stored value.
               IdleForegroundService.Companion.start(context);
            } else {
               IdleForegroundService.Companion.stop(context);
            }
            return unit;
         }
         case 6: {
            boolean fullEnabled = (boolean)(value);
            setting.setValue(fullEnabled);
            context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("secure_screen_enabled", fullEnabled)
                    .apply();
            return unit;
         }
         case 7: {
            boolean enabled = (boolean)(value);
            setting.setValue(enabled);
            context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("app_lock_enabled", enabled)
                    .apply();
            // 关闭应用锁立即解锁
            if (!enabled) {
               // Turning the lock off also drops any current lock: the locked holder is given
               // FALSE and the unlock time comes from elapsedRealtime, a monotonic clock counted
               // since boot.
               yb2 locked = AppLockState.locked;
               locked.i(null, Boolean.FALSE);
               AppLockState.unlockedAt = SystemClock.elapsedRealtime();
               AppLog.log("JmailAppLock", "应用锁已解锁");
            }
            return unit;
         }
         // Any mode outside 0 to 7 lands here; for example, mode 8 with value 2 stores
         // windows.get(2).durationMillis as a long under sync_window_default.
         default: {
            int idx = (int)(value);
            setting.setValue(idx);
            // An index outside the window list throws here, after the setting has already taken
            // the index but before anything is written to preferences.
            long duration = ((SyncWindow) SyncWindow.windows.get(idx)).durationMillis;
            context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("sync_window_default", duration)
                    .apply();
            return unit;
         }
      }
   }
}
